/*
 * Generic notification push that shows its title and message on the default channel under a
 * randomized id.
 */
package com.elvatia.basemvvmandroid.service.fcm.notification

import android.content.Context
import com.hlmsoft.karaoke.tv.R
import com.elvatia.basemvvmandroid.base.util.NotificationHelper
import java.util.Random

class NotificationPush constructor(
    private val title: String,
    private val message: String) : PushMessage() {
  override fun show(context: Context, notificationHelper: NotificationHelper) {
    // Adding a random Int to the default priority value gives repeated pushes differing ids in
    // most cases. The sum can wrap past the Int range, so the id may be negative.
    val notification_id = NotificationHelper.NotificationPriority.DEFAULT_NOTIFICATION.value +
        Random().nextInt()

    notificationHelper.showNotification(
        notificationId = notification_id,
        channelId = NotificationHelper.NotificationChannelType.DEFAULT_NOTIFICATION.id,
        channelName = context.getString(R.string.notification_channel_notification),
        title = title,
        message = message)
  }
}
