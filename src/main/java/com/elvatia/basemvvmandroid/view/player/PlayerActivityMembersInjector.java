/*
 * Static setters that assign PlayerActivity's view-model factory, audio manager and preferences
 * helper fields directly, so those fields must stay visible within this package; callers choose
 * the order, and none of the setters checks for null.
 */
package com.elvatia.basemvvmandroid.view.player;

import android.media.AudioManager;

import androidx.lifecycle.ViewModelProvider;

import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

public final class PlayerActivityMembersInjector {
  public static void injectViewModelFactory(PlayerActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }

  public static void injectAudioManager(PlayerActivity instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectPreferencesHelper(PlayerActivity instance, PreferencesHelper preferencesHelper) {
    instance.pref = preferencesHelper;
  }
}
