/*
 * Stateless function object whose only job is returning this constant log line.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object StoppingHeartbeatSyncAbortLog : () -> String {
    override fun invoke(): String {
        return "Stopping Heartbeat sync and aborting playback."
    }
}
