/*
 * Declares what the phone-login screen's view model exposes: streams of login errors, sent codes
 * and finished verifications, a phone-number input and the sign-in result.
 */
package com.elvatia.basemvvmandroid.view.auth

import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import com.elvatia.basemvvmandroid.data.ui_model.AuthCode
import com.elvatia.basemvvmandroid.data.ui_model.VerifyCode
import io.reactivex.Observable

interface PhoneLoginViewModel : ActivityViewModel {

    val loginErrors: Observable<LoginErrorType>
    val authCodes: Observable<AuthCode>
    val verifyCodes: Observable<VerifyCode>
    fun setPhoneNumber(phoneNumber: String)

    fun observeSignInResult(): Observable<Boolean>

}
