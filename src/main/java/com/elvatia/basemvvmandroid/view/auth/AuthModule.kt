/*
 * Builds the phone-login objects by hand: a repository over Firebase auth, preferences and a
 * database reference, a view model over that repository, and a factory that serves that view
 * model. The inputs set the order: the database reference comes first, then the repository, then
 * the view model, then the factory.
 */
package com.elvatia.basemvvmandroid.view.auth

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.SingleViewModelFactory
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper

class AuthModule {

  fun createViewModel(
    context: Context,
    repository: AuthRepository,
    rxNetworkStateObservable: NetworkStateObservable,
    schedulerProvider: SchedulerProvider
  ): PhoneLoginViewModel {
    return AuthViewModelImpl(context, repository, rxNetworkStateObservable,schedulerProvider)
  }

  fun createRepository(
    context: Context,
    firebaseAuth: FirebaseAuth,
    pref: PreferencesHelper,
    databaseReference: DatabaseReference,
    rxFirebaseDatabase: FirebaseRxHelper
  ): AuthRepository {
    // PhoneLoginRepository takes the preferences before the auth instance, so the arguments run in
    // a different order from this method's parameters.
    return PhoneLoginRepository(
      context,
      pref,
      firebaseAuth,
      databaseReference,
      rxFirebaseDatabase
    )
  }

  fun createViewModelFactory(viewModel: PhoneLoginViewModel): ViewModelProvider.Factory {
    // The factory receives a view model that is already built, so the view model must exist before
    // the factory is made.
    return SingleViewModelFactory(viewModel)
  }

  fun createDatabaseReference(firebaseDatabase: FirebaseDatabase): DatabaseReference {
    // Uses the database's root reference.
    return firebaseDatabase.reference
  }

}
