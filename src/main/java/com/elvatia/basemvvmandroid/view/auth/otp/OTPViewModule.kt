/*
 * Builds the OTP view model from a context, repository and scheduler provider, then wraps that
 * instance in a SingleViewModelFactory. Call provideViewModel first and pass its result to
 * provideViewModelFactory.
 */
package com.elvatia.basemvvmandroid.view.auth.otp

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.SingleViewModelFactory
import com.elvatia.basemvvmandroid.view.auth.AuthRepository

class OTPViewModule {
    fun provideViewModel(
        context: Context,
        repository: AuthRepository,
        schedulerProvider: SchedulerProvider
    ): OTPViewModel {
        return OTPViewModelImpl(context, repository, schedulerProvider)
    }

    fun provideViewModelFactory(viewModel: OTPViewModel): ViewModelProvider.Factory {
        return SingleViewModelFactory(viewModel)
    }
}
