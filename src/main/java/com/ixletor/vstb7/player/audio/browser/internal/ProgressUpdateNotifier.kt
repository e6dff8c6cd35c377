/*
 * Passes two progress values to one player listener's onProgressUpdate, in the order they were
 * given at construction.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the playback progress has been updated
 */
internal class ProgressUpdateNotifier(private val currentTimeInWindowMs: Long, private val currentWindowDurationMs: Long) :
    (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        playerListener.onProgressUpdate(currentTimeInWindowMs, currentWindowDurationMs)
    }
}
