/*
 * Produces the player screen's ViewModelProvider.Factory by drawing a PlayerViewModel from
 * viewModelProvider and passing it to the module's createViewModelFactory. get() and the instance
 * overload forward the stored module and provider to the static overloads, and create() is an
 * alternative to the constructor.
 */
package com.elvatia.basemvvmandroid.view.player;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModelProviderFactory implements Factory {
    private final PlayerModule module;

    private final javax.inject.Provider<PlayerViewModel> viewModelProvider;

    public PlayerViewModelProviderFactory(PlayerModule module,
                                          javax.inject.Provider<PlayerViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public Object get() {
        return provideViewModelFactory();
    }

    public ViewModelProvider.Factory provideViewModelFactory() {
        return provideViewModelFactory(module, viewModelProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(
            PlayerModule module,
            javax.inject.Provider<PlayerViewModel> viewModelProvider) {
        // Requests the view model on every call, so two get() calls make two provider requests.
        return provideViewModelFactory(module, viewModelProvider.get());
    }

    public static PlayerViewModelProviderFactory create(PlayerModule module, javax.inject.Provider<PlayerViewModel> viewModelProvider) {
        return new PlayerViewModelProviderFactory(module, viewModelProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(PlayerModule module,
                                              PlayerViewModel playerViewModel) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.createViewModelFactory(
                playerViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
