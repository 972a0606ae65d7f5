package com.elvatia.basemvvmandroid.view.splash;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class keeps no repository between calls, so every get() builds a new one through the
 * module.
 */
public final class SplashRepositoryProvider implements Factory<SplashRepository> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<PreferencesHelper> userDataStoreProvider;

  private final Provider<DatabaseReference> databaseProvider;

  private final Provider<FirebaseRxHelper> appPreferencesProvider;

  /**
   * Fields are matched by type, not name: appPreferencesProvider supplies the FirebaseRxHelper and
   * userDataStoreProvider the PreferencesHelper.
   */
  public SplashRepositoryProvider(SplashModule module,
      Provider<Context> contextProvider, Provider<FirebaseAuth> authProvider,
      Provider<PreferencesHelper> userDataStoreProvider,
      Provider<DatabaseReference> databaseProvider,
      Provider<FirebaseRxHelper> appPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.databaseProvider = databaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SplashRepository get() {
    return provideRepository(module, contextProvider, authProvider, userDataStoreProvider, databaseProvider, appPreferencesProvider);
  }

  public static SplashRepository provideRepository(SplashModule module,
      Provider<Context> contextProvider, Provider<FirebaseAuth> authProvider,
      Provider<PreferencesHelper> userDataStoreProvider, Provider<DatabaseReference> databaseProvider,
      Provider<FirebaseRxHelper> appPreferencesProvider) {
    // Each dependency is resolved once per call, in parameter order. A provider that throws stops
    // the chain before createRepository runs.
    return provideRepository(module, contextProvider.get(), authProvider.get(), userDataStoreProvider.get(), databaseProvider.get(), appPreferencesProvider.get());
  }

  public static SplashRepositoryProvider create(SplashModule module,
      Provider<Context> contextProvider, Provider<FirebaseAuth> authProvider,
      Provider<PreferencesHelper> userDataStoreProvider,
      Provider<DatabaseReference> databaseProvider,
      Provider<FirebaseRxHelper> appPreferencesProvider) {
    return new SplashRepositoryProvider(module, contextProvider, authProvider, userDataStoreProvider, databaseProvider, appPreferencesProvider);
  }

  public static SplashRepository provideRepository(SplashModule instance,
      Context context, FirebaseAuth firebaseAuth, PreferencesHelper userDataStore,
      DatabaseReference databaseReference, FirebaseRxHelper appPreferences) {
    // A null from createRepository fails here with NullPointerException, so callers never receive
    // a null repository.
    return Preconditions.checkNotNull(instance.createRepository(context, firebaseAuth, userDataStore, databaseReference, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
