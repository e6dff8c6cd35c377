/*
 * Wraps an internal media player for a Triton audio stream and layers sideband metadata handling
 * on top of it. The constructor generates one session ID and writes it into both the sideband
 * metadata URL and the content URL. It then creates the metadata handler if a metadata URL is
 * configured, builds the internal player with one of two builders, and attaches a listener to that
 * player. The listener starts the metadata connection when content (not an ad) plays, stops it on
 * STOPPING, and feeds a counter to the handler on each progress update. Parsed metadata comes back
 * through the handler callback, is turned into HIDE and DISPLAY stream timeline events on the main
 * thread, and is sent through the internal player; almost every other member forwards straight to
 * the internal player.
 */
package com.ixletor.vstb7.player.triton.internal

import android.media.MediaMetadata
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistControllable
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.MediaPlaylistPlayerBuilder
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.om.OpenMeasurementEventObserver
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.player.triton.AudioPlayerWithIMAAds
import com.ixletor.vstb7.player.triton.TritonPlayer
import com.ixletor.vstb7.player.triton.internal.sbm.SidebandMetadataEventHandler
import com.ixletor.vstb7.player.triton.internal.sbm.model.StreamSidebandMetadata
import com.ixletor.vstb7.player.triton.internal.sbm.model.StreamSidebandMetadataEvent
import com.ixletor.vstb7.player.triton.internal.sbm.util.generateSBMSessionID
import com.ixletor.vstb7.player.triton.model.AdCuePointMetadata
import com.ixletor.vstb7.player.triton.model.SweeperCuePointMetadata
import com.ixletor.vstb7.player.triton.model.TrackCuePointMetadata
import com.ixletor.vstb7.player.triton.model.TritonAudioPlaybackSessionConfig
import com.ixletor.vstb7.player.triton.model.TritonAudioStreamConnectionConfig
import com.ixletor.vstb7.player.triton.model.TritonSBMConnectionFailure
import com.ixletor.vstb7.player.triton.model.buildAdCuePointMetadata
import com.ixletor.vstb7.player.triton.model.buildSweeperCuePointMetadata
import com.ixletor.vstb7.player.triton.model.buildTrackCuePointMetadata
import com.ixletor.vstb7.util.applicationContext
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The constructor order matters: mediaURL must be assigned before either factory method runs,
 * because both read it to build the playlist item, and the listener is attached only once the
 * player exists.
 */
