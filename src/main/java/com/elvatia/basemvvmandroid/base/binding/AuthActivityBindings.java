/*
 * Registers with Dagger a subcomponent that injects the dependencies of an AuthActivity, usable by
 * whichever parent component lists this module.
 */
package com.elvatia.basemvvmandroid.base.binding;

import com.elvatia.basemvvmandroid.view.auth.AuthActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AuthActivityBindings.AuthActivitySubcomponent.class)
public abstract class AuthActivityBindings {

    @Subcomponent
    public interface AuthActivitySubcomponent extends AndroidInjector<com.elvatia.basemvvmandroid.view.auth.AuthActivity> {

        /**
         * Seeding the activity through create() makes it bindable inside the subcomponent before
         * build() runs.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.elvatia.basemvvmandroid.view.auth.AuthActivity> {
        }

    }
}
