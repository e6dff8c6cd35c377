/*
 * Turns ExoPlayer callbacks into custom media session events and drives a once-per-second progress
 * report. Each Player.Listener callback logs what happened, and most of them then pack the
 * callback arguments, or values read from the service, into a Bundle and send it through
 * service.mediaSession.sendSessionEvent. Reaching STATE_READY starts a self-rescheduling runnable
 * on a main-looper handler, which reports progress and stream information to the service every
 * second. STATE_ENDED, or an outside call to stopPlaybackProgressNotifier, cancels that loop. The
 * handler and the runnable are the only state shared between callbacks.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.audio.browser.service.AudioBrowserService
import com.ixletor.vstb7.player.internal.toMediaItemBundle
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@Suppress("unused", "DEPRECATION")
class AudioExoPlayerListener constructor(
    val service: AudioBrowserService,
    private val exoLogger: Logger
) : Player.Listener {

    /**
     * Gates every branch of onPlayWhenReadyChanged. Nothing in this class assigns it after
     * construction, so those branches run unless the value is changed here.
     */
    private var supportMediaSessionPlaybackActions = true

    /**
     * Bound to the main looper, so progress callbacks always run on the main thread, whichever
     * thread starts or stops them.
     */
    private val audioUIHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * This single runnable instance is what stopPlaybackProgressNotifier removes, so every post
     * must use this same object for cancellation to reach it. The interval is 1000 ms.
     */
    private val playbackProgressNotifier: Runnable = AudioProgressNotifier(
        audioUIHandler,
        TimeUnit.SECONDS.toMillis(1)
    )

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        exoLogger.trace { "Timeline was Changed for reason: $reason" }

        // Only playlist edits raise this event. Timeline updates for any other reason are logged
        // and dropped.
        if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
            service.mediaSession.sendSessionEvent(
                "event-player-queue-changed",
                null
            )
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        exoLogger.trace { "Media Item Transitioned for reason: $reason" }

        // When mediaItem is null the bundle stays null, putInt is skipped, and the event below is
        // still sent with null extras and no transition reason.
        val bundle = mediaItem?.let { it.toMediaItemBundle() }

        bundle?.putInt(
            "media-item-transition-reason",
            reason
        )
        service.mediaSession.sendSessionEvent(
            "event-on-media-item-transition",
            bundle
        )
    }

    override fun onTracksChanged(tracks: Tracks) {
        exoLogger.trace { "Tracks were Changed" }

        // An empty Tracks value sends nothing, so receivers see this event only when at least one
        // track group is present.
        if (!tracks.isEmpty()) {
            service.mediaSession.sendSessionEvent(
                "event-on-track-changed",
                null
            )
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        exoLogger.info { "Is Loading Changed? $isLoading" }
    }

    override fun onPlaybackStateChanged(state: Int) {
        exoLogger.info { "Playback State was Changed to State: $state" }

        // Every state change, including IDLE and BUFFERING, is broadcast with the raw ExoPlayer
        // state int before the per-state handling below.
        val playbackStateBundle = Bundle()
        playbackStateBundle.putInt(
            "exoplayer-current-state",
            state
        )
        service.mediaSession.sendSessionEvent(
            "event_playback_state_changed",
            playbackStateBundle
        )

        when (state) {
            Player.STATE_IDLE -> {
                // no-op
            }
            Player.STATE_BUFFERING -> {
                // no-op
            }
            Player.STATE_READY -> {
                // This runs on every entry into READY, for example READY to BUFFERING and back to
                // READY. It is not a problem, because startPlaybackProgressNotifier cancels any
                // pending run first, so only one reporting loop exists.
                notifyRendererStarted()
                service.showPlayerNotification()

                // The values are read from the service at the moment READY is reached, so the
                // duration is whatever getContentDuration returns then.
                val bundle = Bundle()
                bundle.putBoolean(
                    "is-playing-live",
                    service.isLive
                )
                bundle.putBoolean(
                    "is-playing-audio-only-stream",
                    service.isPlayingAudioStream
                )
                bundle.putLong(
                    "playback-duration-ms",
                    service.contentDuration
                )
                service.mediaSession.sendSessionEvent(
                    "event-playback-info-on-load",
                    bundle
                )
            }
            Player.STATE_ENDED -> {
                // This cancels the loop started on READY. Without it, progress would keep being
                // reported every second after playback ends.
                service.hidePlayerNotification()
                stopPlaybackProgressNotifier()
            }
        }
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        @Player.PlayWhenReadyChangeReason reason: Int
    ) {
        exoLogger.info { "Play When Ready was Changed? $playWhenReady, " + "reason: $reason" }

        if (this.supportMediaSessionPlaybackActions) {
            if (playWhenReady) {
                when (reason) {
                    Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
                        exoLogger.trace { "playback started because of user request" }

                        service.mediaSession.sendSessionEvent(
                            "event-user-request-to-play",
                            null
                        )
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> {
                        exoLogger.trace { "playback started on remote device" }
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> {
                        exoLogger.trace { "end of playback" }
                    }
                    else -> {
                        exoLogger.info { "Play When Ready was Changed? $playWhenReady, " + "reason: $reason" }
                    }
                }
            } else {
                when (reason) {
                    Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> {
                        exoLogger.trace { "playback paused because of user request" }

                        service.mediaSession.sendSessionEvent(
                            "event-user-request-to-pause",
                            null
                        )
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> {
                        exoLogger.trace { "playback paused on remote device" }
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> {
                        exoLogger.error { "Playback paused because audio focus is lost" }

                        // Losing audio focus is reported with the same event as a user pause, so
                        // receivers cannot tell these two causes apart from the event name.
                        service.mediaSession.sendSessionEvent(
                            "event-user-request-to-pause",
                            null
                        )
                    }
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> {
                        exoLogger.error { "Playback paused because of audio becoming too noisy" }

                        // A noisy-audio pause also reuses the user-pause event.
                        service.mediaSession.sendSessionEvent(
                            "event-user-request-to-pause",
                            null
                        )
                    }
                    // The pause branch has no else, so any other reason for playWhenReady becoming
                    // false is ignored without a log line.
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

        val bundle = Bundle()
        // The error's own bundle form is nested under a single key rather than flattened into the
        // event extras.
        bundle.putBundle(
            "playback-error",
            error.toBundle()
        )
        service.mediaSession.sendSessionEvent(
            "event-on-playback-error",
            bundle
        )
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        exoLogger.trace { "Position Discontinuity: " + "oldPosition ${oldPosition} newPosition $newPosition" + " reason $reason" }

        // Seeks only produce an extra log line. No session event is sent for any discontinuity.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            exoLogger.trace { "seek processed" }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        exoLogger.trace { "Playback Parameters were Changed: $playbackParameters" }

        val bundle = Bundle()
        // The values are copied as-is, for example speed 1.5 and pitch 1.0 for faster playback at
        // normal pitch.
        bundle.putFloat(
            "playback-speed",
            playbackParameters.speed
        )
        bundle.putFloat(
            "playback-pitch",
            playbackParameters.pitch
        )
        service.mediaSession.sendSessionEvent(
            "event-on-playback-parameters-changed",
            bundle
        )
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        exoLogger.trace { "Seek Back Increment was Changed: $seekBackIncrementMs" }

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        exoLogger.trace { "Seek Forward Increment was Changed: $seekForwardIncrementMs" }

    }

    override fun onPlaybackSuppressionReasonChanged(@Player.PlaybackSuppressionReason reason: Int) {
        exoLogger.trace { "Playback Suppression Reason was Changed: reason $reason" }

        val bundle = Bundle()
        bundle.putInt(
            "suppression-reason",
            reason
        )
        service.mediaSession.sendSessionEvent(
            "event-suppression-reason-changed",
            bundle
        )
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        exoLogger.trace { "Is Playing Changed? $isPlaying" }

    }

    /**
     * Synchronized with startPlaybackProgressNotifier, so a stop cannot interleave between the
     * start method's own cancel and post.
     */
    @Synchronized
    fun stopPlaybackProgressNotifier() {
        // This removes only pending posts of this runnable. A run already executing will still
        // reschedule itself once it finishes.
        this.audioUIHandler.removeCallbacks(this.playbackProgressNotifier)
    }

    private fun notifyRendererStarted() {
        // The runnable is posted first and the service is then asked for progress directly.
        // Progress is therefore reported right away, and again when the posted run executes on the
        // main thread.
        startPlaybackProgressNotifier()
        service.notifyCurrentPlaybackProgress()
    }

    @Synchronized
    fun startPlaybackProgressNotifier() {
        // Cancelling first keeps this idempotent. Posting again without it would start a second
        // self-rescheduling loop and double the reports.
        stopPlaybackProgressNotifier()
        audioUIHandler.post(playbackProgressNotifier)
    }

    /**
     * Reports playback progress and stream information, then reschedules itself
     * on the handler while that handler is still reachable.
     */
    inner class AudioProgressNotifier(
        handler: Handler,
        private val updateIntervalInMillis: Long
    ) : Runnable {

        /**
         * Once the handler is no longer reachable, run stops rescheduling and the loop ends.
         */
        private val weakHandler: WeakReference<Handler> = WeakReference(handler)

        override fun run() {
            // Progress is reported before stream information on every tick.
            service.notifyCurrentPlaybackProgress()
            service.notifyCurrentStreamInformation()
            val handler = weakHandler.get()
            // The next run is scheduled only after this run's reports finish, so ticks are spaced
            // about updateIntervalInMillis apart plus the reporting time.
            handler?.postDelayed(this, updateIntervalInMillis)
        }
    }
}
