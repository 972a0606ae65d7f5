/*
 * Produces the login screen's ViewModelProvider.Factory: get() and the instance overload forward
 * the stored fields to the static overloads, which pull a LoginViewModel from the provider and
 * hand it to the module's provideViewModelFactory.
 */
package com.elvatia.basemvvmandroid.view.auth.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModelFactoryProvider implements Factory {
  private LoginViewModelProvider module;

  private javax.inject.Provider<LoginViewModel> loginViewModelProvider;

  public LoginViewModelFactoryProvider(LoginViewModelProvider module,
      javax.inject.Provider<LoginViewModel> loginViewModelProvider) {
    this.module = module;
    this.loginViewModelProvider = loginViewModelProvider;
  }

  @Override
  public Object get() {
    return provideLoginViewModelFactory();
  }

  public ViewModelProvider.Factory provideLoginViewModelFactory() {
    return provideLoginViewModelFactory(module, loginViewModelProvider);
  }

  public static ViewModelProvider.Factory provideLoginViewModelFactory(
      LoginViewModelProvider module,
      javax.inject.Provider<LoginViewModel> loginViewModelProvider) {
    // Asks the provider for a view model on every call, and that view model goes straight to the
    // module.
    return provideLoginViewModelFactory(module, loginViewModelProvider.get());
  }

  public static ViewModelProvider.Factory provideLoginViewModelFactory(LoginViewModelProvider module,
      LoginViewModel loginViewModel) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(module.provideViewModelFactory(loginViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
