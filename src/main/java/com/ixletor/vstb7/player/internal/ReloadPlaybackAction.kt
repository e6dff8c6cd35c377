/*
 * Sets resumePlayback to true in a copy of the adapter's playback properties, then reloads the
 * source with load.
 */
package com.ixletor.vstb7.player.internal

internal class ReloadPlaybackAction(private val context: PlayerContext) : () -> Unit {

    override fun invoke() {
        context.playerAdapter.apply {
            playbackProperties = playbackProperties.copy(resumePlayback = true)
            load()
        }
    }

}
