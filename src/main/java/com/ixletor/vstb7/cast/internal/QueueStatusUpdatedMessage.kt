/*
 * Fixed log line noting an updated player queue status.
 */
package com.ixletor.vstb7.cast.internal

internal object QueueStatusUpdatedMessage: () -> String {
    override fun invoke(): String {
        return "Updated player queue status information is received"
    }
}
