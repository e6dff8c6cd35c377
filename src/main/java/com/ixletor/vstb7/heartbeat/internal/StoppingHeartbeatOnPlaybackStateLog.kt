/*
 * Builds a stop message naming the player's playback state as read at invocation time.
 */
package com.ixletor.vstb7.heartbeat.internal

internal class StoppingHeartbeatOnPlaybackStateLog(
    private val heartbeatManager: HeartbeatManagerImpl
) : () -> String {
    override fun invoke(): String =
        "Stopping heartbeat on playback ${heartbeatManager.player.playbackState}"
}
