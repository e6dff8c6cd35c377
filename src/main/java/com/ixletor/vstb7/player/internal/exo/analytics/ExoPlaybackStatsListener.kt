/*
 * Collects playback statistics reports, merges each into a running total, logs the latest report's
 * timings, and hands the total to the adapter while it still exists.
 */
package com.ixletor.vstb7.player.internal.exo.analytics

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter

import java.lang.ref.WeakReference

class ExoPlaybackStatsListener(
    exoPlayerAdapter: ExoPlayerAdapter,
    private val exoLogger: Logger
) : PlaybackStatsListener.Callback {

    /**
     * Weak, so this callback doesn't keep the adapter alive; once collected, reports are still
     * merged and logged but not forwarded.
     */
    private val exoAdapterWeakRef = WeakReference(exoPlayerAdapter)
    private var combinedPlaybackStats: PlaybackStats = PlaybackStats.EMPTY

    override fun onPlaybackStatsReady(
        eventTime: AnalyticsListener.EventTime,
        playbackStats: PlaybackStats
    ) {
        // Starts from EMPTY, so the total covers every report this listener received.
        combinedPlaybackStats = PlaybackStats.merge(playbackStats, combinedPlaybackStats)
        exoLogger.info { "Current playback stats: ${playbackStats.getRelevantStreamInformationAsString()}" }
        exoAdapterWeakRef.get()?.handlePlaybackStatsReady(combinedPlaybackStats)
    }

    /**
     * One line per total, each in milliseconds.
     */
    private fun PlaybackStats.getRelevantStreamInformationAsString(): String {
        return "Total play time = ${totalPlayTimeMs}\n" +
                "Total paused time = ${totalPausedTimeMs}\n" +
                "Total wait time = ${totalWaitTimeMs}\n" +
                "Total rebuffer time = ${totalRebufferTimeMs}\n" +
                "Total seek time = ${totalSeekTimeMs}\n"
    }
}
