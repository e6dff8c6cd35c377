/*
 * Supplies the fixed trace text that DisposeAction logs just before it disposes the player
 * adapter.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object StoppedExternallyLogMessage : () -> String {
    override fun invoke(): String {
        return "Playback Stopped Externally"
    }
}
