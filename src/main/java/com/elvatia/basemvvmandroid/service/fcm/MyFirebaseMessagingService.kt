/*
 * Turns each incoming FCM data message into a notification. onMessageReceived copies the string
 * data map into a Bundle, lets PushMessage.fromBundle pick the subtype from its code, and then
 * posts show to the main looper. Injection in onCreate supplies notificationHelper before any
 * message arrives.
 */
package com.elvatia.basemvvmandroid.service.fcm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elvatia.basemvvmandroid.base.util.NotificationHelper
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import com.elvatia.basemvvmandroid.service.fcm.notification.PushMessage
import dagger.android.AndroidInjection
import timber.log.Timber
import javax.inject.Inject

class MyFirebaseMessagingService : FirebaseMessagingService() {
  @Inject
  lateinit var preferences: PreferencesHelper
  @Inject
  lateinit var notificationHelper: NotificationHelper

  private val mainHandler = Handler(Looper.getMainLooper())

  override fun onCreate() {
    super.onCreate()
    AndroidInjection.inject(this)
  }

  override fun onMessageReceived(message: RemoteMessage?) {
    Timber.d("onMessageReceived>> received from ${message?.from}")
    Timber.d("onMessageReceived>> received data ${message?.data}")

    // A null message or data map ends handling right after the log lines.
    val data = message?.data ?: return

    val pushMessage = with(data) {
      val bundle = Bundle()

      for ((key, value) in entries) {
        bundle.putString(key, value)
      }

      // fromBundle throws IllegalArgumentException for an unknown code, and the exception leaves
      // this method before anything is posted.
      PushMessage.fromBundle(bundle)
    }

    // The handler runs show on the main thread, not on the thread that delivered the message.
    mainHandler.post { pushMessage.show(this, notificationHelper) }
  }
}
