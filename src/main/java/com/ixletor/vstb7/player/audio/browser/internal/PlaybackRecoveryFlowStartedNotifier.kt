/*
 * Tells one player listener that a playback recovery flow started, passing along the Error given
 * at construction as the recovery context.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the playback error recovery
 * flow has started after some error has happened
 */
internal class PlaybackRecoveryFlowStartedNotifier(private val recoveryContext: Error) :
    (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        playerListener.onPlaybackRecoveryFlowStarted(recoveryContext)
    }
}
