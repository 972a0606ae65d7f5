/*
 * Builds login view-model objects by hand: provideViewModel creates a LoginViewModelImpl from its
 * three dependencies, and provideViewModelFactory wraps a given LoginViewModel in a
 * SingleViewModelFactory.
 */
package com.elvatia.basemvvmandroid.view.auth.login

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.SingleViewModelFactory
import com.elvatia.basemvvmandroid.view.auth.AuthRepository

class LoginViewModelProvider {
    fun provideViewModel(context: Context, repository: AuthRepository, schedulerProvider: SchedulerProvider): LoginViewModel {
        return LoginViewModelImpl(context, repository, schedulerProvider)
    }

    fun provideViewModelFactory(viewModel: LoginViewModel): ViewModelProvider.Factory {
        return SingleViewModelFactory(viewModel)
    }
}
