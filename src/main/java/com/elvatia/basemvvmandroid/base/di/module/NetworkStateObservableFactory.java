/*
 * Builds the network-state observable for injection by fetching a Context from its provider and
 * passing it to the module. The methods get, getNetworkStateObservable and
 * proxyNetworkStateObservable lead to provideNetworkStateObservable, the one place that calls the
 * module and checks the result for null.
 */
package com.elvatia.basemvvmandroid.base.di.module;

import android.content.Context;

import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStateObservableFactory implements Factory<NetworkStateObservable> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NetworkStateObservableFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateObservable get() {
    return getNetworkStateObservable();
  }

  public NetworkStateObservable getNetworkStateObservable() {
    return proxyNetworkStateObservable(module, contextProvider);
  }

  public static NetworkStateObservable proxyNetworkStateObservable(AppModule instance,
      Provider<Context> contextProvider) {
    // The Context provider is asked on each call, and the module builds a new observable from it,
    // so every get returns a fresh instance unless a caller caches it.
    return provideNetworkStateObservable(instance, contextProvider.get());
  }

  public static NetworkStateObservableFactory create(AppModule module, Provider<Context> contextProvider) {
    return new NetworkStateObservableFactory(module, contextProvider);
  }

  /**
   * Throws with the given message when the module returns null.
   */
  public static NetworkStateObservable provideNetworkStateObservable(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNetworkStateObservable(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
