/*
 * Asks Firebase to send the SMS verification again for a number, passing the token from the
 * earlier request, and reports progress through an Rx emitter. The callbacks run on the main
 * thread. onCodeSent emits an AuthCode and leaves the stream open, onVerificationCompleted emits a
 * VerifyCode and completes it, and onVerificationFailed ends it with the error.
 */
package com.elvatia.basemvvmandroid.view.auth

import timber.log.Timber
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.elvatia.basemvvmandroid.data.ui_model.AuthCode
import com.elvatia.basemvvmandroid.data.ui_model.LoginCode
import com.elvatia.basemvvmandroid.data.ui_model.VerifyCode
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.TimeUnit

class ResendCodeEmitter(private val phoneNumber: String, private val resendToken: PhoneAuthProvider.ForceResendingToken) : ObservableOnSubscribe<LoginCode> {
    override fun subscribe(emitter: ObservableEmitter<LoginCode>) {
        Timber.d("resendVerificationCode: current phone = $phoneNumber")
        // Each subscription issues one request; 60 seconds bounds how long Firebase waits to pick
        // up the SMS automatically.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                TaskExecutors.MAIN_THREAD,           // Executor for the callbacks
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                        Timber.d("onVerificationCompleted credential = $credential")
                        // getSmsCode is null when the number was verified instantly without an
                        // SMS, but the credential can still be signed in.
                        val verifyCode = VerifyCode(code = credential.getSmsCode(), phone = phoneNumber, credential = credential)
                        emitter.onNext(verifyCode)
                        emitter.onComplete()
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        Timber.d(e, "onVerificationFailed")
                        emitter.onError(e)
                    }

                    // The AuthCode carries the fresh token, so a later resend can pass it back
                    // here.
                    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                        val code = AuthCode(phone = phoneNumber, verificationId = verificationId, resendToken = token)
                        Timber.d("onCodeSent code = $code")
                        emitter.onNext(code)
                    }
                }, resendToken)
    }
}
