package com.elvatia.basemvvmandroid.view.auth;

import com.google.firebase.database.c_2;
import com.google.firebase.database.e_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthProvideDatabaseFactory implements Factory {

    private final AuthModule module;

    private final Provider<e_2> firebaseDatabaseProvider;

    public AuthProvideDatabaseFactory(AuthModule module, Provider<e_2> firebaseDatabaseProvider) {
        this.module = module;
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    @Override
    public c_2 get() {
        return provideDatabase(module, firebaseDatabaseProvider);
    }

    public static c_2 provideDatabase(AuthModule module, Provider<e_2> firebaseDatabaseProvider) {
        return provideDatabase(module, firebaseDatabaseProvider.get());
    }

    public static AuthProvideDatabaseFactory create(AuthModule module, Provider<e_2> firebaseDatabaseProvider) {
        return new AuthProvideDatabaseFactory(module, firebaseDatabaseProvider);
    }

    public static c_2 provideDatabase(AuthModule module, e_2 firebaseDatabase) {
        // A null from createDatabaseReference fails here with this message instead of reaching
        // callers later.
        return Preconditions.checkNotNull(module.createDatabaseReference(firebaseDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
