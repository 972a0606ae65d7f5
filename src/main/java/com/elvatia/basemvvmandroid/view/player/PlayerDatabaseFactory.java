/*
 * Either create() or the constructor fixes the module and provider, and get() forwards through the
 * instance overload to the static ones, so callers already holding a FirebaseDatabase can skip the
 * provider by calling the two-value overload.
 */
package com.elvatia.basemvvmandroid.view.player;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a DatabaseReference from PlayerModule.provideDatabaseReference, given a FirebaseDatabase from databaseProvider.
 */
public final class PlayerDatabaseFactory implements Factory {
    private final PlayerModule module;

    private final javax.inject.Provider<FirebaseDatabase> databaseProvider;

    public PlayerDatabaseFactory(PlayerModule module,
                             javax.inject.Provider<FirebaseDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return provideDatabaseReference();
    }

    public DatabaseReference provideDatabaseReference() {
        return provideDatabaseReference(module, databaseProvider);
    }

    public static DatabaseReference provideDatabaseReference(
            PlayerModule module,
            javax.inject.Provider<FirebaseDatabase> databaseProvider) {
        // Resolves the FirebaseDatabase on each call before the module sees it; any exception from
        // the provider propagates unchanged.
        return provideDatabaseReference(module, databaseProvider.get());
    }

    public static PlayerDatabaseFactory create(PlayerModule module, javax.inject.Provider<FirebaseDatabase> databaseProvider) {
        return new PlayerDatabaseFactory(module, databaseProvider);
    }

    public static DatabaseReference provideDatabaseReference(PlayerModule module, FirebaseDatabase firebaseDatabase) {
        // Rejects a null reference from the module with a NullPointerException bearing this
        // message.
        return Preconditions.checkNotNull(module.provideDatabaseReference(
                firebaseDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
