/*
 * Orders track variants by ascending bit rate, so a sort puts the lowest-bit-rate variant first.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.model.TrackVariantInfo

internal class VariantBitRateComparator<T> : Comparator<TrackVariantInfo> {
    override fun compare(o1: TrackVariantInfo, o2: TrackVariantInfo): Int {
        return compareValues(o1.bitRate, o2.bitRate)
    }
}
