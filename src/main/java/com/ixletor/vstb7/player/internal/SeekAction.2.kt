/*
 * Seeks the adapter to the Seek event's position in milliseconds using its seek preference. Any
 * other event type fails the cast.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class SeekAction(private val corePlayerLogger: Logger, private val context: PlayerContext, private val event: PlayerEvent) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(SeekingLog)
        context.playerAdapter.seek((event as PlayerEvent.UserEvent.Seek).seekPosMillis, event.seekPreference)
    }
}
