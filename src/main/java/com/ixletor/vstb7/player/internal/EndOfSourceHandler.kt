/*
 * Handles the end of the source: it logs, marks the context's stream as ended, then calls
 * onStreamEnded on each listener.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class EndOfSourceHandler(
    private val logger: Logger,
    private val context: PlayerContext
) : () -> Unit {

    override fun invoke() {
        logger.trace(EndOfSourceMessage)
        // This is set before the callbacks, so it is already true while they run.
        context.isStreamEnded = true
        context.listeners.forEach { weakListener ->
            weakListener.get()?.onStreamEnded()
        }
    }
}
