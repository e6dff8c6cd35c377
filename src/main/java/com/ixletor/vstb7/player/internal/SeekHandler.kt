/*
 * After logging, passes a user Seek event's position in milliseconds and its seek preference to
 * the adapter's seek.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class SeekHandler(
    private val logger: Logger,
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {

    override fun invoke() {
        logger.trace(SeekingMessage)
        // Once the as cast succeeds, event is smart-cast, so event.seekPreference needs no second
        // cast.
        context.playerAdapter.seek((event as PlayerEvent.UserEvent.Seek).seekPosMillis, event.seekPreference)
    }

}
