/*
 * Supplies a fixed log line announcing that a seek is starting.
 */
package com.ixletor.vstb7.player.internal.exo

internal object StartSeekingMessage : () -> String {
    override fun invoke(): String {
        return "Start seeking"
    }
}
