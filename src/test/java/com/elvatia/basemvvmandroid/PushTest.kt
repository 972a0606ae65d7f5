/*
 * Exercises the FCM messaging service, PushMessage parsing and the token service.
 * MyFirebaseMessagingService turns a data message into a notification posted on the main looper,
 * so the tests idle before reading NotificationManager through its shadow. A message with no code,
 * or code -1 in fromBundle, gives the default push, which opens AppLinkActivity. Codes 1 and 2
 * post on the warning channel, while other codes throw. The token service is checked through the
 * Timber log lines it writes.
 */
package com.elvatia.basemvvmandroid

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.elvatia.basemvvmandroid.TestApp.app
import com.elvatia.basemvvmandroid.TestApp.idle
import com.elvatia.basemvvmandroid.TestApp.prefs
import com.elvatia.basemvvmandroid.service.fcm.MyFirebaseInstanceIDService
import com.elvatia.basemvvmandroid.service.fcm.MyFirebaseMessagingService
import com.elvatia.basemvvmandroid.service.fcm.notification.NotificationPush
import com.elvatia.basemvvmandroid.service.fcm.notification.PushMessage
import com.elvatia.basemvvmandroid.view.AppLinkActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Fetched on each use, so every read sees the notification manager of the current test's app.
     */
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun aDataMessageBecomesANotificationThatOpensTheAppLink() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("sender", mapOf("title" to "Tonight", "message" to "Karaoke at eight")))
        // posted on the main looper
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        idle()

        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("Tonight", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Karaoke at eight", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("DEFAULT_NOTIFICATION", posted.channelId)
        assertEquals("Notifications", notifications.getNotificationChannel("DEFAULT_NOTIFICATION").name)
        assertEquals(AppLinkActivity::class.java.name,
            shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun sosAndWarningPostOnTheWarningChannel() {
        receive(mapOf("code" to "1", "userId" to "7", "title" to "SOS", "message" to "Help"))
        receive(mapOf("code" to "2", "userId" to "7", "title" to "Warning", "message" to "Careful"))

        val posted = shadowOf(notifications).allNotifications
        assertEquals(listOf("SOS", "Warning"), posted.map { it.extras.getString(Notification.EXTRA_TITLE) })
        assertEquals(listOf("Help", "Careful"), posted.map { it.extras.getString(Notification.EXTRA_TEXT) })
        assertTrue(posted.all { it.channelId == "WARNING_NOTIFICATION" })
        assertEquals("Warnings", notifications.getNotificationChannel("WARNING_NOTIFICATION").name)
    }

    @Test
    fun anUnknownCodeOrNoDataPostsNothing() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        try {
            // Code 9 throws IllegalArgumentException straight out of onMessageReceived, before
            // anything is posted.
            service.onMessageReceived(RemoteMessage("sender", mapOf("code" to "9", "title" to "t", "message" to "m")))
            fail("an unknown code is rejected")
        } catch (expected: IllegalArgumentException) {
        }
        // A message with null data neither throws nor posts anything.
        service.onMessageReceived(RemoteMessage("sender", null))
        idle()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun fromBundleChoosesThePushByCode() {
        assertTrue(PushMessage.fromBundle(bundle("code" to "-1", "title" to "t", "message" to "m")) is NotificationPush)
        try {
            PushMessage.fromBundle(bundle("code" to "sos", "title" to "t", "message" to "m"))
            fail("code sos is rejected")
        } catch (expected: IllegalArgumentException) {
        }
        try {
            // For code 1 the userId is parsed as a number, so "abc" throws NumberFormatException.
            PushMessage.fromBundle(bundle("code" to "1", "userId" to "abc", "title" to "t", "message" to "m"))
            fail("a userId that is no number is rejected")
        } catch (expected: NumberFormatException) {
        }
    }

    @Test
    fun aRefreshedTokenIsLoggedWithTheStoredUser() {
        val logs = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs += message
            }
        }
        // The tree collects every logged message, and it is uprooted in finally so later tests
        // don't log into this list.
        Timber.plant(tree)
        try {
            val controller = Robolectric.buildService(MyFirebaseInstanceIDService::class.java).create()
            controller.get().onTokenRefresh()
            // With no stored user the service only logs that the token update is put off.
            assertTrue(logs.contains("sendRegistrationToServer>> user is not existed, we will be update later"))

            prefs.setCurrentUserId("user-42")
            controller.get().onTokenRefresh()
            val token = FirebaseInstanceId.getInstance().token
            assertTrue(logs.contains("sendRegistrationToServer>> start update firbase token: userId = user-42, token = $token"))
            controller.destroy()
        } finally {
            Timber.uproot(tree)
        }
    }

    private fun receive(data: Map<String, String>) {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("sender", data))
        // Each message is idled on its own, so its notification is posted before the next message
        // arrives.
        idle()
    }

    /**
     * Holds string extras only, as the tests pass fromBundle every field, codes and ids included,
     * as a string.
     */
    private fun bundle(vararg entries: Pair<String, String>) = Bundle().apply {
        entries.forEach { (key, value) -> putString(key, value) }
    }
}
