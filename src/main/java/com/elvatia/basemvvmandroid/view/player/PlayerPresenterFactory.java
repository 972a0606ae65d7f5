package com.elvatia.basemvvmandroid.view.player;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a PlayerRepository built by PlayerModule.createPlayerRepository from auth, preferences, a
 * DatabaseReference and a FirebaseRxHelper.
 */
public final class PlayerPresenterFactory implements Factory {
    private final PlayerModule module;


    private final javax.inject.Provider<FirebaseAuth> authProvider;

    private final javax.inject.Provider<PreferencesHelper> preferenceStoreProvider;

    /**
     * Typed DatabaseReference, the same type PlayerDatabaseFactory yields.
     */
    private final javax.inject.Provider<DatabaseReference> databaseProvider;

    private final javax.inject.Provider<FirebaseRxHelper> appExecutorsProvider;

    public PlayerPresenterFactory(PlayerModule module,
                                             javax.inject.Provider<FirebaseAuth> authProvider,
                                             javax.inject.Provider<PreferencesHelper> preferenceStoreProvider,
                                             javax.inject.Provider<DatabaseReference> databaseProvider,
                                             javax.inject.Provider<FirebaseRxHelper> appExecutorsProvider) {
        this.module = module;
        this.authProvider = authProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.databaseProvider = databaseProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public Object get() {
        return providePlayerPresenter();
    }

    public PlayerRepository providePlayerPresenter() {
        return providePlayerPresenter(module, authProvider, preferenceStoreProvider, databaseProvider, appExecutorsProvider);
    }

    public static PlayerRepository providePlayerPresenter(
            PlayerModule module,
            javax.inject.Provider<FirebaseAuth> authProvider,
            javax.inject.Provider<PreferencesHelper> preferenceStoreProvider,
            javax.inject.Provider<DatabaseReference> databaseProvider,
            javax.inject.Provider<FirebaseRxHelper> appExecutorsProvider) {
        // Providers are queried in parameter order, so fetching auth happens before the
        // preferences, database and helper lookups.
        return providePlayerPresenter(module, authProvider.get(), preferenceStoreProvider.get(), databaseProvider.get(), appExecutorsProvider.get());
    }

    /**
     * Keeps the providers unresolved; nothing is fetched until get().
     */
    public static PlayerPresenterFactory create(PlayerModule module, javax.inject.Provider<FirebaseAuth> authProvider
                                                        , javax.inject.Provider<PreferencesHelper> preferenceStoreProvider
                                                        , javax.inject.Provider<DatabaseReference> databaseProvider
                                                        , javax.inject.Provider<FirebaseRxHelper> appExecutorsProvider) {
        return new PlayerPresenterFactory(module, authProvider
                , preferenceStoreProvider
                , databaseProvider
                , appExecutorsProvider);
    }

    public static PlayerRepository providePlayerPresenter(PlayerModule module, FirebaseAuth auth,
                                                          PreferencesHelper preferenceStore, DatabaseReference readDatabase, FirebaseRxHelper appExecutors) {
        // Argument order must match createPlayerRepository: auth, preferences, DatabaseReference, helper. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.createPlayerRepository(auth, preferenceStore, readDatabase, appExecutors), "Cannot return null from a non-@Nullable @Provides method");
    }
}
