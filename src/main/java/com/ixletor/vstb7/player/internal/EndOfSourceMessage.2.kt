/*
 * Fixed trace text for reaching the end of the source.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object EndOfSourceMessage : () -> String {
    override fun invoke() = "Playback Ending - End of Source"
}
