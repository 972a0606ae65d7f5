/*
 * Assigns the preferences helper straight onto the injected field of an AppLinkActivity.
 */
package com.elvatia.basemvvmandroid.view;

import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

public final class AppLinkActivityInjector {

    public static void injectPreferencesHelper(AppLinkActivity instance, PreferencesHelper preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }
}
