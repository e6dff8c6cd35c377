/*
 * Orders track variants by ascending bit rate, for sorting lists of them.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.model.TrackVariantInfo
import kotlin.comparisons.compareValues

/**
 * Comparator for Bit Rate sorting
 */
class BitRateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments must be TrackVariantInfo, or the cast throws.
        return compareValues((o1 as TrackVariantInfo).bitRate, (o2 as TrackVariantInfo).bitRate)
    }
}
