/*
 * Lifecycle events a view model publishes; BaseViewModelImpl emits CREATE, RESUME and DESTROY.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel

enum class ViewModelEvent {
    CREATE,
    RESUME,
   PAUSE,
    DESTROY
}
