/*
 * Declares the Dagger Android subcomponent and builder that inject OTPFragment's members.
 */
package com.elvatia.basemvvmandroid.view.auth.otp;

import dagger.android.AndroidInjector;

public abstract class OTPFragmentSubcomponents {
  public interface OTPFragmentSubcomponent extends AndroidInjector<OTPFragment> {
    abstract class Builder extends AndroidInjector.Builder<OTPFragment> {

    }
  }
}
