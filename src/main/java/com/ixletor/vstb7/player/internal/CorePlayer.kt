/*
 * Connects the playback engine to the player's listeners: a PlayerAdapter is built lazily from the
 * constructor arguments and inherited player settings, with this class registered as its listener.
 * Adapter callbacks come back through the PlayerAdapter.Listener overrides and are passed on to
 * player or auxiliary listeners. Progress and property-change callbacks are delivered on the main
 * dispatcher, while the other callbacks are forwarded on the caller's thread. play and seek hand
 * off to inherited queued helpers and report failures to every player listener. State changes go
 * through stateMachine, and listeners are told only when a transition happens.
 */
package com.ixletor.vstb7.player.internal

import android.media.MediaMetadata
import android.os.Looper
import android.view.Surface
import android.view.View
import android.widget.FrameLayout

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.SeekPreference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val CORE_PLAYER_TAG = "CORE_PLAYER"

/**
 * Built on first access and shared by every CorePlayer; the tag, call-site prefix and verbosity
 * level are fixed here.
 */
val defaultCorePlayerLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(CORE_PLAYER_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}

internal class CorePlayer(
    playbackLooper: Looper,
    mediaType: MediaType,
    licenseURL: String?,
    drmScheme: DRMScheme?,
    downloadID: String?,
    userAgent: String?,
    networkStack: NetworkStack,
    mediaMetadata: MediaMetadata?,
    preferredAudioMimeTypes: Array<String>?,
    preferredVideoMimeTypes: Array<String>?,
    seekPreference: SeekPreference,
    renderingView: View?,
    renderingSurface: Surface?,
    customHeaders: Map<String, String>?,
    audioPlayerProperties: PlayerNotificationProperties?
) : SimpleQueuedCommandPlayer(), PlayerAdapter.Listener {

    /**
     * Created on first access, so contentURL, playbackProperties, playerLogger and the other
     * inherited values are read at that moment rather than at construction. Passing
     * this@CorePlayer as the listener is what routes the adapter's callbacks into the overrides
     * below.
     */
    private val playerAdapter: PlayerAdapter by lazy {
        PlayerAdapterFactory().createAdapter(
            playbackLooper,
            contentURL,
            mediaType,
            licenseURL,
            drmScheme,
            downloadID,
            mediaPlaylistItems,
            appContext,
            userAgent,
            playbackProperties,
            repeatPlaybackOnStreamEnd,
            this@CorePlayer,
            networkStack,
            mediaMetadata,
            preferredAudioMimeTypes,
            preferredVideoMimeTypes,
            seekPreference,
            renderingView,
            renderingSurface,
            // the shared default logger is not handed down to the adapter
            if (playerLogger == defaultCorePlayerLogger) null else playerLogger,
            customHeaders,
            audioPlayerProperties
        )
    }

    /**
     * The lambda receives the failure from outerPlay, and that error is sent to every player
     * listener's onError.
     */
    override fun play() {
        outerPlay {
            forEachPlayerListener { listener ->
                listener.onError(it)
            }
        }
    }

    /**
     * Seek failures are reported the same way as play failures: the error reaches each listener
     * through onError.
     */
    override fun seek(seekPosition: SeekPosition) {
        outerSeekToProgress(seekPosition) {
            forEachPlayerListener { listener ->
                listener.onError(it)
            }
        }
    }

    /* Adapter -> this */

    override fun onEvent(event: Int, lArg1: Long, lArg2: Long) {
        // The event type is only logged; every event is reported as progress, whatever its kind.
        playerLogger.trace { "Event Type: $event" }
        // A new main-dispatcher scope is created per call, so listeners run on the main thread
        // after this method has returned.
        CoroutineScope(Dispatchers.Main).launch {
            forEachPlayerListener {
                it.onProgressUpdate(lArg1, lArg2)
            }
        }
    }

    override fun onAuxiliaryEvent(auxiliaryEvent: Int, params: Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            // Event codes not listed here are dropped silently, since the when has no else branch.
            when (auxiliaryEvent) {
                AdapterPropertyChangeEvent.AUDIO_ALIGNMENT_CHANGED -> forEachPlayerListener {
                    it.onAudioAlignmentChanged()
                }
                AdapterPropertyChangeEvent.AUDIO_METADATA_CHANGED -> playerLogger.trace {
                    "Attempt to change audio metadata during playback is deprecated"
                }
                AdapterPropertyChangeEvent.AUDIO_TRACK_CHANGED -> forEachPlayerListener {
                    // The cast assumes the adapter sends a PlayerTrack or null for this event; any
                    // other type throws inside the coroutine.
                    it.onAudioTrackChanged(params as PlayerTrack?)
                }
                AdapterPropertyChangeEvent.AVAILABLE_AUDIO_TRACK_LIST_CHANGED_EVENT -> forEachAuxiliaryListener {
                    // Only auxiliary listeners that implement Player.AuxiliaryListener receive
                    // track lists; the others are skipped.
                    if (it is Player.AuxiliaryListener) {
                        @Suppress("UNCHECKED_CAST")
                        it.onAvailableAudioTracksChanged(params as List<PlayerTrack>, playbackProperties.loudnessVariant)
                    }
                }
                AdapterPropertyChangeEvent.AVAILABLE_CC_TRACK_LIST_CHANGED_EVENT -> forEachAuxiliaryListener {
                    if (it is Player.AuxiliaryListener) {
                        @Suppress("UNCHECKED_CAST")
                        it.onAvailableCCTracksChanged(params as List<PlayerTrack>)
                    }
                }
                AdapterPropertyChangeEvent.AVAILABLE_VIDEO_TRACK_LIST_CHANGED_EVENT -> forEachAuxiliaryListener {
                    if (it is Player.AuxiliaryListener) {
                        @Suppress("UNCHECKED_CAST")
                        it.onAvailableVideoQualityTracksChanged(params as List<PlayerTrack>)
                    }
                }
                AdapterPropertyChangeEvent.AV_SYNC_OFFSET_CHANGED -> {
                    forEachPlayerListener {
                        // A missing or non-Long offset is reported as 0 rather than failing.
                        it.onResynchronizationOffsetChanged(params as? Long ?: 0)
                    }
                }
                AdapterPropertyChangeEvent.CC_TRACK_CHANGED -> forEachPlayerListener {
                    it.onCCTrackChanged(params as PlayerTrack?)
                }
                AdapterPropertyChangeEvent.CUE_POINT_LIST_CHANGED_EVENT -> {
                    @Suppress("UNCHECKED_CAST")
                    params?.apply {
                        setCuePoints(this as List<CuePoint>)
                    }
                }
                AdapterPropertyChangeEvent.RATE_CHANGED -> forEachPlayerListener {
                    @Suppress("UNCHECKED_CAST")
                    it.onRateChanged((params as Pair<Float, Float>).first, params.second)
                }
                AdapterPropertyChangeEvent.SUBTITLE_STYLE_CHANNGED_EVENT -> forEachPlayerListener {
                    (params as SubtitleStyle?)?.let { subtitleStyle ->
                        it.onCCStyleChanged(subtitleStyle)
                    }
                }
            }
        }
    }

    override fun onKeyResponseRequired(keyRequest: ByteArray) {
        // Only the error path is acted on here: a DRM error is logged, and the key response is not
        // used in this method.
        keyRequestProcessor.process(keyRequest) { keyResponse, drmError ->
            drmError?.let {
                playerLogger.error { "error occurred in getting key response $drmError" }
            }
        }
    }

    override fun onNowPlayingInfoChanged(nowPlayingMediaMetadata: NowPlayingMediaMetadata) {
        // Unlike progress and property events, this callback reaches listeners directly on the
        // adapter's calling thread.
        forEachPlayerListener {
            it.onNowPlayingInfoChanged(nowPlayingMediaMetadata)
        }
    }

    override fun onPlaybackRecoveryFlowStarted(recoveryContext: Error) {
        forEachPlayerListener {
            it.onPlaybackRecoveryFlowStarted(recoveryContext)
        }
    }

    override fun onPlaybackRecoveryFlowEnded() {
        forEachPlayerListener {
            it.onPlaybackRecoveryFlowEnded()
        }
    }

    override fun onPlayerViewAvailable(playerView: FrameLayout?) {
        forEachPlayerListener {
            it.onPlayerViewAvailable(playerView)
        }
    }

    /* Events */

    private fun send(
        streamTimelineEvent: StreamTimelineEvent,
        suggestedAction: Action,
        streamTimelineMetadata: StreamTimelineMetadata?
    ) {
        // Sends timeline events straight to listeners without touching the state machine.
        forEachPlayerListener {
            it.onEventReceived(streamTimelineEvent, suggestedAction, streamTimelineMetadata)
        }
    }

    private fun send(event: Any) {
        playerLogger.trace { "Event: $event" }
        // The lambda runs only when the state machine reports a transition, so an event that
        // changes no state leaves listeners uninformed.
        stateMachine.transition(event) { oldStateInfo, newStateInfo ->
            playerLogger.trace { "State changed from: $oldStateInfo to $newStateInfo" }
            forEachPlayerListener {
                // newStateInfo is split into its first three components in order: playback,
                // buffering and seeking state.
                val (playbackState, bufferingState, seekingState) = newStateInfo
                it.onStateChange(playbackState, bufferingState, seekingState)
            }
        }
    }
}
