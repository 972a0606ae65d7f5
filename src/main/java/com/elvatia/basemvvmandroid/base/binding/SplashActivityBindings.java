/*
 * Supplies Dagger with a subcomponent for injecting SplashActivity, made available to whichever
 * component lists this module.
 */
package com.elvatia.basemvvmandroid.base.binding;

import com.elvatia.basemvvmandroid.view.splash.SplashActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SplashActivityBindings.SplashActivitySubcomponent.class)
public abstract class SplashActivityBindings {

    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<com.elvatia.basemvvmandroid.view.splash.SplashActivity> {

        /**
         * An activity instance must be seeded before build(), which create(activity) does in one
         * call.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.elvatia.basemvvmandroid.view.splash.SplashActivity> {
        }

    }

}
