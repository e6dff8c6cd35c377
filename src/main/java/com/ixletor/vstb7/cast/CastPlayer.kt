/*
 * Turns loosely typed maps, such as parsed JSON, into ad model objects and measures ad time on a
 * content timeline. Numbers are expected as Double and truncated to Int or Long where the models
 * need them. A missing key or a value of the wrong type throws a cast exception rather than
 * yielding a default.
 */
package com.ixletor.vstb7.cast

import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdContentTimePosition
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo

private fun Map<*, *>.toAdBreakInfo(): AdBreakInfo {
    return AdBreakInfo(
        this["adBreakID"] as String,
        this["contentTimePosition"].let { it as String }.toAdContentTimePosition(),
        (this["adSequencePosition"] as Double).toInt(),
        this["adBreakStartTimeOffsetMs"] as Double,
        this["remainingTimeMs"] as Double,
        this["durationMs"] as Double,
        (this["totalAds"] as Double).toInt(),
        (this["adBreakIndex"] as Double).toInt()
    )
}

private fun Map<*, *>.toAdInfo(): AdInfo {
    return AdInfo(
        this["adID"] as String,
        (this["sequence"] as Double).toInt(),
        this["adStartTimeOffsetMs"] as Double,
        this["durationMs"] as Double,
        this["remainingTimeMs"] as Double,
        this["isSkippable"] as Boolean,
        this["skipOffsetMs"] as Double,
        this["isFiller"] as Boolean,
        (this["adBreakInfo"] as Map<*, *>).toAdBreakInfo()
    )
}

/**
 * Reports the enclosing break's duration and ad count, then this ad's sequence, its duration and
 * the progress, all truncated toward zero.
 */
internal fun Map<*, *>.toAdProgressInfo(): AdProgressInfo {
    val adInfo = (this["adInfo"] as Map<*, *>).toAdInfo()
    val progressMs = (this["progress"] as Double)
    return AdProgressInfo(
        adInfo.adBreakInfo?.durationMs?.toLong() ?: 0L,
        adInfo.adBreakInfo?.totalAds ?: 0,
        adInfo.sequence,
        adInfo.durationMs.toLong(),
        progressMs.toLong()
    )
}

/**
 * Any unrecognised position string maps to UNKNOWN instead of failing.
 */
private fun String.toAdContentTimePosition(): AdContentTimePosition {
    return when (this) {
        "preroll" -> AdContentTimePosition.PREROLL
        "midroll" -> AdContentTimePosition.MIDROLL
        "postroll" -> AdContentTimePosition.POSTROLL
        else -> AdContentTimePosition.UNKNOWN
    }
}

private fun List<*>.toAdInfo(): List<AdInfo> {
    return map { it as Map<*, *> }.map { it.toAdInfo() }
}

/**
 * Sums ad time before positionMs: the full length of ads ending at or before it plus the played
 * part of an ad containing it. For ads at 0–30000 and 60000–75000 with position 65000, the result
 * is 30000 + 5000 = 35000.
 */
internal fun advertBreakDurationsPriorTo(positionMs: Long, timeline: List<AdInfo>): Long {
    return timeline.fold(0.0) { acc, item ->
        val advertWasComplete = ((item.adStartTimeOffsetMs + item.durationMs) <= positionMs)
        var acc = acc

        if (advertWasComplete) {
            acc += item.durationMs
        }
        // This cannot overlap the completed case, since being inside requires the playhead to be
        // before the ad's end.
        if (isInAdvertBreak(positionMs, item)) {
            acc += positionMs - item.adStartTimeOffsetMs
        }

        acc
    }.toLong()
}

/**
 * The interval is half-open, so an ad ending exactly at the playhead counts as complete, not in
 * progress.
 */
internal fun isInAdvertBreak(playheadMs: Long, adBreak: AdInfo): Boolean {
    return (adBreak.adStartTimeOffsetMs <= playheadMs) &&
            (playheadMs < (adBreak.adStartTimeOffsetMs + adBreak.durationMs))
}
