/*
 * Builds an OTPViewModel by asking its three providers for a Context, an AuthRepository and a
 * SchedulerProvider and passing them to the module's provideViewModel. get() runs the instance
 * overload, which hands the stored module and providers to the static ones; the static overloads
 * let callers supply either providers or ready values.
 */
package com.elvatia.basemvvmandroid.view.auth.otp;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.view.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OTPViewModelFactory implements Factory {
  private OTPViewModule module;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<AuthRepository> authRepositoryProvider;

  private javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public OTPViewModelFactory(OTPViewModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return provideOTPViewModel();
  }

  public OTPViewModel provideOTPViewModel() {
    return provideOTPViewModel(module, contextProvider, authRepositoryProvider, schedulerProvider);
  }

  public static OTPViewModel provideOTPViewModel(OTPViewModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    // The providers are queried in argument order on every call, so a provider that throws stops
    // the build before the module is reached.
    return provideOTPViewModel(module, contextProvider.get(), authRepositoryProvider.get(), schedulerProvider.get());
  }

  public static OTPViewModel provideOTPViewModel(OTPViewModule module, Context context,
      AuthRepository authRepository, SchedulerProvider scheduler) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(module.provideViewModel(context, authRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
