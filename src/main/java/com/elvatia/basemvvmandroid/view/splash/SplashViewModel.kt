/*
 * ViewModel contract for the splash: two streams that each emit true when the splash should move
 * to login or to home.
 */
package com.elvatia.basemvvmandroid.view.splash

import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import io.reactivex.Observable

interface SplashViewModel: ActivityViewModel {
    fun observeLoginState(): Observable<Boolean>
    fun observeHomeState(): Observable<Boolean>
}
