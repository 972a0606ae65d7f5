/*
 * Provider that gets a FirebaseDatabase from its injected provider and asks AuthModule to turn it
 * into a DatabaseReference. get calls the provider-taking static, which calls the database-taking
 * static, and that last step rejects a null result.
 */
package com.elvatia.basemvvmandroid.view.auth;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthProvideDatabaseFactory implements Factory {

    private final AuthModule module;

    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

    public AuthProvideDatabaseFactory(AuthModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        this.module = module;
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    @Override
    public DatabaseReference get() {
        return provideDatabase(module, firebaseDatabaseProvider);
    }

    public static DatabaseReference provideDatabase(AuthModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        // The database is fetched from the provider on every call; whether the same object comes
        // back depends on how that provider is scoped.
        return provideDatabase(module, firebaseDatabaseProvider.get());
    }

    /**
     * Only stores both arguments; nothing is resolved until get runs.
     */
    public static AuthProvideDatabaseFactory create(AuthModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        return new AuthProvideDatabaseFactory(module, firebaseDatabaseProvider);
    }

    public static DatabaseReference provideDatabase(AuthModule module, FirebaseDatabase firebaseDatabase) {
        // A null from createDatabaseReference throws here with this message instead of being
        // handed on to consumers.
        return Preconditions.checkNotNull(module.createDatabaseReference(firebaseDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
