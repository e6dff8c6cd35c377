/*
 * Watches a live stream in ExoPlayer and seeks back to the window's default position when playback
 * has fallen too far behind it. The public check compares the player against the previously stored
 * timeline window, refreshes that snapshot, and only in live mode tests the position and buffering
 * thresholds. The player is held through a weak reference, so each step quietly does nothing once
 * it has been cleared.
 */
package com.ixletor.vstb7.player.internal.exo.live

import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline.Window
import com.google.android.exoplayer2.util.Util
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.internal.exo.defaultAdapterLogger
import com.ixletor.vstb7.player.internal.exo.util.getLatestWindow
import com.ixletor.vstb7.player.internal.exo.util.isPlayerInLivePlaybackMode
import com.ixletor.vstb7.player.model.LiveStreamMonitorConfiguration
import java.lang.ref.WeakReference

class BehindLiveWindowPositionMonitor(
    private val liveStreamMonitorConfiguration: LiveStreamMonitorConfiguration,
    internal val exoPlayer: WeakReference<ExoPlayer>,
    private val adapterLogger: Logger = defaultAdapterLogger
) {

    /**
     * Taken from elapsed realtime when the monitor is constructed; it is public and mutable, so
     * callers can reset it.
     */
    var monitoringStartTimeStampMs = SystemClock.elapsedRealtime()

    /**
     * If this is null at construction, the check method's let block never runs, so it is never
     * refreshed.
     */
    private var latestWindow: Window? = exoPlayer.get()?.let { getLatestWindow(it) }

    /**
     * Returns the current position as a percentage of the window's default position, clamped to
     * 0..100, or -1 when unknown; e.g. position 30000 ms with default 60000 ms gives 50, and
     * position 90000 ms gives 150, clamped to 100.
     */
    private fun calculateCurrentWindowPositionPercentage(): Int {
        var currentLiveEdgePositionPercentage = -1
        val currentTimeline = exoPlayer.get()?.currentTimeline
        if (currentTimeline?.isEmpty == true) {
            adapterLogger.trace { "Timeline is empty" }
            return currentLiveEdgePositionPercentage
        }

        val currentWindowLiveEdgePositionMs =
            exoPlayer.get()?.currentMediaItemIndex?.let {
                currentTimeline?.getWindow(it, Window())
            }?.defaultPositionMs

        adapterLogger.trace { "Current window live edge position: $currentWindowLiveEdgePositionMs" }

        // The zero check avoids dividing by zero, and TIME_UNSET means the window has no default
        // position, so the result stays -1.
        if (currentWindowLiveEdgePositionMs != 0L && currentWindowLiveEdgePositionMs != C.TIME_UNSET) {
            val currentWindowPositionMs = exoPlayer.get()?.currentPosition

            adapterLogger.trace { "Current window position: $currentWindowPositionMs" }

            currentLiveEdgePositionPercentage = currentWindowPositionMs
                ?.let { currentWindowLiveEdgePositionMs?.let { currentWindowLiveEdgePositionMs -> it * 100 / currentWindowLiveEdgePositionMs } }
                ?.toInt()
                ?.let { Util.constrainValue(it, 0, 100) } ?: -1

            adapterLogger.trace { "Current window position to live edge position ratio: $currentLiveEdgePositionPercentage" }
        }
        return currentLiveEdgePositionPercentage
    }

    private fun isCurrentWindowPositionLimitReached(): Boolean {
        val currentLiveEdgePositionPercentage = calculateCurrentWindowPositionPercentage()

        // A result of -1 fails the lower bound, so an unknown position never triggers a restore on
        // its own.
        if (currentLiveEdgePositionPercentage >= 0 &&
            currentLiveEdgePositionPercentage <= liveStreamMonitorConfiguration.liveEdgePositionThreshold
        ) {
            adapterLogger.trace {
                "Current window position reached the percentage threshold: ${liveStreamMonitorConfiguration.liveEdgePositionThreshold}"
            }
            return true
        }

        // Null when the player is gone; null is not in any range, so the buffered test then fails.
        val currentBufferedPositionPercentage = exoPlayer.get()?.let {
            it.bufferedPercentage
        }
        adapterLogger.trace { "Current window percentage up to which data is buffered: $currentBufferedPositionPercentage" }

        if (currentBufferedPositionPercentage in 0..liveStreamMonitorConfiguration.currentWindowBufferedPositionThreshold) {
            adapterLogger.trace {
                "Current window position reached the ${liveStreamMonitorConfiguration.currentWindowBufferedPositionThreshold} buffered percentage threshold"
            }
            return true
        }
        return false
    }

    private fun restoreCurrentWindowPlaybackPosition() {
        // Seeks only when the current item is seekable; otherwise nothing is done.
        exoPlayer.get()?.let { exoPlayer ->
            if (exoPlayer.isCurrentMediaItemSeekable) {
                adapterLogger.trace { "Seeking to default position" }
                exoPlayer.seekToDefaultPosition()
            }
        }
    }

    fun checkMonitoringConditionsAndRestoreLiveWindowPositionIfRequired() {

        adapterLogger.trace { "Live Window Position check started" }

        // Live mode is judged against the previous window before the snapshot is replaced, so each
        // check compares the player with the window seen on the prior call.
        latestWindow?.let { window ->
            exoPlayer.get()?.let { player ->
                val playerInLivePlaybackMode = isPlayerInLivePlaybackMode(player, window)

                // updating latest available timeline window
                latestWindow = getLatestWindow(player)

                if (playerInLivePlaybackMode) {

                    adapterLogger.trace { "Player in LIVE playback mode" }

                    if (isCurrentWindowPositionLimitReached()) {
                        restoreCurrentWindowPlaybackPosition()
                    }

                } else {
                    adapterLogger.trace { "Player NOT in LIVE playback mode" }
                }
            }
        }
    }
}
