package com.elvatia.basemvvmandroid.view.splash;

import com.google.firebase.database.c_2;
import com.google.firebase.database.e_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Nothing is cached here, so each get() calls provideDatabaseReference on the module again.
 */
public final class FirebaseDatabaseProvider implements Factory<c_2> {
  private final SplashModule module;

  private final Provider<e_2> databaseProvider;

  public FirebaseDatabaseProvider(SplashModule module,
      Provider<e_2> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public c_2 get() {
    return provideDatabase(module, databaseProvider);
  }

  public static c_2 provideDatabase(SplashModule module,
      Provider<e_2> databaseProvider) {
    return provideDatabase(module, databaseProvider.get());
  }

  public static FirebaseDatabaseProvider create(SplashModule module,
      Provider<e_2> databaseProvider) {
    return new FirebaseDatabaseProvider(module, databaseProvider);
  }

  public static c_2 provideDatabase(SplashModule instance,
      e_2 database) {
    // A null from the module throws NullPointerException with this message instead of reaching
    // consumers.
    return Preconditions.checkNotNull(instance.provideDatabaseReference(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
