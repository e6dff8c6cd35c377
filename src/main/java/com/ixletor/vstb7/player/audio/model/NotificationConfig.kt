/*
 * Holds the ordered list of buttons requested for a notification.
 */
package com.ixletor.vstb7.player.audio.model

data class NotificationConfig(
    val buttons: List<NotificationButton>
)
