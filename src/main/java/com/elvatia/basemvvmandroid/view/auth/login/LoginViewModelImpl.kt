/*
 * Login view model that hands the scheduler provider to BaseViewModelImpl and keeps the context
 * and auth repository privately; it adds no members of its own.
 */
package com.elvatia.basemvvmandroid.view.auth.login

import android.content.Context
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseViewModelImpl
import com.elvatia.basemvvmandroid.view.auth.AuthRepository

class LoginViewModelImpl constructor(private val context: Context, private val repository: AuthRepository,
                                     schedulerProvider: SchedulerProvider) : BaseViewModelImpl(schedulerProvider), LoginViewModel {

}
