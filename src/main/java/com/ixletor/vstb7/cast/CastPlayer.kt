/*
 * Wraps a Cast session in the player interface used for local playback, so callers can drive
 * remote playback and receive events through the same listeners. Commands go straight to a
 * CastPlayerAdapter built from the session. That adapter reports back through a
 * RemoteMediaEventListener, whose numeric event codes become playback, buffering and seeking state
 * triples and progress updates. Receiver messages about ads arrive separately through
 * handleReceiverMessagesForPlayback, which records ad breaks and relays ad events. For VOD,
 * recorded break durations are subtracted from reported positions and durations and added back to
 * seek targets, so callers work in content-only time.
 *
 * Turns loosely typed maps, such as parsed JSON, into ad model objects and measures ad time on a
 * content timeline. Numbers are expected as Double and truncated to Int or Long where the models
 * need them. A missing key or a value of the wrong type throws a cast exception rather than
 * yielding a default.
 */
package com.ixletor.vstb7.cast

import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.cast.internal.CastPlayerAdapter
import com.ixletor.vstb7.cast.model.CastAsset
import com.ixletor.vstb7.cast.model.MessageName
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ad.AdContentTimePosition
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo
import com.ixletor.vstb7.player.ad.om.OpenMeasurementEventObserver
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.drm.DRMKeyRequest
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
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import java.lang.ref.WeakReference

/**
 * CastPlayer is an implementation of [AdComposedPlayer] for a cast session. Playback operations are
 * delegated to [CastPlayerAdapter], whose events are translated into [Player] listener callbacks so that
 * it behaves similarly to a local player.
 */
