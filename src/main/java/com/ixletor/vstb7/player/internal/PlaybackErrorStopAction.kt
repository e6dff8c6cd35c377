/*
 * On a playback error, this action traces the error, stops the adapter without disposing it, and
 * then passes the error to each listener still reachable.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see PlaybackErrorMessage
 */
internal class PlaybackErrorStopAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackErrorMessage(event))
        context.playerAdapter.stop()
        for (listenerWeakReference in context.listeners) {
            // Cleared weak references yield null and are skipped; an event that is not a
            // PlaybackError throws at this cast.
            listenerWeakReference.get()?.onError((event as PlayerEvent.PlaybackEvent.PlaybackError).error)
        }
    }
}
