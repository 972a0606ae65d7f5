/*
 * Static field injectors that assign a use case and the preferences helper directly onto a
 * MyFirebaseInstanceIDService; this works because the service is in the same package and its
 * fields are not private.
 */
package com.elvatia.basemvvmandroid.service.fcm;

import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

public final class FcmInstanceIdServiceInjector {

    public static void injectMyFirebaseUseCase(MyFirebaseInstanceIDService service, MyFirebaseUseCase myFirebaseUseCase) {
        service.myFirebaseUseCase = myFirebaseUseCase;
    }

    public static void injectPreferencesHelper(MyFirebaseInstanceIDService service, PreferencesHelper preferencesHelper) {
        service.prefs = preferencesHelper;
    }
}
