package com.elvatia.basemvvmandroid.base.firebase;

import com.google.firebase.database.e_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to FirebaseProvider.getDatabase on every get() and caches nothing.
 */
public final class FirebaseDatabaseFactory implements Factory<e_2> {
  private final FirebaseProvider module;

  public FirebaseDatabaseFactory(FirebaseProvider module) {
    this.module = module;
  }

  @Override
  public e_2 get() {
    return getDatabase();
  }

  public e_2 getDatabase() {
    return provideDatabase(module);
  }

  public static e_2 proxyDatabase(FirebaseProvider instance) {
    // A null from getDatabase throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.getDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirebaseDatabaseFactory create(FirebaseProvider module) {
    return new FirebaseDatabaseFactory(module);
  }

  public static e_2 provideDatabase(FirebaseProvider instance) {
    return proxyDatabase(instance);
  }
}
