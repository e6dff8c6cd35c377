/*
 * Lazily builds a log message naming the player's playback state at the moment the heartbeat
 * stops.
 */
package com.ixletor.vstb7.heartbeat.internal

internal class StopHeartbeatOnPlaybackMessage(
    private val heartbeatManager: HeartbeatManagerImpl
): (() -> String) {

    override fun invoke(): String {
        return "Stopping heartbeat on playback ${heartbeatManager.player.playbackState}"
    }

}
