/*
 * Fixed trace text for when playback is disposed.
 */
package com.ixletor.vstb7.player.internal

internal object PlaybackDisposedMessage : () -> String {
    override fun invoke() = "Playback Disposed"
}
