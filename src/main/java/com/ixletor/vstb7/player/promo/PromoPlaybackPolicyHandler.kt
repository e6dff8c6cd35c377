/*
 * The playback policy for promos stitched into a VOD stream. Positions are those of the content
 * player, promos included. A seek past a promo break not yet watched first plays the closest such
 * break and continues to the requested position when the break ends; a seek into a break already
 * watched lands at its end. When promo playback is interrupted, the promo playing restarts.
 */
package com.ixletor.vstb7.player.promo

import com.ixletor.vstb7.player.PlaybackPolicyHandler
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdPlaybackPolicy
import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.ad.util.findClosestActiveAdvertBreakPriorTo
import com.ixletor.vstb7.player.ad.util.findClosestAdvert
import com.ixletor.vstb7.player.ad.util.isInAdvertBreak
import com.ixletor.vstb7.player.ad.util.policyLogger
import com.ixletor.vstb7.player.model.SeekPreference

/**
 * The class keeps state between calls: resolveSeekIntent may park a requested position in
 * pendingSeek, and an AD_BREAK_ENDED_EVENT, through onAdBreakEnded, marks the breaks around the
 * playhead as watched and replays that parked seek.
 */
class PromoPlaybackPolicyHandler(
    private val contentPlayer: Player,
    private val adPlaybackPolicy: AdPlaybackPolicy
) : PlaybackPolicyHandler {

    /**
     * Each seek reads this list afresh, so replacing it takes effect on the next call;
     * watchedAdBreaks is matched against its entries with in and contains.
     */
    var sessionTimeline: List<AdBreakInfo> = emptyList()
    var promoInfo: List<AdInfo> = emptyList()

    override var listener: PlaybackPolicyHandler.Listener? = null

    /**
     * Entries are only added, in onAdBreakEnded; nothing in this class removes them.
     */
    private val watchedAdBreaks = mutableSetOf<AdBreakInfo>()
    /**
     * Holds the requested position and preference while an unwatched break plays. Each new seek
     * intent clears it, and a break end uses it once.
     */
    private var pendingSeek: Pair<Long, SeekPreference?>? = null

    override var adTrackingEvent: AdTrackingEvent? = null
        set(value) {
            field = value
            // Any other tracking event is only stored. Assigning AD_BREAK_ENDED_EVENT again marks
            // the breaks again, but a pendingSeek already used is not replayed.
            if (value == AdTrackingEvent.AD_BREAK_ENDED_EVENT) onAdBreakEnded()
        }

    override fun resolveSeekIntent(positionMs: Long, seekPreference: SeekPreference?) {
        // A negative position is dropped: there is no seek and no listener callback.
        if (positionMs < 0) return
        // A negative player time counts as 0, so every break starting at or after 0 can still be a
        // candidate.
        val playheadMs = contentPlayer.currentTimeInWindowMs.coerceAtLeast(0L)
        // Breaks that start before the playhead are left out, so a backward seek never forces a
        // break. For example, with the playhead at 60000, an unwatched break at 30000 and a seek
        // to 10000, the break is not played.
        val unwatched = sessionTimeline.filter { it !in watchedAdBreaks && it.adBreakStartTimeOffsetMs >= playheadMs }
        val skippedBreak = findClosestActiveAdvertBreakPriorTo(positionMs, unwatched)
        val landingBreak = sessionTimeline.firstOrNull { isInAdvertBreak(positionMs, it) }
        // Cleared before resolving, so a newer seek replaces a parked older one.
        pendingSeek = null
        val resolvedMs = when {
            // This branch is checked first. For example, with an unwatched break at 120000, the
            // playhead at 0 and a seek to 300000, the player seeks to 120000 and parks 300000
            // until the break ends.
            adPlaybackPolicy.playSkippedAdBreakOnSeek && skippedBreak != null -> {
                pendingSeek = positionMs to seekPreference
                skippedBreak.adBreakStartTimeOffsetMs.toLong()
            }
            // A break at 120000 lasting 30000 that has been watched resolves a seek into it to
            // 150000, its end.
            adPlaybackPolicy.skipWatchedAdBreaks && landingBreak != null && landingBreak in watchedAdBreaks ->
                (landingBreak.adBreakStartTimeOffsetMs + landingBreak.durationMs).toLong()
            else -> positionMs
        }
        policyLogger.trace { "Seek to $positionMs resolved to $resolvedMs" }
        contentPlayer.seek(resolvedMs, seekPreference)
        // The listener gets both the requested and the resolved position, even when they are
        // equal.
        listener?.onSeekIntentResolved(positionMs, resolvedMs)
    }

    override fun playbackInterrupted() {
        val playheadMs = contentPlayer.currentTimeInWindowMs
        findClosestAdvert(playheadMs, sessionTimeline, promoInfo)?.let { promo ->
            policyLogger.trace { "Promo playback interrupted, restarting promo ${promo.adID}" }
            // When findClosestAdvert returns null, playback is left where it is.
            contentPlayer.seek(promo.adStartTimeOffsetMs.toLong(), SeekPreference.EXACT)
        }
    }

    private fun onAdBreakEnded() {
        val playheadMs = contentPlayer.currentTimeInWindowMs
        sessionTimeline.filter {
            // The end is widened by 1000 ms: a break at 120000 lasting 30000 counts as watched for
            // a playhead from 120000 up to 151000.
            it.adBreakStartTimeOffsetMs <= playheadMs && playheadMs <= it.adBreakStartTimeOffsetMs + it.durationMs + 1000
        }.forEach { watchedAdBreaks.add(it) }
        pendingSeek?.let { (positionMs, seekPreference) ->
            pendingSeek = null
            contentPlayer.seek(positionMs, seekPreference)
            // The requested position is reported as both requested and resolved, because the seek
            // now lands there.
            listener?.onSeekIntentResolved(positionMs, positionMs)
        }
    }
}
