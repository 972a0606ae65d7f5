/*
 * Builds and posts a system notification that opens AppLinkActivity when tapped. The caller
 * supplies the id, channel and text. showNotification wraps an activity intent in a one-shot
 * PendingIntent and assembles the notification with the default notification sound, a vibration
 * pattern and auto-cancel. On Android O and later it also registers the channel. It then hands the
 * result to the NotificationManager fetched at construction. The two enums give callers ready
 * channel ids and priority numbers.
 */
package com.elvatia.basemvvmandroid.base.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.hlmsoft.karaoke.tv.R
import com.elvatia.basemvvmandroid.view.AppLinkActivity

class NotificationHelper(private val context: Context) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    enum class NotificationPriority(val value: Int) {
        SOS_NOTIFICATION(1),
        WARNING_NOTIFICATION(2),
        DEFAULT_NOTIFICATION(3)
    }

    enum class NotificationChannelType(val id: String) {
        WARNING_NOTIFICATION(id = "WARNING_NOTIFICATION"),
        DEFAULT_NOTIFICATION(id = "DEFAULT_NOTIFICATION")
    }

    fun showNotification(
        notificationId: Int,
        channelId: String,
        channelName: String,
        title: String,
        message: String
    ) {
        val intent = Intent(context, AppLinkActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_ONE_SHOT means the PendingIntent fires at most once, and every
        // call builds one with the same request code.
        val onClickIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_app_round)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(notificationSound)
            .setVibrate(longArrayOf(1000, 1000, 1000))
            .setContentIntent(onClickIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.apply { this.createNotificationChannel(channel) }
        }
        val notification = notificationBuilder.build()
        // Posting again with an id that is already showing replaces that notification rather than
        // adding a second one.
        notificationManager.notify(notificationId, notification)
    }
}
