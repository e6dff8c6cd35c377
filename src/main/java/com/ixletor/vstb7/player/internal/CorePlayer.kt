/*
 * Wraps a PlayerAdapter, created lazily from the constructor arguments, behind the Player and
 * ad-player interfaces, and drives a state machine with PLAYBACK, BUFFERING and SEEKING regions.
 * User calls such as load, play and seek, and numeric adapter callbacks arriving through onEvent,
 * become PlayerEvent objects passed to send. send runs each transition on the main dispatcher
 * under a mutex and notifies weakly held listeners when any region changes. Progress events update
 * the window, epoch and live-edge time fields and create the thumbnail preview once. An app
 * lifecycle callback, registered at construction and unregistered on disposal, pauses playback and
 * toggles media session and foreground flags, and an optional monitor caps video bitrate when the
 * frame processing offset average is low.
 */
package com.ixletor.vstb7.player.internal

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.os.Looper
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistControllable
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.om.OpenMeasurementEventObserver
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.drm.DRMKeyRequest
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter
import com.ixletor.vstb7.player.internal.exo.util.maxSupportedSecuredDecoders
import com.ixletor.vstb7.player.internal.preview.ThumbnailPreview
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.preview.ThumbnailPreviewConfig
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.security.checkSecurityPolicies
import com.ixletor.vstb7.util.AppLifecycleEventCallback
import com.ixletor.vstb7.util.AppProcessLifecycleObserver
import com.ixletor.vstb7.util.State
import com.ixletor.vstb7.util.StateMachine
import java.lang.ref.WeakReference
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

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

/**
 * Platform player implementation.  Not intended for use by consumers
 *
 *  @suppress
 */
