/*
 * Declares the Dagger subcomponent that fills the injected members of MyFirebaseMessagingService,
 * exposed through its generated builder to any parent component that includes this module.
 */
package com.elvatia.basemvvmandroid.base.binding;

import com.elvatia.basemvvmandroid.service.fcm.MyFirebaseMessagingService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyFirebaseMessagingServiceBindings.MyFirebaseMessagingServiceSubcomponent.class)
public abstract class MyFirebaseMessagingServiceBindings {

    @Subcomponent
    public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<com.elvatia.basemvvmandroid.service.fcm.MyFirebaseMessagingService> {

        /**
         * Inherits seedInstance and build; create(service) calls both in that order.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.elvatia.basemvvmandroid.service.fcm.MyFirebaseMessagingService> {
        }

    }
}
