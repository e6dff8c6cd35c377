/*
 * Fixed trace text for playback started outside this player.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object StartedExternallyMessage : () -> String {
    override fun invoke() = "Playback Started Externally"
}
