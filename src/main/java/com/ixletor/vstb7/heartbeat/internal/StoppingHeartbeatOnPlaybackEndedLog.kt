/*
 * Fixed stop message, returned unchanged on every call of invoke.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object StoppingHeartbeatOnPlaybackEndedLog : () -> String {
    override fun invoke(): String {
        return "Stopping heartbeat on playback ended"
    }
}
