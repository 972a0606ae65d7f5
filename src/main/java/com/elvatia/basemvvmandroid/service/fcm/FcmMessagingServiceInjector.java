/*
 * Sets the preferences field and the notification helper field of a MyFirebaseMessagingService
 * directly, one static method per field. This works because the service is in this same package
 * and its fields are not private.
 */
package com.elvatia.basemvvmandroid.service.fcm;

import com.elvatia.basemvvmandroid.base.util.NotificationHelper;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;

public final class FcmMessagingServiceInjector {

    public static void injectPreferencesHelper(MyFirebaseMessagingService service, PreferencesHelper preferencesHelper) {
        service.preferences = preferencesHelper;
    }

    public static void injectNotificationHelper(MyFirebaseMessagingService service, NotificationHelper notificationHelper) {
        service.notificationHelper = notificationHelper;
    }
}
