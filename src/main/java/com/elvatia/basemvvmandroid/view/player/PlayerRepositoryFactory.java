/*
 * Adapts PlayerModule.createPlayerRepository to Dagger's raw Factory interface. The constructor
 * and create store the module and four providers. get calls the instance providePlayerRepository,
 * which passes them to the static provider overload; that overload resolves each and hands the
 * values to the static value overload, where the module builds the repository and a null result is
 * rejected. No repository is cached, so each get reaches the module again.
 */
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
public final class PlayerRepositoryFactory implements Factory {
    /**
     * The module asked for a repository on every get; set once in the constructor.
     */
    private final PlayerModule module;


    /**
     * Unlike the auth factories, no Context provider is kept here; the repository is built from
     * these four dependencies only.
     */
    private final javax.inject.Provider<FirebaseAuth> authProvider;

    private final javax.inject.Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Typed DatabaseReference, the same type PlayerDatabaseFactory yields.
     */
    private final javax.inject.Provider<DatabaseReference> databaseReferenceProvider;

    private final javax.inject.Provider<FirebaseRxHelper> firebaseRxHelperProvider;

    /**
     * Stores the references without resolving or null-checking them; a null provider fails with
     * NullPointerException only when get reaches it.
     */
    public PlayerRepositoryFactory(PlayerModule module,
                                             javax.inject.Provider<FirebaseAuth> authProvider,
                                             javax.inject.Provider<PreferencesHelper> preferencesHelperProvider,
                                             javax.inject.Provider<DatabaseReference> databaseReferenceProvider,
                                             javax.inject.Provider<FirebaseRxHelper> firebaseRxHelperProvider) {
        this.module = module;
        this.authProvider = authProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.databaseReferenceProvider = databaseReferenceProvider;
        this.firebaseRxHelperProvider = firebaseRxHelperProvider;
    }

    /**
     * Declared as Object because Factory is used raw; callers that want the PlayerRepository type
     * can use providePlayerRepository instead.
     */
    @Override
    public Object get() {
        return providePlayerRepository();
    }

    public PlayerRepository providePlayerRepository() {
        return providePlayerRepository(module, authProvider, preferencesHelperProvider, databaseReferenceProvider, firebaseRxHelperProvider);
    }

    /**
     * Chosen over the value overload when providers are passed. Arguments are evaluated left to
     * right, so a throw from one provider stops the rest. If preferencesHelperProvider.get fails,
     * the database reference and Rx helper providers are never asked.
     */
    public static PlayerRepository providePlayerRepository(
            PlayerModule module,
            javax.inject.Provider<FirebaseAuth> authProvider,
            javax.inject.Provider<PreferencesHelper> preferencesHelperProvider,
            javax.inject.Provider<DatabaseReference> databaseReferenceProvider,
            javax.inject.Provider<FirebaseRxHelper> firebaseRxHelperProvider) {
        // Providers are queried in parameter order, so fetching auth happens before the
        // preferences, database and helper lookups.
        return providePlayerRepository(module, authProvider.get(), preferencesHelperProvider.get(), databaseReferenceProvider.get(), firebaseRxHelperProvider.get());
    }

    /**
     * Keeps the providers unresolved; nothing is fetched until get().
     */
    public static PlayerRepositoryFactory create(PlayerModule module, javax.inject.Provider<FirebaseAuth> authProvider
                                                        , javax.inject.Provider<PreferencesHelper> preferencesHelperProvider
                                                        , javax.inject.Provider<DatabaseReference> databaseReferenceProvider
                                                        , javax.inject.Provider<FirebaseRxHelper> firebaseRxHelperProvider) {
        // Argument order matches the constructor: module, auth, preferences, database reference,
        // Rx helper.
        return new PlayerRepositoryFactory(module, authProvider
                , preferencesHelperProvider
                , databaseReferenceProvider
                , firebaseRxHelperProvider);
    }

    /**
     * Can also be called directly with resolved values, bypassing the providers.
     */
    public static PlayerRepository providePlayerRepository(PlayerModule module, FirebaseAuth auth,
                                                          PreferencesHelper preferencesHelper, DatabaseReference databaseReference, FirebaseRxHelper firebaseRxHelper) {
        // Argument order must match createPlayerRepository: auth, preferences, DatabaseReference, helper. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.createPlayerRepository(auth, preferencesHelper, databaseReference, firebaseRxHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
