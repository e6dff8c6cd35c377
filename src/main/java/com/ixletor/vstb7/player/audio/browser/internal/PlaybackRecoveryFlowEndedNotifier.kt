/*
 * Stateless singleton that tells one player listener a playback recovery flow has ended, the
 * counterpart of the started notifier's callback.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player

/**
 * Notifies player listeners that the playback error recovery
 * flow started earlier through Player.Listener.onPlaybackRecoveryFlowStarted
 * has ended.
 */
internal object PlaybackRecoveryFlowEndedNotifier : (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        playerListener.onPlaybackRecoveryFlowEnded()
    }
}
