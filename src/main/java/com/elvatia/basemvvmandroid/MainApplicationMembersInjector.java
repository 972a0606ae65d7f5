/*
 * Static setters, one per injected field of MainApplication, each writing its argument straight
 * into that package-private field, which is why this class lives in the same package. No argument
 * is checked, so a null argument leaves the field null.
 */
package com.elvatia.basemvvmandroid;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class MainApplicationMembersInjector {
    public static void injectCalligraphyConfig(MainApplication instance, CalligraphyConfig calligraphyConfig) {
        instance.calligraphyConfig = calligraphyConfig;
    }

    public static void injectActivityInjector(MainApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectServiceInjector(MainApplication instance, DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }
}
