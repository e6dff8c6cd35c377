/*
 * Turns the IMA SDK's ad, ad pod and ad event values into the player's AdInfo, AdBreakInfo and
 * AdTrackingEvent. IMA counts time in seconds; the player's ad types count milliseconds.
 */
package com.ixletor.vstb7.player.internal.exo.ima.util

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdContentTimePosition
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.ad.AdVASTProperties

/**
 * Each IMA seconds value below is multiplied by this; for example, a 1.5 s offset becomes 1500.0
 * ms.
 */
private const val SEC_TO_MS = 1000.0

/**
 * IMA gives a pod's offset as 0 for a preroll and -1 for a postroll.
 */
internal fun Ad.toAdBreakInfo(): AdBreakInfo {
    val pod = adPodInfo
    // Only an offset exactly equal to 0.0 is a preroll. Any negative offset counts as a postroll,
    // not just -1. Every positive offset, such as 30.0, is a midroll.
    val position = when {
        pod.timeOffset == 0.0 -> AdContentTimePosition.PREROLL
        pod.timeOffset < 0.0 -> AdContentTimePosition.POSTROLL
        else -> AdContentTimePosition.MIDROLL
    }
    // The break ID is the pod index as text, so every ad of one pod yields the same ID. A
    // postroll's start offset stays negative after conversion (-1 becomes -1000.0 ms).
    return AdBreakInfo(
        adBreakID = "${pod.podIndex}",
        contentTimePosition = position,
        adSequencePosition = pod.adPosition,
        adBreakStartTimeOffsetMs = pod.timeOffset * SEC_TO_MS,
        durationMs = pod.maxDuration * SEC_TO_MS,
        totalAds = pod.totalAds,
        adBreakIndex = pod.podIndex
    )
}

/**
 * remainingTimeMs starts equal to the full duration because no playback position is known here.
 * adID falls back to "" while adVastProperties keeps the raw adId. The break info is rebuilt from
 * the same pod on each call.
 */
internal fun Ad.toAdInfo(): AdInfo = AdInfo(
    adID = adId.orEmpty(),
    sequence = adPodInfo.adPosition,
    adStartTimeOffsetMs = adPodInfo.timeOffset * SEC_TO_MS,
    durationMs = duration * SEC_TO_MS,
    remainingTimeMs = duration * SEC_TO_MS,
    isSkippable = isSkippable,
    skipOffsetMs = skipTimeOffset * SEC_TO_MS,
    adBreakInfo = toAdBreakInfo(),
    adVastProperties = AdVASTProperties(
        adId = adId,
        adSystem = adSystem,
        adTitle = title,
        advertiser = advertiserName,
        creativeId = creativeId,
        description = description,
        survey = surveyUrl
    )
)

/**
 * Two IMA types feed each break event, so a listener can see a break start or end twice when IMA
 * fires both. Every unlisted type becomes AD_UNKNOWN_EVENT instead of failing.
 */
internal fun AdEvent.toAdTrackingEvent(): AdTrackingEvent = when (type) {
    AdEvent.AdEventType.AD_BREAK_STARTED, AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> AdTrackingEvent.AD_BREAK_STARTED_EVENT
    AdEvent.AdEventType.AD_BREAK_ENDED, AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> AdTrackingEvent.AD_BREAK_ENDED_EVENT
    AdEvent.AdEventType.STARTED -> AdTrackingEvent.AD_STARTED_EVENT
    AdEvent.AdEventType.COMPLETED -> AdTrackingEvent.AD_ENDED_EVENT
    AdEvent.AdEventType.FIRST_QUARTILE -> AdTrackingEvent.AD_FIRST_QUARTILE_EVENT
    AdEvent.AdEventType.MIDPOINT -> AdTrackingEvent.AD_MIDPOINT_EVENT
    AdEvent.AdEventType.THIRD_QUARTILE -> AdTrackingEvent.AD_THIRD_QUARTILE_EVENT
    AdEvent.AdEventType.CLICKED -> AdTrackingEvent.AD_CLICKED_EVENT
    AdEvent.AdEventType.SKIPPED -> AdTrackingEvent.AD_SKIPPED_EVENT
    AdEvent.AdEventType.PAUSED -> AdTrackingEvent.AD_PAUSED_EVENT
    AdEvent.AdEventType.RESUMED -> AdTrackingEvent.AD_RESUMED_EVENT
    else -> AdTrackingEvent.AD_UNKNOWN_EVENT
}
