/*
 * Handles a blackout result: on error it stops heartbeat sync and aborts the player, then forwards
 * the metadata as a BLACKOUT timeline event.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.BlackoutMetadata
import com.ixletor.vstb7.player.event.StreamTimelineEvent

internal class BlackoutResponseHandler(
    private val player: Player,
    private val handler: HeartbeatManagerImpl.HeartbeatSyncHandler,
) : (BlackoutMetadata?, Error?) -> Unit {
    override fun invoke(blackoutMetadata: BlackoutMetadata?, error: Error?) {
        error?.also {
            handler.heartbeatManager.stopHeartbeatSync()
            player.abort(it)
        }
        // Runs even after an abort, because the error branch falls through instead of returning.
        player.send(StreamTimelineEvent.BLACKOUT, Action.NONE, blackoutMetadata)
    }
}
