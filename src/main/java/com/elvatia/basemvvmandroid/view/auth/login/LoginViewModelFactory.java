/*
 * Adapts LoginViewModelProvider.provideViewModel to Dagger's raw Factory interface. get calls the
 * instance provideLoginViewModel, which hands the stored module and three providers to the static
 * provider overload. That overload resolves them and calls the static value overload, where the
 * module builds the view model and the result is null-checked. There is no static create method,
 * so instances come from the constructor.
 */
package com.elvatia.basemvvmandroid.view.auth.login;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.view.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a LoginViewModel from LoginViewModelProvider.provideViewModel each time get() is called.
 */
public final class LoginViewModelFactory implements Factory {
  private LoginViewModelProvider module;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<AuthRepository> authRepositoryProvider;

  private javax.inject.Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the module and providers; nothing is resolved or null-checked here.
   */
  public LoginViewModelFactory(LoginViewModelProvider module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Declared to return Object, so a caller going through this raw Factory must cast;
   * provideLoginViewModel gives the LoginViewModel type directly.
   */
  @Override
  public Object get() {
    return provideLoginViewModel();
  }

  /**
   * Reads the four fields at call time and forwards them unchanged.
   */
  public LoginViewModel provideLoginViewModel() {
    return provideLoginViewModel(module, contextProvider, authRepositoryProvider, schedulerProvider);
  }

  public static LoginViewModel provideLoginViewModel(LoginViewModelProvider module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    // Each provider's get() runs once per call, in argument order: context, repository, scheduler.
    return provideLoginViewModel(module, contextProvider.get(), authRepositoryProvider.get(), schedulerProvider.get());
  }

  public static LoginViewModel provideLoginViewModel(LoginViewModelProvider module, Context context,
      AuthRepository authRepository, SchedulerProvider scheduler) {
    // A null from provideViewModel becomes a NullPointerException with this message, never a null
    // result.
    return Preconditions.checkNotNull(module.provideViewModel(context, authRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
