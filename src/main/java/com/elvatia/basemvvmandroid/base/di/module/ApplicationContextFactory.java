/*
 * Yields the Context for injection by asking its provider for the Application and passing it
 * through the module's provideContext. The methods get, getContext and proxyContext all end in the
 * static provideContext, which throws with the non-@Nullable message if the module returns null.
 */
package com.elvatia.basemvvmandroid.base.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return getContext();
  }

  public Context getContext() {
    return proxyContext(module, applicationProvider);
  }

  public static Context proxyContext(AppModule instance, Provider<Application> applicationProvider) {
    // The Application provider is read on every call, because this factory keeps no cached result.
    return provideContext(instance, applicationProvider.get());
  }

  public static ApplicationContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
