/*
 * The ExoPlayer-backed PlayerAdapter, with its adapter-wide constants, the single shared
 * buffering-timer reference, and a lazily created default logger. The adapter builds an ExoPlayer
 * whose playback runs on the shared playback looper while its API is used from the thread that
 * created it (the main thread), renders into its own or a supplied view or surface, and reports
 * the engine's state, progress, tracks, errors and ads to its PlayerAdapter.Listener through the
 * integer event codes of PlayerAdapter.
 */
package com.ixletor.vstb7.player.internal.exo

import android.content.Context
import android.media.MediaMetadata
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistControllable
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdRequest
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.simple.internal.AudioPlaybackManager
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.internal.exo.analytics.ExoPlaybackStatsListener
import com.ixletor.vstb7.player.internal.exo.error.isRecoverable
import com.ixletor.vstb7.player.internal.exo.error.toError
import com.ixletor.vstb7.player.internal.exo.ima.ExoPlayerIMAAdapter
import com.ixletor.vstb7.player.internal.exo.live.BehindLiveWindowPositionMonitor
import com.ixletor.vstb7.player.internal.exo.playlist.ExoPlayerMediaPlaylistAdapter
import com.ixletor.vstb7.player.internal.exo.util.buildDRMSessionManager
import com.ixletor.vstb7.player.internal.exo.util.buildTrackVariantInfo
import com.ixletor.vstb7.player.internal.exo.util.createDataSource
import com.ixletor.vstb7.player.internal.exo.util.createHttpDataSourceFactory
import com.ixletor.vstb7.player.internal.exo.util.toExoSeekParameters
import com.ixletor.vstb7.player.internal.exo.util.toExoTrackType
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.player.text.CaptionStyle
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

private const val MIN_AUDIO_VOLUME = 0f
private const val MAX_AUDIO_VOLUME = 1f
private const val HR_TO_MS_CONVERSION_FACTOR = 3600000L
private const val DEFAULT_TIMER_INTERVAL_MS = 1000L
private const val THREAD_SYNC_TIMEOUT = 5L

private const val SECOND_POSITION_IN_LAYOUT = 1

private const val VIDEO_SURFACE_TAG = "QPVideoRenderingSurface"
const val EXO_ADAPTER_TAG = "EXO_ADAPTER"
/**
 * Built on first access, then reused.
 */
val defaultAdapterLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(EXO_ADAPTER_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}

/**
 * The PlayerAdapter that PlayerAdapterFactory builds for video and audio content.
 */
