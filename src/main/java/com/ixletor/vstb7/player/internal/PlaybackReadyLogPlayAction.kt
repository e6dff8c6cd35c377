/*
 * Traces readiness and then calls play on the context's adapter, the same steps as
 * PlaybackReadyPlayAction.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see PlaybackReadyLogMessage
 */
internal class PlaybackReadyLogPlayAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackReadyLogMessage)
        context.playerAdapter.play()
    }
}
