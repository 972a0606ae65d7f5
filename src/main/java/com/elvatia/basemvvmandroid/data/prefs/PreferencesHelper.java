/*
 * Contract for the app's stored session settings; LoggedInMode maps each login source to a fixed
 * int code used when the mode is saved.
 */
package com.elvatia.basemvvmandroid.data.prefs;

public interface PreferencesHelper {

    enum LoggedInMode {
        /**
         * Codes run from 0 to 4 in declaration order; saved data depends on these numbers staying
         * the same.
         */
        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_GOOGLE(1),
        LOGGED_IN_MODE_FB(2),
        LOGGED_IN_MODE_FIREBASE(3),
        LOGGED_IN_MODE_SERVER(4);

        private final int value;

        LoggedInMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    void setLoggedInMode(LoggedInMode mode);

    String getCurrentUserId();

    void setCurrentUserId(String currentUserId);

    void setCurrentAppLink(String currentAppLink);

    void setDeviceId(String deviceId);

    String getDeviceId();
}
