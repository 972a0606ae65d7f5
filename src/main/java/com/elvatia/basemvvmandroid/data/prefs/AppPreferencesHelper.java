/*
 * Stores session values in a private SharedPreferences file: the login mode as its int code, plus
 * user id, app link and device id strings. Each setter writes with apply, so a read right after
 * sees the new value in memory while the disk write may still be pending.
 */
package com.elvatia.basemvvmandroid.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferencesHelper implements PreferencesHelper {
    private static final String PREF_NAME = "elvatia_pref";

    private static final String PREF_CURRENT_USER_ID = "PREF_CURRENT_USER_ID";
    private static final String PREF_CURRENT_APP_LINK = "PREF_CURRENT_APP_LINK";
    private static final String PREF_LOGGED_IN_MODE = "PREF_LOGGED_IN_MODE";
    private static final String PREF_DEVICE_ID = "PREF_DEVICE_ID";

    private final SharedPreferences prefs;

    public AppPreferencesHelper(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setLoggedInMode(LoggedInMode mode) {
        // Stores the enum's numeric value, not its ordinal or name, so changing a value in the
        // enum changes what is written and read.
        prefs.edit().putInt(PREF_LOGGED_IN_MODE, mode.getValue()).apply();
    }

    @Override
    public String getCurrentUserId() {
        // Returns null when no user id was ever saved.
        return prefs.getString(PREF_CURRENT_USER_ID, null);
    }

    @Override
    public void setCurrentUserId(String currentUserId) {
        // A null id makes SharedPreferences drop the key, as remove would.
        prefs.edit().putString(PREF_CURRENT_USER_ID, currentUserId).apply();
    }

    @Override
    public void setCurrentAppLink(String currentAppLink) {
        prefs.edit().putString(PREF_CURRENT_APP_LINK, currentAppLink).apply();
    }

    @Override
    public void setDeviceId(String deviceId) {
        prefs.edit().putString(PREF_DEVICE_ID, deviceId).apply();
    }

    @Override
    public String getDeviceId() {
        // Unlike the user id, a missing device id comes back as an empty string.
        return prefs.getString(PREF_DEVICE_ID, "");
    }

}
