package com.elvatia.basemvvmandroid.view.player;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a PlayerViewModel from PlayerModule.createPlayerViewModel; each get() also asks
 * presenterProvider for a PlayerRepository.
 */
public final class PlayerViewModelFactory implements Factory {
    private final PlayerModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<PlayerRepository> presenterProvider;

    /**
     * Field names differ from their types: sessionManagerProvider supplies a
     * NetworkStateObservable and appHelperProvider a SchedulerProvider.
     */
    private final javax.inject.Provider<NetworkStateObservable> sessionManagerProvider;

    private final javax.inject.Provider<SchedulerProvider> appHelperProvider;

    public PlayerViewModelFactory(PlayerModule module,
                                           javax.inject.Provider<Context> contextProvider,
                                           javax.inject.Provider<PlayerRepository> presenterProvider,
                                           javax.inject.Provider<NetworkStateObservable> sessionManagerProvider,
                                           javax.inject.Provider<SchedulerProvider> appHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appHelperProvider = appHelperProvider;
    }

    @Override
    public Object get() {
        return providePlayerViewModel();
    }

    public PlayerViewModel providePlayerViewModel() {
        return providePlayerViewModel(module, contextProvider, presenterProvider, sessionManagerProvider, appHelperProvider);
    }

    public static PlayerViewModel providePlayerViewModel(
            PlayerModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PlayerRepository> presenterProvider,
            javax.inject.Provider<NetworkStateObservable> sessionManagerProvider,
            javax.inject.Provider<SchedulerProvider> appHelperProvider) {
        // Resolves all four providers on every call, in order: context, repository, network state,
        // scheduler.
        return providePlayerViewModel(module, contextProvider.get(), presenterProvider.get(), sessionManagerProvider.get(), appHelperProvider.get());
    }

    /**
     * Stores the providers without resolving them.
     */
    public static PlayerViewModelFactory create(PlayerModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerRepository> presenterProvider, javax.inject.Provider<NetworkStateObservable> sessionManagerProvider, javax.inject.Provider<SchedulerProvider> appHelperProvider) {
        return new PlayerViewModelFactory(module, contextProvider, presenterProvider, sessionManagerProvider, appHelperProvider);
    }

    public static PlayerViewModel providePlayerViewModel(PlayerModule module, Context context, PlayerRepository presenter, NetworkStateObservable sessionManager, SchedulerProvider appHelper) {
        // A null view model from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.createPlayerViewModel(context, presenter, sessionManager, appHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
