/*
 * Adds a connectivity stream to the base view model contract.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel

import io.reactivex.Observable

interface ActivityViewModel : BaseViewModel {
    fun observeNetworkState(): Observable<Boolean>
}
