/*
 * Supplies an AudioManager from the player module's provideAudioManager, given a Context from
 * contextProvider. create() builds an instance around a module and provider; get() and the
 * instance overload forward those fields to the static overloads, which resolve the Context and
 * then call the module.
 */
package com.elvatia.basemvvmandroid.view.player;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerAudioManagerFactory implements Factory {
  private final PlayerModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public PlayerAudioManagerFactory(PlayerModule module,
                                   javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideAudioManager();
  }

  public AudioManager provideAudioManager() {
    return provideAudioManager(module, contextProvider);
  }

  public static AudioManager provideAudioManager(
      PlayerModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The Context is fetched anew on every call; the factory holds only the provider.
    return provideAudioManager(module, contextProvider.get());
  }

  public static PlayerAudioManagerFactory create(PlayerModule module, javax.inject.Provider<Context> contextProvider) {
    return new PlayerAudioManagerFactory(module, contextProvider);
  }

  public static AudioManager provideAudioManager(PlayerModule module, Context context) {
    // A null AudioManager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAudioManager(
        context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
