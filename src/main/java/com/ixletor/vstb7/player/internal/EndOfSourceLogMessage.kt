/*
 * Fixed end-of-source trace text, with the same wording as EndOfSourceMessage.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object EndOfSourceLogMessage : () -> String {
    override fun invoke() = "Playback Ending - End of Source"
}
