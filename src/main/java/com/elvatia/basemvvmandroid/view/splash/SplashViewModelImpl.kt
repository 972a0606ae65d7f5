/*
 * Decides where the splash goes next. On creation it reads the user status from the repository
 * once, maps it to a SplashScreen and pushes that into a behavior relay. observeLoginState and
 * observeHomeState each filter that relay for their own screen. It also subscribes the device to a
 * Firebase Messaging topic and logs the result.
 */
package com.elvatia.basemvvmandroid.view.splash

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseActivityViewModelImpl
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ViewModelEvent
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import io.reactivex.Observable
import timber.log.Timber

class SplashViewModelImpl(
    private val context: Context,
    private val repository: SplashRepository,
    rxNetworkStateObservable: NetworkStateObservable,
    schedulerProvider: SchedulerProvider
) :
    BaseActivityViewModelImpl(repository, rxNetworkStateObservable, schedulerProvider)
    , SplashViewModel {

    private val screenRelay = PublishRelay.create<String>()
    /**
     * A BehaviorRelay replays its latest value, so an activity that subscribes after onCreate has
     * emitted still receives the chosen screen.
     */
    private val screen: BehaviorRelay<SplashScreen> = BehaviorRelay.create()

    override fun observeLoginState(): Observable<Boolean> {
        return screen
            .filter { it == SplashScreen.login }
            .map { true }
    }

    override fun observeHomeState(): Observable<Boolean> {
        return screen
            .filter { it == SplashScreen.home }
            .map { true }
    }

    override fun onCreate() {
        super.onCreate()

        //region observe login status
        observeLoginStatus()
        //endregion

        registerFirebaseMessaging()
    }

    private fun observeLoginStatus()
    {
        // Loading is set to true on subscribe and to false in doFinally, which runs on completion,
        // on error, or on disposal at DESTROY.
        repository.observeUserStatus()
            .compose(bindUntilEvent(ViewModelEvent.DESTROY))
            .doOnSubscribe{ setLoading(true) }
            .doFinally{ setLoading(false) }
            .subscribe({
                when (it) {
                    // Any other status, such as user_Info_not_existed, emits no screen, so neither
                    // activity stream fires.
                    UserStatus.not_logged_in -> {
                        this.screen.accept(SplashScreen.login)
                    }
                    UserStatus.logged_in_and_user_info_existed -> {
                        this.screen.accept(SplashScreen.home)
                    }
                    else -> {
                    }
                }
            }, { Timber.e(it, "observeLoginStatus#") })
    }

    private fun registerFirebaseMessaging()
    {
        // The result is only logged; a failed topic subscription does not affect navigation.
        FirebaseMessaging.getInstance().subscribeToTopic("notify_all").addOnCompleteListener {
            if (!it.isSuccessful) {
                Timber.e(it.exception, "registerFirebaseMessaging#")
            } else {
                Timber.d("registerFirebaseMessaging# register fcm is success")
            }
        }
    }

}
