/*
 * Reports a notification either posted, with its payload and ongoing flag, or cancelled by id.
 */
package com.ixletor.vstb7.player.audio.model

import android.app.Notification

sealed class NotificationState {
    class POSTED(val notificationId: Int, val notification: Notification, val ongoing: Boolean) : NotificationState()
    class CANCELLED(val notificationId: Int) : NotificationState()
}
