/*
 * SOS push that shows its title and message on the warning channel. Its id is the fixed SOS
 * priority value, so every SOS notification uses that same id, unlike NotificationPush.
 */
package com.elvatia.basemvvmandroid.service.fcm.notification

import android.content.Context
import com.hlmsoft.karaoke.tv.R
import com.elvatia.basemvvmandroid.base.util.NotificationHelper

class SosPush constructor(
    private val userId: Double,
    private val title: String,
    private val message: String) : PushMessage() {
  override fun show(context: Context, notificationHelper: NotificationHelper) {
    val notification_priority_value = NotificationHelper
        .NotificationPriority.SOS_NOTIFICATION.value

    // SOS reuses the warning channel's id and name rather than a channel of its own.
    val channel_id = NotificationHelper.NotificationChannelType.WARNING_NOTIFICATION.id
    notificationHelper.showNotification(
        notificationId = notification_priority_value,
        channelId = channel_id,
        channelName = context.getString(R.string.notification_channel_warning),
        title = title,
        message = message)

  }
}
