/*
 * Supplies a SplashRepository to the dependency graph. It takes a context, FirebaseAuth,
 * PreferencesHelper, DatabaseReference and FirebaseRxHelper from their providers and passes them
 * to SplashModule.createRepository. get() defers to the static provider-based overload, which
 * resolves each Provider once per call and forwards the values to the value-based overload. That
 * last step rejects a null result. Nothing is cached here, so every get() asks the module again.
 */
package com.elvatia.basemvvmandroid.view.splash;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashRepositoryProvider implements Factory<SplashRepository> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<FirebaseRxHelper> firebaseRxHelperProvider;

  public SplashRepositoryProvider(SplashModule module,
      Provider<Context> contextProvider, Provider<FirebaseAuth> authProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseRxHelper> firebaseRxHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.firebaseRxHelperProvider = firebaseRxHelperProvider;
  }

  @Override
  public SplashRepository get() {
    // Every call resolves all five providers afresh, so whether a caller sees a new repository
    // depends on createRepository and on how those providers are scoped.
    return provideRepository(module, contextProvider, authProvider, preferencesHelperProvider, databaseReferenceProvider, firebaseRxHelperProvider);
  }

  public static SplashRepository provideRepository(SplashModule module,
      Provider<Context> contextProvider, Provider<FirebaseAuth> authProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseRxHelper> firebaseRxHelperProvider) {
    // Java evaluates these arguments left to right, so if an earlier provider throws, the later
    // ones are never asked and the module is not called.
    return provideRepository(module, contextProvider.get(), authProvider.get(), preferencesHelperProvider.get(), databaseReferenceProvider.get(), firebaseRxHelperProvider.get());
  }

  /**
   * Stores the providers without resolving any of them, so no dependency is built until get()
   * runs.
   */
  public static SplashRepositoryProvider create(SplashModule module,
      Provider<Context> contextProvider, Provider<FirebaseAuth> authProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseRxHelper> firebaseRxHelperProvider) {
    return new SplashRepositoryProvider(module, contextProvider, authProvider, preferencesHelperProvider, databaseReferenceProvider, firebaseRxHelperProvider);
  }

  public static SplashRepository provideRepository(SplashModule instance,
      Context context, FirebaseAuth firebaseAuth, PreferencesHelper preferencesHelper,
      DatabaseReference databaseReference, FirebaseRxHelper firebaseRxHelper) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.createRepository(context, firebaseAuth, preferencesHelper, databaseReference, firebaseRxHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
