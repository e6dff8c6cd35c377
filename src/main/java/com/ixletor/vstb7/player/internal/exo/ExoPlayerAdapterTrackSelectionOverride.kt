/*
 * Function object that builds a message naming the ExoPlayer Format selected as a track-selection
 * override, using its string form.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.Format

internal class ExoPlayerAdapterTrackSelectionOverride(private val format: Format) : () -> String {
    override fun invoke(): String {
        return "selecting format $format as override"
    }
}
