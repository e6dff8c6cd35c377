/*
 * Handles a user Abort event: it logs the event, stops the adapter, then passes the event's error
 * to each listener's onError.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class AbortPlayback(
    private val logger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {

    override fun invoke() {
        logger.trace(AbortMessage(event))
        context.playerAdapter.stop()
        // Entries whose get() returns null are skipped.
        context.listeners.forEach { weakListener ->
            weakListener.get()?.onError((event as PlayerEvent.UserEvent.Abort).error)
        }
    }

}
