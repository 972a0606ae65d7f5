/*
 * Hands out the module's font configuration. The method get goes through getConfig and
 * provideConfig to proxyConfig, which calls the module and throws with the null message if it
 * returns null.
 */
package com.elvatia.basemvvmandroid.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class CalligraphyConfigFactory implements Factory<CalligraphyConfig> {
  private final AppModule module;

  public CalligraphyConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CalligraphyConfig get() {
    return getConfig();
  }

  public CalligraphyConfig getConfig() {
    return provideConfig(module);
  }

  /**
   * Nothing is cached here, so each get builds a new configuration through the module.
   */
  public static CalligraphyConfig proxyConfig(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CalligraphyConfigFactory create(AppModule module) {
    return new CalligraphyConfigFactory(module);
  }

  public static CalligraphyConfig provideConfig(AppModule instance) {
    return proxyConfig(instance);
  }
}
