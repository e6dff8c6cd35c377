/*
 * Fixed ready trace text, with the same wording as PlaybackReadyMessage.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object PlaybackReadyLogMessage : () -> String {
    override fun invoke() = "Playback Ready"
}
