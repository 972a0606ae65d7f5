/*
 * Open base holding the phone number that AuthCode, PhoneAuth and VerifyCode pass up.
 */
package com.elvatia.basemvvmandroid.data.ui_model

open class LoginCode(val phoneNumber:String) {
}
