/*
 * Wraps a content player whose stream has promos stitched into its timeline, so outside listeners
 * see content-only positions while the promos are reported as ad breaks and ads. At construction
 * the promo list is grouped into back-to-back breaks and per-promo AdInfo records, and both lists
 * go to the playback policy handler, which resolves every seek. An internal listener on the
 * content player runs the state machine on each progress tick: it opens and closes breaks and
 * promos, switches playerContext between MAIN and PROMO, and runs a background handler that emits
 * per-second progress to ad listeners. Public listeners are wrapped in proxies that subtract promo
 * time, and most other calls pass straight to the content player.
 */
package com.ixletor.vstb7.player.internal.promo

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlaybackPolicyHandler
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ad.AdContentTimePosition
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdPlaybackPolicy
import com.ixletor.vstb7.player.ad.AdProgressInfo
import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.ad.om.OpenMeasurementEventObserver
import com.ixletor.vstb7.player.ad.util.advertBreakDurationsPriorTo
import com.ixletor.vstb7.player.ad.util.allAdvertBreaksDuration
import com.ixletor.vstb7.player.ad.util.policyLogger
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.promo.Promo
import com.ixletor.vstb7.player.promo.PromoPlaybackPolicyHandler
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.player.triton.internal.defaultPlayerLogger
import com.ixletor.vstb7.util.AppLifecycleEventCallback
import com.ixletor.vstb7.util.AppProcessLifecycleObserver
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Either playbackPolicyHandler or adPlaybackPolicy must be given, because init builds a default
 * handler from adPlaybackPolicy through checkNotNull, which throws IllegalStateException when it
 * is null.
 */
