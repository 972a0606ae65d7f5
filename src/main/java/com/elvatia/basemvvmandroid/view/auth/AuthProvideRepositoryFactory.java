/*
 * Adapts AuthModule.createRepository to Dagger's raw Factory interface. The constructor and create
 * only store the module and five providers. get passes them to the provider-taking
 * provideRepository, which resolves them and calls the value-taking overload, where the module
 * builds the repository and the result is null-checked. Since Factory is used raw, get can declare
 * AuthRepository as a covariant override of Object get.
 */
package com.elvatia.basemvvmandroid.view.auth;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AuthRepository through AuthModule.createRepository from five providers.
 */
public final class AuthProvideRepositoryFactory implements Factory {

    /**
     * The module whose createRepository builds each result; it is fixed at construction.
     */
    private final AuthModule module;

    /**
     * Context comes first of the five dependencies passed to createRepository; the remaining
     * provider fields follow the constructor's parameter order.
     */
    private final Provider<Context> contextProvider;

    private final Provider<FirebaseAuth> firebaseAuthProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    private final Provider<DatabaseReference> databaseReferenceProvider;

    private final Provider<FirebaseRxHelper> firebaseRxHelperProvider;

    /**
     * Providers are kept unresolved; create and provideRepository pass them in this same order.
     */
    public AuthProvideRepositoryFactory(AuthModule module,
                                       Provider<Context> contextProvider,
                                       Provider<FirebaseAuth> firebaseAuthProvider,
                                       Provider<PreferencesHelper> preferencesHelperProvider,
                                       Provider<DatabaseReference> databaseReferenceProvider,
                                       Provider<FirebaseRxHelper> firebaseRxHelperProvider
    ) {
        // No argument is checked here, so a null module or provider only surfaces as a
        // NullPointerException once get runs.
        this.module = module;
        this.contextProvider = contextProvider;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.databaseReferenceProvider = databaseReferenceProvider;
        this.firebaseRxHelperProvider = firebaseRxHelperProvider;
    }

    /**
     * Each call goes back into the module; this factory holds no cached repository.
     */
    @Override
    public AuthRepository get() {
        // Every call resolves all five providers again, so whether dependencies are shared depends
        // on their own scopes.
        return provideRepository(module, contextProvider, firebaseAuthProvider, preferencesHelperProvider, databaseReferenceProvider, firebaseRxHelperProvider);
    }

    /**
     * Java chooses between the two provideRepository overloads by argument type: provider
     * arguments land here, resolved values in the overload further down. Because Java evaluates
     * arguments left to right, a throw from one provider stops the rest. If
     * firebaseAuthProvider.get fails, the preferences, database reference and Rx helper providers
     * are never asked.
     */
    public static AuthRepository provideRepository(AuthModule module,
                                                   Provider<Context> contextProvider,
                                                   Provider<FirebaseAuth> firebaseAuthProvider,
                                                   Provider<PreferencesHelper> preferencesHelperProvider,
                                                   Provider<DatabaseReference> databaseReferenceProvider, Provider<FirebaseRxHelper> firebaseRxHelperProvider) {
        // Providers are read in parameter order: context, auth, preferences, database reference,
        // Rx helper.
        return provideRepository(module, contextProvider.get(), firebaseAuthProvider.get(), preferencesHelperProvider.get(), databaseReferenceProvider.get(), firebaseRxHelperProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same six arguments in the same order.
     */
    public static AuthProvideRepositoryFactory create(AuthModule module,
                                                     Provider<Context> contextProvider,
                                                     Provider<FirebaseAuth> firebaseAuthProvider,
                                                     Provider<PreferencesHelper> preferencesHelperProvider,
                                                     Provider<DatabaseReference> databaseReferenceProvider, Provider<FirebaseRxHelper> firebaseRxHelperProvider
    ) {
        // Only stores the providers; nothing is resolved until get is called.
        return new AuthProvideRepositoryFactory(module, contextProvider, firebaseAuthProvider, preferencesHelperProvider, databaseReferenceProvider, firebaseRxHelperProvider);
    }

    /**
     * Also callable directly with ready values, skipping providers entirely; the five values go to
     * createRepository unchanged and in the same order.
     */
    public static AuthRepository provideRepository(AuthModule module,
                                                   Context context,
                                                   FirebaseAuth firebaseAuth,
                                                   PreferencesHelper preferencesHelper,
                                                   DatabaseReference databaseReference,
                                                   FirebaseRxHelper firebaseRxHelper
    ) {
        // A null repository from the module throws here with this message, so callers never
        // receive null.
        return Preconditions.checkNotNull(module.createRepository(context, firebaseAuth, preferencesHelper, databaseReference, firebaseRxHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
