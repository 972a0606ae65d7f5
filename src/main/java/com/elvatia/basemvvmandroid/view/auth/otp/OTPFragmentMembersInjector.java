package com.elvatia.basemvvmandroid.view.auth.otp;

import androidx.lifecycle.ViewModelProvider;

public final class OTPFragmentMembersInjector {
  /**
   * Assigns the field directly, so mViewModelFactory must stay visible within this package.
   */
  public static void injectViewModelFactory(OTPFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
