/*
 * Base type for pushes decoded from an FCM data bundle. fromBundle reads the "code" string and
 * converts it to an Int when it parses. When the code is absent it falls back to NOTIFICATION's
 * code. It then finds the PushType with that code, and that type builds the concrete subclass from
 * the same bundle. Each subclass renders itself through show.
 */
package com.elvatia.basemvvmandroid.service.fcm.notification

import android.content.Context
import android.os.Bundle
import com.elvatia.basemvvmandroid.base.util.NotificationHelper

abstract class PushMessage {
  abstract fun show(context: Context, notificationHelper: NotificationHelper)

  // ต้องใช้ code ตอน convert เพราะใน payload fcm
  // ค่าที่ใส่จะเป็น String เท่านั้น
  enum class PushType constructor(val code: Int) {
    NOTIFICATION(-1) {
      // Chosen when the bundle has no code, because fromBundle falls back to -1.
      override fun parse(data: Bundle): PushMessage = NotificationPush(
          title = data.getString("title"),
          message = data.getString("message")
      )
    },
    SOS(1) {
      override fun parse(data: Bundle): PushMessage {
        return SosPush(
            userId = data.getString("userId").toDouble(),
            title = data.getString("title"),
            message = data.getString("message")
        )
      }
    },
    WARNING(2) {
      override fun parse(data: Bundle): PushMessage {
        return WarningPush(
            userId = data.getString("userId").toDouble(),
            title = data.getString("title"),
            message = data.getString("message")
        )
      }
    };


    abstract fun parse(data: Bundle): PushMessage

  }

  companion object {
    fun fromBundle(data: Bundle): PushMessage {
      // Numeric codes arrive as strings and are compared as Int
      val code: Any = data.getString("code")?.let { it.toIntOrNull() ?: it }
          ?: PushType.NOTIFICATION.code
      // A non-numeric code stays a String and matches no type. For example, "2" gives WARNING
      // while "abc" reaches the exception.
      val type: PushType? = PushType.values().firstOrNull {
        (code is Int) && (it.code == code)
      }

      if (type == null) {
        throw IllegalArgumentException("unknown PushType: $code")
      }
      return type.parse(data)
    }
  }
}
