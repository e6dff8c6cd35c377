/*
 * Singleton function object that returns a fixed message saying track selection is unsupported for
 * this kind of track.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterTrackSelectionUnsupported : () -> String {
    override fun invoke(): String {
        return "Track selection not supported for this type of track"
    }
}
