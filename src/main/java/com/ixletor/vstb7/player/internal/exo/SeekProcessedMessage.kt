/*
 * Supplies a fixed log line reporting that a seek has been processed.
 */
package com.ixletor.vstb7.player.internal.exo

internal object SeekProcessedMessage : () -> String {
    override fun invoke(): String {
        return "seek processed"
    }
}
