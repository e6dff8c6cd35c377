/*
 * Reads the player's playback state when invoked, not when constructed, so it reflects the moment
 * of logging.
 */
package com.ixletor.vstb7.heartbeat.internal

internal class StreamRecordInsertedLog(private val heartbeatManager: HeartbeatManagerImpl) : () -> String {
    override fun invoke(): String {
        return "Heartbeat stream record inserted when playback state ${heartbeatManager.player.playbackState}"
    }
}
