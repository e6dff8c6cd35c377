/*
 * Defines how a player is queried and steered over track variants, keyed by TrackVariantInfo.Type:
 * callers read the active and available variants, then may pin one or set bitrate bounds.
 */
package com.ixletor.vstb7.player

import com.ixletor.vstb7.player.model.TrackVariantInfo

interface MediaTrackControllable {

    /**
     * The nullable return lets an implementation report that no variant of this type is active.
     */
    fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo?

    fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo>

    // Application-initiated override ---------------------------------------------

    fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo)

    /**
     * Sets the maximum and minimum preferred bitrates for adaptive streams.
     * Does nothing unless overridden.
     */
    fun setPreferredBitrateThresholds(maxBitrate: Int, minBitrate: Int) {

    }

    /**
     * Sets the preferred peak bitrate for the given track type.
     * Does nothing unless overridden.
     */
    @Deprecated("Replaced with setPreferredBitrateThresholds")
    fun setPreferredPeakBitrateThreshold(
        type: TrackVariantInfo.Type,
        peakBitrate: Int
    ) { }
}
