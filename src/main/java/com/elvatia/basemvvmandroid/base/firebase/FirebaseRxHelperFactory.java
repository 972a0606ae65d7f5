/*
 * Wraps FirebaseProvider.getDatabaseObservables as a Dagger Factory. get, getFirebaseRxHelper and
 * the static provideFirebaseRxHelper each forward one step down to proxyFirebaseRxHelper, which
 * makes the call and null-checks the result. Only the module is stored and nothing is cached, so
 * the same helper comes back only if the module returns the same one.
 */
package com.elvatia.basemvvmandroid.base.firebase;

import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseRxHelper through FirebaseProvider.getDatabaseObservables, called again on every
 * get().
 */
public final class FirebaseRxHelperFactory implements Factory<FirebaseRxHelper> {
  private final FirebaseProvider module;

  public FirebaseRxHelperFactory(FirebaseProvider module) {
    this.module = module;
  }

  @Override
  public FirebaseRxHelper get() {
    return getFirebaseRxHelper();
  }

  public FirebaseRxHelper getFirebaseRxHelper() {
    return provideFirebaseRxHelper(module);
  }

  public static FirebaseRxHelper proxyFirebaseRxHelper(FirebaseProvider instance) {
    // A null from getDatabaseObservables throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getDatabaseObservables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirebaseRxHelperFactory create(FirebaseProvider module) {
    return new FirebaseRxHelperFactory(module);
  }

  /**
   * Here provide forwards to proxy, the reverse of the factories under base.di.module, where proxy
   * forwards to provide.
   */
  public static FirebaseRxHelper provideFirebaseRxHelper(FirebaseProvider instance) {
    return proxyFirebaseRxHelper(instance);
  }
}
