/*
 * Supplies the app-wide objects that the factory classes in this package hand out: the Application
 * as a Context, the preferences helper behind its interface, a scheduler provider, the font
 * settings, and two helpers built from a Context. Each method builds or passes on one object and
 * keeps no state.
 */
package com.elvatia.basemvvmandroid.base.di.module;

import android.app.Application;
import android.content.Context;

import com.hlmsoft.karaoke.tv.R;
import com.elvatia.basemvvmandroid.base.events.MainSchedulerProvider;
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;
import com.elvatia.basemvvmandroid.base.util.NotificationHelper;
import com.elvatia.basemvvmandroid.data.prefs.AppPreferencesHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppModule {

    /**
     * Returns the Application itself, so every Context dependency resolved here is the application
     * context.
     */
    Context provideContext(Application application) {
        return application;
    }

    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    SchedulerProvider provideSchedulerProvider() {
        return new MainSchedulerProvider();
    }

    /**
     * Sets the font file used when a view names none, and the attribute views use to name their
     * own font.
     */
    CalligraphyConfig provideCalligraphyConfig() {
        // custom fonts
        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/helvetica_neue/HelveticaNeue-Regular.ttf")
                .setFontAttrId(R.attr.fontPath).build();
        return config;
    }

    NotificationHelper provideNotificationHelper(Context context) {
        return new NotificationHelper(context);
    }

    NetworkStateObservable provideNetworkStateObservable(Context context) {
        return new NetworkStateObservable(context);
    }
}
