/*
 * Supplies a Firebase DatabaseReference through Dagger's Factory interface by asking
 * SplashModule.provideDatabaseReference for it, with the FirebaseDatabase taken from an injected
 * Provider. get() goes through both static provideDatabase overloads: the first resolves the
 * Provider, and the second calls the module and rejects a null result. create() and the
 * constructor only hold the module and provider, while the static overloads let a caller get a
 * reference without an instance.
 */
package com.elvatia.basemvvmandroid.view.splash;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Nothing is cached here, so each get() calls provideDatabaseReference on the module again.
 */
public final class SplashDatabaseProvider implements Factory<DatabaseReference> {
  private final SplashModule module;

  private final Provider<FirebaseDatabase> databaseProvider;

  public SplashDatabaseProvider(SplashModule module,
      Provider<FirebaseDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseReference get() {
    return provideDatabase(module, databaseProvider);
  }

  public static DatabaseReference provideDatabase(SplashModule module,
      Provider<FirebaseDatabase> databaseProvider) {
    // The FirebaseDatabase is fetched from the Provider on every call, so whether it is shared
    // depends on that provider's own scope.
    return provideDatabase(module, databaseProvider.get());
  }

  public static SplashDatabaseProvider create(SplashModule module,
      Provider<FirebaseDatabase> databaseProvider) {
    return new SplashDatabaseProvider(module, databaseProvider);
  }

  public static DatabaseReference provideDatabase(SplashModule instance,
      FirebaseDatabase database) {
    // A null from the module throws NullPointerException with this message instead of reaching
    // consumers.
    return Preconditions.checkNotNull(instance.provideDatabaseReference(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
