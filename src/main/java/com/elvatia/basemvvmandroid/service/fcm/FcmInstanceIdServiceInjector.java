package com.elvatia.basemvvmandroid.service.fcm;

import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

/**
 * Assigns fields directly, so the service's fields must stay visible to this package.
 */
public final class FcmInstanceIdServiceInjector {

    public static void injectFcmRepository(MyFirebaseInstanceIDService service, FcmRepository fcmRepository) {
        service.fcmRepository = fcmRepository;
    }

    public static void injectPreferencesHelper(MyFirebaseInstanceIDService service, PreferencesHelper preferencesHelper) {
        service.preferencesHelper = preferencesHelper;
    }
}
