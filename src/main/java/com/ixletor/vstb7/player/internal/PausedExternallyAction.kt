/*
 * Handles an external pause by tracing it and setting the paused flag on an ExoPlayer-backed
 * adapter.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter

/**
 * @see PausedExternallyMessage
 */
internal class PausedExternallyAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PausedExternallyMessage)
        context.playerAdapter.apply {
            // Only an ExoPlayerAdapter is marked paused; any other adapter type gets the trace and
            // nothing else.
            if (this is ExoPlayerAdapter) setPlaybackPaused(true)
        }
    }
}
