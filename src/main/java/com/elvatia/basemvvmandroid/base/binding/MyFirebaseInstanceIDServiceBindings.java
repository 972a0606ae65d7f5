/*
 * Gives Dagger a subcomponent that injects the fields of MyFirebaseInstanceIDService; a parent
 * component that includes this module can build one per service instance and call inject on it.
 */
package com.elvatia.basemvvmandroid.base.binding;

import com.elvatia.basemvvmandroid.service.fcm.MyFirebaseInstanceIDService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyFirebaseInstanceIDServiceBindings.MyFirebaseInstanceIDServiceSubcomponent.class)
public abstract class MyFirebaseInstanceIDServiceBindings {

    @Subcomponent
    public interface MyFirebaseInstanceIDServiceSubcomponent extends AndroidInjector<com.elvatia.basemvvmandroid.service.fcm.MyFirebaseInstanceIDService> {

        /**
         * The seeded service instance becomes a binding inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.elvatia.basemvvmandroid.service.fcm.MyFirebaseInstanceIDService> {
        }

    }
}
