/*
 * Formats the error carried by the event, which must be a PlaybackError or the cast throws.
 */
package com.ixletor.vstb7.player.internal

internal class PlaybackErrorLog(private val event: PlayerEvent): () -> String {
    override fun invoke() = "Error ${(event as PlayerEvent.PlaybackEvent.PlaybackError).error}"
}
