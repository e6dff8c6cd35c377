/*
 * Fixed stopping-heartbeat log text, supplied as a string-producing function.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object StoppingHeartbeatMessage: (() -> String) {

    override fun invoke(): String {
        return "Stopping Heartbeat"
    }

}
