/*
 * Repository contract for the splash screen: a Firebase service that also streams the user's
 * status.
 */
package com.elvatia.basemvvmandroid.view.splash

import com.elvatia.basemvvmandroid.base.firebase2.FirebaseService
import io.reactivex.Observable

interface SplashRepository: FirebaseService {
    fun observeUserStatus(): Observable<UserStatus>
}
