/*
 * Maps each OTP failure kind to the string resource shown to the user.
 */
package com.elvatia.basemvvmandroid.view.auth.otp

import com.hlmsoft.karaoke.tv.R

enum class OTPError(val messageResId: Int) {
    verify_code_not_correct(R.string.login_verify_code_not_correct_msg),
    other(R.string.login_verify_phone_number_failed_msg)
}
