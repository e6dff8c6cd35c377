/*
 * Handles a playback error by disposing the adapter instead of stopping it, and then forwards the
 * error to the listeners.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see PlaybackErrorLogMessage
 */
internal class PlaybackErrorDisposeAction(
    private val corePlayerLogger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackErrorLogMessage(event))
        context.playerAdapter.dispose()
        for (listenerWeakReference in context.listeners) {
            // Listeners hear of the error only after dispose has been called; cleared weak
            // references are skipped, and an event that is not a PlaybackError throws here.
            listenerWeakReference.get()?.onError((event as PlayerEvent.PlaybackEvent.PlaybackError).error)
        }
    }
}
