/*
 * Supplies the fixed trace text that SeekForwardAction logs just before it asks the player to seek
 * forward.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object SeekForwardLogMessage : () -> String {
    override fun invoke(): String {
        return "Seeking Forward"
    }
}
