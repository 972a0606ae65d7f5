package com.elvatia.basemvvmandroid.base.firebase;

import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseRxHelper through FirebaseProvider.getDatabaseObservables, called again on every
 * get().
 */
public final class FirebaseRepositoryFactory implements Factory<FirebaseRxHelper> {
  private final FirebaseProvider module;

  public FirebaseRepositoryFactory(FirebaseProvider module) {
    this.module = module;
  }

  @Override
  public FirebaseRxHelper get() {
    return getRepository();
  }

  public FirebaseRxHelper getRepository() {
    return provideRepository(module);
  }

  public static FirebaseRxHelper proxyRepository(FirebaseProvider instance) {
    // A null from getDatabaseObservables throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getDatabaseObservables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirebaseRepositoryFactory create(FirebaseProvider module) {
    return new FirebaseRepositoryFactory(module);
  }

  public static FirebaseRxHelper provideRepository(FirebaseProvider instance) {
    return proxyRepository(instance);
  }
}
