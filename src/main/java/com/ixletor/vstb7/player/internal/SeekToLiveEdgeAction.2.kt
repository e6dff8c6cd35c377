/*
 * Traces the live-seek message, then asks the adapter to seek to the live edge, taking no position
 * from any event.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class SeekToLiveEdgeAction(private val corePlayerLogger: Logger, private val context: PlayerContext) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(SeekingToDefaultLiveLog)
        context.playerAdapter.seekToLiveEdge()
    }
}
