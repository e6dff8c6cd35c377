/*
 * Builds trace text from a playback error event's error; other event types make the cast throw.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal class PlaybackErrorMessage(private val event: PlayerEvent) : () -> String {
    override fun invoke() = "Playback Error ${(event as PlayerEvent.PlaybackEvent.PlaybackError).error}"
}
