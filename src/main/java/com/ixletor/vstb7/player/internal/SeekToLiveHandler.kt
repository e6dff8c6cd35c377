/*
 * Logs, then asks the player adapter to seek to the stream's live edge.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class SeekToLiveHandler(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {

    override fun invoke() {
        logger.trace(SeekToLiveMessage)
        context.playerAdapter.seekToLiveEdge()
    }

}
