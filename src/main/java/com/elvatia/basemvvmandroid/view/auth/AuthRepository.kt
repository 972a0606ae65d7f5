/*
 * Declares the phone-auth calls the view model makes, each returning an RxJava Observable:
 * starting login for a number, resending a code with a resend token, checking an entered code, and
 * signing in with a credential.
 */
package com.elvatia.basemvvmandroid.view.auth

import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.elvatia.basemvvmandroid.base.firebase2.FirebaseService
import com.elvatia.basemvvmandroid.data.ui_model.LoginCode
import io.reactivex.Observable

interface AuthRepository : FirebaseService {
  fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential): Observable<Boolean>
  fun login(phoneNumber: String): Observable<LoginCode>
  fun resendVerificationCode(phone: String, token: PhoneAuthProvider.ForceResendingToken): Observable<LoginCode>
  fun verifyCode(verificationID: String, verificationCode: String): Observable<Boolean>
}
