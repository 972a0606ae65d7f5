/*
 * Hands out the module's scheduler provider. The methods get and getProvider reach
 * provideSchedulerProvider, which calls proxyProvider, the only method here that calls the module
 * and throws on a null result.
 */
package com.elvatia.basemvvmandroid.base.di.module;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public SchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return getProvider();
  }

  public SchedulerProvider getProvider() {
    return provideSchedulerProvider(module);
  }

  public static SchedulerProvider proxyProvider(AppModule instance) {
    // The module builds a new MainSchedulerProvider per call, so each get returns a separate
    // instance.
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulerProviderFactory create(AppModule module) {
    return new SchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(AppModule instance) {
    return proxyProvider(instance);
  }
}
