/*
 * Provider that builds a ViewModelProvider.Factory from AuthModule and a PhoneLoginViewModel. get
 * resolves the view model through its provider and passes it to the module's
 * createViewModelFactory. It then checks the result, so a null factory throws instead of being
 * returned.
 */
package com.elvatia.basemvvmandroid.view.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthProvideViewModelFactoryFactory implements Factory {

    private final AuthModule module;

    /**
     * Held as a provider, so the view model is resolved only when get runs, not when this factory
     * is built.
     */
    private final Provider<PhoneLoginViewModel> phoneLoginViewModelProvider;

    public AuthProvideViewModelFactoryFactory(AuthModule module,
                                              Provider<PhoneLoginViewModel> phoneLoginViewModelProvider) {
        this.module = module;
        this.phoneLoginViewModelProvider = phoneLoginViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Each call yields a factory built around whatever view model the provider returns at that
        // moment.
        return provideViewModelFactory(module, phoneLoginViewModelProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(AuthModule module,
                                                                    Provider<PhoneLoginViewModel> phoneLoginViewModelProvider) {
        return provideViewModelFactory(module, phoneLoginViewModelProvider.get());
    }

    public static AuthProvideViewModelFactoryFactory create(AuthModule module,
                                                            Provider<PhoneLoginViewModel> phoneLoginViewModelProvider) {
        // Only stores the module and the provider; no view model is created until get.
        return new AuthProvideViewModelFactoryFactory(module, phoneLoginViewModelProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(AuthModule module,
                                                                    PhoneLoginViewModel phoneLoginViewModel) {
        // A null from createViewModelFactory becomes an immediate error here, with this message,
        // instead of a null factory.
        return Preconditions.checkNotNull(module.createViewModelFactory(phoneLoginViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
