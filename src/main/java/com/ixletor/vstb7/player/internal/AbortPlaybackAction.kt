/*
 * Handles a user abort in three steps: it logs the abort, stops the player adapter, and then
 * passes the abort's error to every registered listener.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

@Suppress("FunctionName")
internal class AbortPlaybackAction(
    private val logger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {
    override fun invoke() {
        logger.trace(AbortLogMessage(event))
        context.playerAdapter.stop()

        // Each listener is read through get(), and entries that return null are skipped; the cast
        // needs the event to be a UserEvent.Abort.
        context.listeners.forEach {
            it.get()?.onError((event as PlayerEvent.UserEvent.Abort).error)
        }
    }
}
