/*
 * Object implementing () -> String; every invocation returns the same constant text.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object SchedulingNextHeartbeatOnFailureLog : () -> String {
    override fun invoke(): String {
        return "Scheduling next heartbeat on failure response"
    }
}
