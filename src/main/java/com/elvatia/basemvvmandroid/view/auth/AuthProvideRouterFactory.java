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
public final class AuthProvideRouterFactory implements Factory {

    private final AuthModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<NetworkStateObservable> networkStateObservableProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public AuthProvideRouterFactory(AuthModule module, Provider<Context> contextProvider,
                                    Provider<AuthRepository> authRepositoryProvider,
                                    Provider<NetworkStateObservable> stateObservableProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        // The parameter name differs, but it fills networkStateObservableProvider.
        this.networkStateObservableProvider = stateObservableProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public PhoneLoginViewModel get() {
        // Every call resolves all four providers and asks the module again; whether the result is
        // shared depends on the module and the scopes.
        return provideViewModel(module, contextProvider, authRepositoryProvider, networkStateObservableProvider, schedulerProviderProvider);
    }

    public static PhoneLoginViewModel provideViewModel(AuthModule module, Provider<Context> contextProvider,
                                                       Provider<AuthRepository> authRepositoryProvider, Provider<NetworkStateObservable> stateObservableProvider, Provider<SchedulerProvider> providerProvider) {
        // The state observable and scheduler provider are fetched at call time, so whatever those
        // providers are bound to takes effect here.
        return provideViewModel(module, contextProvider.get(), authRepositoryProvider.get(), stateObservableProvider.get(), providerProvider.get());
    }

    public static AuthProvideRouterFactory create(AuthModule module, Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider, Provider<NetworkStateObservable> stateObservableProvider, Provider<SchedulerProvider> providerProvider) {
        return new AuthProvideRouterFactory(module, contextProvider, authRepositoryProvider, stateObservableProvider, providerProvider);
    }

    public static PhoneLoginViewModel provideViewModel(
            AuthModule module,
            Context context,
            AuthRepository authRepository,
            NetworkStateObservable stateObservable,
            SchedulerProvider schedulerProvider
    ) {
        // A null view model from the module throws here with this message.
        return Preconditions.checkNotNull(module.createViewModel(context, authRepository, stateObservable, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
