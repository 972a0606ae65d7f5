/*
 * Supplies the PreferencesHelper interface by taking an AppPreferencesHelper from its provider and
 * letting the module return it as the interface type. Calls from get run through
 * getPreferencesHelper and proxyPreferencesHelper to providePreferencesHelper, which checks the
 * result for null.
 */
package com.elvatia.basemvvmandroid.base.di.module;

import com.elvatia.basemvvmandroid.data.prefs.AppPreferencesHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  /**
   * Source of the concrete helper; that provider decides whether a new one is made per call, not
   * this factory.
   */
  private final Provider<AppPreferencesHelper> dataProvider;

  public PreferencesHelperFactory(AppModule module, Provider<AppPreferencesHelper> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public PreferencesHelper get() {
    return getPreferencesHelper();
  }

  public PreferencesHelper getPreferencesHelper() {
    return proxyPreferencesHelper(module, dataProvider);
  }

  public static PreferencesHelper proxyPreferencesHelper(AppModule instance,
      Provider<AppPreferencesHelper> dataProvider) {
    return providePreferencesHelper(instance, dataProvider.get());
  }

  public static PreferencesHelperFactory create(AppModule module,
      Provider<AppPreferencesHelper> dataProvider) {
    return new PreferencesHelperFactory(module, dataProvider);
  }

  public static PreferencesHelper providePreferencesHelper(AppModule instance,
      AppPreferencesHelper data) {
    // A null from the module throws with the non-@Nullable message rather than being handed on.
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
