/*
 * Stores a Seek event's target position as initialStartTimeMs (where the next load starts) in the adapter's playback properties,
 * without performing a seek.
 */
package com.ixletor.vstb7.player.internal

internal class SeekPropertiesUpdate(
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {

    override fun invoke() {
        context.playerAdapter.apply {
            // copy changes only initialStartTimeMs and keeps every other property; a non-Seek event
            // makes the cast throw.
            playbackProperties = playbackProperties.copy(
                initialStartTimeMs = (event as PlayerEvent.UserEvent.Seek).seekPosMillis
            )
        }
    }
}
