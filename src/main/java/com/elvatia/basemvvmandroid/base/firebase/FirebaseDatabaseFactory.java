/*
 * Supplies FirebaseDatabase by calling getDatabase on the FirebaseProvider it holds. The methods
 * get, getDatabase and provideDatabase all lead to proxyDatabase.
 */
package com.elvatia.basemvvmandroid.base.firebase;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private final FirebaseProvider module;

  public FirebaseDatabaseFactory(FirebaseProvider module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return getDatabase();
  }

  public FirebaseDatabase getDatabase() {
    return provideDatabase(module);
  }

  public static FirebaseDatabase proxyDatabase(FirebaseProvider instance) {
    // A null from the provider throws with the non-@Nullable message; whether the same database
    // object comes back each time is up to FirebaseProvider, not this factory.
    return Preconditions.checkNotNull(
        instance.getDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirebaseDatabaseFactory create(FirebaseProvider module) {
    return new FirebaseDatabaseFactory(module);
  }

  public static FirebaseDatabase provideDatabase(FirebaseProvider instance) {
    return proxyDatabase(instance);
  }
}
