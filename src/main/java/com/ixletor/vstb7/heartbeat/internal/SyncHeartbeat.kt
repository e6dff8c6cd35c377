/*
 * Runs one heartbeat round for the sync handler: calls the heartbeat service, then resets the
 * failure count, applies the response and reschedules on success, or increments the count and
 * delegates on failure.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.player.Player

internal suspend fun HeartbeatManagerImpl.HeartbeatSyncHandler.syncHeartbeat(player: Player) {
    // Sends a playhead only for non-live playback with bookmark recording enabled; otherwise null.
    val playheadTime = if (player.isLive.not() && heartbeatManager.context.heartbeatConfiguration.recordBookmark) {
        player.currentTimeInWindowMs
    } else null

    val heartbeatResult = heartbeatManager.heartbeatService.heartbeat(
        heartbeatManager.heartbeatToken,
        playheadTime
    )
    heartbeatManager.context.logger.trace { "Heartbeat service response: $heartbeatResult" }

    when (heartbeatResult) {
        is Result.Success -> {
            numberOfHeartbeatFailures = 0
            heartbeatResult.value?.let {
                updateHeartbeatManagerState(it)
                handleHeartbeatResponseAction(it, player)
            }
            heartbeatManager.context.logger.trace { "Scheduling next heartbeat on Success response" }
            scheduleHeartbeatSync()
        }
        is Result.Failure -> {
            numberOfHeartbeatFailures += 1
            handleHeartbeatFailure(heartbeatResult.value, player)
        }
    }
}
