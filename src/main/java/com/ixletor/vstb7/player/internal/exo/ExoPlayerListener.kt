/*
 * Bridges ExoPlayer's Player.Listener callbacks to the rest of the player. Timeline, media item,
 * playback state, error, seek and suppression changes are forwarded to the ExoPlayerAdapter
 * through a weak reference, so each forward is silently dropped once the adapter has been garbage
 * collected. Track and playback-parameter changes go straight to the PlayerAdapter.Listener as
 * auxiliary events. Play-when-ready changes caused by the user or by audio interruptions become
 * Play or Pause events for the core player, but only while supportMediaSessionPlaybackActions is
 * true. The remaining callbacks only log.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.internal.CorePlayer
import com.ixletor.vstb7.player.internal.PlayerEvent
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class ExoPlayerListener(
    private val exoPlayerAdapter: ExoPlayerAdapter,
    private val exoLogger: Logger,
    private val listener: PlayerAdapter.Listener
): Player.Listener {

    /**
     * get() returns null after collection, so every ?. call through this reference becomes a no-op
     * instead of keeping the adapter alive.
     */
    private val exoAdapterWeakRef: WeakReference<ExoPlayerAdapter> = WeakReference(exoPlayerAdapter)

    /**
     * Starts true; when set to false, onPlayWhenReadyChanged only logs and never sends Play or
     * Pause to the core player.
     */
    internal var supportMediaSessionPlaybackActions = true

    /**
     * Flattens the ad group start times of every period into one millisecond list, in period order
     * and then ad group order, and hands it to the adapter as cue points.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        exoLogger.trace { "Timeline was Changed for reason: $reason" }
        val list = ArrayList<Long>()
        for (i in 0 until timeline.periodCount) {
            // A fresh Period is filled on each pass, so no period data is shared between
            // iterations.
            val period = timeline.getPeriod(i, Timeline.Period())
            for (j in 0 until period.adGroupCount) {
                val adGroupTimeUs = period.getAdGroupTimeUs(j)
                // Microseconds are truncated to milliseconds, e.g. 30_500_900 µs becomes 30_500
                // ms.
                val adGroupTimeMs = TimeUnit.MICROSECONDS.toMillis(adGroupTimeUs)
                // Any negative time, such as a post-roll group marked with C.TIME_END_OF_SOURCE,
                // collapses to -1 so the adapter sees one uniform marker.
                if (adGroupTimeMs < 0) {
                    list.add(-1)
                } else {
                    list.add(adGroupTimeMs)
                }
            }
        }
        // The list is sent even when empty, so a timeline without ads still reaches
        // handleCuePoints.
        exoAdapterWeakRef.get()?.handleCuePoints(list)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        exoLogger.trace { "Media Item Transitioned for reason: $reason" }
        exoAdapterWeakRef.get()?.handleMediaItemTransition(mediaItem, reason)
    }

    override fun onTracksChanged(tracks: Tracks) {
        exoLogger.trace { "Tracks were Changed" }
        // The auxiliary event is raised only when at least one track group is present.
        if (!tracks.isEmpty) {
            listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_TRACK_AVAILABILITY_CHANGED)
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        exoLogger.info { "Is Loading Changed? $isLoading" }
    }

    @Suppress("SwitchIntDef")
    override fun onPlaybackStateChanged(state: Int) {
        exoLogger.info { "Playback State was Changed to State: $state" }
        // The raw ExoPlayer state constant is passed on unchanged; the adapter interprets it.
        exoAdapterWeakRef.get()?.handleExoPlaybackStateChanged(state)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        exoLogger.info { "Play When Ready was Changed? $playWhenReady, reason: $reason" }

        // Only user requests, audio focus loss and becoming noisy produce events; remote and
        // end-of-item changes are logged without telling the core player.
        if (supportMediaSessionPlaybackActions) {
            when (playWhenReady) {
                true -> when (reason) {
                    // A user-requested start sends Play so the core player follows the change made
                    // through ExoPlayer.
                    Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
                        exoLogger.trace { "playback started because of user request" }
                        // forward the play request to the core player
                        (exoPlayerAdapter.listener as CorePlayer).send(PlayerEvent.RawPlayerEvent.Play)
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> {
                        exoLogger.trace { "end of playback" }
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> {
                        exoLogger.trace { "playback started on remote device" }
                    }
                    else -> {
                        exoLogger.info { "Play When Ready was Changed? $playWhenReady, reason: $reason" }
                    }
                }
                // This inner when has no else branch, so any pause reason not listed is ignored
                // without logging.
                false -> when (reason) {
                    Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
                        exoLogger.trace { "playback paused because of user request" }
                        // forward the pause request to the core player
                        (exoPlayerAdapter.listener as CorePlayer).send(PlayerEvent.RawPlayerEvent.Pause)
                    }
                    // Audio focus loss and noisy audio send the same Pause as a user pause,
                    // keeping the core player's state in step with ExoPlayer.
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> {
                        exoLogger.error { "Playback paused because audio focus is lost" }
                        (exoPlayerAdapter.listener as CorePlayer).send(PlayerEvent.RawPlayerEvent.Pause)
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> {
                        exoLogger.error { "Playback paused because of audio becoming too noisy" }
                        (exoPlayerAdapter.listener as CorePlayer).send(PlayerEvent.RawPlayerEvent.Pause)
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> {
                        exoLogger.trace { "playback paused on remote device" }
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> {
                        exoLogger.trace { "end of playback" }
                    }
                }
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        exoLogger.trace { "Repeat Mode was Changed" }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        exoLogger.trace { "Shuffle Mode Enabled was Changed" }
    }

    override fun onPlayerError(error: PlaybackException) {
        exoLogger.warn { "Player Error : $error" }
        exoAdapterWeakRef.get()?.handleExoPlayerError(error)
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        exoLogger.trace { "Position Discontinuity: oldPosition $oldPosition newPosition $newPosition reason $reason" }
        // Only seek discontinuities reach the adapter; automatic transitions, skips and removals
        // are merely logged.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            exoAdapterWeakRef.get()?.handleSeekProcessed()
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        exoLogger.trace { "Playback Parameters were Changed: $playbackParameters" }
        // The pair always holds speed first and pitch second.
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_RATE_CHANGED, Pair(playbackParameters.speed, playbackParameters.pitch))

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        exoLogger.trace { "Seek Back Increment was Changed: $seekBackIncrementMs" }
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        exoLogger.trace { "Seek Forward Increment was Changed: $seekForwardIncrementMs" }
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
        exoLogger.trace { "Playback Suppression Reason was Changed: reason $reason" }
        // The suppression reason constant is forwarded unchanged for the adapter to act on.
        exoAdapterWeakRef.get()?.handleSuppressionReasonChanged(reason)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only logged; no playing-state change is forwarded from here.
        exoLogger.trace { "Is Playing Changed? $isPlaying" }
    }
}
