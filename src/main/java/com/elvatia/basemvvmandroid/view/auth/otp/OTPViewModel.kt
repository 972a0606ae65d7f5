/*
 * Contract between the OTP screen and its view model: the view passes typed text, verification
 * requests and resend requests in through the methods. It then renders the Observable outputs,
 * such as the countdown value, timer and retry visibility, input state, errors and navigation to
 * home.
 */
package com.elvatia.basemvvmandroid.view.auth.otp

import com.google.firebase.auth.PhoneAuthProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseViewModel
import io.reactivex.Observable

interface OTPViewModel : BaseViewModel {
    val error: Observable<OTPError>
    val openHomeScreen: Observable<Boolean>
    val validateCode: Observable<Boolean>
    val countdownTimerHidden: Observable<Boolean>
    val retryButtonHidden: Observable<Boolean>
    val codeInputEnabled: Observable<Boolean>
    val countdownValue: Observable<Long>
    val clearInput: Observable<Boolean>

    fun onCodeTextChanged(text: String)

    fun verifyCode(verificationID: String, verificationCode: String)

    fun resendVerificationCode(phoneNumber: String, resendToken: PhoneAuthProvider.ForceResendingToken)
}
