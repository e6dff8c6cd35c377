/*
 * Supplies a fixed log line for the start of a seek, worded exactly like StartSeekingMessage.
 */
package com.ixletor.vstb7.player.internal.exo

internal object StartSeekingIncrementalMessage : () -> String {
    override fun invoke(): String {
        return "Start seeking"
    }
}
