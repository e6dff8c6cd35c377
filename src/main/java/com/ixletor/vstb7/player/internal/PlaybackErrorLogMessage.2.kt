/*
 * Has the same wording as PlaybackErrorMessage; the event must be a PlaybackError or invocation
 * throws.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal class PlaybackErrorLogMessage(private val event: PlayerEvent) : () -> String {
    override fun invoke() = "Playback Error ${(event as PlayerEvent.PlaybackEvent.PlaybackError).error}"
}
