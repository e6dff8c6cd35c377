/*
 * Holds the same fixed text as PausedExternallyLogMessage and is logged by
 * SetPlaybackPausedAction2.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object PausedExternallyLogMessage2 : () -> String {
    override fun invoke(): String {
        return "Playback Paused Externally"
    }
}