internal class CorePlayer(
    playbackLooper: Looper? = null,
    override val contentURL: String,
    mediaType: MediaType,
    licenseURL: String? = null,
    drmScheme: DRMScheme,
    downloadID: String = contentURL,
    mediaPlaylistItems: List<MediaPlaylistItem>? = null,
    internal val appContext: Context,
    internal val playerLogger: Logger,
    userAgent: String? = null,
    override val playbackProperties: PlaybackProperties = PlaybackProperties(),
    private val thumbnailPreviewURL: String? = null,
    private val maxConcurrentThumbnailDownloads: Int? = null,
    private val thumbnailPreviewConfig: ThumbnailPreviewConfig? = null,
    private val allowPlaybackOnInsecureDevice: Boolean,
    private val additionalSecurityPolicy: List<Int>,
    internal val repeatPlaybackOnStreamEnd: Boolean,
    networkStack: NetworkStack,
    mediaMetadata: MediaMetadata? = null,
    preferredAudioMimeTypes: Array<String>? = null,
    preferredVideoMimeTypes: Array<String>? = null,
    seekPreference: SeekPreference? = null,
    renderingView: View? = null,
    renderingSurface: Surface? = null,
    customHeaders: Map<String, String>? = null,
    audioPlayerProperties: PlayerNotificationProperties? = null,
    listener: Player.Listener? = null
) : AdComposedPlayer, PlayerAdapter.Listener {

    internal val mediaPlaylistItems: List<MediaPlaylistItem>? = mediaPlaylistItems
    internal var videoFrameProcessingOffsetMonitor: VideoFrameProcessingOffsetMonitor? = null

    /**
     * Caps the top video bitrate once, when the frame processing offset average falls to or below
     * the start of playbackProperties.vfpoMonitoringRange. orderAvailableVideoVariants must run
     * first, because videoVariants stays null until then; onEvent calls it on every ready event.
     * Example: with variants at 1, 2, 4 and 8 Mbps and a low average, the maximum becomes 4 Mbps
     * and the minimum 1 Mbps, and this monitor never sets them again.
     */
    class VideoFrameProcessingOffsetMonitor(private val player: Player) {

        /**
         * Set once the cap has been applied and never cleared, so the cap is applied at most once
         * per monitor.
         */
        private var variantCapped: Boolean = false
        /**
         * Video variants sorted by ascending bitrate; null until orderAvailableVideoVariants runs.
         */
        private var videoVariants: List<TrackVariantInfo>? = null

        fun adaptMaxBitRateOnLowVideoFrameProcessingOffset(streamInfo: StreamInformation) {
            val vfpoAverage = streamInfo.videoFrameProcessingOffsetAverage

            // Negative averages are only logged here. The value -1 is also rejected by
            // proceedWithBitRateAdaptation, while other negative values go on to the checks below.
            if (vfpoAverage < 0L)
                defaultCorePlayerLogger.info { "Invalid video frame processing offset average: $vfpoAverage" }

            // At least two variants are needed, because the cap uses the second-highest entry as
            // the maximum.
            if (proceedWithBitRateAdaptation(vfpoAverage)) {
                // Only the range's first value is used, as the low threshold; the upper end of the
                // range is not read here.
                val monitoringRange: IntRange = player.playbackProperties.vfpoMonitoringRange
                //cap the video variant
                if (!variantCapped && (vfpoAverage <= monitoringRange.first)) {
                    //we want min thresh set to lowest variant and max to the previous of the top variant to cap max bit rate
                    videoVariants?.let { orderedList ->
                        player.playerAdapter.setPreferredBitrateThresholds(
                            orderedList[orderedList.lastIndex - 1].bitRate,
                            orderedList.first().bitRate
                        )
                        // Marked only when videoVariants is non-null; if the list is null the flag
                        // stays false and a later call can still cap.
                        variantCapped = true
                        defaultCorePlayerLogger.info { "Video Variant Caped Due to Low VFPO, max bitrate: ${orderedList[orderedList.lastIndex - 1].bitRate}" }
                    }
                }
            }
        }

        /**
         * Returns true only when variants are known, there are at least two of them and vfpo is
         * not -1. The returns inside let leave the function directly.
         */
        private fun proceedWithBitRateAdaptation(vfpo: Long): Boolean {
            return videoVariants?.let {
                if (it.size >= 2 && vfpo != -1L) {
                    return true
                }
                return false
            } ?: return false
        }

        /**
         * Re-reads the adapter's video variants and sorts them by bitRate ascending, so index 0 is
         * the lowest and lastIndex the highest. Calling it again replaces the list but does not
         * reset variantCapped.
         */
        fun orderAvailableVideoVariants() {
            videoVariants = player.availableTrackVariants(TrackVariantInfo.Type.VIDEO).sortedBy { it.bitRate }
        }
    }

    /**
     * Listeners are held weakly, so one that is no longer referenced elsewhere is skipped during
     * dispatch and purged on the next remove call. The same listener can be added more than once.
     */
    private val listeners: MutableList<WeakReference<Player.Listener>> = mutableListOf()
    private val auxiliaryListeners: MutableList<WeakReference<Player.AuxiliaryListener>> = mutableListOf()

    /**
     * Main-dispatcher scope with a SupervisorJob, so one failing coroutine does not cancel the
     * others. State transitions, progress callbacks and ad and auxiliary events run here.
     */
    private val corePlayerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mutex = Mutex() // used to maintain thread safety for state transition

    /**
     * Empty until setCuePoints receives a non-empty list.
     */
    private var cuePointList: List<Long> = emptyList()

    /**
     * Built on the first access to playerAdapter, with this instance as the adapter's listener.
     * The stateMachine initializer below reads playerAdapter, so the adapter is created during
     * construction.
     */
    private val playerAdapterDelegate: Lazy<PlayerAdapter> = lazy {
        createPlayerAdapter(
            mainLooper = playbackLooper,
            listener = this,
            mediaType = mediaType,
            licenseURL = licenseURL,
            drmScheme = drmScheme,
            downloadID = downloadID,
            userAgent = userAgent,
            networkStack = networkStack,
            mediaMetadata = mediaMetadata,
            preferredAudioMimeTypes = preferredAudioMimeTypes,
            preferredVideoMimeTypes = preferredVideoMimeTypes,
            seekPreference = seekPreference,
            renderingView = renderingView,
            renderingSurface = renderingSurface,
            customHeaders = customHeaders,
            audioPlayerProperties = audioPlayerProperties
        )
    }
    /**
     * Initialized before the init blocks run, so it is ready when the first init moves the machine
     * out of STATE_EMPTY.
     */
    private val stateMachine: StateMachine<PlayerContext, PlayerState, PlayerEvent> =
        playerStateMachine(PlayerContext(playerAdapter, listeners, playerLogger))
    /**
     * Assigned only in the first init block and in send; the three state getters read it without
     * taking the mutex.
     */
    private var currentState: State<*>
    /**
     * Always MAIN for this player.
     */
    override val playerContext: com.ixletor.vstb7.player.model.PlayerContext =
        com.ixletor.vstb7.player.model.PlayerContext.MAIN
    /**
     * Ad listeners are held weakly, like the player listeners, and forEachAdEventListener skips
     * collected ones.
     */
    override val adListeners = mutableListOf<WeakReference<AdEventListener>>()


    @Deprecated("Use registerAdListener/unregisterAdListener functions instead")
    override var adEventListener: AdEventListener? = null

    override var omEventObserver: OpenMeasurementEventObserver? = null

    override val playerAdapter: PlayerAdapter
        get() = playerAdapterDelegate.value

    override val captionSettingsSelector: CaptionSettingsSelector
        get() = playerAdapter.captionSettingSelector

    override var resizeMode: ResizeMode
        get() = playerAdapter.resizeMode
        set(value) { playerAdapter.setResizeMode(value) }


    override val subtitleView: FrameLayout
        get() = playerAdapter.subtitleView

    /**
     * Setting 0 goes through audioVolumeMuted, which writes 0 to the adapter; any other value goes
     * straight to the adapter.
     */
    override var audioVolume: Float
        get() = playerAdapter.audioVolume
        set(value) { if (value == 0f) this.audioVolumeMuted = true else playerAdapter.audioVolume = value }

    /**
     * Muted is derived from a volume of exactly 0. Unmuting always writes 1f, so the earlier level
     * is not restored: a volume of 0.4, muted and then unmuted, becomes 1.0.
     */
    override var audioVolumeMuted: Boolean
        get() = playerAdapter.audioVolume == 0f
        set(value) { if (value) playerAdapter.audioVolume = 0f else playerAdapter.audioVolume = 1f }

    /**
     * Keeps a local copy and pushes every change to the adapter.
     */
    override var subtitleBottomMarginPosition: Int = 0
        set(value) {
            field = value
            playerAdapter.setSubtitleBottomMarginPosition(value)
        }

    /**
     * Reads come from the adapter, not from a stored field. Setting null is ignored, so the
     * adapter keeps its previous preference; the video property below works the same way.
     */
    override var preferredAudioMimeTypes: Array<String>?
        get() = playerAdapter.getPreferredMimeTypes(type = TrackVariantInfo.Type.AUDIO)
        set(value) {
            value?.let { playerAdapter.setPreferredMimeTypes(type = TrackVariantInfo.Type.AUDIO, preferredMimeTypes = it) }
        }

    override var preferredVideoMimeTypes: Array<String>?
        get() = playerAdapter.getPreferredMimeTypes(type = TrackVariantInfo.Type.VIDEO)
        set(value) {
            value?.let { playerAdapter.setPreferredMimeTypes(type = TrackVariantInfo.Type.VIDEO, preferredMimeTypes = it) }
        }

    /**
     * Created at most once, on the first qualifying progress event in onEvent; stays null when no
     * thumbnailPreviewURL was given.
     */
    private var thumbnailPreview: ThumbnailPreview? = null

    /**
     * Takes the first active value of the PLAYBACK region of currentState; requireNotNull throws
     * IllegalArgumentException if the region is missing. The buffering and seeking getters follow
     * the same pattern.
     */
    override val playbackState: PlaybackState
        get() = requireNotNull(currentState.valueMap[PlayerState.PLAYBACK]) {
            "playbackState cannot be null"
        }.activeValues()[0] as PlaybackState

    override val bufferingState: BufferingState
        get() = requireNotNull(currentState.valueMap[PlayerState.BUFFERING]) {
            "bufferingState cannot be null"
        }.activeValues()[0] as BufferingState


    override val seekingState: SeekingState
        get() = requireNotNull(currentState.valueMap[PlayerState.SEEKING]) {
            "seekingState cannot be null"
        }.activeValues()[0] as SeekingState

    /**
     * The four time fields start as C.TIME_UNSET and are overwritten on every progress event (104)
     * in onEvent; the public setters allow outside updates between events.
     */
    override var currentTimeInWindowMs: Long = C.TIME_UNSET

    override var currentEpochTimeMs: Long = C.TIME_UNSET

    override var currentWindowDurationMs: Long = C.TIME_UNSET

    override var currentOffsetFromLiveEdgeMs: Long = C.TIME_UNSET


    override val playerView: FrameLayout?
        get() = playerAdapter.playerView

    override val adPlayerViews: List<FrameLayout>
        get() = playerAdapter.adPlayerViews ?: emptyList()


    override var drmDelegate: DRMDelegate? = null

    @get:Throws(InterruptedException::class)
    override var playbackRateFactor: Float
        get() = playerAdapter.playbackRate
        set(rateFactor) { playerAdapter.playbackRate = rateFactor }


    /**
     * Does nothing until thumbnailPreview exists, so no thumbnails are delivered before playback
     * has started and reported progress.
     */
    override fun getThumbnail(positionMs: Long, thumbnailHandler: ((Bitmap?) -> Unit)) {
        thumbnailPreview?.getThumbnail(positionMs, thumbnailHandler)
    }

    /**
     * Passes the query to the decoder utility; its DecoderQueryException reaches the caller.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getMaxSupportedSecuredDecoderInstances(mimeType: String, tunnelingMode: Boolean): Int {
        return maxSupportedSecuredDecoders(
            codecMimeType = mimeType,
            tunnelingMode = tunnelingMode
        )
    }

    override val rawPlayer: Any?
        get() = playerAdapter.rawPlayer

    override fun addListener(listener: Player.Listener) {
        listeners.add(WeakReference(listener))
    }

    /**
     * Removes every entry that points to the listener, including duplicates, and also drops
     * entries whose listener was collected.
     */
    override fun removeListener(listener: Player.Listener) {
        listeners.removeAll { weakListener -> weakListener.get() == null || weakListener.get() == listener }
    }

    override fun addAuxiliaryListener(listener: Player.AuxiliaryListener) {
        auxiliaryListeners.add(WeakReference(listener))
    }

    override fun removeAuxiliaryListener(listener: Player.AuxiliaryListener) {
        auxiliaryListeners.removeAll { weakListener -> weakListener.get() == null || weakListener.get() == listener }
    }

    /**
     * Security policies are checked first. On failure every listener receives the error and no
     * Load event reaches the state machine.
     */
    override fun load() {
        checkForJailbreak()?.let { error ->
            forEachPlayerListener { listener -> listener.onError(error) }
        } ?: run {
            send(PlayerEvent.UserEvent.Load)
        }
    }

    override fun play() {
        checkForJailbreak()?.let { error ->
            forEachPlayerListener { listener -> listener.onError(error) }
        } ?: run {
            send(PlayerEvent.UserEvent.Play)
        }
    }


    /**
     * Pause, stop and abort go straight to the state machine without the security check.
     */
    override fun pause() {
        send(PlayerEvent.UserEvent.Pause)
    }


    override fun stop() {
        send(PlayerEvent.UserEvent.Stop)
    }

    override fun abort(error: Error) {
        send(PlayerEvent.UserEvent.Abort(error))
    }

    /**
     * Timeline events bypass the state machine and go straight to the listeners.
     */
    override fun send(streamTimelineEvent: StreamTimelineEvent, suggestedAction: Action, streamTimelineMetadata: StreamTimelineMetadata?) {
        forEachPlayerListener { listener -> listener.onEventReceived(streamTimelineEvent, suggestedAction, streamTimelineMetadata) }
    }

    /**
     * Same security gate as load and play, applied before the Seek event carries seekPoint and
     * seekPreference.
     */
    override fun seek(seekPoint: Long, seekPreference: SeekPreference?) {
        checkForJailbreak()?.let { error ->
            forEachPlayerListener { listener -> listener.onError(error) }
        } ?: run {
            send(PlayerEvent.UserEvent.Seek(seekPoint, seekPreference))
        }
    }

    override fun seekForward() {
        send(PlayerEvent.UserEvent.SeekForward)
    }

    override fun seekBack() {
        send(PlayerEvent.UserEvent.SeekBack)
    }

    override fun seekToLiveEdge() {
        send(PlayerEvent.UserEvent.SeekToLiveEdge)
    }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? {
        return playerAdapter.activeTrackVariant(type)
    }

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

    override fun setPreferredBitrateThresholds(maxBitrate: Int, minBitrate: Int) {
        playerAdapter.setPreferredBitrateThresholds(maxBitrate, minBitrate)
    }

    @Deprecated(
        message = "Method will be removed in later releases.",
        replaceWith = ReplaceWith("playerAdapter.setPreferredPeakBitrateThreshold(maxBitrate: kotlin.Int, minBitrate: kotlin.Int)"),
    )
    override fun setPreferredPeakBitrateThreshold(type: TrackVariantInfo.Type, peakBitrate: Int) {
        playerAdapter.setPreferredPeakBitrateThreshold(type, peakBitrate)
    }

    /**
     * Maps adapter event codes 101 to 110 to PlaybackEvent values for the state machine; other
     * codes are only traced. lArg1, lArg2 and lArg3 are read only for code 104.
     */
    override fun onEvent(event: Int, lArg1: Long, lArg2: Long, lArg3: Long, sArg1: String, sArg2: String) {
        playerLogger.trace { "onEvent: $event" }
        when (event) {
            PlayerAdapter.EV_PLAYBACK_IDLE -> {
                send(PlayerEvent.PlaybackEvent.PlaybackIdle)
            }
            PlayerAdapter.EV_PLAYBACK_READY -> {
                // Variants are sorted before the Ready event is sent, so the monitor has its list
                // as soon as playback is ready.
                videoFrameProcessingOffsetMonitor?.orderAvailableVideoVariants()
                send(PlayerEvent.PlaybackEvent.PlaybackReady)
            }
            PlayerAdapter.EV_PLAYBACK_RENDER_START -> send(PlayerEvent.PlaybackEvent.PlaybackRenderStart)
            PlayerAdapter.EV_PLAYBACK_RENDER_PROGRESS -> {
                send(PlayerEvent.PlaybackEvent.PlaybackProgress(lArg1, lArg2))
                // lArg1 is stored as the position in the window, lArg2 as the window duration and
                // lArg3 as the epoch time.
                currentTimeInWindowMs = lArg1
                currentWindowDurationMs = lArg2
                currentEpochTimeMs = lArg3
                // For live streams the offset is window duration minus position, e.g. 60000 -
                // 45000 = 15000 ms; for other streams it is 0.
                currentOffsetFromLiveEdgeMs =
                    if (isLive) currentWindowDurationMs - currentTimeInWindowMs else 0L

                // Creates the preview only once, for non-live content that is STARTED, has a
                // positive position and is not playing an ad. The duration field must be assigned
                // above first, because createThumbnailPreview passes it to build.
                if (!isLive && currentTimeInWindowMs > 0 && playbackState == PlaybackState.STARTED
                    && thumbnailPreview == null && !isPlayingAd) {
                    playerLogger.trace { "Current window duration = $currentWindowDurationMs" }
                    thumbnailPreviewURL?.let { urlForThumbnails ->
                        thumbnailPreview = createThumbnailPreview(
                            appContext = appContext,
                            thumbnailPreviewURL = urlForThumbnails,
                            maxConcurrentThumbnailDownloads = maxConcurrentThumbnailDownloads,
                            thumbnailPreviewConfig = thumbnailPreviewConfig,
                            playerInitialPositionMs = playbackProperties.initialStartTimeMs
                        )
                    }
                }

                // Listener progress callbacks are posted to the main scope rather than called
                // inline.
                corePlayerScope.launch {
                    forEachPlayerListener { listener ->
                        listener.onProgressUpdate(lArg1, lArg2)
                    }
                }
            }
            PlayerAdapter.EV_PLAYBACK_RENDER_ENDED -> {
                send(PlayerEvent.PlaybackEvent.PlaybackEnded)
            }
            PlayerAdapter.EV_PLAYBACK_BUFFERING_START -> {
                send(PlayerEvent.PlaybackEvent.PlaybackBufferingStart)
            }
            PlayerAdapter.EV_PLAYBACK_BUFFERING_END -> {
                send(PlayerEvent.PlaybackEvent.PlaybackBufferingEnd)
            }
            PlayerAdapter.EV_PLAYBACK_SEEK_START -> {
                send(PlayerEvent.PlaybackEvent.PlaybackSeekStart)
            }
            PlayerAdapter.EV_PLAYBACK_SEEK_END -> {
                send(PlayerEvent.PlaybackEvent.PlaybackSeekEnd)
            }
            PlayerAdapter.EV_PLAYBACK_DISPOSED -> {
                send(PlayerEvent.PlaybackEvent.PlayerDisposed)
                // After disposal the lifecycle callback is removed, so later background and
                // foreground changes no longer touch the adapter.
                AppProcessLifecycleObserver.unregisterAppLifecycleEventCallback(appLifecycleEventCallback)
            }
        }
    }

    /**
     * Ad events, like auxiliary events below, are handled in a main-scope coroutine, with this
     * player passed in as a strong reference.
     */
    override fun onAdEvent(event: Int, params: Any?) {
        corePlayerScope.launch {
            dispatchAdEvent(event = event, player = this@CorePlayer, params = params)
        }
    }

    override fun onAuxiliaryEvent(event: Int, params: Any?) {
        corePlayerScope.launch {
            handleAuxiliaryEvent(event = event, strongPlayer = this@CorePlayer, params = params)
        }
    }

    /**
     * Passes an informational adapter event to the listeners it concerns, with the dispatcher
     * written for its code; codes without one are only traced.
     */
    private fun handleAuxiliaryEvent(event: Int, strongPlayer: CorePlayer, params: Any?) {
        when (event) {
            PlayerAdapter.EV_AUX_TRACK_AVAILABILITY_CHANGED -> strongPlayer.forEachPlayerListener(TrackAvailabilityDispatch)
            PlayerAdapter.EV_AUX_VIDEO_SIZE_CHANGED -> strongPlayer.forEachPlayerListener(VideoSizeDispatch(params))
            PlayerAdapter.EV_AUX_TRACK_SELECTION_CHANGED -> strongPlayer.forEachPlayerListener(ActiveTrackSelectionDispatch(params, strongPlayer))
            PlayerAdapter.EV_AUX_NETWORK_INFO_CHANGED -> strongPlayer.forEachAuxiliaryListener(NetworkInformationDispatch(params))
            PlayerAdapter.EV_AUX_STREAM_INFO_CHANGED -> {
                strongPlayer.forEachAuxiliaryListener(StreamInformationDispatch(params))
                // The monitor gets the stream info once per event, whatever the number of listeners.
                strongPlayer.videoFrameProcessingOffsetMonitor?.adaptMaxBitRateOnLowVideoFrameProcessingOffset(
                    params as? StreamInformation ?: StreamInformation()
                )
            }
            PlayerAdapter.EV_AUX_METADATA_INFO_CHANGED -> strongPlayer.forEachAuxiliaryListener(MetadataInformationDispatch(params))
            PlayerAdapter.EV_AUX_AUDIO_VOLUME_CHANGED -> strongPlayer.forEachPlayerListener(AudioVolumeDispatch(params))
            PlayerAdapter.EV_AUX_AD_CUES -> (params as? List<*>)?.filterIsInstance<Long>()?.let { cues ->
                strongPlayer.cuePoints = cues
                strongPlayer.forEachAdEventListener { it.onAdCuePointsAvailable(cues.toLongArray()) }
            }
            PlayerAdapter.EV_AUX_RATE_CHANGED -> (params as? Pair<*, *>)?.let { (speed, pitch) ->
                strongPlayer.forEachPlayerListener { it.onRateChanged(speed as Float, pitch as Float) }
            }
            PlayerAdapter.EV_AUX_MEDIA_PLAYLIST_ITEM_TRANSITION -> strongPlayer.forEachPlayerListener(MediaPlaylistItemTransitionDispatch(params))
            PlayerAdapter.EV_AUX_ON_PLAYER_QUEUE_CHANGED -> strongPlayer.forEachPlayerListener { it.onPlayerQueueChanged() }
            else -> playerLogger.trace { "Auxiliary event: $event" }
        }
    }

    /**
     * Adapter errors become a PlaybackError event for the state machine, whose context also holds
     * the listener list.
     */
    override fun onError(error: Error) {
        send(PlayerEvent.PlaybackEvent.PlaybackError(error))
    }

    /**
     * Recovery flow notices bypass the state machine and go straight to the listeners.
     */
    override fun onPlaybackRecoveryFlowStarted(recoveryContext: Error) {
        forEachPlayerListener { listener -> listener.onPlaybackRecoveryFlowStarted(recoveryContext) }
    }

    override fun onPlaybackRecoveryFlowEnded() {
        forEachPlayerListener { listener -> listener.onPlaybackRecoveryFlowEnded() }
    }

    override fun onNowPlayingInfoChanged(nowPlayingMediaMetadata: NowPlayingMediaMetadata) {
        forEachPlayerListener { listener ->
            listener.onNowPlayingInfoChanged(nowPlayingMediaMetadata)
        }
    }

    /**
     * Without a drmDelegate the callback completes at once with an empty array and no error. With
     * one, the delegate receives contentURL as assetURL and its answer is relayed: a null response
     * becomes an empty array, and errors with componentErrorCode 517 or 518 are passed on with an
     * empty array. Any other error code throws IllegalStateException inside the delegate's
     * callback.
     */
    override fun onKeyResponseRequired(assetURL: String, request: DRMKeyRequest, callback: Callback<ByteArray, Error>) {
        if (drmDelegate != null) {
            drmDelegate?.onKeyResponseRequired(
                assetURL = contentURL,
                request = request
            ) { response, error ->
                if (error != null) {
                    defaultCorePlayerLogger.error { "Key response request failed: $error" }
                    when (error.componentErrorCode) {
                        517,
                        518 -> {
                            callback.complete(ByteArray(0), error)
                        }
                        else -> throw IllegalStateException("One of LOAD_DRM_FETCH_FAILED (or) LOAD_DRM_FETCH_TIMEOUT is allowed")
                    }
                } else {
                    callback.complete(response ?: ByteArray(0), null)
                }
            }
        } else {
            callback.complete(ByteArray(0), null)
        }
    }

    override fun onPlayerViewAvailable(playerView: FrameLayout) {
        forEachPlayerListener { listener ->
            listener.onPlayerViewAvailable(playerView)
        }
    }

    /**
     * An empty list is ignored, so earlier cue points stay; a non-empty list replaces them.
     */
    override var cuePoints: List<Long>
        get() = cuePointList
        set(cuePoints) {
            if (cuePoints.isNotEmpty()) {
                this.cuePointList = cuePoints
            }
        }

    /**
     * Builds the adapter through the factory; the shared default logger is not handed down, so the
     * adapter then uses its own default.
     */
    private fun createPlayerAdapter(
        mainLooper: Looper?,
        listener: PlayerAdapter.Listener,
        mediaType: MediaType,
        licenseURL: String?,
        drmScheme: DRMScheme,
        downloadID: String,
        userAgent: String?,
        networkStack: NetworkStack,
        mediaMetadata: MediaMetadata?,
        preferredAudioMimeTypes: Array<String>?,
        preferredVideoMimeTypes: Array<String>?,
        seekPreference: SeekPreference?,
        renderingView: View?,
        renderingSurface: Surface?,
        customHeaders: Map<String, String>?,
        audioPlayerProperties: PlayerNotificationProperties?
    ): PlayerAdapter =
        PlayerAdapterFactory().createAdapter(
            mainLooper,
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
            listener,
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

    /**
     * Every state change goes through here. The transition runs in a main-scope coroutine, so
     * callers return at once, and the mutex keeps concurrent sends from interleaving the read and
     * write of currentState. Listeners and the thumbnail preview hear of it only when the new
     * state differs from the one read before the lock, and they receive all three regions even if
     * only one changed.
     */
    internal fun send(event: Any) {
        playerLogger.trace { "send: $event" }
        corePlayerScope.launch {
            val oldState = currentState
            val newState = mutex.withLock {
                currentState = stateMachine.transition(currentState, event)
                currentState
            }
            if (oldState != newState) {
                with(PlayerStateInfo.from(oldState) to PlayerStateInfo.from(newState)) {
                    playerLogger.trace { "Player state changed from $first to $second" }
                    thumbnailPreview?.playbackState = this.second.playbackState
                    forEachPlayerListener { listener ->
                        listener.onStateChange(second.playbackState, second.bufferingState, second.seekingState)
                    }
                }
            }
        }
    }

    override fun updateMediaMetadata(mediaMetadata: MediaMetadata) {
        playerAdapter.updateMediaMetadata(mediaMetadata)
    }

    /**
     * Iterates over an array copy, so a listener may add or remove listeners while being called;
     * references whose listener was collected are skipped.
     */
    internal fun forEachPlayerListener(action: (Player.Listener) -> Unit) {
        listeners.toTypedArray().forEach {
            it.get()?.let { actionListener -> action(actionListener) }
        }
    }

    /**
     * Same copy-and-skip pattern for auxiliary listeners.
     */
    internal fun forEachAuxiliaryListener(action: (Player.AuxiliaryListener) -> Unit) {
        auxiliaryListeners.toTypedArray().forEach {
            it.get()?.let { actionListener -> action(actionListener) }
        }
    }

    internal fun forEachAdEventListener(action: (AdEventListener) -> Unit) {
        // Reads adListeners once and copies it, as the other dispatch helpers do.
        val adListeners = adListeners
        adListeners.toTypedArray().forEach {
            it.get()?.let { actionListener ->
                action(actionListener)
            }
        }
    }

    /**
     * Starts from the URL and applies each optional setting only when its source is non-null. The
     * duration passed to build is whatever the latest progress event stored.
     */
    private fun createThumbnailPreview(appContext: Context,
                                       thumbnailPreviewURL: String,
                                       maxConcurrentThumbnailDownloads: Int?,
                                       thumbnailPreviewConfig: ThumbnailPreviewConfig?,
                                       playerInitialPositionMs: Long?): ThumbnailPreview {
        return with(ThumbnailPreview.Builder(spriteURL = thumbnailPreviewURL)) {
            thumbnailPreviewConfig?.let { columns -> noOfColumns(columns.noOfColumns) }
            thumbnailPreviewConfig?.let { rows -> noOfRows(rows.noOfRows) }
            thumbnailPreviewConfig?.let { height -> thumbnailHeight(height.thumbnailHeight) }
            thumbnailPreviewConfig?.let { width -> thumbnailWidth(width.thumbnailWidth) }
            thumbnailPreviewConfig?.let { durationBetweenKeyframesMs -> keyframeDuration(durationBetweenKeyframesMs.keyframeDurationMs) }
            maxConcurrentThumbnailDownloads?.let { download -> this.maxConcurrentThumbnailDownloads(download) }
            // Prefetch and delete-on-exit are nullable inside the config as well, so each needs a
            // second null check.
            thumbnailPreviewConfig?.let { preFetch -> preFetch.isPrefetchRequired?.let { prefetchRequired(it) } }
            thumbnailPreviewConfig?.let { whetherToDeleteFromDisk ->
                whetherToDeleteFromDisk.shouldDeleteFromDiskOnExit?.let { deleteFromDisk -> shouldDeleteFromDiskOnExit(deleteFromDisk)
                }
            }
            playerInitialPositionMs?.let { positionMs -> this.playerInitialPositionMs(positionMs) }
            build(appContext, currentWindowDurationMs)
        }
    }

    /**
     * Returns null when insecure devices are allowed or every policy, including
     * additionalSecurityPolicy, passes; otherwise it returns an Error that carries the failure
     * value in its message.
     */
    private fun checkForJailbreak(): Error? {
        return if (!allowPlaybackOnInsecureDevice) {
            when (val result = checkSecurityPolicies(appContext, additionalSecurityPolicy)) {
                is Result.Success -> null
                is Result.Failure ->
                    Error.create(
                        4194833,
                        "Aborting Playback, Jailbreak device detected. Reason: ${result.value}"
                    )
            }
        } else null
    }

    /**
     * Repeat, shuffle and playlist calls go straight to the adapter without touching the state
     * machine.
     */
    override fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean) {
        playerAdapter.setRepeatMode(enableRepeatMode, repeatTimeline)
    }

    override fun setShuffleMode(
        enableShuffleMode: Boolean,
        shuffledIndices: IntArray?,
        randomSeed: Long?
    ) {
        playerAdapter.setShuffleMode(enableShuffleMode, shuffledIndices, randomSeed)
    }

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

    /**
     * The result is returned synchronously from the adapter cast to MediaPlaylistControllable; the
     * cast throws ClassCastException if the adapter does not implement it. The query methods below
     * work the same way.
     */
    override fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return (playerAdapter as MediaPlaylistControllable).hasPreviousMediaPlaylistItem()
    }

    override fun seekToNextMediaPlaylistItem() {
        playerAdapter.seekToNextMediaPlaylistItem()
    }

    override fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return (playerAdapter as MediaPlaylistControllable).hasNextMediaPlaylistItem()
    }

    override fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return (playerAdapter as MediaPlaylistControllable).getCurrentMediaPlaylistItemIndex()
    }

    override fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return (playerAdapter as MediaPlaylistControllable).getNextMediaPlaylistItemIndex()
    }

    override fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return (playerAdapter as MediaPlaylistControllable).getPreviousMediaPlaylistItemIndex()
    }

    override fun getCurrentMediaPlaylistItem(callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        return (playerAdapter as MediaPlaylistControllable).getCurrentMediaPlaylistItem()
    }

    override fun getMediaPlaylistItemCount(callback: Callback<Int, Error>?): Int {
        return (playerAdapter as MediaPlaylistControllable).getMediaPlaylistItemCount()
    }

    override fun getMediaPlaylistItemAt(index: Int, callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        return (playerAdapter as MediaPlaylistControllable).getMediaPlaylistItemAt(index)
    }

    override fun getAllMediaPlaylistItems(callback: Callback<List<MediaPlaylistItem>, Error>?): List<MediaPlaylistItem>? {
        return (playerAdapter as MediaPlaylistControllable).getAllMediaPlaylistItems()
    }


    /**
     * Snapshot of the three regions, used by send to log and report transitions; the leading
     * newline in toString puts each state on its own log line.
     */
    data class PlayerStateInfo(
            val playbackState: PlaybackState,
            val bufferingState: BufferingState,
            val seekingState: SeekingState
    ) {
        override fun toString(): String {
            return "\nplayback: $playbackState, buffering: $bufferingState, seeking: $seekingState"
        }

        companion object {
            /**
             * Reads the first active value of each region; requireNotNull throws if the state
             * lacks any of them.
             */
            fun from(state: State<*>): PlayerStateInfo {
                val playback = requireNotNull(state.valueMap[PlayerState.PLAYBACK])
                val buffering = requireNotNull(state.valueMap[PlayerState.BUFFERING])
                val seeking = requireNotNull(state.valueMap[PlayerState.SEEKING])
                return PlayerStateInfo(
                    playbackState = playback.activeValues()[0] as PlaybackState,
                    bufferingState = buffering.activeValues()[0] as BufferingState,
                    seekingState = seeking.activeValues()[0] as SeekingState
                )
            }
        }
    }

    /**
     * Adds the constructor listener, then moves the machine from STATE_EMPTY with an empty event
     * to its start state, so currentState is set before any getter or send can read it.
     */
    init {
        listener?.let { addListener(it) }

        synchronized(this) {
            currentState = stateMachine.transition(
                state = State.STATE_EMPTY,
                event = ""
            )
        }
        playerLogger.trace { "currentState = $currentState" }
    }

    /**
     * Declared after the first init and registered in the second, because property initializers
     * and init blocks run in order and the object would not exist any earlier.
     */
    private val appLifecycleEventCallback = object: AppLifecycleEventCallback {

        override fun onAppBackground() {
            playerLogger.trace { "onAppBackground" }
            // Audio-only streams keep playing in the background; other streams are paused through
            // the normal Pause event.
            if (!playerAdapter.isPlayingAudioStream) {
                pause()
            }
            // The media session is deactivated in the background and reactivated in the
            // foreground; only an ExoPlayerAdapter receives the foreground flag.
            playerAdapter.mediaSession?.isActive = false

            if (playerAdapter is ExoPlayerAdapter) {
                (playerAdapter as ExoPlayerAdapter).setAppInForeground(false)
            }
        }

        override fun onAppForeground() {
            playerLogger.trace { "onAppForeground" }
            playerAdapter.mediaSession?.isActive = true
            if (playerAdapter is ExoPlayerAdapter) {
                (playerAdapter as ExoPlayerAdapter).setAppInForeground(true)
            }
        }

        // Paused and resumed only update the foreground flag, without pausing playback or touching
        // the media session.
        override fun onAppPaused() {
            playerLogger.trace { "onAppPaused" }
            if (playerAdapter is ExoPlayerAdapter) {
                (playerAdapter as ExoPlayerAdapter).setAppInForeground(false)
            }
        }

        override fun onAppResumed() {
            playerLogger.trace { "onAppResumed" }
            if (playerAdapter is ExoPlayerAdapter) {
                (playerAdapter as ExoPlayerAdapter).setAppInForeground(true)
            }
        }
    }

    /**
     * The registration is undone only when onEvent receives code 110. The monitor exists only when
     * monitorVFPO is set, so otherwise the monitor call in onEvent does nothing.
     */
    init {
        AppProcessLifecycleObserver.registerAppLifecycleEventCallback(appLifecycleEventCallback)
        if (playbackProperties.monitorVFPO) {
            videoFrameProcessingOffsetMonitor = VideoFrameProcessingOffsetMonitor(this)
        }
    }
}
