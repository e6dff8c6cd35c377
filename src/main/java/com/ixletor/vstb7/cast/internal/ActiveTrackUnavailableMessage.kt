/*
 * Supplies a fixed log line for when the active variant cannot be read.
 */
package com.ixletor.vstb7.cast.internal

internal object ActiveTrackUnavailableMessage: () -> String {
    override fun invoke(): String {
        return "Cannot get active variant information from receiver."
    }
}
