/*
 * Runs phone-number sign-in as RxJava streams over Firebase Auth and the Realtime Database. login
 * and resendVerificationCode hand verification to emitter classes that push LoginCode values as
 * Firebase reports progress. verifyCode and signInWithPhoneAuthCredential share one chain: sign in
 * with the credential, write a User under users/<uid>, then store login mode, device id and user
 * id in preferences. Each later step reads firebaseAuth.currentUser, so it must run only after
 * sign-in has succeeded.
 */
package com.elvatia.basemvvmandroid.view.auth

import android.content.Context
import timber.log.Timber
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.DatabaseReference
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper
import com.elvatia.basemvvmandroid.base.firebase2.FirebaseServiceImpl
import com.elvatia.basemvvmandroid.base.util.DeviceUtils
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import com.elvatia.basemvvmandroid.data.ui_model.LoginCode
import com.elvatia.basemvvmandroid.data.ui_model.User
import io.reactivex.Observable

class PhoneLoginRepository(private val appContext: Context, pref: PreferencesHelper, firebaseAuth: FirebaseAuth, databaseReference: DatabaseReference,
                           rxFirebaseDatabase: FirebaseRxHelper)
    : FirebaseServiceImpl(pref, firebaseAuth, databaseReference, rxFirebaseDatabase), AuthRepository {
    /**
     * Nothing is sent until subscription, and each subscriber triggers its own verifyPhoneNumber
     * request.
     */
    override fun login(phoneNumber: String): Observable<LoginCode> {
        return Observable.create(VerificationCodeEmitter(phoneNumber))
    }

    override fun resendVerificationCode(phoneNumber: String, resendToken: PhoneAuthProvider.ForceResendingToken): Observable<LoginCode> {
        return Observable.create(ResendCodeEmitter(phoneNumber, resendToken))
    }

    override fun verifyCode(verificationID: String, verificationCode: String): Observable<Boolean> {
        Timber.d("verifyCode: verificationID = $verificationID")
        // Pairs the id from onCodeSent with the code the user typed; the code is only checked when
        // this credential is signed in below.
        val credential = PhoneAuthProvider.getCredential(verificationID, verificationCode)
        Timber.d("verifyCode: verificationID = $verificationID")

        return authenticateCredential(credential)
                .flatMap {
                    // The !! casts depend on sign-in having set a user with a phone number; if
                    // either is null, the exception ends the chain as an error.
                    val phoneNumber = firebaseAuth.currentUser!!.phoneNumber!!
                    createUserRecord(phoneNumber)
                }
                .flatMap { saveUserLocally(it) }
    }

    /**
     * Same chain as verifyCode, for a credential that Firebase built itself in
     * onVerificationCompleted.
     */
    override fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential): Observable<Boolean> {
        return authenticateCredential(credential)
                .flatMap {
                    val phoneNumber = firebaseAuth.currentUser!!.phoneNumber!!
                    createUserRecord(phoneNumber)
                }
                .flatMap { saveUserLocally(it) }
    }

    /**
     * Runs the preference writes on subscription and emits true; any exception thrown here reaches
     * subscribers as an error.
     */
    private fun saveUserLocally(user: User): Observable<Boolean> {
        return Observable.fromCallable {
            pref.setLoggedInMode(PreferencesHelper.LoggedInMode.LOGGED_IN_MODE_FIREBASE)
            pref.setDeviceId(user.device_id)
            pref.setCurrentUserId(firebaseAuth.getUid()!!)
            true
        }
    }

    /**
     * Bridges the Firebase Task callback to Rx through SignInResultListener.
     */
    private fun authenticateCredential(credential: PhoneAuthCredential): Observable<Boolean> {
        return Observable.create { emitter ->
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(SignInResultListener(emitter))
        }
    }

    private fun createUserRecord(phoneNumber: String): Observable<User> {
        val deviceId = DeviceUtils.getDeviceId(appContext)
        val user = User(device_id = deviceId, phone = phoneNumber)
        val uid = firebaseAuth.currentUser!!.uid
        val path = String.format("users/%s", uid)
        val childRef = databaseReference.child(path)

        // Once the write finishes, emits the User built above so saveUserLocally can store its
        // device id.
        return rxFirebaseDatabase.setValue(childRef, user).toSingleDefault(user).toObservable()
    }

}
