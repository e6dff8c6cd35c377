/*
 * Captures a server-error flag and puts it into log text only when invoked.
 */
package com.ixletor.vstb7.heartbeat.internal

internal class HeartbeatFailureServerErrorLog(private val isServerError: Boolean) : () -> String {
    override fun invoke(): String {
        return "Heartbeat failure due to Server Error?: $isServerError"
    }
}
