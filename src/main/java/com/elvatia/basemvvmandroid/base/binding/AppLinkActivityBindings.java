/*
 * Declares a Dagger subcomponent whose only job is member injection of AppLinkActivity, reachable
 * from any component that includes this module.
 */
package com.elvatia.basemvvmandroid.base.binding;

import com.elvatia.basemvvmandroid.view.AppLinkActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AppLinkActivityBindings.AppLinkActivitySubcomponent.class)
public abstract class AppLinkActivityBindings {

    @Subcomponent
    public interface AppLinkActivitySubcomponent extends AndroidInjector<com.elvatia.basemvvmandroid.view.AppLinkActivity> {

        /**
         * Dagger generates this builder; AndroidInjector.Builder.create seeds the activity before
         * building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.elvatia.basemvvmandroid.view.AppLinkActivity> {
        }

    }

}
