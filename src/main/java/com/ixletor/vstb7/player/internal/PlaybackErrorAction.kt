/*
 * Reacts to a playback error by logging it, stopping the player adapter, and then reporting the
 * same error to each registered listener.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

@Suppress("FunctionName")
internal class PlaybackErrorAction(
    private val logger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {
    override fun invoke() {
        logger.trace(PlaybackErrorLogMessage(event))
        // The stop call comes before the listener loop, so listeners learn of the error only after
        // the adapter has been told to stop.
        context.playerAdapter.stop()

        context.listeners.forEach {
            it.get()?.onError((event as PlayerEvent.PlaybackEvent.PlaybackError).error)
        }
    }
}
