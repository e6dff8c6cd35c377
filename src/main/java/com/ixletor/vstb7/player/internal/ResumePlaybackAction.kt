/*
 * Resumes playback through the adapter, first rewinding to position 0 when the stream has ended
 * and repeat is enabled.
 */
package com.ixletor.vstb7.player.internal

internal class ResumePlaybackAction(private val context: PlayerContext) : () -> Unit {
    override fun invoke() {
        // If playback has ended, seek back to the start, else
        // continue playing from the point you left before
        // the pause call
        if (context.playerAdapter.repeatPlaybackOnStreamEnd && context.isStreamEnded) {
            // Repeat playback flag has been enabled, go back to the
            // start of stream
            context.isStreamEnded = false
            context.playerAdapter.seek(0)
        }

        // Play runs in both cases, so with repeat off an ended stream gets a play call without any
        // seek.
        context.playerAdapter.play()
    }
}
