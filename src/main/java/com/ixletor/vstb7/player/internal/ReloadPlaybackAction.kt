/*
 * Sets autoPlayOnLoad to true in a copy of the adapter's playback properties, then reloads the
 * source with load, so playback resumes once it is ready.
 */
package com.ixletor.vstb7.player.internal

internal class ReloadPlaybackAction(private val context: PlayerContext) : () -> Unit {

    override fun invoke() {
        context.playerAdapter.apply {
            playbackProperties = playbackProperties.copy(autoPlayOnLoad = true)
            load()
        }
    }

}
