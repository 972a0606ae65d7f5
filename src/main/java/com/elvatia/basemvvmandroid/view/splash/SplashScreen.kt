/*
 * Destinations the splash ViewModel can publish. The activity acts only on login and home.
 */
package com.elvatia.basemvvmandroid.view.splash

enum class SplashScreen {
    login,
    home,
    user_profile
}
