package com.elvatia.basemvvmandroid.view.splash;

import androidx.lifecycle.u;

public final class SplashActivityInjector {
   /**
    * Assigns the field directly, with no null check on the factory.
    */
   public static void injectViewModelFactory(SplashActivity instance, u.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
