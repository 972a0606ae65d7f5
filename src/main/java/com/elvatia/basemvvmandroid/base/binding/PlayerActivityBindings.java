/*
 * Declares a Dagger subcomponent used only to inject the members of PlayerActivity; a component
 * that includes this module gets access to its builder.
 */
package com.elvatia.basemvvmandroid.base.binding;

import com.elvatia.basemvvmandroid.view.player.PlayerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PlayerActivityBindings.PlayerActivitySubcomponent.class)
public abstract class PlayerActivityBindings {

    @Subcomponent
    public interface PlayerActivitySubcomponent extends AndroidInjector<com.elvatia.basemvvmandroid.view.player.PlayerActivity> {

        /**
         * Calling create(activity) binds that activity, then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.elvatia.basemvvmandroid.view.player.PlayerActivity> {
        }

    }

}
