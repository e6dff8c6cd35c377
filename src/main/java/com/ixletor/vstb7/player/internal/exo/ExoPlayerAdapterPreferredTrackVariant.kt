/*
 * Function object that builds a message naming the track variant being set, using the variant's
 * string form when invoked.
 */
package com.ixletor.vstb7.player.internal.exo

import com.ixletor.vstb7.player.model.TrackVariantInfo

internal class ExoPlayerAdapterPreferredTrackVariant(private val variantInfo: TrackVariantInfo) : () -> String {
    override fun invoke(): String {
        return "setting track $variantInfo"
    }

}
