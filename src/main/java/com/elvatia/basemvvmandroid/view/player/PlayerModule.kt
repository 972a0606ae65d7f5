/*
 * Dagger module that wires the player screen. It binds PlayerRepository to the Firebase-backed
 * repository, builds PlayerViewModelImpl from that repository, and passes that view model to the
 * ViewModelProvider factory. It also supplies the system AudioManager and the database root
 * reference that the repository writes under. No provider here carries a scope annotation, so
 * Dagger calls a provider again on each request.
 */
package com.elvatia.basemvvmandroid.view.player

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.SingleViewModelFactory
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import dagger.Module
import dagger.Provides

@Module
class PlayerModule {
    @Provides
    fun createPlayerViewModel(
        context: Context,
        repository: PlayerRepository,
        rxNetworkStateObservable: NetworkStateObservable,
        schedulerProvider: SchedulerProvider
    ): PlayerViewModel {
        return PlayerViewModelImpl(context, repository, rxNetworkStateObservable, schedulerProvider)
    }

    @Provides
    fun createPlayerRepository(
        firebaseAuth: FirebaseAuth,
        pref: PreferencesHelper,
        databaseReference: DatabaseReference,
        rxFirebaseDatabase: FirebaseRxHelper
    ): PlayerRepository {
        return FirebasePlayerRepository(firebaseAuth, pref, databaseReference, rxFirebaseDatabase)
    }

    @Provides
    fun createViewModelFactory(viewModel: PlayerViewModel): ViewModelProvider.Factory {
        // Dagger builds the view model through createPlayerViewModel before this factory is
        // created.
        return SingleViewModelFactory(viewModel)
    }

    @Provides
    fun provideAudioManager(context: Context): AudioManager {
        // The cast holds because AUDIO_SERVICE always resolves to an AudioManager on Android.
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Provides
    fun provideDatabaseReference(firebaseDatabase: FirebaseDatabase): DatabaseReference {
        // getReference() with no path returns the database root, so repository paths such as
        // devices/controls/... resolve from the top.
        return firebaseDatabase.getReference()
    }
}
