/*
 * Declares the Dagger Android subcomponent and builder through which LoginFragment gets its fields
 * injected.
 */
package com.elvatia.basemvvmandroid.view.auth.login;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentSubcomponents {

  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {

    }
  }

}
