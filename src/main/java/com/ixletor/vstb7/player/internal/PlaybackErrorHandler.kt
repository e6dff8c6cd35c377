/*
 * Handles a PlaybackError event the same way AbortPlayback handles an abort: it logs, stops the
 * adapter, then passes the error to each listener's onError.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class PlaybackErrorHandler(
    private val logger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {

    override fun invoke() {
        logger.trace(PlaybackErrorMessage(event))
        context.playerAdapter.stop()
        // Entries whose get() returns null are skipped.
        context.listeners.forEach { weakListener ->
            weakListener.get()?.onError((event as PlayerEvent.PlaybackEvent.PlaybackError).error)
        }
    }

}
