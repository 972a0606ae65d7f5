/*
 * Maps each kind of phone-login failure to the string resource shown to the user for it.
 */
package com.elvatia.basemvvmandroid.view.auth

import com.hlmsoft.karaoke.tv.R

enum class LoginErrorType(val messageResId: Int) {
    phone_number_not_correct(R.string.login_your_phone_not_correct_msg),
    phone_is_dissabled(R.string.login_your_phone_is_dissabled_msg),
    other(R.string.login_verify_phone_number_failed_msg)

}
