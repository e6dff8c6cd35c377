/*
 * Handles an external start by tracing it and clearing the paused flag on an ExoPlayer-backed
 * adapter.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter

/**
 * @see StartedExternallyMessage
 */
internal class StartedExternallyAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(StartedExternallyMessage)
        context.playerAdapter.apply {
            // Only an ExoPlayerAdapter is unpaused; any other adapter type gets the trace and
            // nothing else.
            if (this is ExoPlayerAdapter) setPlaybackPaused(false)
        }
    }
}
