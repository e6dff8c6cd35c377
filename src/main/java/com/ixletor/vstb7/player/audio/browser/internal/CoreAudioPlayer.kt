/*
 * Implements the Player interface for audio playback by putting an audio PlayerAdapter and a
 * player state machine behind one object. Calls from the app either go straight to the adapter
 * (tracks, volume, playlist, repeat and shuffle) or become PlayerEvent user events. send() runs
 * those events through the state machine one at a time, under a mutex, on the main dispatcher. The
 * adapter reports back through the PlayerAdapter.Listener callbacks: numeric event codes become
 * playback events for the same state machine, while progress, recovery, metadata and DRM requests
 * go to weakly held listeners or the DRM delegate. Listeners get onStateChanged only when a
 * transition changes the combined playback, buffering and seeking state, and load, play and seek
 * are gated by a device security check. Also defines the shared logger for the core audio player,
 * created once on first access with a fixed tag and call-site prefixes.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import com.google.android.exoplayer2.C.TIME_UNSET
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.drm.DRMKeyRequest
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.internal.PlayerAdapterFactory
import com.ixletor.vstb7.player.internal.PlayerContext
import com.ixletor.vstb7.player.internal.PlayerEvent
import com.ixletor.vstb7.player.internal.PlayerState
import com.ixletor.vstb7.player.internal.playerStateMachine
import com.ixletor.vstb7.player.internal.exo.util.maxSupportedSecuredDecoders
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.security.checkSecurityPolicies
import com.ixletor.vstb7.util.applicationContext
import com.ixletor.vstb7.util.State
import com.ixletor.vstb7.util.StateMachine
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.ixletor.vstb7.FoundationFactory

const val CORE_AUDIO_PLAYER_TAG = "CORE_MEDIA_BROWSER_PLAYER"

val coreAudioPlayerLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(CORE_AUDIO_PLAYER_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}

/**
 * The adapter is set up inside init with this instance as its listener, so adapter callbacks can
 * arrive as soon as construction finishes. Most constructor arguments are handed to the adapter
 * and are not kept as fields. allowPlaybackOnInsecureDevice and additionalSecurityPolicy drive
 * checkForJailbreak, and contentURL is the URL the DRM delegate receives.
 */
