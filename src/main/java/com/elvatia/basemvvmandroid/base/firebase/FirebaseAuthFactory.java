/*
 * Supplies FirebaseAuth by calling getAuth on the FirebaseProvider it holds. The methods get,
 * getAuth and provideAuth all lead to proxyAuth.
 */
package com.elvatia.basemvvmandroid.base.firebase;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final FirebaseProvider module;

  public FirebaseAuthFactory(FirebaseProvider module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return getAuth();
  }

  public FirebaseAuth getAuth() {
    return provideAuth(module);
  }

  public static FirebaseAuth proxyAuth(FirebaseProvider instance) {
    // Throws with the non-@Nullable message if the provider returns null, so a null is never
    // handed to the caller.
    return Preconditions.checkNotNull(
        instance.getAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirebaseAuthFactory create(FirebaseProvider module) {
    return new FirebaseAuthFactory(module);
  }

  public static FirebaseAuth provideAuth(FirebaseProvider instance) {
    return proxyAuth(instance);
  }
}
