/*
 * Supplies the fixed trace text that StopAction logs just before it stops the player adapter.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object StopLogMessage : () -> String {
    override fun invoke(): String {
        return "Stopping Playback"
    }
}
