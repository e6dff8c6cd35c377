/*
 * Supplies the fixed trace text for an external stop, as a lambda the logger can invoke.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object StoppedExternallyMessage : () -> String {
    override fun invoke() = "Playback Stopped Externally"
}
