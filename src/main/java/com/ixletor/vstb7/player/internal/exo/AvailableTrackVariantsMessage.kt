/*
 * Lazily builds a log line listing the available track variants, using the set's own toString
 * formatting.
 */
package com.ixletor.vstb7.player.internal.exo

import com.ixletor.vstb7.player.model.TrackVariantInfo

internal class AvailableTrackVariantsMessage(
    private val availableVariants: Set<TrackVariantInfo>,
) : () -> String {

    override fun invoke(): String {
        return "availableVariants $availableVariants"
    }
}
