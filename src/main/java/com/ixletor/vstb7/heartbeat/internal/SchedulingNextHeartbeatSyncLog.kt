/*
 * Constant log text held in an object, built only when invoked.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object SchedulingNextHeartbeatSyncLog : () -> String {
    override fun invoke(): String {
        return "Scheduling next Heartbeat sync"
    }
}
