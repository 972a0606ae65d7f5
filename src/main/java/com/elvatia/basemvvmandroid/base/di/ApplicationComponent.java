/*
 * Root Dagger component: it is built with the Application instance and then injects the fields of
 * MainApplication.
 */
package com.elvatia.basemvvmandroid.base.di;

import android.app.Application;

import com.elvatia.basemvvmandroid.MainApplication;

import dagger.BindsInstance;
import dagger.Component;

@Component
public interface ApplicationComponent {

    /**
     * Injects the dependencies of the given application.
     */
    void inject(MainApplication target);

    @Component.Builder
    interface ApplicationComponentBuilder {

        /**
         * Must be called before build(); the generated builder rejects a missing or null
         * application.
         */
        @BindsInstance
        ApplicationComponentBuilder application(Application application);

        ApplicationComponent build();

    }
}
