package com.elvatia.basemvvmandroid.view.auth.login;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentSubcomponents {

  public interface LoginFragmentSubcomponentBuilder extends AndroidInjector<LoginFragment> {
    /**
     * Builder base for injecting LoginFragment; adds nothing to AndroidInjector.Builder.
     */
    abstract class LoginFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<LoginFragment> {

    }
  }

}
