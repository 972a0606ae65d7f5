/*
 * Dagger module that wires the splash screen. It builds the repository from Firebase and
 * preference dependencies, builds the ViewModel from that repository, and wraps that ViewModel in
 * the ViewModelProvider.Factory that SplashActivity injects. None of the providers is scoped, so
 * Dagger creates a new instance for each request.
 */
package com.elvatia.basemvvmandroid.view.splash

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.SingleViewModelFactory
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import dagger.Module
import dagger.Provides

@Module
class SplashModule {

    @Provides
    fun createViewModel(
        context: Context,
        repository: SplashRepository,
        rxNetworkStateObservable: NetworkStateObservable,
        schedulerProvider: SchedulerProvider
    ): SplashViewModel = SplashViewModelImpl(context, repository, rxNetworkStateObservable, schedulerProvider)

    /**
     * This uses the root DatabaseReference supplied by provideDatabaseReference below.
     */
    @Provides
    fun createRepository(context: Context, firebaseAuth: FirebaseAuth, pref: PreferencesHelper, databaseReference: DatabaseReference, rxFirebaseDatabase: FirebaseRxHelper): SplashRepository = SplashRepositoryImpl(context, firebaseAuth, pref, databaseReference, rxFirebaseDatabase)

    @Provides
    fun provideDatabaseReference(firebaseDatabase: FirebaseDatabase): DatabaseReference = firebaseDatabase.reference

    /**
     * The factory takes the SplashViewModel supplied by createViewModel above.
     */
    @Provides
    fun createViewModelFactory(viewModel: SplashViewModel): ViewModelProvider.Factory {
        return SingleViewModelFactory(viewModel)
    }
}
