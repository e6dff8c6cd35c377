/*
 * Supplies the fixed trace text that SeekBackAction logs just before it asks the player to seek
 * back.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object SeekBackLogMessage : () -> String {
    override fun invoke(): String {
        return "Seeking Back"
    }
}
