/*
 * Fixed starting-heartbeat log text, supplied as a string-producing function.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object StartingHeartbeatMessage: (() -> String) {
    override fun invoke(): String {
        return "Starting Heartbeat"
    }
}
