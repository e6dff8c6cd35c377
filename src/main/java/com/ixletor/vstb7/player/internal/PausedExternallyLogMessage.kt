/*
 * Supplies the fixed trace text that SetPlaybackPausedAction logs before it marks playback as
 * paused.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object PausedExternallyLogMessage : () -> String {
    override fun invoke(): String {
        return "Playback Paused Externally"
    }
}
