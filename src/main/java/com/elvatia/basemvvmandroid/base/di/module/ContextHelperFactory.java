package com.elvatia.basemvvmandroid.base.di.module;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() makes a new NetworkStateObservable from a fresh context lookup. This factory does not
 * cache.
 */
public final class ContextHelperFactory implements Factory<NetworkStateObservable> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateObservable get() {
    return getHelper();
  }

  public NetworkStateObservable getHelper() {
    return proxyHelper(module, contextProvider);
  }

  public static NetworkStateObservable proxyHelper(AppModule instance,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs on every call, so the context is never held by the factory.
    return provideHelper(instance, contextProvider.get());
  }

  public static ContextHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContextHelperFactory(module, contextProvider);
  }

  public static NetworkStateObservable provideHelper(AppModule instance, Context context) {
    // A null context reaching the module still yields a non-null helper. Only a null result from
    // the module fails here.
    return Preconditions.checkNotNull(
        instance.provideContextHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
