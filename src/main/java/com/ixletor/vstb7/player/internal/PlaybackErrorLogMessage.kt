/*
 * Builds trace text naming the error in a PlaybackError event; any other event type makes the cast
 * throw.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal class PlaybackErrorLogMessage(private val event: PlayerEvent) : () -> String {
    override fun invoke(): String {
        return "Playback Error ${(event as PlayerEvent.PlaybackEvent.PlaybackError).error}"
    }
}
