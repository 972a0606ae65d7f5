/*
 * Builds the ViewModelProvider.Factory that SplashActivityInjector writes into the activity. It
 * first resolves a SplashViewModel from its provider, then passes it to
 * SplashModule.createViewModelFactory. Because the view model is resolved before the factory
 * exists, every get() also pulls in the repository and the other view-model dependencies. A null
 * factory from the module is rejected.
 */
package com.elvatia.basemvvmandroid.view.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final SplashModule module;

  private final Provider<SplashViewModel> viewModelProvider;

  public ViewModelFactoryProvider(SplashModule module,
      Provider<SplashViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Resolves the view model again on every call; nothing is cached.
    return provideViewModelFactory(module, viewModelProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(SplashModule module,
      Provider<SplashViewModel> viewModelProvider) {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelFactoryProvider create(SplashModule module,
      Provider<SplashViewModel> viewModelProvider) {
    return new ViewModelFactoryProvider(module, viewModelProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(SplashModule instance,
      SplashViewModel viewModel) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createViewModelFactory(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
