package com.elvatia.basemvvmandroid.view.player;

import com.google.firebase.database.c_2;
import com.google.firebase.database.e_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a c_2 from PlayerModule.provideDatabaseReference, given an e_2 from databaseProvider.
 */
public final class PlayerDatabaseFactory implements Factory {
    private final PlayerModule module;

    private final javax.inject.Provider<e_2> databaseProvider;

    public PlayerDatabaseFactory(PlayerModule module,
                             javax.inject.Provider<e_2> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return provideFirebaseDatabase();
    }

    public c_2 provideFirebaseDatabase() {
        return provideFirebaseDatabase(module, databaseProvider);
    }

    public static c_2 provideFirebaseDatabase(
            PlayerModule module,
            javax.inject.Provider<e_2> databaseProvider) {
        // databaseProvider.get() runs on every call; nothing is cached here.
        return provideFirebaseDatabase(module, databaseProvider.get());
    }

    public static PlayerDatabaseFactory create(PlayerModule module, javax.inject.Provider<e_2> databaseProvider) {
        return new PlayerDatabaseFactory(module, databaseProvider);
    }

    public static c_2 provideFirebaseDatabase(PlayerModule module, e_2 firebaseDatabase) {
        // A null from provideDatabaseReference throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDatabaseReference(
                firebaseDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
