/*
 * Traces the error, stops the adapter, and passes the error to every listener whose get() returns
 * non-null. The event must be a PlaybackError, or the cast throws.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class PlaybackErrorAction(private val corePlayerLogger: Logger, private val context: PlayerContext, private val event: PlayerEvent) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackErrorLog(event))
        context.playerAdapter.stop()
        context.listeners.forEach {
            it.get()?.onError((event as PlayerEvent.PlaybackEvent.PlaybackError).error)
        }
    }
}