class ExoPlayerAdapter internal constructor(
    playbackLooper: Looper?,
    val contentURL: String,
    private val mediaType: MediaType,
    private val licenseURL: String?,
    private val drmScheme: DRMScheme,
    private val downloadID: String,
    val appContext: Context,
    private val userAgent: String?,
    override var playbackProperties: PlaybackProperties,
    val listener: PlayerAdapter.Listener,
    private val networkStack: NetworkStack,
    private var mediaMetadata: MediaMetadata?,
    preferredAudioMimeTypes: Array<String>?,
    preferredVideoMimeTypes: Array<String>?,
    private val seekPreferences: SeekPreference?,
    private val renderingView: View?,
    private val renderingSurface: Surface?,
    private val headers: Map<String, String>?,
    private val playerNotificationProperties: PlayerNotificationProperties?,
    override var repeatPlaybackOnStreamEnd: Boolean,
    logger: Logger,
    private val playlistAdapter: ExoPlayerMediaPlaylistAdapter
) : PlayerAdapter, MediaPlaylistControllable by playlistAdapter {

    val adapterLogger: Logger = logger

    /**
     * The player's API is used on the looper of the thread that built the adapter (the main
     * thread); ExoPlayer's own playback work runs on the shared playback looper.
     */
    private val playbackLooper: Looper? = playbackLooper
    private val applicationLooper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
    val exoUIHandler: Handler = Handler(applicationLooper)
    private val exoScope = CoroutineScope(SupervisorJob() + exoUIHandler.asCoroutineDispatcher().immediate)

    var exoPlayer: ExoPlayer? = null
        private set

    val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(appContext).apply {
        playbackProperties.preferredInitialNetworkBandwidth?.let { setInitialBitrateEstimate(it) }
    }.build()

    private val trackSelector = DefaultTrackSelector(
        appContext,
        AdaptiveTrackSelection.Factory(
            playbackProperties.preferredMinDurationForQualityIncreaseMs
                ?: AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            playbackProperties.preferredMaxDurationForQualityDecreaseMs
                ?: AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            playbackProperties.preferredMinDurationToRetainAfterDiscardMs
                ?: AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
            playbackProperties.preferredBandwidthFraction ?: AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION
        )
    )

    private val httpDataSourceFactory: HttpDataSource.Factory = createHttpDataSourceFactory(
        appContext,
        networkStack,
        playbackProperties.preferredConnectTimeoutMs,
        playbackProperties.preferredReadTimeoutMs,
        userAgent,
        headers
    )

    val exoMediaSourceFactory: DefaultMediaSourceFactory =
        DefaultMediaSourceFactory(DefaultDataSource.Factory(appContext, httpDataSourceFactory))
            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(playbackProperties.preferredMinLoadableRetryCount))

    private val exoPlayerListener = ExoPlayerListener(this, adapterLogger, listener)
    private val exoComponentListener = ExoPlayerComponentListener(this, adapterLogger, listener)
    private val playbackStatsListener = PlaybackStatsListener(true, ExoPlaybackStatsListener(this, adapterLogger))

    var streamInformation: StreamInformation = StreamInformation()

    val videoFrameProcessingOffsetAverage: Long
        get() = exoPlayer?.videoDecoderCounters?.let { counters ->
            if (counters.videoFrameProcessingOffsetCount > 0)
                counters.totalVideoFrameProcessingOffsetUs / counters.videoFrameProcessingOffsetCount
            else -1L
        } ?: -1L

    val droppedToKeyframeCount: Int
        get() = exoPlayer?.videoDecoderCounters?.droppedToKeyframeCount ?: -1

    // Views: the player view holds the aspect-ratio frame with the video output, then the
    // subtitles above it.
    private val exoPlayerView: FrameLayout = FrameLayout(appContext)
    val exoRenderingFrameParent: ViewGroup
        get() = exoPlayerView
    var aspectRatioFrameLayout: AspectRatioFrameLayout? = null
        private set
    var exoRenderingView: View? = null
        private set
    private val exoSubtitleView: SubtitleView = SubtitleView(appContext)
    private var adPlayerFrames: List<FrameLayout>? = null

    override var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = mediaSession?.sessionToken

    private var imaAdapter: ExoPlayerIMAAdapter? = null
    private var audioPlaybackManager: AudioPlaybackManager? = null
    private var liveMonitor: BehindLiveWindowPositionMonitor? = null

    private var isAppInForeground = true
    private var isPlaybackPaused = false
    private var isReadyReported = false
    private var isBuffering = false
    private var recoveryRetryCount = 0
    private var isRecovering = false
    private var isSeekInProgress = false
    private var resizeModeValue: ResizeMode = ResizeMode.FIT

    private val progressRunnable = object : Runnable {
        override fun run() {
            reportProgress()
            exoUIHandler.postDelayed(this, DEFAULT_TIMER_INTERVAL_MS)
        }
    }

    private val preferredMimeTypes = mutableMapOf<TrackVariantInfo.Type, Array<String>>()

    init {
        adapterLogger.trace(ExoPlayerAdapterPlaybackProperties(this))
        buildRenderingViews()
        buildExoPlayer()
        preferredAudioMimeTypes?.let { setPreferredMimeTypes(TrackVariantInfo.Type.AUDIO, it) }
        preferredVideoMimeTypes?.let { setPreferredMimeTypes(TrackVariantInfo.Type.VIDEO, it) }
        listener.onPlayerViewAvailable(exoPlayerView)
    }

    private fun buildRenderingViews() {
        val frame = AspectRatioFrameLayout(appContext)
        frame.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        val view = when {
            renderingSurface != null -> {
                adapterLogger.trace(ExoPlayerAdapterRenderingSurfaceSupplied)
                null
            }
            renderingView != null -> {
                adapterLogger.trace(ExoPlayerAdapterRenderingViewSupplied)
                renderingView
            }
            else -> {
                adapterLogger.trace(ExoPlayerAdapterCreatingOwnSurface)
                SurfaceView(appContext).apply { tag = VIDEO_SURFACE_TAG }
            }
        }
        if (view != null && view.parent == null) {
            frame.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        when (view) {
            is SurfaceView -> view.holder.addCallback(exoComponentListener)
            is TextureView -> view.surfaceTextureListener = exoComponentListener
        }
        exoRenderingView = view
        aspectRatioFrameLayout = frame
        exoPlayerView.addView(frame)
        exoPlayerView.addView(
            exoSubtitleView,
            SECOND_POSITION_IN_LAYOUT,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private fun buildExoPlayer() {
        val renderersFactory = DefaultRenderersFactory(appContext).apply {
            when (playbackProperties.asyncCodecProcessing) {
                true -> forceEnableMediaCodecAsynchronousQueueing()
                false -> forceDisableMediaCodecAsynchronousQueueing()
                null -> Unit
            }
        }
        adapterLogger.trace(RendererMessage(renderersFactory))
        adapterLogger.trace(AsyncMediaCodecMessage(playbackProperties.asyncCodecProcessing == true))
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                playbackProperties.preferredMinBufferDurationMs,
                playbackProperties.preferredMaxBufferDurationMs,
                playbackProperties.preferredInitialBufferDurationMs,
                playbackProperties.preferredBufferDurationAfterRebufferMs
            ).build()
        val builder = ExoPlayer.Builder(appContext, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .setMediaSourceFactory(exoMediaSourceFactory)
            .setLooper(applicationLooper)
        playbackLooper?.let { builder.setPlaybackLooper(it) }
        playbackProperties.preferredSeekBackIncrementMs?.let { builder.setSeekBackIncrementMs(it) }
        playbackProperties.preferredSeekForwardIncrementMs?.let { builder.setSeekForwardIncrementMs(it) }
        val player = builder.build()
        player.addListener(exoPlayerListener)
        player.addListener(exoComponentListener)
        player.addAnalyticsListener(exoComponentListener)
        player.addAnalyticsListener(playbackStatsListener)
        player.setSeekParameters((seekPreferences ?: SeekPreference.EXACT).toExoSeekParameters())
        if (seekPreferences == null) {
            adapterLogger.trace(UsingDefaultSeekPreferenceMessage)
        } else {
            adapterLogger.trace(UsingProvidedSeekPreferenceMessage)
        }
        player.repeatMode = if (repeatPlaybackOnStreamEnd) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        renderingSurface?.let { player.setVideoSurface(it) }
        (exoRenderingView as? TextureView)?.let { player.setVideoTextureView(it) }
        exoPlayer = player
        adapterLogger.trace(ExoPlayerCreatedMessage)
        buildMediaSession(player)
    }

    private fun buildMediaSession(player: ExoPlayer) {
        val session = MediaSessionCompat(appContext, EXO_ADAPTER_TAG)
        val connector = MediaSessionConnector(session)
        val actions = playbackProperties.mediaSessionPlaybackActions.fold(0L) { mask, action -> mask or action }
        connector.setEnabledPlaybackActions(actions)
        connector.setPlayer(player)
        mediaSessionConnector = connector
        mediaSession = session
        session.isActive = true
        val itemMetadata = MediaSessionConnector.DefaultMediaMetadataProvider(session.controller, null)
        connector.setMediaMetadataProvider { p -> mediaMetadata?.let { MediaMetadataCompat.fromMediaMetadata(it) } ?: itemMetadata.getMetadata(p) }
    }

    /**
     * Runs [read] on the player's thread and hands back what it returns; called from another
     * thread it waits up to THREAD_SYNC_TIMEOUT seconds and falls back to [default].
     */
    private fun <T> readPlayer(default: T, read: (ExoPlayer) -> T): T {
        val player = exoPlayer ?: return default
        if (Looper.myLooper() == applicationLooper) return read(player)
        val result = Ref.ObjectRef<T>().apply { element = default }
        val latch = CountDownLatch(1)
        exoUIHandler.post {
            result.element = read(player)
            latch.countDown()
        }
        latch.await(THREAD_SYNC_TIMEOUT, TimeUnit.SECONDS)
        return result.element
    }

    private fun onPlayer(action: (ExoPlayer) -> Unit) {
        exoScope.launch { exoPlayer?.let(action) }
    }

    override val isLive: Boolean
        get() = readPlayer(false) { it.isCurrentMediaItemLive }

    override val isPlayingAd: Boolean
        get() = readPlayer(false) { it.isPlayingAd }

    override val rawPlayer: Any?
        get() = exoPlayer

    override val isPlayingAudioStream: Boolean
        get() = readPlayer(mediaType == MediaType.OTHER && renderingView == null) { player ->
            val groups = player.currentTracks.groups
            groups.any { it.type == C.TRACK_TYPE_AUDIO } && groups.none { it.type == C.TRACK_TYPE_VIDEO }
        }

    override val playerView: FrameLayout
        get() = exoPlayerView

    override val subtitleView: FrameLayout
        get() = exoSubtitleView

    override val adPlayerViews: List<FrameLayout>?
        get() = adPlayerFrames

    fun setAdPlayerViews(adPlayerViews: List<FrameLayout>) {
        adPlayerFrames = adPlayerViews
    }

    override fun load() {
        exoScope.launch {
            if (exoPlayer == null) buildExoPlayer()
            val player = exoPlayer ?: return@launch
            isReadyReported = false
            recoveryRetryCount = 0
            adapterLogger.trace(StartingLoadMessage(playbackProperties.initialStartTimeMs))
            playlistAdapter.setPlayerContext(this@ExoPlayerAdapter)
            if (playlistAdapter.mediaPlaylistItems == null) {
                player.setMediaSource(buildContentMediaSource())
            }
            if (playbackProperties.initialStartTimeMs > 0) {
                player.seekTo(playbackProperties.initialStartTimeMs)
            }
            liveMonitor = if (playbackProperties.monitorLiveStream) {
                BehindLiveWindowPositionMonitor(playbackProperties.liveStreamMonitorConfiguration, WeakReference(player), adapterLogger)
            } else {
                adapterLogger.trace(LiveMonitorNotApplicableMessage)
                null
            }
            playerNotificationProperties?.let { properties ->
                audioPlaybackManager?.apply {
                    hidePlayerNotification()
                    stopAndUnBindService()
                }
                audioPlaybackManager = AudioPlaybackManager(this@ExoPlayerAdapter).apply {
                    startAndBindService()
                    preparePlayerNotification(properties, mediaSessionToken)
                    showNotification()
                }
            }
            player.prepare()
        }
    }

    /**
     * The single content item: network or download cache, with the DRM session manager when the
     * content is protected, and composed with the ads when an ads context was set.
     */
    private suspend fun buildContentMediaSource(): MediaSource {
        val drmSessionManager = licenseURL?.takeIf { drmScheme != DRMScheme.NONE }?.let { url ->
            buildDRMSessionManager(
                contentURL = contentURL,
                drmScheme = drmScheme,
                licenseURL = url,
                downloadID = downloadID,
                drmRequestDelegate = listener,
                logger = adapterLogger,
                listener = listener,
                userAgent = userAgent
            )
        }
        drmSessionManager?.let { adapterLogger.trace(DrmSessionManagerPreparedMessage) }
        val contentSource = createDataSource(
            appContext = appContext,
            httpDSFactory = httpDataSourceFactory,
            contentURL = contentURL,
            downloadID = downloadID,
            mediaType = mediaType,
            drmSessionManager = drmSessionManager,
            loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(playbackProperties.preferredMinLoadableRetryCount),
            logger = adapterLogger,
            targetLiveOffsetMs = playbackProperties.preferredTargetLiveOffsetMs,
            minPlaybackSpeed = playbackProperties.preferredMinPlaybackSpeed,
            maxPlaybackSpeed = playbackProperties.preferredMaxPlaybackSpeed,
            minLiveStartPositionMs = playbackProperties.preferredMinLiveStartPosition
        )
        val ima = imaAdapter
        val adsLoader = ima?.clientSideAdsLoader
        return if (ima != null && adsLoader != null) ima.composeAdsMediaSource(adsLoader, contentSource) else contentSource
    }

    override fun setAdsContext(adRequest: AdRequest, adEventListener: AdEventListener) {
        imaAdapter?.disposeAdsContext()
        imaAdapter = ExoPlayerIMAAdapter(this).apply { setAdsContext(adRequest, adEventListener) }
    }

    override fun play() {
        onPlayer { player ->
            if (player.playbackState == Player.STATE_ENDED && !repeatPlaybackOnStreamEnd) {
                player.seekToDefaultPosition()
            }
            player.play()
        }
    }

    override fun pause() {
        onPlayer { it.pause() }
    }

    override fun stop() {
        onPlayer { player ->
            cancelBufferTimer()
            player.stop()
        }
    }

    override fun seek(seekPositionMs: Long, seekPreference: SeekPreference?) {
        onPlayer { player ->
            seekPreference?.let {
                val parameters = it.toExoSeekParameters()
                adapterLogger.trace(SeekPreferenceMessage(parameters))
                player.setSeekParameters(parameters)
            }
            adapterLogger.trace(StartSeekingMessage)
            startSeek()
            player.seekTo(seekPositionMs)
        }
    }

    override fun seekForward() {
        onPlayer { player ->
            adapterLogger.trace(StartSeekingIncrementalMessage)
            startSeek()
            player.seekForward()
        }
    }

    override fun seekBack() {
        onPlayer { player ->
            adapterLogger.trace(StartSeekingIncrementalMessage)
            startSeek()
            player.seekBack()
        }
    }

    override fun seekToLiveEdge() {
        onPlayer { player ->
            if (player.isCurrentMediaItemLive) {
                startSeek()
                player.seekToDefaultPosition()
            } else {
                adapterLogger.warn(ExoPlayerAdapterSeekToLiveEdgeVod)
            }
        }
    }

    private fun startSeek() {
        isSeekInProgress = true
        listener.onEvent(PlayerAdapter.EV_PLAYBACK_SEEK_START)
    }

    @get:Throws(InterruptedException::class)
    override var playbackRate: Float
        get() {
            val player = exoPlayer ?: return 1f
            if (Looper.myLooper() == applicationLooper) return player.playbackParameters.speed
            val rate = Ref.FloatRef().apply { element = 1f }
            val latch = CountDownLatch(1)
            val reader = PlaybackRateReader(rate, player, latch)
            exoScope.launch { reader(this) }
            latch.await(THREAD_SYNC_TIMEOUT, TimeUnit.SECONDS)
            return rate.element
        }
        set(rateFactor) {
            exoScope.launch {
                exoPlayer?.let { setPlaybackRate(it, PlaybackParameters(rateFactor)) }
            }
        }

    override var audioVolume: Float
        get() = readPlayer(0f) { it.volume }
        set(volume) {
            val value = volume.coerceIn(MIN_AUDIO_VOLUME, MAX_AUDIO_VOLUME)
            exoScope.launch {
                exoPlayer?.let { setAudioVolume(it, value) }
                listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_AUDIO_VOLUME_CHANGED, value)
            }
        }

    override val resizeMode: ResizeMode
        get() = resizeModeValue

    override fun setResizeMode(resizeMode: ResizeMode) {
        resizeModeValue = resizeMode
        exoUIHandler.post {
            aspectRatioFrameLayout?.resizeMode = when (resizeMode) {
                ResizeMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }
    }

    override fun setSubtitleBottomMarginPosition(subtitleBottomMarginPosition: Int) {
        exoUIHandler.post { exoSubtitleView.setBottomPaddingFraction(subtitleBottomMarginPosition / 100f) }
    }

    override val captionSettingSelector: CaptionSettingsSelector = object : CaptionSettingsSelector {
        override fun setFractionalTextSize(fractionOfHeight: Float, ignorePadding: Boolean) {
            exoUIHandler.post { exoSubtitleView.setFractionalTextSize(fractionOfHeight, ignorePadding) }
        }

        override fun setFixedTextSize(unit: Int, size: Float) {
            exoUIHandler.post { exoSubtitleView.setFixedTextSize(unit, size) }
        }

        override fun setStyle(captionStyle: CaptionStyle) {
            exoUIHandler.post {
                exoSubtitleView.setStyle(
                    CaptionStyleCompat(
                        captionStyle.foregroundColor,
                        captionStyle.backgroundColor,
                        captionStyle.windowColor,
                        captionStyle.edgeType,
                        captionStyle.edgeColor,
                        captionStyle.typeface
                    )
                )
            }
        }

        override fun setUserDefaultStyle() {
            exoUIHandler.post { exoSubtitleView.setUserDefaultStyle() }
        }

        override fun setUserDefaultTextSize() {
            exoUIHandler.post { exoSubtitleView.setUserDefaultTextSize() }
        }

        override fun setSubtitleBottomMarginPosition(subtitleBottomMarginPosition: Int) {
            this@ExoPlayerAdapter.setSubtitleBottomMarginPosition(subtitleBottomMarginPosition)
        }
    }

    override fun updateMediaMetadata(mediaMetadata: MediaMetadata) {
        this.mediaMetadata = mediaMetadata
        exoUIHandler.post { mediaSession?.setMetadata(MediaMetadataCompat.fromMediaMetadata(mediaMetadata)) }
    }

    // Tracks

    private fun trackGroups(type: TrackVariantInfo.Type) =
        readPlayer(emptyList<Tracks.Group>()) { player -> player.currentTracks.groups.filter { it.type == type.toExoTrackType() } }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        val variants = linkedSetOf<TrackVariantInfo>()
        trackGroups(type).forEach { group ->
            for (index in 0 until group.length) {
                if (group.isTrackSupported(index)) variants.add(buildTrackVariantInfo(type, group.getTrackFormat(index)))
            }
        }
        adapterLogger.trace(AvailableTrackVariantsMessage(variants))
        return variants.toTypedArray()
    }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? {
        trackGroups(type).forEach { group ->
            for (index in 0 until group.length) {
                if (group.isTrackSelected(index)) return buildTrackVariantInfo(type, group.getTrackFormat(index))
            }
        }
        return null
    }

    override fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo) {
        adapterLogger.trace(ExoPlayerAdapterPreferredTrackVariant(variantInfo))
        if (type == TrackVariantInfo.Type.UNKNOWN) {
            adapterLogger.warn(ExoPlayerAdapterTrackSelectionUnsupported)
            return
        }
        onPlayer { player ->
            player.currentTracks.groups.filter { it.type == type.toExoTrackType() }.forEach { group ->
                for (index in 0 until group.length) {
                    val format = group.getTrackFormat(index)
                    if (buildTrackVariantInfo(type, format) == variantInfo) {
                        adapterLogger.trace(ExoPlayerAdapterTrackSelectionOverride(format))
                        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index))
                            .build()
                        return@onPlayer
                    }
                }
            }
        }
    }

    override fun setPreferredBitrateThresholds(maxBitrate: Int, minBitrate: Int) {
        onPlayer { player ->
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setMaxVideoBitrate(maxBitrate)
                .setMinVideoBitrate(minBitrate)
                .build()
        }
    }

    @Deprecated("Replaced with setPreferredBitrateThresholds")
    override fun setPreferredPeakBitrateThreshold(type: TrackVariantInfo.Type, peakBitrate: Int) {
        onPlayer { player ->
            val parameters = player.trackSelectionParameters.buildUpon()
            when (type) {
                TrackVariantInfo.Type.VIDEO -> parameters.setMaxVideoBitrate(peakBitrate)
                TrackVariantInfo.Type.AUDIO -> parameters.setMaxAudioBitrate(peakBitrate)
                else -> {
                    adapterLogger.warn(ExoPlayerAdapterPreferredPeakBitrateThreshold(type))
                    return@onPlayer
                }
            }
            player.trackSelectionParameters = parameters.build()
        }
    }

    override fun setPreferredMimeTypes(type: TrackVariantInfo.Type, preferredMimeTypes: Array<String>) {
        when (type) {
            TrackVariantInfo.Type.AUDIO -> adapterLogger.trace(ExoPlayerAdapterPreferredAudioMimeTypes(preferredMimeTypes))
            TrackVariantInfo.Type.VIDEO -> adapterLogger.trace(ExoPlayerAdapterPreferredVideoMimeTypes(preferredMimeTypes))
            else -> {
                adapterLogger.warn(ExoPlayerAdapterTrackSelectionUnsupported)
                return
            }
        }
        this.preferredMimeTypes[type] = preferredMimeTypes
        onPlayer { player ->
            val parameters = player.trackSelectionParameters.buildUpon()
            if (type == TrackVariantInfo.Type.AUDIO) {
                parameters.setPreferredAudioMimeTypes(*preferredMimeTypes)
            } else {
                parameters.setPreferredVideoMimeTypes(*preferredMimeTypes)
            }
            player.trackSelectionParameters = parameters.build()
        }
    }

    override fun getPreferredMimeTypes(type: TrackVariantInfo.Type): Array<String>? = preferredMimeTypes[type]

    // Views and surfaces, driven by the rendering view's callbacks

    fun setVideoSurfaceView() {
        val view = exoRenderingView as? SurfaceView ?: return
        adapterLogger.trace(ExoPlayerAdapterVideoSurfaceView(view))
        exoPlayer?.let { player ->
            if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                player.setVideoSurfaceView(view)
                adapterLogger.trace(ExoPlayerAdapterSurfaceViewSet)
            } else {
                adapterLogger.warn(ExoPlayerAdapterSurfaceViewUnavailable)
            }
        }
    }

    fun unsetVideoSurfaceView() {
        val view = exoRenderingView as? SurfaceView ?: return
        adapterLogger.trace(UnsetVideoSurfaceViewMessage(view))
        exoPlayer?.let { player ->
            if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                player.clearVideoSurfaceView(view)
                adapterLogger.trace(UnsetVideoSurfaceViewSuccessMessage)
            } else {
                adapterLogger.warn(UnsetVideoSurfaceViewUnavailableMessage)
            }
        }
    }

    fun setVideoTextureView() {
        val view = exoRenderingView as? TextureView ?: return
        adapterLogger.trace(ExoPlayerAdapterVideoTextureView(view))
        exoPlayer?.let { player ->
            if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                player.setVideoTextureView(view)
                adapterLogger.trace(ExoPlayerAdapterTextureViewSet)
            } else {
                adapterLogger.warn(ExoPlayerAdapterTextureViewUnavailable)
            }
        }
    }

    fun unsetVideoTextureView() {
        val view = exoRenderingView as? TextureView ?: return
        adapterLogger.trace(UnsetVideoTextureViewMessage(view))
        exoPlayer?.let { player ->
            if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                player.clearVideoTextureView(view)
                adapterLogger.trace(UnsetVideoTextureViewSuccessMessage)
            } else {
                adapterLogger.warn(UnsetVideoTextureViewUnavailableMessage)
            }
        }
    }

    fun onCues(cues: List<Cue>) {
        exoUIHandler.post { exoSubtitleView.setCues(cues) }
    }

    fun setAppInForeground(inForeground: Boolean) {
        isAppInForeground = inForeground
        exoPlayerListener.supportMediaSessionPlaybackActions = inForeground
        adapterLogger.trace(if (inForeground) SupportingMediaSessionMessage else NotSupportingMediaSessionMessage)
    }

    fun setPlaybackPaused(paused: Boolean) {
        isPlaybackPaused = paused
    }

    // Engine callbacks (from ExoPlayerListener, ExoPlayerComponentListener, ExoPlaybackStatsListener)

    fun handleExoPlaybackStateChanged(state: Int) {
        adapterLogger.trace(PlaybackStateMessage(state))
        when (state) {
            Player.STATE_IDLE -> {
                cancelBufferTimer()
                exoUIHandler.removeCallbacks(progressRunnable)
                listener.onEvent(PlayerAdapter.EV_PLAYBACK_IDLE)
            }
            Player.STATE_BUFFERING -> {
                isBuffering = true
                startBufferTimer()
                listener.onEvent(PlayerAdapter.EV_PLAYBACK_BUFFERING_START)
            }
            Player.STATE_READY -> {
                cancelBufferTimer()
                if (isBuffering) {
                    isBuffering = false
                    listener.onEvent(PlayerAdapter.EV_PLAYBACK_BUFFERING_END)
                }
                if (isRecovering) {
                    isRecovering = false
                    adapterLogger.trace(ExoPlayerAdapterPlaybackRecoveryEnded)
                    listener.onPlaybackRecoveryFlowEnded()
                }
                if (!isReadyReported) {
                    isReadyReported = true
                    listener.onEvent(PlayerAdapter.EV_PLAYBACK_READY)
                }
                exoUIHandler.removeCallbacks(progressRunnable)
                exoUIHandler.post(progressRunnable)
            }
            Player.STATE_ENDED -> {
                cancelBufferTimer()
                isBuffering = false
                reportProgress()
                listener.onEvent(PlayerAdapter.EV_PLAYBACK_RENDER_ENDED)
            }
        }
    }

    fun handleExoPlayerError(exception: PlaybackException) {
        cancelBufferTimer()
        val error = exception.toError(appContext)
        val player = exoPlayer
        if (player != null && exception.isRecoverable(error) &&
            recoveryRetryCount < playbackProperties.preferredMaxPlaybackRecoveryRetryCount) {
            recoveryRetryCount++
            isRecovering = true
            adapterLogger.warn(ExoPlayerAdapterPlaybackRecoveryStarted)
            adapterLogger.trace(PlayerRetryingMessage)
            listener.onPlaybackRecoveryFlowStarted(error)
            if (exception.cause is BehindLiveWindowException) {
                player.seekToDefaultPosition()
            }
            player.prepare()
        } else {
            listener.onError(error)
        }
    }

    fun handleSeekProcessed() {
        adapterLogger.trace(SeekProcessedMessage)
        if (isSeekInProgress) {
            isSeekInProgress = false
            listener.onEvent(PlayerAdapter.EV_PLAYBACK_SEEK_END)
        }
        reportProgress()
    }

    fun handleSuppressionReasonChanged(reason: Int) {
        if (reason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS) {
            adapterLogger.trace(TransientAudioFocusLossMessage)
        }
    }

    fun handleCuePoints(cuePoints: List<Long>) {
        if (cuePoints.isEmpty()) adapterLogger.trace(EmptyTimelineMessage)
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_AD_CUES, cuePoints)
    }

    fun handleMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        isReadyReported = exoPlayer?.playbackState == Player.STATE_READY
        playlistAdapter.handleMediaItemTransition(mediaItem, reason)
    }

    fun handleActiveTrackChanged(trackVariantInfo: TrackVariantInfo) {
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_TRACK_SELECTION_CHANGED, trackVariantInfo)
    }

    fun handleVideoBitrateChanged(bitrate: Int) {
        adapterLogger.trace { "Video bitrate changed to $bitrate" }
    }

    fun handlePlaybackStatsReady(playbackStats: PlaybackStats) {
        streamInformation = streamInformation.copy(
            startupTimeMs = playbackStats.meanJoinTimeMs,
            timeWeightedIndicatedBitRate = playbackStats.meanVideoFormatBitrate.toDouble(),
            stallRate = playbackStats.rebufferRate.toDouble(),
            stallWaitRatio = playbackStats.waitTimeRatio.toDouble(),
            totalStallTimeMs = playbackStats.totalRebufferTimeMs,
            numberOfStalls = playbackStats.totalRebufferCount,
            totalPlayTimeMs = playbackStats.totalPlayTimeMs,
            totalPausedTimeMs = playbackStats.totalPausedTimeMs,
            totalWaitTimeMs = playbackStats.totalWaitTimeMs,
            totalSeekTimeMs = playbackStats.totalSeekTimeMs,
            videoFrameProcessingOffsetAverage = videoFrameProcessingOffsetAverage,
            droppedToKeyframeCount = droppedToKeyframeCount
        )
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_STREAM_INFO_CHANGED, streamInformation)
    }

    /**
     * Reports position and duration within the current window, and the position as wall-clock
     * time where the window has one.
     */
    private fun reportProgress() {
        val player = exoPlayer ?: return
        if (player.playbackState == Player.STATE_IDLE || player.currentTimeline.isEmpty) return
        val position = player.currentPosition
        val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
        val window = player.currentTimeline.getWindow(player.currentMediaItemIndex, Timeline.Window())
        val epoch = if (window.windowStartTimeMs != C.TIME_UNSET) window.windowStartTimeMs + position else C.TIME_UNSET
        listener.onEvent(PlayerAdapter.EV_PLAYBACK_RENDER_PROGRESS, position, duration, epoch)
        if (player.isCurrentMediaItemLive) liveMonitor?.checkMonitoringConditionsAndRestoreLiveWindowPositionIfRequired()
    }

    private var ownBufferTimer: CountDownTimer? = null

    private fun startBufferTimer() {
        val timeoutMs = playbackProperties.preferredBufferTimeoutMs ?: return
        ownBufferTimer?.cancel()
        ownBufferTimer = ExoPlayerAdapterBufferTimer(timeoutMs, this).also { it.start() }
    }

    private fun cancelBufferTimer() {
        ownBufferTimer?.let {
            adapterLogger.trace(CancelTimerBufferingMessage)
            it.cancel()
        }
        ownBufferTimer = null
    }

    override fun dispose() {
        exoScope.launch {
            exoUIHandler.removeCallbacks(progressRunnable)
            cancelBufferTimer()
            imaAdapter?.disposeAdsContext()
            imaAdapter = null
            audioPlaybackManager?.apply {
                hidePlayerNotification()
                stopAndUnBindService()
            }
            audioPlaybackManager = null
            mediaSessionConnector?.setPlayer(null)
            mediaSession?.release()
            mediaSessionConnector = null
            mediaSession = null
            exoPlayer?.let { player ->
                player.removeListener(exoPlayerListener)
                player.removeListener(exoComponentListener)
                player.removeAnalyticsListener(exoComponentListener)
                player.removeAnalyticsListener(playbackStatsListener)
                player.release()
                adapterLogger.trace(DrmSessionManagerReleasedMessage)
                adapterLogger.trace(ExoPlayerReleasedMessage)
            }
            exoPlayer = null
            listener.onEvent(PlayerAdapter.EV_PLAYBACK_DISPOSED)
        }
    }
}
