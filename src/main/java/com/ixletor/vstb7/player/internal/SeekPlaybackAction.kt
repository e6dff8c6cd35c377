/*
 * Applies a user seek event to the shared adapter state; unlike the other actions, it logs
 * nothing.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.model.PlaybackProperties

// Stores the requested seek position in the adapter's playback properties
internal class SeekPlaybackAction(
    private val context: PlayerContext,
    private val event: PlayerEvent
) : () -> Unit {
    override fun invoke() {
        // Assigns a copy in which only initialStartTimeMs changes, so all other fields carry over. An
        // event that is not a Seek throws at the cast before anything is assigned.
        context.playerAdapter.playbackProperties = context.playerAdapter.playbackProperties.copy(
            initialStartTimeMs = (event as PlayerEvent.UserEvent.Seek).seekPosMillis
        )
    }
}
