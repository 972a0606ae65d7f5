/*
 * Starts the app. onCreate sets up logging, then has the AppComponent built from this application
 * inject it, then makes the injected Calligraphy config the default. The two injector getters just
 * return the fields that injection filled in, so calling them before onCreate has run yields null.
 */
package com.elvatia.basemvvmandroid;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import com.elvatia.basemvvmandroid.base.di.AppComponent;
import com.elvatia.basemvvmandroid.base.util.Logger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The start of the app: builds the object graph and hands its injectors to every activity and
 * service that asks through AndroidInjection.
 */
public class MainApplication extends Application implements HasActivityInjector, HasServiceInjector {

    CalligraphyConfig calligraphyConfig;

    DispatchingAndroidInjector<Activity> activityInjector;

    DispatchingAndroidInjector<Service> serviceInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.init();
        // This has to come before initDefault, because calligraphyConfig has no value until this
        // object is injected.
        AppComponent.builder().application(this).build().inject(this);
        CalligraphyConfig.initDefault(calligraphyConfig);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
