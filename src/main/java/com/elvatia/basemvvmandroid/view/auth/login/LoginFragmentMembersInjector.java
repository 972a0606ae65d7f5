package com.elvatia.basemvvmandroid.view.auth.login;

import androidx.lifecycle.ViewModelProvider;

public final class LoginFragmentMembersInjector {
  /**
   * Assigns the field directly, so mViewModelFactory must stay visible within this package.
   */
  public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
