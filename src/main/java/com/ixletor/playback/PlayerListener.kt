/*
 * Forwards one player's callbacks to JavaScript as React Native device events, each tagged with
 * this listener's playerId. Callbacks that carry data turn it into a map through conversion
 * helpers and pass it to sendEvent, which adds the id and emits it. The callbacks that only call
 * super send nothing. onStateChange also works with QpNxgPlayerModule: it passes each state to the
 * reporter stored for this playerId, records metrics on LOADED, and emits a playerContext event
 * only when the module's context for this id differs from the cached one.
 */
package com.ixletor.playback

import android.util.Log
import android.widget.FrameLayout

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaPlaylistItemTransitionInfo
import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.model.VideoSize

import java.lang.ref.WeakReference

/**
 * The PLAYER_EVENT_ constants below are the event names passed to emit, except
 * PLAYER_EVENT_UPDATE_PLAYER_ID, which is the payload key for the id; the other constants are
 * string keys kept in step with the JavaScript side.
 */
const val INT_RANGE_END_INCLUSIVE = "endInclusive"
const val INT_RANGE_START = "start"
const val PE_BLACKOUT_ACTION = "blackoutAction"
const val PE_BLACKOUT_URL = "blackoutUrl"
const val PE_ERROR_PARAM_ERROR_INFO = "error"
const val PE_PLAYBACK_AUTO_PLAY_ON_LOAD = "autoPlayOnLoad"
const val PE_PLAYBACK_INIT_START_TIME = "initialStartTimeMillis"
const val PE_PLAYBACK_MEDIA_SESSION_PLAYBACK_ACTIONS = "mediaSessionPlaybackActions"
const val PE_PLAYBACK_MONITOR_VFPO = "monitorVFPO"
const val PE_PLAYBACK_PREF_BAND_WIDTH_FRACTION = "preferredBandwidthFraction"
const val PE_PLAYBACK_PREF_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE =
    "preferredBufferedFractionToLiveEdgeForQualityIncrease"
const val PE_PLAYBACK_PREF_BUFFER_DURATION_AFTER_REBUFFER = "preferredBufferDurationAfterRebufferMs"
const val PE_PLAYBACK_PREF_INIT_BUFFER_DURATION = "preferredInitialBufferDurationMs"
const val PE_PLAYBACK_PREF_INIT_NETWORK_BANDWIDTH = "preferredInitialNetworkBandwidth"
const val PE_PLAYBACK_PREF_MAX_BUFFER_DURATION = "preferredMaxBufferDurationMs"
const val PE_PLAYBACK_PREF_MAX_DURATION_QUALITY_DEC = "preferredMaxDurationForQualityDecreaseMs"
const val PE_PLAYBACK_PREF_MAX_PLAYBACK_RECOVERY_RETRY_COUNT = "preferredMaxPlaybackRecoveryRetryCount"
const val PE_PLAYBACK_PREF_MAX_PLAYBACK_SPEED = "preferredMaxPlaybackSpeed"
const val PE_PLAYBACK_PREF_MIN_BUFFER_DURATION = "preferredMinBufferDurationMs"
const val PE_PLAYBACK_PREF_MIN_DURATION_QUALITY_INC = "preferredMinDurationForQualityIncreaseMs"
const val PE_PLAYBACK_PREF_MIN_DURATION_RETAIN_AFTER_DISCARDS = "preferredMinDurationToRetainAfterDiscardMs"
const val PE_PLAYBACK_PREF_MIN_LIVE_START_POSITION = "preferredMinLiveStartPosition"
const val PE_PLAYBACK_PREF_MIN_LOADABLE_RETRY_COUNT = "preferredMinLoadableRetryCountMs"
const val PE_PLAYBACK_PREF_MIN_PLAYBACK_SPEED = "preferredMinPlaybackSpeed"
const val PE_PLAYBACK_PREF_MONITOR_LIVE_STREAM = "monitorLiveStream"
const val PE_PLAYBACK_PREF_SEEK_BACK_INC = "preferredSeekBackIncrementMs"
const val PE_PLAYBACK_PREF_SEEK_FORWARD_INC = "preferredSeekForwardIncrementMs"
const val PE_PLAYBACK_PREF_TARGET_LIVE_OFFSET_MS = "preferredTargetLiveOffsetMs"
const val PE_PLAYBACK_TUNNELING_MODE = "tunnelingMode"
const val PE_PLAYBACK_VFPO_MONITORING_RANGE = "vfpoMonitoringRange"
const val PE_PROGRESS_UPDATE_PARAM_CURRENT_POS = "currentPosition"
const val PE_PROGRESS_UPDATE_PARAM_DURATION = "duration"
const val PE_STATE_UPDATE_PARAM_BUFFERING_STATE = "bufferingState"
const val PE_STATE_UPDATE_PARAM_PB_STATE = "playbackState"
const val PE_STATE_UPDATE_PARAM_SEEKING_STATE = "seekingState"
const val PE_STREAM_SUGGESTED_ACTION = "suggestedAction"
const val PE_STREAM_TIMELINE_EVENT = "streamTimelineEvent"
const val PE_STREAM_TIMELINE_METADATA = "streamTimelineMetadata"
const val PE_TRACK_VARIANT_INFO_BIT_RATE = "bitRate"
const val PE_TRACK_VARIANT_INFO_CHANNEL_COUNT = "channelCount"
const val PE_TRACK_VARIANT_INFO_CODECS = "codecs"
const val PE_TRACK_VARIANT_INFO_HEIGHT = "height"
const val PE_TRACK_VARIANT_INFO_ID = "id"
const val PE_TRACK_VARIANT_INFO_LANGUAGE_CODE = "languageCode"
const val PE_TRACK_VARIANT_INFO_MIME_TYPE = "mimeType"
const val PE_TRACK_VARIANT_INFO_SAMPLE_RATE = "sampleRate"
const val PE_TRACK_VARIANT_INFO_WIDTH = "width"
const val PE_TRACK_VARIANT_INFO__DISPLAY_NAME = "displayName"
const val PE_TRACK_VARIANT_INFO__TYPE = "type"
const val PLAYER_EVENT_DID_FINISH_PLAYING = "playerDidFinishPlaying"
const val PLAYER_EVENT_DID_RECEIVE_STREAMLINE_EVENT = "playerDidReceiveStreamlineEvent"
const val PLAYER_EVENT_ERROR = "error"
const val PLAYER_EVENT_PLAYBACK_RECOVERY_FLOW_ENDED = "playbackRecoveryFlowEnded"
const val PLAYER_EVENT_PLAYBACK_RECOVERY_FLOW_START = "playbackRecoveryFlowStarted"
const val PLAYER_EVENT_PLAYER_CONTEXT = "playerContext"
const val PLAYER_EVENT_PROGRESS_UPDATE = "progressUpdate"
const val PLAYER_EVENT_STATE_CHANGE = "stateChange"
const val PLAYER_EVENT_TRACK_AVAILABILITY_CHANGED = "trackAvailabilityChanged"
const val PLAYER_EVENT_TRACK_VARIANT_CHANGED = "trackVariantChanged"
const val PLAYER_EVENT_UPDATE_PLAYER_ID = "playerID"

