/*
 * Adapts AuthModule.createViewModel to Dagger's raw Factory interface, returning a
 * PhoneLoginViewModel. The constructor and create store the module plus four providers for
 * context, AuthRepository, NetworkStateObservable and SchedulerProvider. get sends them through
 * the provider overload of provideViewModel, which resolves each in turn and hands the values to
 * the value overload, where the module's result is null-checked.
 */
package com.elvatia.basemvvmandroid.view.auth;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a PhoneLoginViewModel through AuthModule.createViewModel.
 */
public final class AuthProvideViewModelFactory implements Factory {

    /**
     * Kept for the lifetime of the factory; each get asks this same module for a view model.
     */
    private final AuthModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<NetworkStateObservable> networkStateObservableProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * Stores references only; no provider is touched and nothing is null-checked until get.
     */
    public AuthProvideViewModelFactory(AuthModule module, Provider<Context> contextProvider,
                                    Provider<AuthRepository> authRepositoryProvider,
                                    Provider<NetworkStateObservable> networkStateObservableProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.networkStateObservableProvider = networkStateObservableProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public PhoneLoginViewModel get() {
        // Every call resolves all four providers and asks the module again; whether the result is
        // shared depends on the module and the scopes.
        return provideViewModel(module, contextProvider, authRepositoryProvider, networkStateObservableProvider, schedulerProviderProvider);
    }

    /**
     * Selected over the other overload when providers are passed. Arguments are evaluated left to
     * right, so if authRepositoryProvider.get throws, the network state and scheduler providers
     * are never asked.
     */
    public static PhoneLoginViewModel provideViewModel(AuthModule module, Provider<Context> contextProvider,
                                                       Provider<AuthRepository> authRepositoryProvider, Provider<NetworkStateObservable> networkStateObservableProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        // The state observable and scheduler provider are fetched at call time, so whatever those
        // providers are bound to takes effect here.
        return provideViewModel(module, contextProvider.get(), authRepositoryProvider.get(), networkStateObservableProvider.get(), schedulerProviderProvider.get());
    }

    /**
     * Same effect as the constructor, with the five arguments in the same order.
     */
    public static AuthProvideViewModelFactory create(AuthModule module, Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider, Provider<NetworkStateObservable> networkStateObservableProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        return new AuthProvideViewModelFactory(module, contextProvider, authRepositoryProvider, networkStateObservableProvider, schedulerProviderProvider);
    }

    /**
     * Usable on its own with resolved values; context, repository, state observable and scheduler
     * go to createViewModel in this order.
     */
    public static PhoneLoginViewModel provideViewModel(
            AuthModule module,
            Context context,
            AuthRepository authRepository,
            NetworkStateObservable networkStateObservable,
            SchedulerProvider schedulerProvider
    ) {
        // A null view model from the module throws here with this message.
        return Preconditions.checkNotNull(module.createViewModel(context, authRepository, networkStateObservable, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
