/*
 * Logs an external pause and, only when the context's adapter is an ExoPlayerAdapter, marks that
 * adapter's playback as paused.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter

@Suppress("FunctionName")
internal class SetPlaybackPausedAction2(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        logger.trace(PausedExternallyLogMessage2)
        // Any other adapter type gets only the log line; setPlaybackPaused is called only on an
        // ExoPlayerAdapter, and always with true.
        if (context.playerAdapter is ExoPlayerAdapter) {
            context.playerAdapter.setPlaybackPaused(true)
        }
    }
}