class PlayerListener(reactContext: ReactContext, private val playerId: Int) : Player.Listener {
    /**
     * The React context is held weakly, so this listener does not keep it alive. Once it is
     * collected, the getter below returns null and sendEvent drops events.
     */
    private val weakContext = WeakReference(reactContext)
    /**
     * Holds the last context compared in onStateChange, so a playerContext event fires only when
     * the value changes. It starts null.
     */
    private var playerContext: PlayerContext? = null
    private val reactContext: ReactContext?
        get() = weakContext.get()
    /**
     * No-op, so the player view is never handed on from this listener.
     */
    override fun onPlayerViewAvailable(playerView: FrameLayout) {}

    override fun onActiveTrackVariantChanged(variantInfo: TrackVariantInfo) {
        Log.v("QpNxgPlayer", "variantInfo: $variantInfo")
        sendEvent(
            reactContext,
            PLAYER_EVENT_TRACK_VARIANT_CHANGED,
            variantInfo.toTrackVariantInfoJS()
        )
    }

    /**
     * The payload is an empty map. After sendEvent it holds only playerID, so JavaScript learns
     * that tracks changed but not which tracks.
     */
    override fun onTrackAvailabilityChanged() {
        Log.v("QpNxgPlayer", "trackAvailabilityChanged")
        val event = Arguments.createMap()
        sendEvent(
            reactContext,
            PLAYER_EVENT_TRACK_AVAILABILITY_CHANGED,
            event
        )
    }

    /**
     * This override and the four that follow only defer to Player.Listener's defaults, so none of
     * them emits an event.
     */
    override fun onNowPlayingInfoChanged(metadata: NowPlayingMediaMetadata) {
        super.onNowPlayingInfoChanged(metadata)
    }

    override fun onAudioVolumeChanged(volume: Float) {
        super.onAudioVolumeChanged(volume)
    }

    override fun onMediaPlaylistItemTransition(info: MediaPlaylistItemTransitionInfo) {
        super.onMediaPlaylistItemTransition(info)
    }

    override fun onPlayerQueueChanged() {
        super.onPlayerQueueChanged()
    }

    override fun onRateChanged(speed: Float, pitch: Float) {
        super.onRateChanged(speed, pitch)
    }

    override fun onVideoSizeChanged(size: VideoSize) {
        super.onVideoSizeChanged(size)
    }

    override fun onError(error: Error) {
        Log.v("QpNxgPlayer", "error: $error")
        sendEvent(
            reactContext,
            PLAYER_EVENT_ERROR,
            error.toPlayerErrorJS()
        )
    }