class CastPlayer internal constructor(private val currentCastSession: CastSession,
                                      private val logger: Logger) : AdComposedPlayer {


    /** Listener to handle remote events from the cast session or mediaClient */
    private val playerAdapterListener =
        object : CastPlayerAdapter.RemoteMediaEventListener {
            // Player-level codes from the adapter. Each state code replaces all three states at
            // once, so a buffering or seeking code also forces playback to STARTED. Codes not
            // listed here, including unknown ones, are only traced and change nothing.
            // Key requests are answered by the player's DRM delegate, when one is set.
            override fun onKeyResponseRequired(assetURL: String, request: DRMKeyRequest, callback: Callback<ByteArray, Error>) {
                drmDelegate?.onKeyResponseRequired(assetURL, request, callback)
            }

            override fun onEvent(event: Int, lArg1: Long, lArg2: Long, lArg3: Long, sArg1: String, sArg2: String) {

                logger.trace { "Event type: $event" }
                // Player event codes reported by the adapter
                when (event) {
                    101, 110 ->
                        setPlayerState(PlaybackState.IDLE, BufferingState.INACTIVE, SeekingState.INACTIVE)
                    102 ->
                        setPlayerState(PlaybackState.LOADED, BufferingState.INACTIVE, SeekingState.INACTIVE)

                    103, 107, 109 ->
                        setPlayerState(PlaybackState.STARTED, BufferingState.INACTIVE, SeekingState.INACTIVE)

                    105 ->
                        setPlayerState(PlaybackState.STOPPING, BufferingState.INACTIVE, SeekingState.INACTIVE)

                    106 ->
                        setPlayerState(PlaybackState.STARTED, BufferingState.ACTIVE, SeekingState.INACTIVE)

                    108 ->
                        setPlayerState(PlaybackState.STARTED, BufferingState.INACTIVE, SeekingState.ACTIVE)

                    // Progress code: lArg1 is the position in the window, lArg2 the window length
                    // and lArg3 the epoch time. They are stored raw so the getters below can
                    // adjust them again on each read.
                    104 -> {
                        timeInWindowMs = lArg1
                        windowDurationMs = lArg2
                        epochTimeMs = lArg3
                        notifylisteners {
                            // For VOD the raw position is reduced by what
                            // advertBreakDurationsPriorTo returns for it against a snapshot copy
                            // of adBreaks, then clamped at zero. The duration is reduced by the
                            // total of all recorded breaks. For example, a position of 90000 for
                            // which 30000 is returned is reported as 60000, and a window of 600000
                            // with 30000 of recorded ads is reported as 570000. Live values are
                            // reported raw, as the getters return them.
                            val currentAdBreakDuration = if (isLive) 0 else advertBreakDurationsPriorTo(lArg1, adBreaks.toList())
                            val adjustedTimeInWindow = timeInWindowMs - currentAdBreakDuration
                            onProgressUpdate(
                                if (adjustedTimeInWindow < 0) 0 else adjustedTimeInWindow,
                                if (isLive) windowDurationMs else windowDurationMs - vodSessionAdsDuration)
                        }
                    }


                }
            }

            // Media-status codes from the remote client, mapped to state triples like those in
            // onEvent. Code 3 also tells listeners the stream ended, after they have already
            // received the IDLE state change.
            override fun onRemoteMediaEvent(event: Int, lArg1: Long, lArg2: Long, lArg3: Long, sArg1: String, sArg2: String) {
                logger.trace { "Remote event: $event" }
                // Remote media event codes reported by the adapter
                when (event) {
                    1, 6 ->
                        setPlayerState(PlaybackState.STARTED, BufferingState.INACTIVE, SeekingState.INACTIVE)

                    2 ->
                        setPlayerState(PlaybackState.PAUSED, BufferingState.INACTIVE, SeekingState.INACTIVE)

                    3 -> {
                        setPlayerState(PlaybackState.IDLE, BufferingState.INACTIVE, SeekingState.INACTIVE)
                        notifylisteners { onStreamEnded() }
                    }

                    7 ->
                        setPlayerState(PlaybackState.LOADING, BufferingState.INACTIVE, SeekingState.INACTIVE)

                    4 ->
                        setPlayerState(PlaybackState.IDLE, BufferingState.INACTIVE, SeekingState.INACTIVE)

                    5 ->
                        setPlayerState(PlaybackState.STARTED, BufferingState.ACTIVE, SeekingState.INACTIVE)
                }
            }

            // Adapter errors are forwarded unchanged. The stored player state is not altered, and
            // the adapter is not disposed as it is in abort.
            override fun onError(error: Error) {
                notifylisteners { onError(error) }
            }
        }

    //region: AdComposedPlayer Fields
    val adBreaks: MutableList<AdInfo> = mutableListOf()

    /**
     * Start offsets of the ad breaks the receiver announced, in content time.
     */
    override var cuePoints: List<Long> = emptyList()
    /**
     * Legacy single listener. Every ad event below reaches it before the listeners held in
     * adListeners.
     */
    @Deprecated("Use registerAdListener/unregisterAdListener functions instead")
    override var adEventListener: AdEventListener? = null

    override var omEventObserver: OpenMeasurementEventObserver? = null

    override val adPlayerViews: List<FrameLayout> = emptyList()

    override var drmDelegate: DRMDelegate? = null

    /**
     * Each assignment is stored and passed to the adapter.
     */
    override var subtitleBottomMarginPosition: Int = 0
        set(value) {
            field = value
            castPlayerAdapter.setSubtitleBottomMarginPosition(value)
        }
    //endregion

    private var currentState = PlayerStateInfo(PlaybackState.IDLE, BufferingState.INACTIVE, SeekingState.INACTIVE)

    /** Cast PlayerAdapter */
    private var castPlayerAdapter: CastPlayerAdapter = CastPlayerAdapter(currentCastSession, playerAdapterListener, logger)

    /** List of listeners to notify when playback events occur*/
    private val listeners: MutableList<WeakReference<Player.Listener?>> = mutableListOf()

    /** List of listeners to notify when auxiliary playback events occur*/
    private val auxiliaryListeners: MutableList<WeakReference<Player.AuxiliaryListener?>> = mutableListOf()

    /** Internal properties to keep track of current values, -9223372036854775807 while unset */
    private var timeInWindowMs: Long = -9223372036854775807L
    private var windowDurationMs: Long = -9223372036854775807L
    private var offsetFromLiveEdgeMs: Long = -9223372036854775807L
    private var epochTimeMs: Long = -9223372036854775807L
    /**
     * Sum of durationMs over every ad break received in AD_BREAKS messages. It starts at 0, is
     * only ever added to in this class, and is subtracted from VOD window durations.
     */
    private var vodSessionAdsDuration: Long = 0
    //region: AdComposedPlayer
    override val adListeners: MutableList<WeakReference<AdEventListener>> = mutableListOf()

    /**
     * Only stored here; nothing in this class passes it to the adapter.
     */
    override var resizeMode: ResizeMode = ResizeMode.FIT

    override var audioVolume: Float
        get() = castPlayerAdapter.audioVolume
        set(value) {
            castPlayerAdapter.audioVolume = value
        }

    /**
     * Muted is derived by comparing the adapter volume with exactly 0f, so any nonzero volume
     * reads as unmuted. Setting true writes 0f and setting false writes 1f, so unmuting does not
     * bring back an earlier level.
     */
    override var audioVolumeMuted: Boolean
        get() = castPlayerAdapter.audioVolume == 0f
        set(value) {
            if(value) {
                castPlayerAdapter.audioVolume = 0f
            } else {
                castPlayerAdapter.audioVolume = 1f
            }
        }

    override val contentURL: String?
        get() = castPlayerAdapter.contentURL

    override val currentEpochTimeMs: Long
        get() = epochTimeMs

    override val currentOffsetFromLiveEdgeMs: Long
        get() = offsetFromLiveEdgeMs

    /**
     * Live positions are returned raw. For VOD, the same ad subtraction used for progress updates
     * is recomputed on every read from the last stored position, with a floor of 0.
     */
    override val currentTimeInWindowMs: Long
        get() {
            if(isLive) {
                return timeInWindowMs
            }

            val currentAdBreakDuration = advertBreakDurationsPriorTo(this.timeInWindowMs, adBreaks.toList())
            val adjustedTimeInWindow = this.timeInWindowMs - currentAdBreakDuration
            return if (adjustedTimeInWindow < 0) 0 else adjustedTimeInWindow
        }

    /**
     * For VOD the total recorded ad time is removed, so 600000 with 30000 of ads reads as 570000.
     * Live durations are returned unchanged.
     */
    override val currentWindowDurationMs: Long
        get() = if (!isLive) windowDurationMs - vodSessionAdsDuration else windowDurationMs

    override val playbackState: PlaybackState
        get() = currentState.playbackState

    override val bufferingState: BufferingState
        get() = currentState.bufferingState

    override val seekingState: SeekingState
        get() = currentState.seekingState

    override val captionSettingsSelector: CaptionSettingsSelector
        get() = castPlayerAdapter.captionSettingSelector

    /**
     * A new default PlaybackProperties is built on every read, so changes made to a returned
     * object are not kept.
     */
    override val playbackProperties: PlaybackProperties
        get() = PlaybackProperties()

    override var playbackRateFactor: Float
        get() = castPlayerAdapter.playbackRate
        set(rateFactor) {
            castPlayerAdapter.playbackRate = rateFactor
        }

    /**
     * Exposes the same adapter instance through the general PlayerAdapter type. Several members
     * below call through this view rather than castPlayerAdapter, but both reach the same object.
     */
    override val playerAdapter: PlayerAdapter
        get() = castPlayerAdapter

    override val playerContext: PlayerContext
        get() = castPlayerAdapter.playerContext

    override val playerView: FrameLayout
        get() = castPlayerAdapter.playerView

    override val rawPlayer: Any?
        get() = null

    override val subtitleView: FrameLayout
        get() = castPlayerAdapter.subtitleView

    override var preferredAudioMimeTypes: Array<String>?
        get() {
            return playerAdapter.getPreferredMimeTypes(TrackVariantInfo.Type.AUDIO)
        }
        set(value: Array<String>?) {
            // A null assignment is not passed to the adapter at all.
            value?.let {
                playerAdapter.setPreferredMimeTypes(TrackVariantInfo.Type.AUDIO, it)
            }
        }

    override var preferredVideoMimeTypes: Array<String>?
        get() {
            return playerAdapter.getPreferredMimeTypes(TrackVariantInfo.Type.VIDEO)
        }
        set(value: Array<String>?) {
            value?.let {
                playerAdapter.setPreferredMimeTypes(TrackVariantInfo.Type.VIDEO, it)
            }
        }

    override val mediaSessionToken: MediaSessionCompat.Token?
        get() {
        return castPlayerAdapter.mediaSessionToken
    }

    override fun getThumbnail(positionMs: Long, thumbnailHandler: (Bitmap?) -> Unit) {}

    override val isPlayingAd: Boolean
        get() = castPlayerAdapter.isPlayingAd

    override val isLive: Boolean
        get() = castPlayerAdapter.isLive

    override fun send(streamTimelineEvent: StreamTimelineEvent, suggestedAction: Action, streamTimelineMetadata: StreamTimelineMetadata?) {}

    /**
     * Disposes the adapter before reporting the error, so listeners reacting in onError see an
     * adapter that has already been released. The stored playback state is not changed here.
     */
    override fun abort(error: Error) {
        castPlayerAdapter.dispose()
        notifylisteners { onError(error) }
    }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? {
        return castPlayerAdapter.activeTrackVariant(type)
    }

    /**
     * Registration is idempotent: a listener already held, compared by equality, is not added
     * twice. Only a weak reference is kept, so callers must hold their own strong reference or the
     * listener stops receiving events once collected.
     */
    override fun addAuxiliaryListener(listener: Player.AuxiliaryListener) {
        if (!isAuxiliaryPlayerListenerRegistered(listener)) {
            auxiliaryListeners.add(WeakReference(listener))
        }
    }

    override fun addListener(listener: Player.Listener) {
        if (!isPlayerListenerRegistered(listener)) {
            listeners.add(WeakReference(listener))
        }
    }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        return castPlayerAdapter.availableTrackVariants(type)
    }

    override fun load() {
        castPlayerAdapter.load()
    }

    override fun pause() {
        castPlayerAdapter.pause()
    }

    override fun play() {
        castPlayerAdapter.play()
    }

    /**
     * Removes the matching entry and also any reference whose listener has already been collected.
     * Entries are gathered first and removed afterwards, so the list is not modified while forEach
     * iterates over it.
     */
    override fun removeAuxiliaryListener(listener: Player.AuxiliaryListener) {
        val listenersToBeRemoved: MutableList<WeakReference<Player.AuxiliaryListener?>> = mutableListOf()
        auxiliaryListeners.forEach {
            if (it.get() == null || it.get() == listener) {
                listenersToBeRemoved.add(it)
            }
        }
        auxiliaryListeners.removeAll(listenersToBeRemoved)
    }

    override fun removeListener(listener: Player.Listener) {
        val listenersToBeRemoved: MutableList<WeakReference<Player.Listener?>> = mutableListOf()
        listeners.forEach {
            if (it.get() == null || it.get() == listener) {
                listenersToBeRemoved.add(it)
            }
        }
        listeners.removeAll(listenersToBeRemoved)
    }

    /**
     * VOD seek targets are in content-only time, so ad time is added back before the target is
     * passed to the adapter.
     */
    override fun seek(seekPoint: Long, seekPreference: SeekPreference?) {

        val seekPointWithAdsInPrevious = if (isLive) seekPoint else {
            // Every ad that starts at or before the target, counted in stream time with the ads
            // before it, is added. For example, with ads at 0–30000 and 90000–105000, seeking to
            // 50000 sends 80000 and seeking to 70000 sends 115000.
            val adBreakDuration = adBreaks.sortedBy { it.adStartTimeOffsetMs }.fold(0L) { acc, ad ->
                if (ad.adStartTimeOffsetMs <= seekPoint + acc) acc + ad.durationMs.toLong() else acc
            }
            seekPoint + adBreakDuration
        }

        // There are no seek preferences that be applied in the context of cast.
        seekPreference?.let { logger.warn { "SeekPreferences are not applicable for casting." } }

        playerAdapter.seek(seekPointWithAdsInPrevious)
    }

    override fun seekForward() {
        castPlayerAdapter.seekForward()
    }

    override fun seekBack() {
        castPlayerAdapter.seekBack()
    }

    override fun seekToLiveEdge() {
        castPlayerAdapter.seekToLiveEdge()
    }

    override fun setPreferredBitrateThresholds(maxBitrate: Int, minBitrate: Int) {
        castPlayerAdapter.setPreferredBitrateThresholds(maxBitrate, minBitrate)
    }

    @Deprecated("")
    override fun setPreferredPeakBitrateThreshold(type: TrackVariantInfo.Type, peakBitrate: Int) {
        castPlayerAdapter.setPreferredPeakBitrateThreshold(type, peakBitrate)
    }

    override fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo) {
        castPlayerAdapter.setPreferredTrackVariant(type, variantInfo)
    }

    override fun stop() {
        castPlayerAdapter.stop()
    }

    /**
     * Releases the adapter without notifying listeners or changing the stored state. abort is the
     * variant that also reports an error.
     */
    fun dispose() {
        castPlayerAdapter.dispose()
    }

    /**
     * Function to play the given Media through [CastPlayerAdapter.loadMedia].
     */
    fun loadMedia(castAsset: CastAsset, mediaMetadata: MediaMetadata) {
        castPlayerAdapter.loadMedia(castAsset, mediaMetadata)
    }

    /**
     * Listeners are notified before currentState is replaced, so reading playbackState,
     * bufferingState or seekingState inside onStateChange still returns the previous values.
     * Listeners are notified even when the new triple equals the current one.
     */
    private fun setPlayerState(playbackState: PlaybackState, bufferingState: BufferingState, seekingState: SeekingState) {
        val info = PlayerStateInfo(playbackState, bufferingState, seekingState)
        notifylisteners { onStateChange(playbackState, bufferingState, seekingState) }

        currentState = info
    }

    /** Run the given closure for all of the [listeners] if their object is not null. */
    private fun notifylisteners(action: Player.Listener.() -> Unit) {
        // Iterates over an array copy, so a listener that adds or removes listeners inside its
        // callback does not disturb this loop. Cleared references are skipped here but not pruned.
        listeners.toTypedArray().forEach { listener ->
            listener.get()?.let(action)
        }
    }

    /**
     * Compares by equality against uncleared references only. The return inside the lambda leaves
     * the whole function at the first match, which Kotlin allows because forEach is inline.
     */
    private fun isPlayerListenerRegistered(listener: Player.Listener): Boolean {
        listeners.forEach { playerListener ->
            playerListener.get()?.let {
                if (it == listener) {
                    return true
                }
            }
        }

        return false
    }

    private fun isAuxiliaryPlayerListenerRegistered(listener: Player.AuxiliaryListener): Boolean {
        auxiliaryListeners.forEach { auxiliaryListener ->
            auxiliaryListener.get()?.let {
                if (it == listener) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Handle the playback related messages communicated by the Cast Receiver.
     * Messages are identified by [MessageName] and the payload is parsed respectively before passing it on to the ad listener instances.
     * @param messageName MessageName Identifier of the Ad related messages
     * @param messagePayload Payload passed by the Cast Receiver to the sender app
     */
    internal fun handleReceiverMessagesForPlayback(messageName: MessageName, messagePayload: Any? = null) {
        // The expected payload type depends on the message: a List for AD_BREAKS, a Map for break,
        // ad and progress messages, and an Error for AD_ERROR. A payload of another type makes the
        // cast throw ClassCastException. Messages not listed here are ignored.
        when (messageName) {

            // Every break in the payload is appended and its duration added to
            // vodSessionAdsDuration. Nothing is cleared first, so a repeated AD_BREAKS message
            // records the same breaks again and counts their time twice. A null payload is
            // ignored.
            MessageName.AD_BREAKS -> {
                if (messagePayload != null) {
                    val adBreakInfoList = messagePayload.let { (it as List<*>).toAdInfo() }
                    adBreakInfoList.forEach {
                        adBreaks.add(it)
                        vodSessionAdsDuration += it.durationMs.toLong()
                    }
                    cuePoints = adBreaks.map { it.adStartTimeOffsetMs.toLong() }
                    logger.debug { "Ad Breaks: $adBreakInfoList" }
                }
            }

            MessageName.AD_BREAK_START -> {
                // A missing payload still produces break-start callbacks, with null break info.
                // The ad start, progress and end messages behave differently: they are dropped
                // when the payload is null.
                val adBreakInfo = if (messagePayload != null) messagePayload.let{
                    (it as Map<*,*>).toAdBreakInfo()
                } else null

                logger.debug { "Ad Break Started: $adBreakInfo" }
                adEventListener?.onAdBreakStart(adBreakInfo)
                forEachAdListener { it.onAdBreakStart(adBreakInfo) }
            }

            MessageName.AD_START -> {
                val adInfo = if (messagePayload != null) messagePayload.let { (it as Map<*,*>).toAdInfo() } else null

                adInfo?.let { adInfo ->
                    logger.debug { "Ad Started: $adInfo" }
                    adEventListener?.onAdStart(adInfo)
                    forEachAdListener { adListener -> adListener.onAdStart(adInfo) }
                }
            }

            MessageName.AD_PROGRESS_UPDATE -> {
                val adProgressInfo = if (messagePayload != null) messagePayload.let { (it as Map<*, *>).toAdProgressInfo() } else null

                adProgressInfo?.let { adProgressInfo ->
                    logger.debug { "Ad Progress Update: $adProgressInfo" }
                    adEventListener?.onAdPlaybackProgress(adProgressInfo)
                    forEachAdListener { adListener -> adListener.onAdPlaybackProgress(adProgressInfo) }
                }
            }

            MessageName.AD_END -> {
                val adInfo = if (messagePayload != null) messagePayload.let { (it as Map<*, *>).toAdInfo() } else null

                adInfo?.let { adInfo ->
                    logger.debug { "Ad Ended: $adInfo" }
                    adEventListener?.onAdEnd(adInfo)
                    forEachAdListener { adListener -> adListener.onAdEnd(adInfo) }
                }
            }

            MessageName.AD_BREAK_END -> {
                // As with break start, a null payload still notifies both kinds of ad listener,
                // passing null break info.
                val adBreakInfo = if (messagePayload != null) messagePayload.let { (it as Map<*, *>).toAdBreakInfo() } else null

                logger.debug { "Ad Break Ended: $adBreakInfo" }
                adEventListener?.onAdBreakEnd(adBreakInfo)
                forEachAdListener { it.onAdBreakEnd(adBreakInfo) }
            }

            MessageName.AD_ERROR -> {
                // The payload must be a non-null Error. A null payload throws NullPointerException
                // from the !! before any listener is called.
                adEventListener?.onAdError(messagePayload!! as Error)
                forEachAdListener { it.onAdError(messagePayload!! as Error) }
            }

            else -> {}
        }
    }

    /**
     * Holds the three states together so setPlayerState can replace them in a single assignment
     * and the getters read them from one object.
     */
    data class PlayerStateInfo(val playbackState: PlaybackState, val bufferingState: BufferingState, val seekingState: SeekingState)
}

private fun Map<*, *>.toAdBreakInfo(): AdBreakInfo {
    return AdBreakInfo(
        this["adBreakID"] as String,
        this["contentTimePosition"].let { it as String }.toAdContentTimePosition(),
        (this["adSequencePosition"] as Double).toInt(),
        this["adBreakStartTimeOffsetMs"] as Double,
        this["remainingTimeMs"] as Double,
        this["durationMs"] as Double,
        (this["totalAds"] as Double).toInt(),
        (this["adBreakIndex"] as Double).toInt()
    )
}

private fun Map<*, *>.toAdInfo(): AdInfo {
    return AdInfo(
        this["adID"] as String,
        (this["sequence"] as Double).toInt(),
        this["adStartTimeOffsetMs"] as Double,
        this["durationMs"] as Double,
        this["remainingTimeMs"] as Double,
        this["isSkippable"] as Boolean,
        this["skipOffsetMs"] as Double,
        this["isFiller"] as Boolean,
        (this["adBreakInfo"] as Map<*, *>).toAdBreakInfo()
    )
}

/**
 * Reports the enclosing break's duration and ad count, then this ad's sequence, its duration and
 * the progress, all truncated toward zero.
 */
internal fun Map<*, *>.toAdProgressInfo(): AdProgressInfo {
    val adInfo = (this["adInfo"] as Map<*, *>).toAdInfo()
    val progressMs = (this["progress"] as Double)
    return AdProgressInfo(
        adInfo.adBreakInfo?.durationMs?.toLong() ?: 0L,
        adInfo.adBreakInfo?.totalAds ?: 0,
        adInfo.sequence,
        adInfo.durationMs.toLong(),
        progressMs.toLong()
    )
}

/**
 * Any unrecognised position string maps to UNKNOWN instead of failing.
 */
private fun String.toAdContentTimePosition(): AdContentTimePosition {
    return when (this) {
        "preroll" -> AdContentTimePosition.PREROLL
        "midroll" -> AdContentTimePosition.MIDROLL
        "postroll" -> AdContentTimePosition.POSTROLL
        else -> AdContentTimePosition.UNKNOWN
    }
}

private fun List<*>.toAdInfo(): List<AdInfo> {
    return map { it as Map<*, *> }.map { it.toAdInfo() }
}

/**
 * Sums ad time before positionMs: the full length of ads ending at or before it plus the played
 * part of an ad containing it. For ads at 0–30000 and 60000–75000 with position 65000, the result
 * is 30000 + 5000 = 35000.
 */
internal fun advertBreakDurationsPriorTo(positionMs: Long, timeline: List<AdInfo>): Long {
    return timeline.fold(0.0) { acc, item ->
        val advertWasComplete = ((item.adStartTimeOffsetMs + item.durationMs) <= positionMs)
        var acc = acc

        if (advertWasComplete) {
            acc += item.durationMs
        }
        // This cannot overlap the completed case, since being inside requires the playhead to be
        // before the ad's end.
        if (isInAdvertBreak(positionMs, item)) {
            acc += positionMs - item.adStartTimeOffsetMs
        }

        acc
    }.toLong()
}

/**
 * The interval is half-open, so an ad ending exactly at the playhead counts as complete, not in
 * progress.
 */
internal fun isInAdvertBreak(playheadMs: Long, adBreak: AdInfo): Boolean {
    return (adBreak.adStartTimeOffsetMs <= playheadMs) &&
            (playheadMs < (adBreak.adStartTimeOffsetMs + adBreak.durationMs))
}
