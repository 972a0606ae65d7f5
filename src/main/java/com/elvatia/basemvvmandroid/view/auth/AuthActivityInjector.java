/*
 * Field injectors for AuthActivity: one stores the ViewModel factory, the other stores the
 * dispatching injector that supplies fragment dependencies.
 */
package com.elvatia.basemvvmandroid.view.auth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class AuthActivityInjector {

    public static void injectViewModelFactory(
            AuthActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFragmentInjector(
            AuthActivity instance,
            DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }


}
