/*
 * Builds the abort trace text from an abort event's error; any other event type makes the cast
 * throw ClassCastException when invoked.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal class AbortingPlaybackMessage(private val event: PlayerEvent) : () -> String {
    override fun invoke() = "Aborting Playback with ${(event as PlayerEvent.UserEvent.Abort).error}"
}
