/*
 * Fixed log line noting an updated player status.
 */
package com.ixletor.vstb7.cast.internal

internal object StatusUpdatedMessage: () -> String {
    override fun invoke(): String {
        return "Updated player status information is received"
    }
}
