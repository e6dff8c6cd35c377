/*
 * Fixed log line for an incoming ad break status update.
 */
package com.ixletor.vstb7.cast.internal

internal object AdBreakStatusUpdatedMessage: () -> String {
    override fun invoke(): String {
        return "Updated ad break status information is received"
    }
}
