/*
 * Immutable record describing one ad break; the millisecond fields default to -1.0 and
 * adBreakIndex to Int.MIN_VALUE when omitted.
 */
package com.ixletor.vstb7.player.ad

data class AdBreakInfo(
    val adBreakID: String,
    val contentTimePosition: AdContentTimePosition,
    val adSequencePosition: Int,
    val adBreakStartTimeOffsetMs: Double = -1.0,
    val remainingTimeMs: Double = -1.0,
    val durationMs: Double = -1.0,
    val totalAds: Int,
    val adBreakIndex: Int = Int.MIN_VALUE

)
