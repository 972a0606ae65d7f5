/*
 * Builds a NotificationHelper from an AppModule and a Context provider. get goes through
 * getNotificationHelper and proxyNotificationHelper to the static provideNotificationHelper, which
 * calls the module's provideNotificationHelper. The static create and proxy methods let callers
 * build or obtain a helper without holding a factory instance.
 */
package com.elvatia.basemvvmandroid.base.di.module;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.util.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NotificationHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return getNotificationHelper();
  }

  public NotificationHelper getNotificationHelper() {
    return proxyNotificationHelper(module, contextProvider);
  }

  public static NotificationHelper proxyNotificationHelper(AppModule instance,
      Provider<Context> contextProvider) {
    // The provider is asked for a Context on every call, so each get may build a new helper with a
    // fresh Context.
    return provideNotificationHelper(instance, contextProvider.get());
  }

  public static NotificationHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new NotificationHelperFactory(module, contextProvider);
  }

  public static NotificationHelper provideNotificationHelper(AppModule instance, Context context) {
    // A null from the module is not returned; checkNotNull throws with this message instead.
    return Preconditions.checkNotNull(
        instance.provideNotificationHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
