/*
 * Runs the heartbeat of a player: syncs with the heartbeat service every interval with the
 * current token, follows the live event and program windows and blackouts it reports, and keeps
 * the device's stream record.
 */
package com.ixletor.vstb7.heartbeat

import com.ixletor.vstb7.player.ComposablePlayer

interface HeartbeatManager {
    var heartbeatToken: String
    val player: ComposablePlayer
    var multiStreamMode: Boolean
    var streamConcurrencyService: StreamConcurrencyService?
    var heartbeatService: HeartbeatService

    fun updateHeartbeatToken(heartbeatToken: String)
}
