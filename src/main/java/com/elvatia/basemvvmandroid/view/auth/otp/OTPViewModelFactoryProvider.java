/*
 * Yields the OTP screen's ViewModelProvider.Factory by taking an OTPViewModel from its provider
 * and passing it to the module's provideViewModelFactory; get() and the instance overload only
 * forward the stored fields to the static overloads.
 */
package com.elvatia.basemvvmandroid.view.auth.otp;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OTPViewModelFactoryProvider implements Factory {
  private OTPViewModule module;

  private javax.inject.Provider<OTPViewModel> otpViewModelProvider;

  public OTPViewModelFactoryProvider(OTPViewModule module,
      javax.inject.Provider<OTPViewModel> otpViewModelProvider) {
    this.module = module;
    this.otpViewModelProvider = otpViewModelProvider;
  }

  @Override
  public Object get() {
    return provideOTPViewModelFactory();
  }

  public ViewModelProvider.Factory provideOTPViewModelFactory() {
    return provideOTPViewModelFactory(module, otpViewModelProvider);
  }

  public static ViewModelProvider.Factory provideOTPViewModelFactory(OTPViewModule module,
      javax.inject.Provider<OTPViewModel> otpViewModelProvider) {
    // A provider lookup happens on each call, and the view model it returns goes straight to the
    // module.
    return provideOTPViewModelFactory(module, otpViewModelProvider.get());
  }

  public static ViewModelProvider.Factory provideOTPViewModelFactory(OTPViewModule module,
      OTPViewModel otpViewModel) {
    // Throws with this message when the module yields null.
    return Preconditions.checkNotNull(module.provideViewModelFactory(otpViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
