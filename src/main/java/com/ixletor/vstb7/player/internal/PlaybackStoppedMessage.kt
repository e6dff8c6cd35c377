/*
 * Fixed trace text for when playback stops.
 */
package com.ixletor.vstb7.player.internal

// Lambda Objects

internal object PlaybackStoppedMessage : () -> String {
    override fun invoke() = "Playback Stopped"
}
