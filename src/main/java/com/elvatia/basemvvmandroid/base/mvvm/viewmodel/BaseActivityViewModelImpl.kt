/*
 * Activity-level view model that passes network-state requests straight to NetworkStateObservable.
 * It inherits loading state and lifecycle binding from BaseViewModelImpl.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel

import com.jakewharton.rxrelay2.PublishRelay
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.firebase2.FirebaseService
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import io.reactivex.Observable

open class BaseActivityViewModelImpl constructor(
    private val firebaseService: FirebaseService?,
    private val rxNetworkStateObservable: NetworkStateObservable,
    mSchedulerProvider: SchedulerProvider
) : BaseViewModelImpl(mSchedulerProvider), ActivityViewModel {
    private val connectivitySubject = PublishRelay.create<Boolean>()

    /**
     * Each call returns a new cold stream, and each subscription to it registers its own broadcast
     * receiver until it is disposed.
     */
    override fun observeNetworkState(): Observable<Boolean> {
        return rxNetworkStateObservable.observeConnectivity()
    }
}
