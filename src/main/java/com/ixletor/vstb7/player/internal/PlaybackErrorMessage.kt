/*
 * Builds PlaybackErrorHandler's trace text from the PlaybackError event's error; any other event
 * type makes the cast throw.
 */
package com.ixletor.vstb7.player.internal

internal class PlaybackErrorMessage(private val event: PlayerEvent): () -> String {

    override fun invoke(): String = "Playback Error ${(event as PlayerEvent.PlaybackEvent.PlaybackError).error}"

}
