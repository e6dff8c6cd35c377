/*
 * Fixed trace text for playback paused outside this player.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object PausedExternallyMessage : () -> String{
    override fun invoke() = "Playback Paused Externally"
}
