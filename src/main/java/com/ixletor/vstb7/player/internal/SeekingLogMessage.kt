/*
 * Supplies the fixed trace text that SeekAction logs before it seeks to a position.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object SeekingLogMessage : () -> String {
    override fun invoke(): String {
        return "Seeking"
    }
}
