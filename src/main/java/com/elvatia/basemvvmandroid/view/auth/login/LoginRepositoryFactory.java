package com.elvatia.basemvvmandroid.view.auth.login;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.view.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a LoginViewModel from LoginViewModelProvider.provideViewModel, not a repository.
 */
public final class LoginRepositoryFactory implements Factory {
  private LoginViewModelProvider contextProvider;

  private javax.inject.Provider<Context> contextProvider2;

  private javax.inject.Provider<AuthRepository> authCoordinatorProvider;

  private javax.inject.Provider<SchedulerProvider> appHelperProvider;

  public LoginRepositoryFactory(LoginViewModelProvider module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthRepository> authCoordinatorProvider,
      javax.inject.Provider<SchedulerProvider> appHelperProvider) {
    this.contextProvider = module;
    this.contextProvider2 = contextProvider;
    this.authCoordinatorProvider = authCoordinatorProvider;
    this.appHelperProvider = appHelperProvider;
  }

  @Override
  public Object get() {
    return provideLoginRepository();
  }

  public LoginViewModel provideLoginRepository() {
    return provideLoginRepository(contextProvider, contextProvider2, authCoordinatorProvider, appHelperProvider);
  }

  public static LoginViewModel provideLoginRepository(LoginViewModelProvider module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthRepository> authCoordinatorProvider,
      javax.inject.Provider<SchedulerProvider> appHelperProvider) {
    // Each provider's get() runs once per call, in argument order: context, repository, scheduler.
    return provideLoginRepository(module, contextProvider.get(), authCoordinatorProvider.get(), appHelperProvider.get());
  }

  public static LoginViewModel provideLoginRepository(LoginViewModelProvider module, Context context,
      AuthRepository authCoordinator, SchedulerProvider appHelper) {
    // A null from provideViewModel becomes a NullPointerException with this message, never a null
    // result.
    return Preconditions.checkNotNull(module.provideViewModel(context, authCoordinator, appHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
