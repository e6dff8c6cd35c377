/*
 * When playback is ready, this action traces that and then starts play on the context's adapter.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see PlaybackReadyMessage
 */
internal class PlaybackReadyPlayAction(private val corePlayerLogger: Logger, private val context: PlayerContext) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackReadyMessage)
        context.playerAdapter.play()
    }
}
