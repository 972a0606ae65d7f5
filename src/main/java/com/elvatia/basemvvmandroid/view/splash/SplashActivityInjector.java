/*
 * Writes the supplied factory into the activity's mViewModelFactory field, replacing whatever it
 * held before.
 */
package com.elvatia.basemvvmandroid.view.splash;

import androidx.lifecycle.ViewModelProvider;

public final class SplashActivityInjector {
   public static void injectViewModelFactory(SplashActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
