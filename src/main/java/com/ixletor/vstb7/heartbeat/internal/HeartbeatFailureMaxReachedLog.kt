/*
 * Keeps the flag for whether the maximum failure count was reached and formats it into log text on
 * each call.
 */
package com.ixletor.vstb7.heartbeat.internal

internal class HeartbeatFailureMaxReachedLog(private val isMaxFailuresReached: Boolean) : () -> String {
    override fun invoke(): String {
        return "Heartbeat failure due to Maximum Failures Reached?:$isMaxFailuresReached"
    }
}
