/*
 * Helpers that place a playhead position against a timeline of ad breaks, each with a start offset
 * and a duration in milliseconds. The shared test is isInAdvertBreak, which treats each break as a
 * half-open interval, and the lookup functions build on it. Results follow list order: most
 * searches return the first match, but findClosestActiveAdvertBreakPriorTo returns the last.
 */
package com.ixletor.vstb7.player.ad.util

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdInfo

internal val policyLogger = FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("ADS_PLAYBACK_POLICY")
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    prefixCallSiteInfo(true)
}

internal fun isInAdvertBreak(playheadMs: Long, adBreak: AdBreakInfo): Boolean {
    // The end is excluded, so a break at 10000 lasting 5000 contains 14999 but not 15000.
    return playheadMs.toDouble() in
            (adBreak.adBreakStartTimeOffsetMs)..<(adBreak.adBreakStartTimeOffsetMs + adBreak.durationMs)
}

/* Returns the sum of durations of all ad breaks */
internal fun allAdvertBreaksDuration(timeline: List<AdBreakInfo>): Long {
    var totalDuration: Long = 0
    timeline.forEach {
        totalDuration += it.durationMs.toLong()
    }

    return totalDuration
}

/* Returns total duration of the advert breaks that ended before the specified
   position, plus the elapsed part of the break containing it */
internal fun advertBreakDurationsPriorTo(
    positionMs: Long,
    timeline: List<AdBreakInfo>
): Long {
    var availableDurationInPlayHead: Long = 0

    timeline.forEach { advertBreak ->
        if (advertBreak.adBreakStartTimeOffsetMs + advertBreak.durationMs <= positionMs) {
            // Counts only breaks that have fully ended at or before the position.
            availableDurationInPlayHead += advertBreak.durationMs.toLong()
        }

        // A break can't also pass the previous check, since containment needs the position to be
        // before its end. For a break at 10000 lasting 5000 and a position of 12000, the elapsed
        // 2000 is added.
        if (isInAdvertBreak(positionMs, advertBreak)) {
            availableDurationInPlayHead += positionMs - advertBreak.adBreakStartTimeOffsetMs.toLong()
        }
    }

    return availableDurationInPlayHead
}

internal fun findClosestActiveAdvertBreakPriorTo(
    positionMs: Long,
    timeline: List<AdBreakInfo>
): AdBreakInfo? {

    var currentAdvert: AdBreakInfo? = null

    for (advert in timeline) {
        // The comparison is strict, so a break ending exactly at the position is skipped, and a
        // later match in the list replaces an earlier one.
        if (advert.adBreakStartTimeOffsetMs + advert.durationMs < positionMs) {
            currentAdvert = advert
        }
    }
    return currentAdvert
}

internal fun findPrerollAdvertBreak(timeline: List<AdBreakInfo>): AdBreakInfo? {
    for (advertBreak in timeline) {
        // A preroll is identified only by a start offset of zero.
        if (advertBreak.adBreakStartTimeOffsetMs.toLong() == 0L)
            return advertBreak
    }
    return null
}

internal fun findPrerollAdvertBreak(
    playheadMs: Long,
    timeline: List<AdBreakInfo>,
): AdBreakInfo? {
    // Null when there is no preroll or the playhead lies outside it.
    return findPrerollAdvertBreak(timeline)?.takeIf {
        isInAdvertBreak(playheadMs, it)
    }
}

internal fun findPostrollAdvertBreak(
    playheadMs: Long,
    timeline: List<AdBreakInfo>,
    sessionDuration: Long,
): AdBreakInfo? {
    // A postroll is the break whose end equals sessionDuration exactly.
    val postrollBreak = timeline.find { advertBreak ->
        (advertBreak.adBreakStartTimeOffsetMs + advertBreak.durationMs).toLong() == sessionDuration
    }

    return postrollBreak?.takeIf { isInAdvertBreak(playheadMs, it) }
}

internal fun findFirstMidrollAdvertBreak(
    timeline: List<AdBreakInfo>,
): AdBreakInfo? {
    for (advertBreak in timeline) {
        if (advertBreak.adBreakStartTimeOffsetMs > 0)
            return advertBreak
    }
    return null
}

internal fun findClosestAdvert(
    playheadMs: Long,
    timeline: List<AdBreakInfo>,
    adInfoList: List<AdInfo>
): AdInfo? {

    for (advertBreak in timeline) {
        if (isInAdvertBreak(playheadMs, advertBreak)) {
            for (ad in adInfoList) {
                // Returns the first ad in adInfoList covering the playhead, without checking that
                // the ad lies inside this break.
                if (ad.adStartTimeOffsetMs.toDouble() <= playheadMs && playheadMs < ad.adStartTimeOffsetMs + ad.durationMs)
                    return ad
            }
        }
    }
    return null
}
