/*
 * Fixed trace text for when playback becomes ready.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object PlaybackReadyMessage : () -> String {
    override fun invoke() = "Playback Ready"
}
