package com.elvatia.basemvvmandroid.base.di.module;

import com.elvatia.basemvvmandroid.data.prefs.AppPreferencesHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the AppPreferencesHelper under the PreferencesHelper type. The module only upcasts it
 * and adds no wrapper.
 */
public final class RepositoryFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<AppPreferencesHelper> dataProvider;

  public RepositoryFactory(AppModule module, Provider<AppPreferencesHelper> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public PreferencesHelper get() {
    return getRepository();
  }

  public PreferencesHelper getRepository() {
    return proxyRepository(module, dataProvider);
  }

  public static PreferencesHelper proxyRepository(AppModule instance,
      Provider<AppPreferencesHelper> dataProvider) {
    // dataProvider.get() runs on every call. Whether the same helper comes back depends on how
    // that provider is scoped.
    return provideRepository(instance, dataProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<AppPreferencesHelper> dataProvider) {
    return new RepositoryFactory(module, dataProvider);
  }

  public static PreferencesHelper provideRepository(AppModule instance,
      AppPreferencesHelper data) {
    // A null helper from dataProvider is returned unchanged by the module, so it fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRepository(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