internal class TritonAudioStreamPlayer constructor(
    override val audioStreamConfig: TritonAudioStreamConnectionConfig,
    override val playbackSessionConfig: TritonAudioPlaybackSessionConfig,
    override val playerNotificationProperties: PlayerNotificationProperties,
    private val enableAndroidAutoConnectivity: Boolean,
    private val logger: Logger = defaultPlayerLogger
) : TritonPlayer {

    /**
     * The scope runs on the main thread and has a SupervisorJob, so if one metadata-processing
     * coroutine fails, the scope and the coroutines launched later keep running.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    override val playbackProperties = playbackSessionConfig.playbackProperties
    /**
     * Assigned once in init, either from maybeCreateAudioPlayerWithBrowserService or from
     * maybeCreateAudioPlayer; nearly every public member forwards to it.
     */
    private var internalPlayer: com.ixletor.vstb7.player.Player

    /**
     * The content URL with the "~sbmid~" token replaced by the same session ID used in the
     * metadata URL; contentURL returns this value.
     */
    private var mediaURL: String

    /**
     * Stays null when audioStreamConfig.sidebandMetadataURL is null; every use goes through a safe
     * call, so with no metadata URL all metadata steps are skipped.
     */
    private var sidebandMetadataHandler: SidebandMetadataEventHandler? = null

    /**
     * Counts progress updates that arrived while the metadata connection was not CLOSED. It only
     * ever grows by one per such update and is never reset here. After three progress callbacks on
     * an open connection, the handler receives 3.
     */
    private var playerCurrentStreamPosition = 0L

    // Storing the time-based metadata in order to hide it when appropriate
    private var activeAudioMetadata: Pair<StreamTimelineMetadata, Boolean>? = null

    /**
     * Set true only when an ad cue point is displayed. hidePreviousAudioMetadata checks it, so an
     * ad's HIDE is sent at most once, and the flag is cleared.
     */
    private var isPlayingTritonAd = false

    /**
     * Tracks whether the player is on content, not an ad. onProgressUpdate assigns it on every
     * update, but the callback only acts on a false-to-true change. Trace: it starts true, an ad's
     * progress update sets it false with no action, and the first update after the ad sets it
     * true, which starts the metadata connection again.
     */
    private var playingContentObserver by Delegates.observable(
        initialValue = true,
        onChange = { _, oldValue, newValue ->
            if (oldValue != newValue && newValue) {
                maybeEstablishSBMConnection()
            }
        }
    )

    @Deprecated("Use registerAdListener/unregisterAdListener functions instead")
    override var adEventListener: AdEventListener? = null

    override var omEventObserver: OpenMeasurementEventObserver? = null

    override val adListeners: MutableList<WeakReference<AdEventListener>> = mutableListOf()

    override var cuePoints: List<Long>
        get() = (internalPlayer as? AdComposedPlayer)?.cuePoints ?: emptyList()
        set(value) {
            (internalPlayer as? AdComposedPlayer)?.cuePoints = value
        }

    /**
     * Kept as a field so the same listener instance is added in init; it drives the metadata
     * connection from playback state and progress.
     */
    private val  internalPlayerListener = object : Player.Listener {
        override fun onStateChange(
            playbackState: PlaybackState,
            bufferingState: BufferingState,
            seekingState: SeekingState
        ) {
            // Other playback states leave the metadata connection as it is.
            when (playbackState) {
                PlaybackState.STARTED -> {
                    // The connection is not started while an ad plays; the playingContentObserver
                    // change restarts it once content resumes.
                    if (!playerAdapter.isPlayingAd) {
                        maybeEstablishSBMConnection()
                    }
                }
                PlaybackState.STOPPING -> {
                    sidebandMetadataHandler?.stop()
                }
                else ->  { }// Do nothing
            }
        }

        // Runs on every progress tick: it first updates the content/ad state, which may start the
        // connection, then advances the metadata position counter.
        override fun onProgressUpdate(currentTimeInWindowMs: Long, currentWindowDurationMs: Long) {
            playingContentObserver = !isPlayingAd

            // While the connection is CLOSED the counter is frozen, so it only counts ticks during
            // which metadata could be processed.
            sidebandMetadataHandler?.let { handler ->
                if (handler.sidebandMetadataConnectionStatus !=
                    SidebandMetadataEventHandler.SidebandMetadataConnectionStatus.CLOSED
                ) {
                    playerCurrentStreamPosition += 1
                    handler.maybeProcessSidebandMetadata(
                        playerCurrentStreamPosition = playerCurrentStreamPosition
                    )
                }
            }
        }

        override fun onError(error: Error) {
            logger.trace { "Player error: $error" }
        }
    }

    /**
     * One session ID is generated per player instance and used for both URLs, so the stream
     * request and the metadata request carry the same ID.
     */
    init {
        // Add the ID replacements in the URL
        val sbmID = generateSBMSessionID()
        val sbmURL = audioStreamConfig.sidebandMetadataURL?.replace(
            "~sbmid~",
            sbmID
        )

        // Create SideBandMetadata handler instance
        sbmURL?.let {
            // The handler's callback gets each processed event value, or null; a non-null value is
            // handled on the main thread, and null triggers a new start of the connection.
            sidebandMetadataHandler = SidebandMetadataEventHandler(
                sidebandMetadataURL = it,
                maxSidebandMetadataConnectionRetries = audioStreamConfig.sidebandMetadataConnectionRetries,
                sidebandMetadataConnectionDelayMs = audioStreamConfig.sidebandMetadataConnectionRetryDelayFactorMs
            ) { processedEventValue ->
                val isMetadataProcessed = processedEventValue?.let { metadata ->
                    coroutineScope.launch(context = Dispatchers.Main.immediate) {
                        processSidebandMetadata(metadata)
                    }
                }

                // No metadata received: (re)start the connection
                if (isMetadataProcessed == null) {
                    // A connection failure here is sent straight to internalPlayer as
                    // TRITON_SBM_UNAVAILABLE with Action.NONE, wrapping the failure value, which
                    // is the same event that maybeEstablishSBMConnection sends.
                    sidebandMetadataHandler?.start { _, connectionFailure ->
                        internalPlayer.send(
                            streamTimelineEvent = StreamTimelineEvent.TRITON_SBM_UNAVAILABLE,
                            suggestedAction = Action.NONE,
                            streamTimelineMetadata = TritonSBMConnectionFailure(connectionFailure)
                        )
                    }
                }
            }
        }

        // Append session ID to the media URL
        mediaURL = audioStreamConfig.contentURL.replace(
            "~sbmid~",
            sbmID
        )

        // Instantiate the internal player
        internalPlayer =
            if (enableAndroidAutoConnectivity) {
                // With Android Auto connectivity the player comes from AudioPlayerWithIMAAds;
                // otherwise it is built with MediaPlaylistPlayerBuilder. The playlist query
                // methods below branch on the same flag.
                maybeCreateAudioPlayerWithBrowserService()
            } else {
                maybeCreateAudioPlayer()
            }
        // Added after the player is assigned; the listener reads playerAdapter and isPlayingAd,
        // which both go through internalPlayer.
        internalPlayer.addListener(internalPlayerListener)
    }

    /**
     * Does nothing when no metadata URL was configured. A connection failure is reported to
     * listeners as a TRITON_SBM_UNAVAILABLE timeline event, not thrown.
     */
    private fun maybeEstablishSBMConnection() {
        sidebandMetadataHandler?.let {
            it.start { _, connectionFailure ->
                send(
                    streamTimelineEvent = StreamTimelineEvent.TRITON_SBM_UNAVAILABLE,
                    suggestedAction = Action.NONE,
                    streamTimelineMetadata = TritonSBMConnectionFailure(connectionFailure)
                )
            }
        }
    }

    /**
     * Maps a metadata event name to a timeline event. Each branch hides what is shown, stores the
     * new metadata, sets the ad flag and sends DISPLAY. Names that match no branch are ignored and
     * leave the current metadata shown.
     */
    private fun processSidebandMetadata(sbmData: StreamSidebandMetadata) {
        when {
            sbmData.name == StreamSidebandMetadataEvent.TRACK.eventName -> {
                val trackCuePointMetadata = buildTrackCuePointMetadata(sbmData)
                // The HIDE for the old metadata is always sent before the DISPLAY for the new one,
                // so at most one cue point is shown at a time.
                hidePreviousAudioMetadata()
                activeAudioMetadata = Pair(first = trackCuePointMetadata, second = false)
                logger.trace { "Sending event to display Audio Track info: $trackCuePointMetadata" }
                // Cleared only after hidePreviousAudioMetadata, so if an ad was showing, its HIDE
                // is still sent before the flag drops.
                isPlayingTritonAd = false
                send(
                    streamTimelineEvent = StreamTimelineEvent.TRITON_AUDIO_MEDIA_TRACK,
                    suggestedAction = Action.DISPLAY,
                    streamTimelineMetadata = trackCuePointMetadata
                )
            }
            sbmData.name == StreamSidebandMetadataEvent.SPEECH.eventName -> {
                val trackCuePointMetadata = buildTrackCuePointMetadata(sbmData)
                hidePreviousAudioMetadata()
                // The true flag marks this as speech, so a later hide sends
                // TRITON_AUDIO_MEDIA_SPEECH and not TRITON_AUDIO_MEDIA_TRACK for the same
                // TrackCuePointMetadata type.
                activeAudioMetadata = Pair(first = trackCuePointMetadata, second = true)
                logger.trace {
                    "Sending event to display Audio Speech info: $trackCuePointMetadata"
                }
                isPlayingTritonAd = false
                send(
                    streamTimelineEvent = StreamTimelineEvent.TRITON_AUDIO_MEDIA_SPEECH,
                    suggestedAction = Action.DISPLAY,
                    streamTimelineMetadata = trackCuePointMetadata
                )
            }
            sbmData.name == StreamSidebandMetadataEvent.AD.eventName -> {
                val adCuePointMetadata = buildAdCuePointMetadata(sbmData)
                // Hiding happens before the adType check, so an "endbreak" cue closes the ad on
                // screen even though nothing new is displayed.
                hidePreviousAudioMetadata()

                // For "endbreak" the method returns early: no DISPLAY is sent, and neither
                // activeAudioMetadata nor isPlayingTritonAd is set.
                if (adCuePointMetadata.adType.equals("endbreak")) {
                    return
                }

                activeAudioMetadata = Pair(first = adCuePointMetadata, second = false)
                logger.trace { "Sending event to display Ad info: $adCuePointMetadata" }
                // Set before send so that the next metadata event hides this ad through the check
                // in hidePreviousAudioMetadata.
                isPlayingTritonAd = true
                send(
                    streamTimelineEvent = StreamTimelineEvent.TRITON_AD,
                    suggestedAction = Action.DISPLAY,
                    streamTimelineMetadata = adCuePointMetadata
                )
            }
            sbmData.name == StreamSidebandMetadataEvent.SWEEPER.eventName -> {
                val sweeperCuePointMetadata = buildSweeperCuePointMetadata(sbmData)
                logger.trace { "Sending event to display Sweeper info: $sweeperCuePointMetadata" }
                // Unlike the other branches, the trace log comes before the hide here; the events
                // are sent in the same order.
                hidePreviousAudioMetadata()
                activeAudioMetadata =
                    Pair(first = sweeperCuePointMetadata, second = false)
                isPlayingTritonAd = false
                send(
                    streamTimelineEvent = StreamTimelineEvent.TRITON_SWEEPER,
                    suggestedAction = Action.DISPLAY,
                    streamTimelineMetadata = sweeperCuePointMetadata
                )
            }
        }
    }

    /**
     * Sends a HIDE for activeAudioMetadata, using the event type that matches its class, and does
     * nothing when nothing has been shown yet. activeAudioMetadata itself is not cleared here; the
     * caller overwrites it.
     */
    private fun hidePreviousAudioMetadata() {
        activeAudioMetadata?.let { audioMetadata ->
            when (audioMetadata.first) {
                is TrackCuePointMetadata -> {
                    // Both track and speech are TrackCuePointMetadata, so the pair's flag is the
                    // only way to tell which event type displayed it.
                    if (audioMetadata.second) {
                        send(
                            streamTimelineEvent = StreamTimelineEvent.TRITON_AUDIO_MEDIA_SPEECH,
                            suggestedAction = Action.HIDE,
                            streamTimelineMetadata = audioMetadata.first
                        )
                    } else {
                        send(
                            streamTimelineEvent = StreamTimelineEvent.TRITON_AUDIO_MEDIA_TRACK,
                            suggestedAction = Action.HIDE,
                            streamTimelineMetadata = audioMetadata.first
                        )
                    }
                }
                is AdCuePointMetadata -> {
                    // An ad HIDE depends on the flag: after one hide or an "endbreak" the flag is
                    // false, so a second HIDE for the same ad is not sent.
                    if (isPlayingTritonAd) {
                        isPlayingTritonAd = false
                        send(
                            streamTimelineEvent = StreamTimelineEvent.TRITON_AD,
                            suggestedAction = Action.HIDE,
                            streamTimelineMetadata = audioMetadata.first
                        )
                    }
                }
                is SweeperCuePointMetadata -> {
                    send(
                        streamTimelineEvent = StreamTimelineEvent.TRITON_SWEEPER,
                        suggestedAction = Action.HIDE,
                        streamTimelineMetadata = audioMetadata.first
                    )
                }
            }
        }
    }

    /**
     * Builds a playlist item with only the base configuration and passes the ad request straight
     * to AudioPlayerWithIMAAds, which has no download configuration. It reads mediaURL, so it must
     * run after mediaURL is set in init.
     */
    private fun maybeCreateAudioPlayerWithBrowserService(): com.ixletor.vstb7.player.Player {
        logger.trace { "App selects Media Browser Service" }

        // Create a media playlist item for the stream; the ad request is handed to the player
        val mediaPlaylistItem = MediaPlaylistItem.Builder(
            MediaPlaylistItem.BaseConfiguration(
                contentURL = mediaURL,
                mediaType = playbackSessionConfig.mediaType,
                mediaId = playbackSessionConfig.mediaId,
                mediaMetadata = playbackSessionConfig.mediaMetadata,
                customMetadata = playbackSessionConfig.customMetadata
            )
        ).build()

        return AudioPlayerWithIMAAds(
            playbackProperties = playbackSessionConfig.playbackProperties,
            mediaPlaylistItem = mediaPlaylistItem,
            adRequest = playbackSessionConfig.adRequest,
            repeatPlaybackOnStreamEnd = playbackSessionConfig.repeatPlaybackOnStreamEnd,
            playerNotificationProperties = playerNotificationProperties
        )
    }

    /**
     * Builds the player through MediaPlaylistPlayerBuilder with the application context. The
     * playlist item carries base, download and, when requested, ads configuration.
     */
    private fun maybeCreateAudioPlayer(): com.ixletor.vstb7.player.Player {
        logger.trace { "App selects Android Service" }

        val baseConfiguration = MediaPlaylistItem.BaseConfiguration(
            contentURL = mediaURL,
            mediaType = playbackSessionConfig.mediaType,
            mediaId = playbackSessionConfig.mediaId,
            mediaMetadata = playbackSessionConfig.mediaMetadata,
            customMetadata = playbackSessionConfig.customMetadata,
        )

        // Copies the session's ad request into the playlist item's own AdRequest type; with no ad
        // request, adsConfiguration stays null and no ads are attached.
        val adsConfiguration = playbackSessionConfig.adRequest?.let {
            val adRequest = MediaPlaylistItem.AdsConfiguration.AdRequest(
                adTagUrl = it.adTagUrl,
                adOverlayUIScopes = it.adOverlayUIScopes,
                loadMediaTimeoutMs = it.loadMediaTimeoutMs
            )
            MediaPlaylistItem.AdsConfiguration(adRequest = adRequest)
        }

        // A download configuration is always attached, even when downloadID comes from the session
        // config as it is.
        val downloadConfiguration = MediaPlaylistItem.DownloadConfiguration(
            downloadID = playbackSessionConfig.downloadID
        )

        val mediaPlaylistItemBuilder = MediaPlaylistItem.Builder(baseConfiguration)
            .downloadConfiguration(downloadConfiguration)

        // The builder is only given ads configuration when one was built, so the item's ads
        // setting is left untouched without an ad request.
        adsConfiguration?.apply { mediaPlaylistItemBuilder.adsConfiguration(this) }

        val mediaPlaylistItem = mediaPlaylistItemBuilder.build()

        val playerBuilder = MediaPlaylistPlayerBuilder()
            .mediaPlaylistItem(mediaPlaylistItem)
            .playbackProperties(playbackSessionConfig.playbackProperties)
            .repeatPlaybackOnStreamEnd(playbackSessionConfig.repeatPlaybackOnStreamEnd)
            .setAudioPlaybackProperties(playerNotificationProperties)

        return playerBuilder.build(platformContext = applicationContext)
    }

    /**
     * Derived on every read from the adapter, so it reflects the internal player's current ad
     * state rather than isPlayingTritonAd, which tracks stream-inserted ads from metadata.
     */
    override val playerContext: PlayerContext
        get() = if (playerAdapter.isPlayingAd) PlayerContext.AD else PlayerContext.MAIN

    /**
     * The cast throws ClassCastException if the internal player does not implement
     * AdComposedPlayer; registerAdListener and unregisterAdListener below use the same cast.
     */
    override val adPlayerViews: List<FrameLayout>
        get() = (internalPlayer as AdComposedPlayer).adPlayerViews

    /**
     * Reads and writes go straight through to the internal player, so the wrapper keeps no copy of
     * this value; most properties from here down follow the same pattern.
     */
    override var audioVolume: Float
        get() = internalPlayer.audioVolume
        set(value) { internalPlayer.audioVolume = value }

    override var audioVolumeMuted: Boolean
        get() = internalPlayer.audioVolumeMuted
        set(value) { internalPlayer.audioVolumeMuted = value }

    override val contentURL: String
        get() = mediaURL

    override var subtitleBottomMarginPosition: Int
        get() = -1
        set(value) { internalPlayer.subtitleBottomMarginPosition = value }

    override val playbackState
        get() = internalPlayer.playbackState

    override val bufferingState
        get() = internalPlayer.bufferingState

    override val seekingState
        get() = internalPlayer.seekingState

    override val currentTimeInWindowMs
        get() = internalPlayer.currentTimeInWindowMs

    override val currentEpochTimeMs
        get() = internalPlayer.currentEpochTimeMs

    override val currentWindowDurationMs
        get() = internalPlayer.currentWindowDurationMs

    override val currentOffsetFromLiveEdgeMs
        get() = internalPlayer.currentOffsetFromLiveEdgeMs

    override var playbackRateFactor: Float
        get() = internalPlayer.playbackRateFactor
        set(value) { internalPlayer.playbackRateFactor = value }

    override val playerView: FrameLayout?
        get() = internalPlayer.playerView

    override var drmDelegate: DRMDelegate?
        get() = null
        set(value) { internalPlayer.drmDelegate = value }

    override val playerAdapter: PlayerAdapter
        get() = internalPlayer.playerAdapter

    override val captionSettingsSelector: CaptionSettingsSelector
        get() = internalPlayer.captionSettingsSelector

    override var resizeMode
        get() = internalPlayer.resizeMode
        set(value) { internalPlayer.resizeMode = value }

    override val subtitleView: FrameLayout
        get() = internalPlayer.subtitleView

    override val rawPlayer: Any?
        get() = internalPlayer.rawPlayer

    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = internalPlayer.mediaSessionToken

    override fun addListener(listener: Player.Listener) {
        internalPlayer.addListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        internalPlayer.removeListener(listener)
    }

    override fun addAuxiliaryListener(listener: Player.AuxiliaryListener) {
        internalPlayer.addAuxiliaryListener(listener)
    }

    override fun removeAuxiliaryListener(listener: Player.AuxiliaryListener) {
        internalPlayer.removeAuxiliaryListener(listener)
    }

    override fun registerAdListener(adListener: AdEventListener) {
        (internalPlayer as AdComposedPlayer).registerAdListener(adListener)
    }

    override fun unregisterAdListener(adListener: AdEventListener) {
        (internalPlayer as AdComposedPlayer).unregisterAdListener(adListener)
    }

    override fun load() {
        internalPlayer.load()
    }

    override fun play() {
        internalPlayer.play()
    }

    override fun pause() {
        internalPlayer.pause()
    }

    override fun stop() {
        internalPlayer.stop()
    }

    override fun abort(error: Error) {
        internalPlayer.abort(error)
    }

    // Answers for the internal player's ads, as playerContext does, not for ads signalled
    // through metadata.
    override val isPlayingAd: Boolean
        get() = internalPlayer.isPlayingAd

    override val isLive: Boolean
        get() = internalPlayer.isLive

    override var preferredAudioMimeTypes: Array<String>?
        get() = internalPlayer.preferredAudioMimeTypes
        set(value) { internalPlayer.preferredAudioMimeTypes  = value }

    override var preferredVideoMimeTypes: Array<String>?
        get() = null
        set(value) { internalPlayer.preferredVideoMimeTypes = value }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? {
        return internalPlayer.activeTrackVariant(type)
    }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        return internalPlayer.availableTrackVariants(type)
    }

    override fun setPreferredTrackVariant(
        type: TrackVariantInfo.Type,
        variantInfo: TrackVariantInfo
    ) {
        internalPlayer.setPreferredTrackVariant(type, variantInfo)
    }

    override fun send(
        streamTimelineEvent: StreamTimelineEvent,
        suggestedAction: Action,
        streamTimelineMetadata: StreamTimelineMetadata?
    ) {
        // All metadata events from this class go through here, so they reach listeners registered
        // on the internal player, including those added via addListener.
        internalPlayer.send(streamTimelineEvent, suggestedAction, streamTimelineMetadata)
    }

    /**
     * Not used on live streams, and does nothing when no back increment is configured. The target
     * is clamped at 0: at 5000 ms with a 10000 ms increment, 5000 - 10000 = -5000 becomes a seek
     * to 0.
     */
    override fun seekBack() {
        if (internalPlayer.isLive) {
            return
        }

        val seekBackIncrementMSec = playbackProperties.preferredSeekBackIncrementMs ?: return

        val seekPosition = internalPlayer.currentTimeInWindowMs - seekBackIncrementMSec

        internalPlayer.seek(if (seekPosition < 0) 0 else seekPosition, SeekPreference.EXACT)
    }

    override fun seekForward() {
        if (internalPlayer.isLive) {
            return
        }

        // Does nothing on live streams or when no forward increment is configured.
        val seekForwardIncrementMSec =
            playbackProperties.preferredSeekForwardIncrementMs ?: return

        // The target is clamped to the window duration: at 55000 ms in a 60000 ms window with a
        // 10000 ms increment, 65000 becomes a seek to 60000.
        val seekPosition = internalPlayer.currentTimeInWindowMs + seekForwardIncrementMSec

        internalPlayer.seek(
            if (seekPosition > currentWindowDurationMs) currentWindowDurationMs else seekPosition,
            SeekPreference.EXACT
        )
    }

    /**
     * Ignored on live streams. The given seekPreference is not passed on; SeekPreference.EXACT is
     * always used.
     */
    override fun seek(seekPoint: Long, seekPreference: SeekPreference?) {
        if (!internalPlayer.isLive) {
            internalPlayer.seek(seekPoint, SeekPreference.EXACT)
        }
    }

    override fun updateMediaMetadata(mediaMetadata: MediaMetadata) {
        internalPlayer.updateMediaMetadata(mediaMetadata)
    }

    override fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean) {
        internalPlayer.setRepeatMode(enableRepeatMode, repeatTimeline)
    }

    override fun setShuffleMode(
        enableShuffleMode: Boolean,
        shuffledIndices: IntArray?,
        randomSeed: Long?
    ) {
        internalPlayer.setShuffleMode(enableShuffleMode, shuffledIndices, randomSeed)
    }

    override fun setMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        internalPlayer.setMediaPlaylistItem(mediaPlaylistItem)
    }

    override fun addMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        internalPlayer.addMediaPlaylistItem(mediaPlaylistItem)
    }

    override fun addMediaPlaylistItemAt(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        internalPlayer.addMediaPlaylistItemAt(index, mediaPlaylistItem)
    }

    override fun addMediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) {
        internalPlayer.addMediaPlaylistItems(mediaPlaylistItems)
    }

    override fun addMediaPlaylistItemsAt(index: Int, mediaPlaylistItems: List<MediaPlaylistItem>) {
        internalPlayer.addMediaPlaylistItemsAt(index, mediaPlaylistItems)
    }

    override fun moveMediaPlaylistItem(currentIndex: Int, newIndex: Int) {
        return internalPlayer.moveMediaPlaylistItem(currentIndex, newIndex)
    }

    override fun replaceMediaPlaylistItem(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        return internalPlayer.replaceMediaPlaylistItem(index, mediaPlaylistItem)
    }

    override fun removeMediaPlaylistItem(index: Int) {
        internalPlayer.removeMediaPlaylistItem(index)
    }

    override fun removeMediaPlaylistItems(fromIndex: Int, toIndex: Int) {
        internalPlayer.removeMediaPlaylistItems(fromIndex, toIndex)
    }

    override fun clearMediaPlaylist() {
        internalPlayer.clearMediaPlaylist()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        internalPlayer.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToPreviousMediaPlaylistItem() {
        internalPlayer.seekToPreviousMediaPlaylistItem()
    }

    override fun seekToNextMediaPlaylistItem() {
        internalPlayer.seekToNextMediaPlaylistItem()
    }

    /**
     * With Android Auto connectivity the callback overload is called on the player. Otherwise the
     * player is cast to MediaPlaylistControllable and its callback-free overload is used, so the
     * callback argument is not passed. The cast throws ClassCastException if the built player
     * lacks that interface. The methods below follow the same pattern.
     */
    override fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.hasPreviousMediaPlaylistItem(callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).hasPreviousMediaPlaylistItem()
        }
    }

    override fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.hasNextMediaPlaylistItem(callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).hasNextMediaPlaylistItem()
        }
    }

    override fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.getCurrentMediaPlaylistItemIndex(callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).getCurrentMediaPlaylistItemIndex()
        }
    }

    override fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.getNextMediaPlaylistItemIndex(callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).getNextMediaPlaylistItemIndex()
        }
    }

    override fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.getPreviousMediaPlaylistItemIndex(callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).getPreviousMediaPlaylistItemIndex()
        }
    }

    override fun getCurrentMediaPlaylistItem(
        callback: Callback<MediaPlaylistItem, Error>?
    ): MediaPlaylistItem? {
        // Both branches make the same callback call, so this getter does not cast to
        // MediaPlaylistControllable like its siblings do.
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.getCurrentMediaPlaylistItem(callback)
        } else {
            internalPlayer.getCurrentMediaPlaylistItem(callback)
        }
    }

    override fun getMediaPlaylistItemCount(callback: Callback<Int, Error>?): Int {
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.getMediaPlaylistItemCount(callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).getMediaPlaylistItemCount()
        }
    }

    override fun getMediaPlaylistItemAt(
        index: Int,
        callback: Callback<MediaPlaylistItem, Error>?
    ): MediaPlaylistItem? {
        // The index goes unchanged to either branch; range checks happen, if at all, in the
        // internal player.
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.getMediaPlaylistItemAt(index, callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).getMediaPlaylistItemAt(index)
        }
    }

    override fun getAllMediaPlaylistItems(
        callback: Callback<List<MediaPlaylistItem>, Error>?
    ): List<MediaPlaylistItem>? {
        return if (enableAndroidAutoConnectivity) {
            internalPlayer.getAllMediaPlaylistItems(callback)
        } else {
            (internalPlayer as MediaPlaylistControllable).getAllMediaPlaylistItems()
        }
    }
}
