/*
 * Holds the notification id used by the audio notification manager.
 */
package com.ixletor.vstb7.player.audio

internal const val NOW_PLAYING_NOTIFICATION_ID = 0xb400
