/*
 * Supplies a SplashViewModel by resolving a context, a SplashRepository, a NetworkStateObservable
 * and a SchedulerProvider, then passing them to SplashModule.createViewModel. The repository comes
 * through its own Provider, which can be a SplashRepositoryProvider, so building a view model can
 * also trigger building a repository. The chain runs from get() to the provider-based overload to
 * the value-based overload, and the last step rejects a null result.
 */
package com.elvatia.basemvvmandroid.view.splash;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashViewModelProvider implements Factory<SplashViewModel> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SplashRepository> repositoryProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SplashViewModelProvider(SplashModule module,
      Provider<Context> contextProvider, Provider<SplashRepository> repositoryProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Nothing is held between calls, so each get() resolves all four providers again.
    return provideViewModel(module, contextProvider, repositoryProvider, networkStateObservableProvider, schedulerProvider);
  }

  public static SplashViewModel provideViewModel(SplashModule module,
      Provider<Context> contextProvider, Provider<SplashRepository> repositoryProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Arguments are resolved left to right: context, then repository, then network state, then
    // schedulers. A provider that throws stops the ones after it.
    return provideViewModel(module, contextProvider.get(), repositoryProvider.get(), networkStateObservableProvider.get(), schedulerProvider.get());
  }

  public static SplashViewModelProvider create(SplashModule module,
      Provider<Context> contextProvider, Provider<SplashRepository> repositoryProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the providers; none are resolved until get() runs.
    return new SplashViewModelProvider(module, contextProvider, repositoryProvider, networkStateObservableProvider, schedulerProvider);
  }

  public static SplashViewModel provideViewModel(SplashModule instance,
      Context context, SplashRepository repository, NetworkStateObservable networkStateObservable,
      SchedulerProvider schedulerProvider) {
    // A null from createViewModel becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createViewModel(context, repository, networkStateObservable, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
