/*
 * Fixed log line noting an updated player queue preload status.
 */
package com.ixletor.vstb7.cast.internal

internal object PreloadStatusUpdatedMessage: () -> String {
    override fun invoke(): String {
        return "Updated player queue preload status information is received"
    }
}
