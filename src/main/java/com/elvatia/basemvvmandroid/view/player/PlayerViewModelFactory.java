/*
 * Assembles the player view model from four dependencies. The constructor or create() stores the
 * module with providers for the Context, PlayerRepository, NetworkStateObservable and
 * SchedulerProvider; get() returns providePlayerViewModel(), which hands those fields to the
 * provider-taking static overload. That overload resolves each dependency and delegates to the
 * value-taking overload, where the module does the construction and a null result is rejected.
 */
package com.elvatia.basemvvmandroid.view.player;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a PlayerViewModel from PlayerModule.createPlayerViewModel; each get() also asks
 * repositoryProvider for a PlayerRepository.
 */
public final class PlayerViewModelFactory implements Factory {
    private final PlayerModule module;

    /**
     * Each of these four providers is read once per get(), in the order context, repository,
     * network state, scheduler.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<PlayerRepository> repositoryProvider;

    private final javax.inject.Provider<NetworkStateObservable> networkStateObservableProvider;

    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public PlayerViewModelFactory(PlayerModule module,
                                           javax.inject.Provider<Context> contextProvider,
                                           javax.inject.Provider<PlayerRepository> repositoryProvider,
                                           javax.inject.Provider<NetworkStateObservable> networkStateObservableProvider,
                                           javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkStateObservableProvider = networkStateObservableProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Returns Object because Factory is implemented without a type argument, so callers must
        // cast the result to PlayerViewModel.
        return providePlayerViewModel();
    }

    public PlayerViewModel providePlayerViewModel() {
        return providePlayerViewModel(module, contextProvider, repositoryProvider, networkStateObservableProvider, schedulerProvider);
    }

    public static PlayerViewModel providePlayerViewModel(
            PlayerModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PlayerRepository> repositoryProvider,
            javax.inject.Provider<NetworkStateObservable> networkStateObservableProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        // The get() calls run as arguments, so all four dependencies exist before the module runs;
        // if one provider throws, the later providers and the module are not called.
        return providePlayerViewModel(module, contextProvider.get(), repositoryProvider.get(), networkStateObservableProvider.get(), schedulerProvider.get());
    }

    public static PlayerViewModelFactory create(PlayerModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerRepository> repositoryProvider, javax.inject.Provider<NetworkStateObservable> networkStateObservableProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        return new PlayerViewModelFactory(module, contextProvider, repositoryProvider, networkStateObservableProvider, schedulerProvider);
    }

    public static PlayerViewModel providePlayerViewModel(PlayerModule module, Context context, PlayerRepository repository, NetworkStateObservable networkStateObservable, SchedulerProvider scheduler) {
        // A null view model from the module triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createPlayerViewModel(context, repository, networkStateObservable, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
