/*
 * Logs a seek, then passes the position in milliseconds and the seek preference from a Seek event
 * to the player adapter.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

@Suppress("FunctionName")
internal class SeekAction(
  private val logger: Logger,
  private val context: PlayerContext,
  private val event: PlayerEvent
) : () -> Unit {
    override fun invoke() {
        logger.trace(SeekingLogMessage)
        // The event must be a UserEvent.Seek or this cast throws; after the cast,
        // event.seekPreference can be read without a second cast.
        context.playerAdapter.seek(
            (event as PlayerEvent.UserEvent.Seek).seekPosMillis,
            event.seekPreference
        )
    }
}
