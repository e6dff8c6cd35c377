/*
 * Accumulates ExoPlayer playback statistics across sessions and passes the running total to the
 * audio browser service. Each onPlaybackStatsReady call merges the finished session's stats into
 * combinedPlaybackStats, logs that one session's timing totals, then hands the merged totals to
 * the service. The service is held only weakly, so the listener never keeps it alive; once it is
 * gone the merge and log still happen but nothing is forwarded.
 */
package com.ixletor.vstb7.player.audio.browser.internal.analytics

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.audio.browser.service.AudioBrowserService
import java.lang.ref.WeakReference

class AudioExoPlaybackStatsListener(service: AudioBrowserService, private val logger:Logger) : PlaybackStatsListener.Callback {
    private val audioServiceWeakRef: WeakReference<AudioBrowserService> =   WeakReference(service)
    /**
     * Starts empty, so the first merge yields just the first session's stats.
     */
    private var combinedPlaybackStats = PlaybackStats.EMPTY

    override fun onPlaybackStatsReady(eventTime: AnalyticsListener.EventTime, playbackStats: PlaybackStats) {
        combinedPlaybackStats = PlaybackStats.merge(playbackStats, combinedPlaybackStats)

        logger.info{"Current playback stats: ${getRelevantStreamInformationAsString(playbackStats)}"}

        audioServiceWeakRef.get()?.handlePlaybackStatsReady(combinedPlaybackStats)
    }

    /**
     * Builds one line per millisecond total (play, paused, wait, rebuffer, seek), each ending in a
     * newline.
     */
    private fun getRelevantStreamInformationAsString(playbackStats: PlaybackStats):String {
        var relevantStreamInfo = StringBuilder()
        with(playbackStats){
            relevantStreamInfo.append("Total play time = ${totalPlayTimeMs}")
            relevantStreamInfo.append("\n")
            relevantStreamInfo.append("Total paused time = ${totalPausedTimeMs}")
            relevantStreamInfo.append("\n")
            relevantStreamInfo.append("Total wait time = ${totalWaitTimeMs}")
            relevantStreamInfo.append("\n")
            relevantStreamInfo.append("Total rebuffer time = ${this.totalRebufferTimeMs}")
            relevantStreamInfo.append("\n")
            relevantStreamInfo.append("Total seek time = ${this.totalSeekTimeMs}")
            relevantStreamInfo.append("\n")
        }
        return relevantStreamInfo.toString()
    }


}
