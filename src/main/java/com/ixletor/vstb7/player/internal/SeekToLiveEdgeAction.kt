/*
 * Logs the live-edge message, then asks the player adapter held in the shared PlayerContext to
 * seek to the live edge.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

@Suppress("FunctionName")
internal class SeekToLiveEdgeAction(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        logger.trace(SeekToLiveEdgeLogMessage)
        context.playerAdapter.seekToLiveEdge()
    }
}
