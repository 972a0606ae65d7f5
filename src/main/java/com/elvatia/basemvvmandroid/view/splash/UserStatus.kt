/*
 * Login states reported by SplashRepository; the splash ViewModel maps two of them to screens.
 */
package com.elvatia.basemvvmandroid.view.splash

enum class UserStatus {
    not_logged_in,
    user_Info_not_existed,
    logged_in_and_user_info_existed
}
