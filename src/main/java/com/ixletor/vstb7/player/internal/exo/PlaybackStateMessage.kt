/*
 * Builds a log line carrying the raw integer playback state code from ExoPlayer.
 */
package com.ixletor.vstb7.player.internal.exo

internal class PlaybackStateMessage(
    private val playbackState: Int,
) : () -> String {

    override fun invoke(): String {
        return "Exoplayer state $playbackState"
    }
}
