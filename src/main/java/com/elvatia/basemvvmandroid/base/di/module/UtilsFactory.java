package com.elvatia.basemvvmandroid.base.di.module;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.util.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new NotificationHelper from a fresh contextProvider lookup. This factory
 * does not cache.
 */
public final class UtilsFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UtilsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return getUtils();
  }

  public NotificationHelper getUtils() {
    return proxyUtils(module, contextProvider);
  }

  public static NotificationHelper proxyUtils(AppModule instance,
      Provider<Context> contextProvider) {
    // The context is fetched on every call and is not kept by the factory.
    return provideUtils(instance, contextProvider.get());
  }

  public static UtilsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new UtilsFactory(module, contextProvider);
  }

  public static NotificationHelper provideUtils(AppModule instance, Context context) {
    // A null result from the module fails here as a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
