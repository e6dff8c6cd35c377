/*
 * Logs a trace message, then asks the player adapter held in the shared PlayerContext to seek
 * back; it takes no arguments when invoked.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

@Suppress("FunctionName")
internal class SeekBackAction(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        logger.trace(SeekBackLogMessage)
        context.playerAdapter.seekBack()
    }
}
