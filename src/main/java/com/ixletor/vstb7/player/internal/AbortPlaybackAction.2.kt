/*
 * Handles a user abort: it traces the abort, stops the adapter, and then reports the abort's error
 * to each listener still alive.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see AbortingPlaybackMessage
 */
internal class AbortPlaybackAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(AbortingPlaybackMessage(event))
        context.playerAdapter.stop()
        for (listenerWeakReference in context.listeners) {
            // Listeners are held by weak reference, so collected ones return null and are skipped;
            // an event that is not an Abort throws at this cast.
            listenerWeakReference.get()?.onError((event as PlayerEvent.UserEvent.Abort).error)
        }
    }
}
