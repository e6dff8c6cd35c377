/*
 * Logs an external start and clears the adapter's paused flag with setPlaybackPaused(false).
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter

internal class ExternalStartHandler(private val logger: Logger,
                                    private val context: PlayerContext) : () -> Unit {

    /**
     * Only an ExoPlayerAdapter is updated; for any other adapter the as? cast yields null, so only
     * the trace line is written.
     */
    override fun invoke() {
        logger.trace(ExternalStartMessage)
        (context.playerAdapter as? ExoPlayerAdapter)?.setPlaybackPaused(false)
    }

}
