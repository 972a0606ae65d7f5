/*
 * Base view model contract: a lifecycle observer that exposes a loading-state stream.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel

import androidx.lifecycle.LifecycleObserver
import io.reactivex.Observable

interface BaseViewModel : LifecycleObserver {

    fun observeLoading():Observable<Boolean>
}
