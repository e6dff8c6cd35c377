/*
 * Singleton lambda that returns one fixed log message each time it is invoked.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object InitializingHeartbeatManagerLog : () -> String {
    override fun invoke(): String {
        return "Initializing Heartbeat Manager"
    }

}