internal class CoreAudioPlayer(
    private val appContext: Context = applicationContext,
    mediaPlaylistItem: MediaPlaylistItem? = null,
    mediaPlaylistItems: List<MediaPlaylistItem>? = null,
    override val playbackProperties: PlaybackProperties = PlaybackProperties(),
    logger: Logger = coreAudioPlayerLogger,
    userAgent: String?,
    private val allowPlaybackOnInsecureDevice: Boolean,
    private val additionalSecurityPolicy: List<Int>,
    private val repeatPlaybackOnStreamEnd: Boolean,
    networkStack: NetworkStack?,
    seekPreference: SeekPreference?,
    playerNotificationProperties: PlayerNotificationProperties? = null,
    isPlayerForHeadUnit: Boolean? = false,
    override val contentURL: String = ""
) : Player, PlayerAdapter.Listener {
    /**
     * Listeners are held through WeakReference, so a listener the caller no longer references can
     * be collected without being removed. Dispatch skips cleared references, and removeListener
     * prunes them.
     */
    private val listeners = mutableListOf<WeakReference<Player.Listener>>()
    /**
     * Held weakly in the same way as listeners, but these only receive onAuxiliaryEvent, which is
     * dispatched from corePlayerScope.
     */
    internal val auxiliaryListeners = mutableListOf<WeakReference<Player.AuxiliaryListener>>()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its siblings.
     * Dispatchers.Main runs every transition and listener callback launched here on the main
     * thread.
     */
    private val corePlayerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Serializes state machine transitions so two queued events never read and replace
     * currentState at the same time.
     */
    private val mutex = Mutex()

    /**
     * Created before stateMachine because the PlayerContext built below captures it.
     */
    override val playerAdapter = PlayerAdapterFactory().createAudioAdapter()

    /**
     * The state machine shares the adapter, the listeners list and the logger through
     * PlayerContext, so transitions can act on the adapter and reach listeners directly.
     */
    private val stateMachine: StateMachine<PlayerContext, PlayerState, PlayerEvent> =
        playerStateMachine(
            PlayerContext(playerAdapter, listeners, logger)
        )

    /**
     * All four position fields stay TIME_UNSET until the first progress event (code 104) fills
     * them in onEvent.
     */
    override var currentTimeInWindowMs = TIME_UNSET
    override var currentEpochTimeMs = TIME_UNSET
    override var currentWindowDurationMs = TIME_UNSET
    override var currentOffsetFromLiveEdgeMs = TIME_UNSET

    /**
     * Holds the latest state from the state machine. It is first assigned in init, so the state
     * getters throw if they are reached before construction completes.
     */
    private lateinit var currentState: State<*>
    /**
     * Created only when playbackProperties.monitorVFPO is set; otherwise the variant ordering on
     * PlaybackReady is skipped.
     */
    internal var videoFrameProcessingOffsetMonitor: VideoFrameProcessingOffsetMonitor? = null

    init {
        playerAdapter.initAdapter(
            this,
            mediaPlaylistItem,
            mediaPlaylistItems,
            playbackProperties,
            logger,
            userAgent,
            networkStack,
            seekPreference,
            repeatPlaybackOnStreamEnd,
            playerNotificationProperties,
            isPlayerForHeadUnit
        )


        // The initial transition from STATE_EMPTY, with an empty event, gives currentState its
        // starting value and is taken under this instance's monitor.
        synchronized(this) {
            currentState = stateMachine.transition(State.STATE_EMPTY, "")
        }
        logger.trace { "currentState = $currentState" }
        if(playbackProperties.monitorVFPO){
            videoFrameProcessingOffsetMonitor = VideoFrameProcessingOffsetMonitor(this)

        }
    }

    override val captionSettingsSelector: CaptionSettingsSelector
        get() = playerAdapter.captionSettingSelector

    /**
     * @see [Player.setResizeMode]
     */
    override var resizeMode: ResizeMode
        set(value) {
            playerAdapter.setResizeMode(value)
        }
        get() = playerAdapter.resizeMode

    /**
     * @see [Player.getSubtitleView]
     */
    override val subtitleView: FrameLayout
        get() = playerAdapter.subtitleView

    /**
     * @see [Player.setPreferredAudioMimeTypes]
     */
    override var preferredAudioMimeTypes: Array<String>?
        get() = playerAdapter.getPreferredMimeTypes(TrackVariantInfo.Type.AUDIO)
        set(value) {
            // A null array is ignored rather than clearing the adapter's audio preference.
            value?.let { playerAdapter.setPreferredMimeTypes(TrackVariantInfo.Type.AUDIO, it) }
        }


    /**
     * @see [Player.setPreferredVideoMimeTypes]
     */
    override var preferredVideoMimeTypes: Array<String>?
        get() = playerAdapter.getPreferredMimeTypes(TrackVariantInfo.Type.VIDEO)
        set(value) {
            // As with audio, a null array leaves the current video preference unchanged.
            value?.let { playerAdapter.setPreferredMimeTypes(TrackVariantInfo.Type.VIDEO, it) }
        }



    /**
     * @see [Player.setAudioVolume]
     */
    override var audioVolume: Float
        get() = playerAdapter.audioVolume
        set(volume) {
            // A volume of exactly zero is routed through the mute setter, which also writes 0f to
            // the adapter.
            if (volume == 0f) {
                audioVolumeMuted = true
            } else {
                playerAdapter.audioVolume = volume
            }
        }


    /**
     * @see [Player.setAudioVolumeMuted]
     */
    override var audioVolumeMuted: Boolean
        get() = playerAdapter.audioVolume == 0f
        set(value) {
            // Mute is derived from the adapter volume being 0f and is not stored. Unmuting always
            // restores full volume (1f) rather than the earlier level: setting 0.4f, muting, then
            // unmuting leaves the volume at 1f.
            if (value) {
                playerAdapter.audioVolume = 0f
            } else {
                playerAdapter.audioVolume = 1f
            }
        }

    override var subtitleBottomMarginPosition : Int = 0
        set(value) {
            field = value
            playerAdapter.setSubtitleBottomMarginPosition(value)
        }

    /**
     * @see [Player.getPlaybackState]
     */
    override val playbackState: PlaybackState
        get() = requireNotNull(currentState.valueMap[PlayerState.PLAYBACK]) { "playbackState cannot be null" }
            .activeValues()[0] as PlaybackState

    /**
     * @see [Player.getBufferingState]
     */
    override val bufferingState: BufferingState
        get() = requireNotNull(currentState.valueMap[PlayerState.BUFFERING]) { "bufferingState cannot be null" }
            .activeValues()[0] as BufferingState

    /**
     * @see [Player.getSeekingState]
     */
    override val seekingState: SeekingState
        get() = requireNotNull(currentState.valueMap[PlayerState.SEEKING]) { "seekingState cannot be null" }
            .activeValues()[0] as SeekingState


    /**
     * The factor is stored as the adapter's playbackRate unchanged, with no range check here.
     */
    override var playbackRateFactor: Float
        get() = playerAdapter.playbackRate
        set(rateFactor) {
            playerAdapter.playbackRate = rateFactor
        }


    override val playerView: FrameLayout?
        get() = playerAdapter.playerView

    /**
     * When this is null, DRM key requests from the adapter complete with an empty response and no
     * error; see onKeyResponseRequired.
     */
    override var drmDelegate: DRMDelegate? = null


    /**
     * @see [Player.getMaxSupportedSecuredDecoderInstances]
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getMaxSupportedSecuredDecoderInstances(mimeType: String, tunnelingMode: Boolean): Int {
        // Delegates the decoder count query; the annotation records that it may throw
        // MediaCodecUtil.DecoderQueryException.
        return maxSupportedSecuredDecoders(mimeType, tunnelingMode)
    }

    /**
     * @see [Player.getRawPlayer]
     */
    override val rawPlayer: Any?
        get() = playerAdapter.rawPlayer

    /**
     * @see [Player.addListener]
     */
    override fun addListener(listener: Player.Listener) {
        // Duplicates are not checked, so a listener added twice receives every callback twice
        // until it is removed.
        listeners.add(WeakReference(listener))
    }

    /**
     * @see [Player.removeListener]
     */
    override fun removeListener(listener: Player.Listener) {
        // Removes every reference to this listener, including duplicates, and also drops any
        // reference whose target has been collected.
        listeners.removeAll(listeners.filter { it.get() == null || it.get() == listener })
    }


    override fun addAuxiliaryListener(listener: Player.AuxiliaryListener){
        auxiliaryListeners.add(WeakReference(listener))
    }

    override fun removeAuxiliaryListener(listener: Player.AuxiliaryListener) {
        // Pruned the same way as removeListener: matching entries and cleared references are both
        // dropped.
        auxiliaryListeners.removeAll(auxiliaryListeners.filter { it.get() == null || it.get() == listener })
    }

    /**
     * @see [Player.load]
     */
    override fun load() {
        // If the security check returns an error, each live listener gets onError and the Load
        // event is never sent; otherwise the event goes to the state machine. The list is copied
        // with toList so listeners may add or remove themselves while being notified.
        checkForJailbreak()?.let { error ->
            listeners.toList()
                .forEach {
                    it.get()?.onError(error)
                }
        } ?: send(PlayerEvent.UserEvent.Load)
    }

    /**
     * @see [Player.play]
     */
    override fun play() {
        // Gated by the same security check as load; a failing check reports the error instead of
        // sending Play.
        checkForJailbreak()?.let { error ->
            listeners.toList()
                .forEach {
                    it.get()?.onError(error)
                }
        } ?: send(PlayerEvent.UserEvent.Play)
    }

    /**
     * @see [Player.pause]
     */
    override fun pause() {
        // Pause, stop, abort and the relative seeks are not gated by the security check and always
        // reach the state machine.
        send(PlayerEvent.UserEvent.Pause)
    }

    /**
     * @see [Player.stop]
     */
    override fun stop() {
        send(PlayerEvent.UserEvent.Stop)
    }

    /**
     * @see [Player.abort]
     */
    override fun abort(error: Error) {
        send(PlayerEvent.UserEvent.Abort(error))
    }

    /**
     * This overload bypasses the state machine and hands the timeline event straight to every live
     * listener, synchronously.
     */
    override fun send(streamTimelineEvent: StreamTimelineEvent, suggestedAction: Action, streamTimelineMetadata: StreamTimelineMetadata?) {
        forEachPlayerListener {
            onEventReceived(streamTimelineEvent, suggestedAction, streamTimelineMetadata)
        }
    }

    /**
     * @see [Player.seek]
     */
    override fun seek(seekPoint: Long, seekPreference: SeekPreference?) {
        // Seeks to an absolute point are gated by the security check, while seekForward, seekBack
        // and seekToLiveEdge below are not.
        checkForJailbreak()?.let { error ->
            listeners.toList()
                .forEach {
                    it.get()?.onError(error)
                }
        } ?: send(PlayerEvent.UserEvent.Seek(seekPoint, seekPreference))
    }

    /**
     * @see [Player.seekForward]
     */
    override fun seekForward() {
        send(PlayerEvent.UserEvent.SeekForward)
    }

    /**
     * @see [Player.seekBack]
     */
    override fun seekBack() {
        send(PlayerEvent.UserEvent.SeekBack)
    }

    /**
     * @see [Player.seekToLiveEdge]
     */
    override fun seekToLiveEdge() {
        send(PlayerEvent.UserEvent.SeekToLiveEdge)
    }

    /**
     * @see [Player.getActiveTrackVariant]
     */
    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? {
        return playerAdapter.activeTrackVariant(type)
    }

    /**
     * @see [Player.getAvailableTrackVariants]
     */
    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        return playerAdapter.availableTrackVariants(type)
    }

    override val isPlayingAd: Boolean
        get() = playerAdapter.isPlayingAd

    override val isLive: Boolean
        get() = playerAdapter.isLive

    override fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo) {
        playerAdapter.setPreferredTrackVariant(type, variantInfo)
    }

    /**
     * @see [Player.setPreferredBitrateThresholds]
     */
    override fun setPreferredBitrateThresholds(maxBitrate: Int, minBitrate: Int) {
        playerAdapter.setPreferredBitrateThresholds(maxBitrate, minBitrate)
    }

    /**
     * @see [Player.setPreferredPeakBitrateThreshold]
     */
    @Deprecated (
        message = "Method will be removed in later releases.",
        replaceWith = ReplaceWith("playerAdapter.setPreferredPeakBitrateThreshold(maxBitrate: kotlin.Int, minBitrate: kotlin.Int)")
    )
    override fun setPreferredPeakBitrateThreshold(type: TrackVariantInfo.Type, peakBitrate: Int) {
        playerAdapter.setPreferredPeakBitrateThreshold(type, peakBitrate)
    }



    /**
     * Maps the adapter's numeric event codes to state machine events. Codes outside 101 to 110
     * fall through the when and are ignored. The long arguments are read only for progress, and
     * the string arguments are never read.
     */
    override fun onEvent(event: Int, lArg1: Long, lArg2: Long, lArg3: Long, sArg1: String, sArg2: String) {
        coreAudioPlayerLogger.trace { "onEvent: $event" }
        when (event) {
            // playback idle
            PlayerAdapter.EV_PLAYBACK_IDLE -> send(PlayerEvent.PlaybackEvent.PlaybackIdle)
            // playback ready
            PlayerAdapter.EV_PLAYBACK_READY -> {
                // Re-sorts the video variants each time playback becomes ready, before the ready
                // event is queued, so the monitor works from the current variant list.
                videoFrameProcessingOffsetMonitor?.orderAvailableVideoVariants() //Orders Video Variants
                send(PlayerEvent.PlaybackEvent.PlaybackReady)
            }
            // render start
            PlayerAdapter.EV_PLAYBACK_RENDER_START -> send(PlayerEvent.PlaybackEvent.PlaybackRenderStart)
            // playback progress
            PlayerAdapter.EV_PLAYBACK_RENDER_PROGRESS -> {
                // The event is sent first, and then the position fields are updated from the same
                // arguments: lArg1 is the position in the window, lArg2 the window duration and
                // lArg3 the epoch time.
                send(PlayerEvent.PlaybackEvent.PlaybackProgress(lArg1, lArg2))
                currentTimeInWindowMs = lArg1
                currentWindowDurationMs = lArg2
                currentEpochTimeMs = lArg3
                // For live streams the offset is the rest of the window: a window of 60000 ms and
                // a position of 45000 ms give 15000 ms. For content that is not live it is always
                // 0.
                currentOffsetFromLiveEdgeMs = if(isLive) (currentWindowDurationMs- currentTimeInWindowMs) else 0

                // Non-blocking way to notify everybody of listeners.
                corePlayerScope.launch {
                    // Listeners get onProgressUpdate in a separate coroutine, so onEvent returns
                    // without waiting for them.
                    forEachPlayerListener { onProgressUpdate(lArg1, lArg2) }
                }
            }
            // playback ended
            PlayerAdapter.EV_PLAYBACK_RENDER_ENDED -> send(PlayerEvent.PlaybackEvent.PlaybackEnded)
            // buffering start / end
            PlayerAdapter.EV_PLAYBACK_BUFFERING_START -> send(PlayerEvent.PlaybackEvent.PlaybackBufferingStart)
            PlayerAdapter.EV_PLAYBACK_BUFFERING_END -> send(PlayerEvent.PlaybackEvent.PlaybackBufferingEnd)
            // seek start / end
            PlayerAdapter.EV_PLAYBACK_SEEK_START -> send(PlayerEvent.PlaybackEvent.PlaybackSeekStart)
            PlayerAdapter.EV_PLAYBACK_SEEK_END -> send(PlayerEvent.PlaybackEvent.PlaybackSeekEnd)
            // player disposed
            PlayerAdapter.EV_PLAYBACK_DISPOSED -> send(PlayerEvent.PlaybackEvent.PlayerDisposed)
        }
    }

    override fun onAuxiliaryEvent(event: Int, params: Any?) {
        // Non-blocking way to notify all listeners
        corePlayerScope.launch {
            dispatchAuxiliaryEvent(event, params)
        }
    }


    override fun onError(error: Error) {
        // Adapter errors are not passed to listeners directly; they go through the state machine
        // as a PlaybackError event.
        send(PlayerEvent.PlaybackEvent.PlaybackError(error))
    }

    /**
     * Recovery start and end notifications skip the state machine and reach listeners
     * synchronously.
     */
    override fun onPlaybackRecoveryFlowStarted(recoveryContext: Error) {
        forEachPlayerListener {
            onPlaybackRecoveryFlowStarted(recoveryContext)
        }
    }

    override fun onPlaybackRecoveryFlowEnded() {
        forEachPlayerListener {
            onPlaybackRecoveryFlowEnded()
        }
    }

    override fun onNowPlayingInfoChanged(nowPlayingMediaMetadata: NowPlayingMediaMetadata) {
        forEachPlayerListener { onNowPlayingInfoChanged(nowPlayingMediaMetadata) }
    }

    /**
     * Without a delegate, the callback completes at once with an empty byte array and no error. On
     * a delegate error, check throws IllegalStateException for any component code other than the
     * two listed, and the callback is then left uncompleted. For the listed codes it completes
     * with an empty array plus the error.
     */
    override fun onKeyResponseRequired(assetURL: String, request: DRMKeyRequest, callback: Callback<ByteArray, Error>) {
        drmDelegate
            ?.onKeyResponseRequired(contentURL, request) { keyResponse: ByteArray?, error: Error? ->
                if (error != null) {
                    coreAudioPlayerLogger.error { "Key response failed: $error" }
                    // only LOAD_DRM_FETCH_FAILED (517) and LOAD_DRM_FETCH_TIMEOUT (518) are expected here
                    check(error.componentErrorCode == 517 || error.componentErrorCode == 518) {
                        "One of LOAD_DRM_FETCH_FAILED (or) LOAD_DRM_FETCH_TIMEOUT is allowed"
                    }
                    callback.complete(byteArrayOf(), error)
                } else {
                    // A successful response that is null is passed on as an empty byte array.
                    callback.complete(keyResponse ?: byteArrayOf(), null)
                }
            } ?: callback.complete(byteArrayOf(), null)
    }

    override fun onPlayerViewAvailable(playerView: FrameLayout) {
        forEachPlayerListener { onPlayerViewAvailable(playerView) }
    }

    /**
     * Core player utility functions
     */
    internal fun send(event: Any) {
        // Each event is processed in its own coroutine on the main dispatcher, so send returns
        // before the transition happens and callers cannot read the new state right afterwards.
        coreAudioPlayerLogger.trace { "send: $event" }
        corePlayerScope.launch {
            // lastState is read before the mutex is taken, and the comparison below decides
            // whether listeners hear anything: a transition that returns an equal state produces
            // no onStateChanged.
            val lastState = currentState
            val newState = mutex.withLock {
                currentState = stateMachine.transition(currentState, event)
                currentState
            }
            if (newState != lastState) {
                // Both states are reduced to their first active playback, buffering and seeking
                // values, for the log line and the callback.
                val fromState = PlayerStateInfo.from(lastState)
                val toState = PlayerStateInfo.from(newState)
                coreAudioPlayerLogger.trace { "State changed from: $fromState to: $toState" }
                forEachPlayerListener {
                    onStateChange(toState.playbackState, toState.bufferingState, toState.seekingState)
                }
            }
        }
    }

    internal fun forEachPlayerListener(action: Player.Listener.() -> Unit) {
        // Iterates over an array copy so a listener may add or remove listeners from inside its
        // callback, and calls action only on references that are still alive.
        listeners.toTypedArray().forEach { it.get()?.action() }
    }

    private fun checkForJailbreak(): Error? {
        // When playback on insecure devices is allowed, the policy check is never run and null is
        // returned.
        return if (allowPlaybackOnInsecureDevice.not()) {
            // checkSecurityPolicies runs on every gated call, with the extra policy identifiers
            // passed through. A Failure becomes a player Error whose message carries the failure
            // value.
            when (val policyResult = checkSecurityPolicies(appContext, additionalSecurityPolicy)) {
                is Result.Success -> null //happy flow
                is Result.Failure -> {
                    // error code for a jailbroken / insecure device
                    Error.create(
                        4194833,
                        "Aborting Playback, Jailbreak device detected. Reason: ${policyResult.value}"
                    )
                }
            }
        } else {
            null
        }
    }

    /**
     * Repeat and shuffle settings go straight to the adapter and do not pass through the state
     * machine.
     */
    override fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean) {
        playerAdapter.setRepeatMode(enableRepeatMode, repeatTimeline)
    }

    override fun setShuffleMode(enableShuffleMode: Boolean, shuffledIndices: IntArray?, randomSeed: Long?) {
        playerAdapter.setShuffleMode(enableShuffleMode, shuffledIndices, randomSeed)
    }

    /**
     * The playlist methods below only pass calls through: index handling, callbacks and return
     * values all come from the adapter.
     */
    override fun setMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        playerAdapter.setMediaPlaylistItem(mediaPlaylistItem)
    }

    override fun addMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        playerAdapter.addMediaPlaylistItem(mediaPlaylistItem)
    }

    override fun addMediaPlaylistItemAt(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        playerAdapter.addMediaPlaylistItemAt(index, mediaPlaylistItem)
    }

    override fun addMediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) {
        playerAdapter.addMediaPlaylistItems(mediaPlaylistItems)
    }

    override fun addMediaPlaylistItemsAt(index: Int, mediaPlaylistItems: List<MediaPlaylistItem>) {
        playerAdapter.addMediaPlaylistItemsAt(index, mediaPlaylistItems)
    }

    override fun moveMediaPlaylistItem(currentIndex: Int, newIndex: Int) {
        playerAdapter.moveMediaPlaylistItem(currentIndex, newIndex)
    }

    override fun replaceMediaPlaylistItem(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        playerAdapter.replaceMediaPlaylistItem(index, mediaPlaylistItem)
    }

    override fun removeMediaPlaylistItem(index: Int) {
        playerAdapter.removeMediaPlaylistItem(index)
    }

    override fun removeMediaPlaylistItems(fromIndex: Int, toIndex: Int) {
        playerAdapter.removeMediaPlaylistItems(fromIndex, toIndex)
    }

    override fun clearMediaPlaylist() {
        playerAdapter.clearMediaPlaylist()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        playerAdapter.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToPreviousMediaPlaylistItem() {
        playerAdapter.seekToPreviousMediaPlaylistItem()
    }

    override fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return playerAdapter.hasPreviousMediaPlaylistItem(callback)
    }

    override fun seekToNextMediaPlaylistItem() {
        playerAdapter.seekToNextMediaPlaylistItem()
    }

    override fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return playerAdapter.hasNextMediaPlaylistItem(callback)
    }

    override fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return playerAdapter.getCurrentMediaPlaylistItemIndex(callback)
    }

    override fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return playerAdapter.getNextMediaPlaylistItemIndex(callback)
    }

    override fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return playerAdapter.getPreviousMediaPlaylistItemIndex(callback)
    }

    override fun getCurrentMediaPlaylistItem(callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        return playerAdapter.getCurrentMediaPlaylistItem(callback)
    }

    override fun getMediaPlaylistItemCount(callback: Callback<Int, Error>?): Int {
        return playerAdapter.getMediaPlaylistItemCount(callback)
    }

    override fun getMediaPlaylistItemAt(index: Int, callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        return playerAdapter.getMediaPlaylistItemAt(index, callback)
    }

    override fun getAllMediaPlaylistItems(callback: Callback<List<MediaPlaylistItem>, Error>?): List<MediaPlaylistItem>? {
        return playerAdapter.getAllMediaPlaylistItems(callback)
    }

    /**
     * May be null; the value comes straight from the adapter.
     */
    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = playerAdapter.mediaSessionToken

    override fun updateMediaMetadata(mediaMetadata: MediaMetadata) {
        playerAdapter.updateMediaMetadata(mediaMetadata)
    }

    /**
     * Does nothing, so the handler is never invoked.
     */
    override fun getThumbnail(positionMs: Long, thumbnailHandler: (Bitmap?) -> Unit) {
        //Not applicable for CoreAudioPlayer
    }

    /**
     * Watches the reported video frame processing offset. Once it drops to or below the lower
     * bound of vfpoMonitoringRange, the monitor caps the preferred bitrate one step below the top
     * variant. It depends on orderAvailableVideoVariants having run first, which onEvent does on
     * PlaybackReady.
     */
    internal class VideoFrameProcessingOffsetMonitor(private val player: Player){
        private lateinit var videoVariants : List<TrackVariantInfo>
        /**
         * Set after the first cap and never reset, so the cap is applied at most once per monitor
         * even if the variants are re-ordered later.
         */
        private var variantCapped : Boolean = false;
        fun adaptMaxBitRateOnLowVideoFrameProcessingOffset(streamInfo: StreamInformation) {
            val vfpo: Long = streamInfo.videoFrameProcessingOffsetAverage
            // A negative average is only logged here; whether it leads to a cap is decided by the
            // condition below.
            if(vfpo < 0){
                coreAudioPlayerLogger.info {
                    "Negative video frame processing offset average: $vfpo"
                }
            }
            // A cap needs all of these: the variants are known and number at least two, vfpo is
            // not -1, no cap has been applied yet, and vfpo is at or below the first value of the
            // range.
            if(proceedWithBitRateAdaptation(vfpo)
                && !variantCapped && vfpo <= (player.playbackProperties.vfpoMonitoringRange.first)){
                // With sorted bitrates 500000, 1000000 and 2000000, the max becomes 1000000 (the
                // second highest) and the min 500000 (the lowest). The top variant is excluded and
                // the lowest stays selectable.
                player.playerAdapter.setPreferredBitrateThresholds(videoVariants[videoVariants.lastIndex - 1].bitRate
                    ,
                    videoVariants.first().bitRate
                )
                variantCapped =true
                coreAudioPlayerLogger.info { "Video Variant Caped Due to Low VFPO, max bitrate: ${videoVariants[videoVariants.lastIndex - 1].bitRate}" }
            }
        }

        private fun proceedWithBitRateAdaptation(vfpo: Long): Boolean {
            // isInitialized guards the lateinit list, which stays unset until the first
            // PlaybackReady.
            return ::videoVariants.isInitialized // availableVideoVariants are initialized or not
                    && videoVariants.size >= 2  // availableVideoVariants >= 2
                    && vfpo != -1L // vfpo is not `-1`
        }

        fun orderAvailableVideoVariants() {
            // Sorted ascending by bitRate, so first() is the lowest bitrate and lastIndex - 1 is
            // the second highest.
            videoVariants = player.availableTrackVariants(TrackVariantInfo.Type.VIDEO).sortedBy { it.bitRate }
        }
    }

    /**
     * A snapshot of the three state machine regions, used to detect and report state changes. As a
     * data class, two snapshots with the same three values are equal.
     */
    internal data class PlayerStateInfo(
        val playbackState: PlaybackState,
        val bufferingState: BufferingState,
        val seekingState: SeekingState,
    ) {
        companion object {
            fun from(state: State<*>): PlayerStateInfo {
                // Each region must be present, or requireNotNull throws IllegalArgumentException.
                // Only the first active value of each region is used, and a value of the wrong
                // type fails the cast with ClassCastException.
                val playback = requireNotNull(state.valueMap[PlayerState.PLAYBACK])
                val buffering = requireNotNull(state.valueMap[PlayerState.BUFFERING])
                val seeking = requireNotNull(state.valueMap[PlayerState.SEEKING])
                return PlayerStateInfo(
                    playback.activeValues()[0] as PlaybackState,
                    buffering.activeValues()[0] as BufferingState,
                    seeking.activeValues()[0] as SeekingState
                )
            }
        }

        override fun toString(): String {
            // The leading newline puts the states on their own line in the trace log written by
            // send.
            return "\nplayback: $playbackState, buffering: $bufferingState, seeking: $seekingState"
        }
    }
}