internal class PromoPlayer(
    val contentPlayer: Player,
    promos: List<Promo>,
    val adPlaybackPolicy: AdPlaybackPolicy? = null,
    val playbackPolicyHandler: PlaybackPolicyHandler? = null,
    val playbackPolicyHandlerListener: PlaybackPolicyHandler.Listener? = null,
    internal val logger: Logger = defaultPlayerLogger
) : AdComposedPlayer {

    @Deprecated("Use registerAdListener/unregisterAdListener functions instead")
    override var adEventListener: AdEventListener? = null
    override var drmDelegate: DRMDelegate? = null
    override var omEventObserver: OpenMeasurementEventObserver? = null
    override val adListeners: MutableList<WeakReference<AdEventListener>> = mutableListOf()
    /**
     * Both MIME type preferences are read from the content player once, at construction; assigning
     * them later changes only this object's fields and is not forwarded.
     */
    override var preferredAudioMimeTypes: Array<String>? = contentPlayer.preferredAudioMimeTypes
    override var preferredVideoMimeTypes: Array<String>? = contentPlayer.preferredVideoMimeTypes
    override val playerContext: PlayerContext
        get() {
            // internalPlayerContext becomes PROMO in startPromoBreak and MAIN again in
            // endPromoBreak, so isPlayingAd is true only while a break is open.
            return internalPlayerContext
        }

    /**
     * These two flags keep the start callbacks from firing again on every progress tick; each is
     * cleared when its matching end callback fires.
     */
    private var isPromoBreakStarted: Boolean = false
    private var isPromoStarted: Boolean = false
    /**
     * Sum of all break durations, computed once in init and subtracted from raw window durations
     * here and in every listener proxy.
     */
    private var vodSessionPromosDuration: Long = 0L
    private val promoInfoList: MutableList<AdInfo> = mutableListOf()
    private val promoBreakInfoList: MutableList<AdBreakInfo> = mutableListOf()
    private var promoPlaybackPolicyHandler: PlaybackPolicyHandler? = null
    private var promoPlaybackProgressHandlerThread: HandlerThread? = null
    private var promoPlaybackProgressHandler: PromoPlaybackProgressHandler? = null
    /**
     * The break and promo the state machine is watching; the first of each list is set on LOADED,
     * and both are cleared in releaseSession.
     */
    internal var activePromoInfo: AdInfo? = null
    internal var activePromoBreakInfo: AdBreakInfo? = null
    /**
     * SupervisorJob keeps one failing listener coroutine from cancelling the others launched in
     * this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var internalPlayerContext: PlayerContext = PlayerContext.MAIN
    private val playerListenerProxies: MutableList<PlayerListenerProxy> = mutableListOf()
    /**
     * Shared by play and load, so only the first of the two calls passes the initial start time
     * through the policy handler.
     */
    private var isInitialPlayback: Boolean = true
    /**
     * Raw end offset of the last break that started; -1.0 means none has started in this session,
     * and setNextActivePromoBreak does nothing until it changes.
     */
    private var previousActivePromoBreakTimeOffset = -1.0

    /**
     * Registered in init and unregistered in releaseSession; on return to the foreground during a
     * promo break it reports an interruption to the policy handler.
     */
    private val appLifecycleEventCallback = object : AppLifecycleEventCallback {
        override fun onAppForeground() {
            policyLogger.trace {
                "App moved to foreground"
            }
            if (isPlayingAd) {
                promoPlaybackPolicyHandler?.playbackInterrupted()
            }
        }
    }

    override fun play() {
        // The configured initial start time goes through the policy handler before the content
        // player starts, and the flag flips so later calls skip this step.
        if (isInitialPlayback) {
            val initialStartTimeMs = contentPlayer.playbackProperties.initialStartTimeMs
            promoPlaybackPolicyHandler?.resolveSeekIntent(initialStartTimeMs)
            isInitialPlayback = isInitialPlayback.not()
        }
        contentPlayer.play()
    }

    override fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo) {
        contentPlayer.setPreferredTrackVariant(type, variantInfo)
    }

    override fun getThumbnail(positionMs: Long, thumbnailHandler: (thumbnail: Bitmap?) -> Unit) {
        contentPlayer.getThumbnail(positionMs, thumbnailHandler)
    }

    override fun abort(error: Error) {
        contentPlayer.abort(error)
    }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? {
        return contentPlayer.activeTrackVariant(type)
    }

    override fun addAuxiliaryListener(listener: Player.AuxiliaryListener) {
        contentPlayer.addAuxiliaryListener(listener)
    }

    override fun addListener(listener: Player.Listener) {
        registerProxyListener(listener)
    }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        return contentPlayer.availableTrackVariants(type)
    }

    override var audioVolume: Float
        get() = contentPlayer.audioVolume
        set(value) {
            contentPlayer.audioVolume = value
        }

    override var audioVolumeMuted: Boolean
        get() = contentPlayer.audioVolumeMuted
        set(value) {
            contentPlayer.audioVolumeMuted = value
        }

    override val contentURL: String?
        get() = contentPlayer.contentURL

    override var subtitleBottomMarginPosition: Int
        get() = contentPlayer.subtitleBottomMarginPosition
        set(value) {
            contentPlayer.subtitleBottomMarginPosition = value
        }

    override val playbackState: PlaybackState
        get() = contentPlayer.playbackState

    override val bufferingState: BufferingState
        get() = contentPlayer.bufferingState

    override val seekingState: SeekingState
        get() = contentPlayer.seekingState

    override val currentEpochTimeMs: Long
        get() = contentPlayer.currentEpochTimeMs

    override val currentOffsetFromLiveEdgeMs: Long
        get() = contentPlayer.currentOffsetFromLiveEdgeMs

    override var playbackRateFactor: Float
        @Throws(InterruptedException::class)
        get() = contentPlayer.playbackRateFactor
        set(value) {
            contentPlayer.playbackRateFactor = value
        }

    override val playerView: FrameLayout?
        get() = contentPlayer.playerView

    override var resizeMode: ResizeMode
        get() = contentPlayer.resizeMode
        set(value) {
            contentPlayer.resizeMode = value
        }

    override val subtitleView: FrameLayout
        get() = contentPlayer.subtitleView

    override val rawPlayer: Any?
        get() = contentPlayer.rawPlayer

    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = contentPlayer.mediaSessionToken

    /**
     * Caption settings come from the player adapter, not from the content player.
     */
    override val captionSettingsSelector: CaptionSettingsSelector
        get() = playerAdapter.captionSettingSelector

    /**
     * The raw position minus the promo time that advertBreakDurationsPriorTo reports for it,
     * clamped at 0 so a position inside a leading promo is not negative. For example, raw 130000
     * with 30000 of promos before it gives 100000.
     */
    override val currentTimeInWindowMs: Long
        get() {
            val promoDuration =
                advertBreakDurationsPriorTo(contentPlayer.currentTimeInWindowMs, promoBreakInfoList)
            val contentPlayerTime = contentPlayer.currentTimeInWindowMs - promoDuration
            return if (contentPlayerTime < 0) 0 else contentPlayerTime
        }
    /**
     * The raw window minus all promo time; for example, a raw window of 630000 with 30000 of
     * promos gives 600000.
     */
    override val currentWindowDurationMs: Long
        get() {
            return contentPlayer.currentWindowDurationMs - vodSessionPromosDuration
        }
    override val isLive: Boolean
        get() = contentPlayer.isLive
    override val playbackProperties: PlaybackProperties
        get() = contentPlayer.playbackProperties

    override val playerAdapter: PlayerAdapter
        get() = contentPlayer.playerAdapter

    /**
     * The cast throws ClassCastException if the content player is not an AdComposedPlayer.
     */
    override val adPlayerViews: List<FrameLayout>
        get() = (contentPlayer as AdComposedPlayer).adPlayerViews

    override val isPlayingAd: Boolean
        get() = playerContext == PlayerContext.PROMO

    /**
     * Same first-call rule as play, through the shared isInitialPlayback flag.
     */
    override fun load() {
        if (isInitialPlayback) {
            val initialStartTimeMs = contentPlayer.playbackProperties.initialStartTimeMs
            promoPlaybackPolicyHandler?.resolveSeekIntent(initialStartTimeMs)
            isInitialPlayback = isInitialPlayback.not()
        }
        contentPlayer.load()
    }

    override fun pause() {
        contentPlayer.pause()
    }

    override fun removeAuxiliaryListener(listener: Player.AuxiliaryListener) {
        contentPlayer.removeAuxiliaryListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        unregisterProxyListener(listener)
    }

    /**
     * Seeks never go straight to the content player; the policy handler, which holds the break and
     * promo timelines, chooses what actually happens.
     */
    override fun seek(seekPoint: Long, seekPreference: SeekPreference?) {
        promoPlaybackPolicyHandler?.resolveSeekIntent(seekPoint, seekPreference)
    }

    override fun seekForward() {
        // Works on raw positions that include promo time. Nothing happens when no increment is
        // configured or the target passes the raw window end; for example, 590000 plus 15000
        // against a 600000 window is ignored.
        val incrementTime = playbackProperties.preferredSeekForwardIncrementMs?.toLong()
        incrementTime?.let {
            val seekTime = contentPlayer.currentTimeInWindowMs + incrementTime
            if (seekTime <= contentPlayer.currentWindowDurationMs) {
                promoPlaybackPolicyHandler?.resolveSeekIntent(seekTime, SeekPreference.EXACT)
            }
        }
    }

    override fun seekBack() {
        // Also works on raw positions; a target below 0 is ignored rather than clamped, so 5000
        // minus 10000 does nothing.
        val decrementTime = playbackProperties.preferredSeekBackIncrementMs?.toLong()
        decrementTime?.let {
            val seekTime = contentPlayer.currentTimeInWindowMs - decrementTime
            if (seekTime >= 0) {
                promoPlaybackPolicyHandler?.resolveSeekIntent(seekTime, SeekPreference.EXACT)
            }
        }
    }

    override fun seekToLiveEdge() {
        contentPlayer.seekToLiveEdge()
    }

    override fun send(
        streamTimelineEvent: StreamTimelineEvent,
        suggestedAction: Action,
        streamTimelineMetadata: StreamTimelineMetadata?
    ) {
        contentPlayer.send(streamTimelineEvent, suggestedAction, streamTimelineMetadata)
    }

    @Deprecated(
        "Replaced with setPreferredBitrateThresholds",
        ReplaceWith("player.setPreferredPeakBitrateThreshold(type, peakBitrate)")
    )
    override fun setPreferredPeakBitrateThreshold(
        type: TrackVariantInfo.Type,
        peakBitrate: Int
    ) {
        contentPlayer.setPreferredPeakBitrateThreshold(type, peakBitrate)
    }

    override fun setPreferredBitrateThresholds(maxBitrate: Int, minBitrate: Int) {
        contentPlayer.setPreferredBitrateThresholds(maxBitrate, minBitrate)
    }

    override fun stop() {
        contentPlayer.stop()
    }

    override fun skipAd() {
        // Seeks the content player directly to the active promo's raw end, bypassing the policy
        // handler; a promo at 60000 lasting 15000 gives 75000. With no active promo the offset is
        // 0 and no seek happens.
        val adEndTimeOffset = activePromoInfo?.let {
            (it.adStartTimeOffsetMs + it.durationMs).toLong()
        } ?: 0L
        if (adEndTimeOffset > 0L) {
            contentPlayer.seek(adEndTimeOffset)
        }
    }

    override fun discardAdBreak() {
        // Jumps one second past the active break's raw end; a break at 60000 lasting 30000 gives
        // 91000.
        activePromoBreakInfo?.let {
            val adBreakEndTimeOffset = it.adBreakStartTimeOffsetMs + it.durationMs
            contentPlayer.seek((adBreakEndTimeOffset + 1000).toLong())
        }
    }

    override var cuePoints: List<Long>
        get() = promoCuePoints()
        set(_) {}

    private fun promoCuePoints(): List<Long> {
        val cuePoints = mutableListOf<Long>()
        // Cue points are raw break start offsets, in the order of promoBreakInfoList.
        promoBreakInfoList.forEach {
            cuePoints.add(it.adBreakStartTimeOffsetMs.toLong())
        }
        return cuePoints
    }

    /**
     * Registered on the content player in init; every promo event and progress report starts from
     * its callbacks.
     */
    private val internalPlayerListener = object : Player.Listener {
        override fun onStateChange(
            playbackState: PlaybackState,
            bufferingState: BufferingState,
            seekingState: SeekingState
        ) {
            // STOPPING and errors end the session, and LOADED arms the first break and promo for
            // the next session.
            if (playbackState == PlaybackState.STOPPING) {
                releaseSession()
            }
            if (playbackState == PlaybackState.LOADED) {
                prepareSession()
            }
        }

        // Announces break start offsets to the deprecated listener and every registered ad
        // listener, then arms the first break and first promo as the ones to watch.
        private fun prepareSession() {
            // VOD session start cue events
            val cuePoints = getVODSessionCuePoints()
            if (cuePoints.isNotEmpty()) {
                adEventListener?.onAdCuePointsAvailable(cuePoints.toLongArray())
                forEachAdListener {
                    it.onAdCuePointsAvailable(cuePoints.toLongArray())
                }
            }
            activePromoBreakInfo = promoBreakInfoList[0]
            activePromoInfo = promoInfoList[0]
        }

        override fun onProgressUpdate(currentTimeInWindowMs: Long, currentWindowDurationMs: Long) {
            // Negative positions and ticks while the content player itself reports an ad are
            // ignored.
            if (currentTimeInWindowMs < 0 || contentPlayer.isPlayingAd) {
                return
            }

            // Start is checked before end, so a tick can open and close a break in one call. Each
            // end test compares the raw position with start plus duration.
            activePromoBreakInfo?.let { breakInfo ->
                if (isPromoBreakStarted.not() && currentTimeInWindowMs >= breakInfo.adBreakStartTimeOffsetMs) {
                    startPromoBreak(breakInfo)
                    isPromoBreakStarted = true
                }
                activePromoInfo?.takeIf { isPromoBreakStarted }?.let { info ->
                    if (isPromoStarted.not()) {
                        startPromo(info)
                        isPromoStarted = true
                    }
                    updatePromoPlaybackProgress(currentTimeInWindowMs)
                    // A promo ends on the first tick at or past its raw end; a promo at 60000
                    // lasting 15000 ends on a tick at 75000 or later.
                    if (currentTimeInWindowMs >= info.adStartTimeOffsetMs + info.durationMs) {
                        endPromo(info)
                        isPromoStarted = false
                        activePromoInfo = null
                    }
                }
                if (currentTimeInWindowMs >= breakInfo.adBreakStartTimeOffsetMs + breakInfo.durationMs) {
                    endPromoBreak(breakInfo)
                    isPromoBreakStarted = false
                    activePromoBreakInfo = null
                }
            }
            // Runs after the end checks, so a break closed on this tick can be followed by a
            // search for the next one on the same tick.
            if (this@PromoPlayer.isPromoBreakStarted.not()) {
                setNextActivePromoBreak(currentTimeInWindowMs)
            }
            if (this@PromoPlayer.isPromoStarted.not()) {
                setNextActivePromo(currentTimeInWindowMs)
            }
        }

        // Remaining milliseconds are start plus duration minus position; with 60000, 15000 and
        // 62000 that is 13000. The handler truncates this to 13 seconds.
        private fun updatePromoPlaybackProgress(currentTimeInWindowMs: Long) {
            activePromoInfo?.let { adInfo ->
                val duration =
                    adInfo.durationMs - currentTimeInWindowMs + adInfo.adStartTimeOffsetMs
                promoPlaybackProgressHandler?.updateProgress(adInfo, duration.toLong())
            }
        }

        private fun cancelPromoPlaybackProgress() {
            promoPlaybackProgressHandler?.cancelProgress()
        }

        override fun onError(error: Error) {
            logger.trace {
                "onError: $error"
            }
            releaseSession()
        }

        // Saves the break's raw end so the next search starts only after it, then sets the context
        // to PROMO before listeners hear of it. Main.immediate runs the callbacks at once when
        // already on the main thread and posts them otherwise.
        private fun startPromoBreak(promoBreak: AdBreakInfo) {
            logger.trace {
                "startPromoBreak: $promoBreak"
            }
            previousActivePromoBreakTimeOffset =
                promoBreak.adBreakStartTimeOffsetMs + promoBreak.durationMs
            setAdPlaybackPolicyAdTrackingEvent(AdTrackingEvent.AD_BREAK_STARTED_EVENT)
            internalPlayerContext = PlayerContext.PROMO
            startPromoPlaybackProgressReporting()
            coroutineScope.launch(Dispatchers.Main.immediate) {
                adEventListener?.startPromoBreakSession(this@PromoPlayer, promoBreak)
                this@PromoPlayer.forEachAdListener {
                    it.startPromoBreakSession(this@PromoPlayer, promoBreak)
                }
            }
        }

        // The progress thread is stopped and the context set back to MAIN before listeners are
        // told the break ended.
        private fun endPromoBreak(promoBreak: AdBreakInfo) {
            logger.trace {
                "endPromoBreak: $promoBreak"
            }
            setAdPlaybackPolicyAdTrackingEvent(AdTrackingEvent.AD_BREAK_ENDED_EVENT)
            stopPromoPlaybackProgressReporting()
            internalPlayerContext = PlayerContext.MAIN
            coroutineScope.launch(Dispatchers.Main.immediate) {
                EndPromoBreakCoroutine(this@PromoPlayer, promoBreak).run()
            }
        }

        private fun startPromo(promo: AdInfo) {
            logger.trace {
                "startPromo: $promo"
            }
            setAdPlaybackPolicyAdTrackingEvent(AdTrackingEvent.AD_STARTED_EVENT)
            coroutineScope.launch(Dispatchers.Main.immediate) {
                adEventListener?.startPromoSession(this@PromoPlayer, promo)
                this@PromoPlayer.forEachAdListener {
                    it.startPromoSession(this@PromoPlayer, promo)
                }
            }
        }

        // Pending progress ticks are removed, but the handler thread keeps running until its break
        // ends.
        private fun endPromo(promo: AdInfo) {
            logger.trace {
                "endPromo: $promo"
            }
            setAdPlaybackPolicyAdTrackingEvent(AdTrackingEvent.AD_ENDED_EVENT)
            cancelPromoPlaybackProgress()
            coroutineScope.launch(Dispatchers.Main.immediate) {
                EndPromoCoroutine(this@PromoPlayer, promo).run()
            }
        }

        private fun setAdPlaybackPolicyAdTrackingEvent(adTrackingEvent: AdTrackingEvent) {
            logger.trace {
                "setAdPlaybackPolicyAdTrackingEvent: $adTrackingEvent"
            }
            // Writes only on change, so the handler's adTrackingEvent setter is not called again
            // for a repeated event.
            if (promoPlaybackPolicyHandler?.adTrackingEvent != adTrackingEvent) {
                promoPlaybackPolicyHandler?.adTrackingEvent = adTrackingEvent
            }
        }

        private fun setNextActivePromo(currentTimeInWindowMs: Long) {
            // Searches only inside a break while no promo is active, and takes the first promo in
            // list order whose range holds the position.
            if (internalPlayerContext == PlayerContext.PROMO && activePromoInfo == null) {
                for (info in promoInfoList) {
                    if (isInPromo(currentTimeInWindowMs, info)) {
                        activePromoInfo = info
                        break
                    }
                }
            }
        }

        private fun setNextActivePromoBreak(currentTimeInWindowMs: Long) {
            // Searches only in MAIN after a break has started, and only once the position passes
            // that break's end. A later break becomes active only when a tick falls inside its
            // range; for example, with the last end at 90000, a break at 300000 is picked up by a
            // tick between 300000 and its end.
            if (internalPlayerContext == PlayerContext.MAIN && previousActivePromoBreakTimeOffset != -1.0) {
                if (currentTimeInWindowMs > previousActivePromoBreakTimeOffset) {
                    for (breakInfo in promoBreakInfoList) {
                        if (isInPromoBreak(currentTimeInWindowMs, breakInfo)) {
                            activePromoBreakInfo = breakInfo
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Breaks must be built first: creatingPromoInfo looks up each promo's break, and the total
     * duration is summed from the break list.
     */
    init {
        createPromoBreakInfoList(promos)
        creatingPromoInfo(promos)
        vodSessionPromosDuration = allAdvertBreaksDuration(promoBreakInfoList)
        contentPlayer.addListener(internalPlayerListener)
        if (playbackPolicyHandler != null) {
            promoPlaybackPolicyHandler = playbackPolicyHandler
        } else {
            promoPlaybackPolicyHandler =
                PromoPlaybackPolicyHandler(contentPlayer, checkNotNull(adPlaybackPolicy))
        }
        (promoPlaybackPolicyHandler as? PromoPlaybackPolicyHandler)?.run {
            sessionTimeline = promoBreakInfoList
            promoInfo = promoInfoList
        }
        if (playbackPolicyHandlerListener != null) {
            promoPlaybackPolicyHandler?.listener = playbackPolicyHandlerListener
        }

        AppProcessLifecycleObserver.registerAppLifecycleEventCallback(appLifecycleEventCallback)
    }

    private fun getRemainingTime(
        playhead: Long,
        startTimeOffsetMs: Double,
        durationMs: Double
    ): Double {
        // Clamped to the range from 0 to duration. For a promo at 60000 lasting 15000, playhead 0
        // gives 15000 (capped) and playhead 80000 gives 0.
        val remainingTime = (startTimeOffsetMs + durationMs - playhead).coerceAtMost(durationMs)
        return 0.0.coerceAtLeast(remainingTime)
    }

    /**
     * The remaining time uses the content player's raw position at the moment the record is built.
     */
    private fun Promo.toAdInfo(adPosition: Int, adBreakInfo: AdBreakInfo?): AdInfo = AdInfo(
        id,
        adPosition,
        startTimeOffset,
        duration,
        getRemainingTime(
            contentPlayer.currentTimeInWindowMs,
            startTimeOffset,
            duration
        ),
        isSkippable,
        skipOffset,
        adBreakInfo = adBreakInfo
    )

    /**
     * Half-open range: a break at 60000 lasting 30000 contains 60000 and 89999 but not 90000.
     */
    private fun isInPromoBreak(playheadMs: Long, promoBreakInfo: AdBreakInfo): Boolean {
        return promoBreakInfo.adBreakStartTimeOffsetMs <= playheadMs && playheadMs < with(
            promoBreakInfo
        ) {
            adBreakStartTimeOffsetMs + durationMs
        }
    }

    /**
     * Same half-open rule, applied to one promo's start and duration.
     */
    private fun isInPromo(playheadMs: Long, promoInfo: AdInfo): Boolean {
        return promoInfo.adStartTimeOffsetMs <= playheadMs && playheadMs < with(promoInfo) {
            adStartTimeOffsetMs + durationMs
        }
    }

    /**
     * Clears the active records and resets the sentinel to -1.0, so the next LOADED starts again
     * from the first break.
     */
    private fun releaseSession() {
        stopPromoPlaybackProgressReporting()
        isPromoBreakStarted = false
        isPromoStarted = false
        internalPlayerContext = PlayerContext.MAIN
        activePromoInfo = null
        activePromoBreakInfo = null
        previousActivePromoBreakTimeOffset = -1.0
        AppProcessLifecycleObserver.unregisterAppLifecycleEventCallback(appLifecycleEventCallback)
    }

    private fun registerProxyListener(listener: Player.Listener) {
        // Each proxy holds the listener weakly and gets the total promo duration and the break
        // list, so it can adjust positions itself.
        val proxy = PlayerListenerProxy(WeakReference(listener), vodSessionPromosDuration, promoBreakInfoList)
        playerListenerProxies.add(proxy)
        contentPlayer.addListener(proxy)
    }

    private fun unregisterProxyListener(listener: Player.Listener) {
        // Picks the most recently added proxy whose listener matches, detaches it from the
        // content player and drops it from the list.
        playerListenerProxies.lastOrNull {
            it.playerListener.get() == listener
        }?.let {
            contentPlayer.removeListener(it)
            playerListenerProxies.remove(it)
        }
    }

    private fun getVODSessionCuePoints(): List<Long> {
        val cuePoints: MutableList<Long> = mutableListOf()
        promoBreakInfoList.forEach {
            cuePoints.add(it.adBreakStartTimeOffsetMs.toLong())
        }
        return cuePoints
    }

    /**
     * quit ends the looper; dropping the handler reference makes later safe-call updates and
     * cancels do nothing.
     */
    private fun stopPromoPlaybackProgressReporting() {
        if (promoPlaybackProgressHandlerThread != null) {
            if (promoPlaybackProgressHandlerThread!!.isAlive) {
                promoPlaybackProgressHandlerThread!!.quit()
            }
        }
        promoPlaybackProgressHandlerThread = null
        promoPlaybackProgressHandler = null
    }

    private fun startPromoPlaybackProgressReporting() {
        // No thread is created when no ad listener exists when the break starts.
        // HandlerThread.getLooper returns null if the thread is no longer alive, which leaves the
        // handler null.
        if (adEventListener == null && adListeners.isEmpty()) {
            return
        }
        val handlerThread = HandlerThread(
            PromoPlaybackProgressHandler::class.java.simpleName,
            Process.THREAD_PRIORITY_BACKGROUND
        )
        promoPlaybackProgressHandlerThread = handlerThread
        handlerThread.start()
        val looper = handlerThread.looper
        promoPlaybackProgressHandler =
            if (looper != null) PromoPlaybackProgressHandler(looper) else null
    }

    /**
     * Walks promos in list order. The outer loop acts only at the first index of an ungrouped run,
     * and the inner loop extends the run while each promo starts exactly at the run's current end.
     * For promos at 0 (15000), 15000 (15000) and 120000 (20000), the third fails the test, so a
     * break of 0 to 30000 with 2 promos is added and the outer loop resumes at index 2.
     */
    private fun createPromoBreakInfoList(promos: List<Promo>) {
        val breakPositions: List<AdContentTimePosition> =
            promoTimeToPromoContentTimePosition(promos)
        var promoCount = 0
        var promoSequencePosition = 0
        var breakStartTime = 0.0
        var breakDuration = 0.0
        var leadingPromoId: String? = null
        var lastBreakIndex = 0
        // Back-to-back promos are grouped into a single promo break
        for (i in promos.indices) {
            val promo = promos[i]

            if (lastBreakIndex == i) {
                for (j in lastBreakIndex until promos.size) {
                    val promoItem = promos[j]
                    if (leadingPromoId == null) {
                        leadingPromoId = promoItem.id
                        breakStartTime = promoItem.startTimeOffset
                        breakDuration = promoItem.duration
                        ++promoCount
                        promoSequencePosition = 1
                        continue
                    }
                    // Exact Double equality, so any gap or overlap, however small, starts a new
                    // break.
                    val startsAtBreakEnd = promoItem.startTimeOffset == (breakStartTime + breakDuration)
                    if (startsAtBreakEnd) {
                        breakDuration += promoItem.duration
                        ++promoCount
                        ++promoSequencePosition
                    } else {
                        // The break takes the id and time position of the run's first promo, i,
                        // and its sequence position equals its promo count.
                        val breakInfo: AdBreakInfo = promo.toAdBreakInfo(
                            breakPositions[i],
                            breakStartTime,
                            breakDuration,
                            promoCount,
                            promoSequencePosition
                        )
                        promoBreakInfoList.add(breakInfo)
                        breakStartTime = 0.0
                        breakDuration = 0.0
                        promoSequencePosition = 0
                        promoCount = 0
                        leadingPromoId = null
                        lastBreakIndex = j
                        break
                    }
                }
            }
        }
        // The inner loop closes a run only when it finds a mismatch, so the last run is added
        // here. In the example above this is the break at 120000 lasting 20000 with 1 promo.
        if (leadingPromoId != null) {
            promoBreakInfoList.add(
                AdBreakInfo(
                    leadingPromoId, breakPositions[lastBreakIndex],
                    promoSequencePosition, breakStartTime, -1.0, breakDuration, promoCount,
                    Int.MIN_VALUE
                )
            )
        }
    }

    private fun Promo.toAdBreakInfo(
        timePosition: AdContentTimePosition,
        startTimeOffsetMs: Double,
        durationMs: Double,
        totalAds: Int,
        adSequencePosition: Int
    ): AdBreakInfo =
        AdBreakInfo(
            id,
            timePosition,
            adSequencePosition,
            startTimeOffsetMs,
            -1.0,
            durationMs,
            totalAds,
            Int.MIN_VALUE
        )

    private fun creatingPromoInfo(promos: List<Promo>) {
        // The counter is shared across promos: it resets to 0 for a promo starting exactly at a
        // break start and increments for each later promo inside that break, then the stored
        // sequence is counter plus 1. With the breaks above, promos get sequences 1, 2 and 1. A
        // promo matching no break keeps the previous counter and gets a null break.
        var i = 0
        promos.forEach { promo ->
            var adBreakInfo: AdBreakInfo? = null
            for (adBreak in promoBreakInfoList) {
                if (promo.startTimeOffset == adBreak.adBreakStartTimeOffsetMs) {
                    i = 0
                } else if (promo.startTimeOffset > adBreak.adBreakStartTimeOffsetMs && promo.startTimeOffset < (adBreak.adBreakStartTimeOffsetMs + adBreak.durationMs)) {
                    i++
                } else {
                    continue
                }
                adBreakInfo = adBreak
                break
            }
            promoInfoList.add(promo.toAdInfo(i + 1, adBreakInfo))
        }
    }

    private fun promoTimeToPromoContentTimePosition(promos: List<Promo>): MutableList<AdContentTimePosition> {
        // Promos at 0 and those directly continuing a chain from 0 are PREROLL; the first promo
        // not chained is MIDROLL, and isMidroll keeps every later promo MIDROLL. Starts of 0,
        // 15000, 120000 and 140000 give PRE, PRE, MID, MID.
        var isMidroll = false
        val timePositions = mutableListOf<AdContentTimePosition>()
        promos.forEachIndexed { index, promo ->
            if (promo.startTimeOffset == 0.0) {
                timePositions.add(index, AdContentTimePosition.PREROLL)
            } else {
                val previousPromo = promos.getOrNull(index.minus(1))
                if (isMidroll.not() && previousPromo != null && previousPromo.startTimeOffset + previousPromo.duration == promo.startTimeOffset) {
                    timePositions.add(index, AdContentTimePosition.PREROLL)
                } else {
                    timePositions.add(index, AdContentTimePosition.MIDROLL)
                    isMidroll = true
                }
            }
        }
        return timePositions
    }

    /**
     * progress holds the promo's remaining whole seconds. Each message while not paused emits one
     * update and counts down, and the chain stops once progress is below 0.
     */
    inner class PromoPlaybackProgressHandler(looper: Looper) :
        Handler(looper) {
        internal var progress: Long = 0
        internal var progressInfo: AdProgressInfo? = null
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // While the content player is paused it only reschedules every second, without
            // emitting or counting down.
            if (contentPlayer.playbackState == PlaybackState.PAUSED) {
                sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(1))
            } else if (progress >= 0) {
                // Emission runs on the main thread, and the next tick is posted from inside the
                // coroutine, so the one-second gap is measured from when the main thread runs it.
                coroutineScope.launch {
                    progressInfo = progressInfo?.copy(currentAdProgressMs = TimeUnit.SECONDS.toMillis(progress))
                    adEventListener?.updateProgressSession(this@PromoPlayer, progressInfo)
                    forEachAdListener {
                        it.updateProgressSession(this@PromoPlayer, progressInfo)
                    }
                    progress--
                    sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(1))
                }
            }
        }

        fun updateProgress(adInfo: AdInfo, progressMade: Long) {
            // Called on every content progress tick during a promo. It truncates to whole seconds,
            // so 13800 becomes 13, and emits one update at once with 13000 as the progress.
            progress = TimeUnit.MILLISECONDS.toSeconds(progressMade)
            // Break duration and promo count come from the promo's break when it has one;
            // otherwise the fixed values -1 and Int.MIN_VALUE are passed in those two fields.
            progressInfo = adInfo.adBreakInfo?.let {
                AdProgressInfo(
                    it.durationMs.toLong(),
                    it.totalAds,
                    adInfo.sequence,
                    adInfo.durationMs.toLong(),
                    TimeUnit.SECONDS.toMillis(progress)
                )

            } ?: run {
                AdProgressInfo(
                    -1L,
                    Int.MIN_VALUE,
                    adInfo.sequence,
                    adInfo.durationMs.toLong(),
                    TimeUnit.SECONDS.toMillis(progress)
                )
            }
            coroutineScope.launch {
                adEventListener?.updateProgressSession(this@PromoPlayer, progressInfo)
                forEachAdListener {
                    it.updateProgressSession(this@PromoPlayer, progressInfo)
                }
            }
        }

        fun cancelProgress() {
            // Removes only pending ticks of message code 0; the thread and its looper keep
            // running.
            removeMessages(0)
        }
    }

    /**
     * Forwards every callback unchanged except progress, and does nothing once its listener has
     * been collected.
     */
    private class PlayerListenerProxy internal constructor(
        val playerListener: WeakReference<Player.Listener>,
        val promoDuration: Long,
        val promoBreakInfoList: List<AdBreakInfo>
    ) : Player.Listener {

        override fun onActiveTrackVariantChanged(variantInfo: TrackVariantInfo) {
            playerListener.get()?.onActiveTrackVariantChanged(variantInfo)
        }

        override fun onError(error: Error) {
            playerListener.get()?.onError(error)
        }

        override fun onEventReceived(
            streamTimelineEvent: StreamTimelineEvent,
            suggestedAction: Action,
            streamTimelineMetadata: StreamTimelineMetadata?
        ) {
            playerListener.get()?.onEventReceived(
                streamTimelineEvent,
                suggestedAction,
                streamTimelineMetadata
            )
        }

        override fun onPlayerViewAvailable(playerView: FrameLayout) {
            playerListener.get()?.onPlayerViewAvailable(playerView)
        }

        override fun onProgressUpdate(currentTimeInWindowMs: Long, currentWindowDurationMs: Long) {
            // Same adjustment as currentTimeInWindowMs and currentWindowDurationMs: raw 130000 and
            // 630000, with 30000 of promos before the playhead and 30000 in total, are reported as
            // 100000 and 600000.
            var currentTime = currentTimeInWindowMs - advertBreakDurationsPriorTo(
                currentTimeInWindowMs,
                promoBreakInfoList
            )
            currentTime = if (currentTime < 0) 0 else currentTime
            val duration = currentWindowDurationMs - promoDuration
            playerListener.get()?.onProgressUpdate(currentTime, duration)
        }

        override fun onStateChange(
            playbackState: PlaybackState,
            bufferingState: BufferingState,
            seekingState: SeekingState
        ) {
            playerListener.get()?.onStateChange(playbackState, bufferingState, seekingState)
        }

        override fun onStreamEnded() {
            playerListener.get()?.onStreamEnded()
        }
    }
}
