/*
 * Function object that builds a message saying the given track type is unsupported for
 * bitrate-threshold configuration; it names the type through its string form.
 */
package com.ixletor.vstb7.player.internal.exo

import com.ixletor.vstb7.player.model.TrackVariantInfo

internal class ExoPlayerAdapterPreferredPeakBitrateThreshold(private val type: TrackVariantInfo.Type) : () -> String {
    override fun invoke(): String {
        return "unsupported track type : $type for bitrate-threshold configuration."
    }
}
