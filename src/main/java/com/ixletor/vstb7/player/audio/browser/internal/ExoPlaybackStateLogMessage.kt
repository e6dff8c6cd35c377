/*
 * Builds the log text naming the raw player state only when invoked.
 */
package com.ixletor.vstb7.player.audio.browser.internal

internal class ExoPlaybackStateLogMessage(
    private val playbackState: Int
) : () -> String {
    override fun invoke(): String = "Exoplayer state $playbackState"
}
