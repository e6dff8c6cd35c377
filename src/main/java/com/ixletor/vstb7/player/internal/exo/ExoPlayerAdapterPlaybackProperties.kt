/*
 * Function object that reads the adapter's playbackProperties on each call, so the message shows
 * their state when invoked rather than at construction.
 */
package com.ixletor.vstb7.player.internal.exo

internal class ExoPlayerAdapterPlaybackProperties(private val adapter: ExoPlayerAdapter) : () -> String {
    override fun invoke(): String = "Playback properties: ${adapter.playbackProperties}"
}