    /**
     * streamTimelineMetadata may be null. It is passed on unchanged with the suggested action, so
     * the conversion must handle its absence.
     */
    override fun onEventReceived(
        streamTimelineEvent: StreamTimelineEvent,
        suggestedAction: Action,
        streamTimelineMetadata: StreamTimelineMetadata?
    ) {
        Log.i("QpNxgPlayer", streamTimelineEvent.toString())
        sendEvent(
            reactContext,
            PLAYER_EVENT_DID_RECEIVE_STREAMLINE_EVENT,
            streamTimelineEvent.toPlayerEventJS(suggestedAction, streamTimelineMetadata)
        )
    }

    override fun onProgressUpdate(
        currentTimeInWindowMillis: Long,
        currentWindowDurationMillis: Long
    ) {
        // The context name is lowercased before it is sent, so PlayerContext.FOO arrives as "foo".
        // If the module has no context for this id, null is passed instead.
        val playerContext = QpNxgPlayerModule.getPlayerContext(playerId)
        sendEvent(
            reactContext,
            PLAYER_EVENT_PROGRESS_UPDATE,
            currentTimeInWindowMillis.toProgressUpdateJS(
                currentWindowDurationMillis,
                playerContext?.name?.lowercase()
            )
        )
    }

    override fun onStateChange(
        playbackState: PlaybackState,
        bufferingState: BufferingState,
        seekingState: SeekingState
    ) {
        Log.i("QpNxgPlayer", "playbackState: ${playbackState.name}")
        sendEvent(
            reactContext,
            PLAYER_EVENT_STATE_CHANGE,
            playbackState.toPlaybackStateJS(bufferingState, seekingState)
        )
        // Metrics are recorded only on the LOADED state and only when a reporter is registered for
        // this playerId. Other states or a missing reporter skip this step.
        if(PlaybackState.LOADED ==playbackState && null != QpNxgPlayerModule.convivaReporterList.get(playerId)){
           QpNxgPlayerModule.convivaReporterList.get(playerId)?.convivaRecordMetrics(playerId)
        }
        // The pritenix collector, when the player asked for it, follows the ExoPlayer from LOADED on.
        val priteNixConfig = QpNxgPlayerModule.priteNixConfigList[playerId]
        val exoPlayer = QpNxgPlayerModule.playerFor(playerId)?.rawPlayer as? com.google.android.exoplayer2.ExoPlayer
        if (PlaybackState.LOADED == playbackState && priteNixConfig != null && exoPlayer != null) {
            reactContext?.let { priteNixConfig.connect(it.applicationContext, exoPlayer) }
        }
        // The current context is compared with the cached one. A change from null to X caches X
        // and emits X's name. A change from X to null caches null but emits nothing, because run
        // is skipped on null.
        val context = QpNxgPlayerModule.getPlayerContext(playerId)
        if (playerContext != context) {
            playerContext = QpNxgPlayerModule.getPlayerContext(playerId)
            playerContext?.run {
                sendEvent(
                    reactContext,
                    PLAYER_EVENT_PLAYER_CONTEXT,
                    Arguments.createMap().apply {
                        // The key is playerContext, and the value is the enum's name as written,
                        // not lowercased as in progress updates.
                        putString("playerContext", name)
                    }
                )
            }
        }
        // Every state change, not just LOADED, is forwarded to the reporter for this playerId, if
        // one exists.
        this.let {
            QpNxgPlayerModule.convivaReporterList.get(playerId)?.onStateChange(
                playbackState,
                bufferingState,
                playerId
            )
        }


    }

    /**
     * End of stream carries no data of its own, so the payload is only playerID.
     */
    override fun onStreamEnded() {
        sendEvent(
            reactContext,
            PLAYER_EVENT_DID_FINISH_PLAYING,
            Arguments.createMap()
        )
    }

    override fun onPlaybackRecoveryFlowEnded() {
        Log.v("QpNxgPlayer", "Player recovery flow has ended")
        sendEvent(
            reactContext,
            PLAYER_EVENT_PLAYBACK_RECOVERY_FLOW_ENDED,
            Arguments.createMap()
        )
    }

    /**
     * The error that triggered recovery is sent in the same shape as onError payloads, so
     * JavaScript can parse both alike.
     */
    override fun onPlaybackRecoveryFlowStarted(recoveryContext: Error) {
        Log.v("QpNxgPlayer", "Player is trying to recover from $recoveryContext error")
        sendEvent(
            reactContext,
            PLAYER_EVENT_PLAYBACK_RECOVERY_FLOW_START,
            recoveryContext.toPlayerErrorJS()
        )
    }

    /**
     * This is the single exit for all events. It returns silently when the context is gone, so
     * events sent after teardown are lost without an error.
     */
    private fun sendEvent(reactContext: ReactContext?, eventName: String, params: WritableMap) {
        if (reactContext == null) return
        Log.d("QpNxgPlayer", "sendEvent: >>$eventName<<")
        // This mutates the caller's map and overwrites any existing playerID key, so every event,
        // including empty ones, identifies its player.
        params.putInt(PLAYER_EVENT_UPDATE_PLAYER_ID, playerId)
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

}
