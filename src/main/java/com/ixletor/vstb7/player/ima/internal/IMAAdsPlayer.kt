/*
 * Wraps a content player so that it can play IMA ads. Every Player call and property is forwarded
 * to contentPlayer, while ad events are fanned out to the registered ad listeners. On construction
 * it attaches a state listener to the content player. For SSAI requests that have no tag URL, it
 * also builds an IMA server-side ad insertion URI into adRequest.adTagUrl, then passes the request
 * and an internal AdEventListener to the content player's adapter. Ad callbacks from the adapter
 * arrive in internalAdEventListener, which logs them and re-dispatches each one on the main thread
 * to every listener reached through forEachAdListener. The content player must also implement
 * AdComposedPlayer, because cue points and ad views are read through casts to that type.
 */
package com.ixletor.vstb7.player.ima.internal

import android.graphics.Bitmap
import android.media.MediaMetadata
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionUriBuilder
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.Assertions
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo
import com.ixletor.vstb7.player.ad.AdRequest
import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.ad.om.OpenMeasurementEventObserver
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.ima.model.ssai.SSAIAdsRequest
import com.ixletor.vstb7.player.ima.model.ssai.live.LiveSSAIAdsRequest
import com.ixletor.vstb7.player.ima.model.ssai.vod.VodSSAIAdsRequest
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A player that wraps [contentPlayer] and dispatches IMA ad events to the registered ad listeners.
 * @param contentPlayer the player of the content.
 */
internal class IMAAdsPlayer(private val contentPlayer: com.ixletor.vstb7.player.Player, private val adRequest: AdRequest) : AdComposedPlayer, Player {
    /**
     * Main-thread scope used for all listener dispatch. The SupervisorJob means that one failed
     * dispatch coroutine does not cancel the scope, so later ad events are still launched.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @Deprecated("Use registerAdListener/unregisterAdListener functions instead")
    override var adEventListener: AdEventListener? = null

    override var omEventObserver: OpenMeasurementEventObserver? = null

    /**
     * Listeners are held as weak references, so this list alone never keeps a listener alive.
     * Callers must keep their own strong reference for as long as they want events.
     */
    override val adListeners: MutableList<WeakReference<AdEventListener>> = mutableListOf()

    /**
     * Receives ad callbacks from the content player's adapter, which gets it in init. Each
     * callback is re-dispatched to the ad listeners. Main.immediate runs the dispatch at once when
     * the callback already arrives on the main thread. Otherwise it is posted, so listeners may
     * run after the adapter's call has returned.
     */
    private val internalAdEventListener: AdEventListener = object : AdEventListener {
        override fun onAdBreakStart(adBreakInfo: AdBreakInfo?) {
            logger.trace { "onAdBreakStart" }
            // The detailed trace is written only when adBreakInfo is non-null; the break-end
            // callback forwards a null info unchanged.
            adBreakInfo?.also { logger.trace { "onAdBreakStart: $it" } }
            coroutineScope.launch(Dispatchers.Main.immediate) {
                forEachAdListener {
                    it.onAdBreakStart(adBreakInfo)
                }
            }
        }

        override fun onAdBreakEnd(adBreakInfo: AdBreakInfo?) {
            logger.trace { "onAdBreakEnd" }
            coroutineScope.launch(Dispatchers.Main.immediate) {
                forEachAdListener {
                    it.onAdBreakEnd(adBreakInfo)
                }
            }
        }

        override fun onAdStart(adInfo: AdInfo) {
            logger.trace { "onAdStart" }
            logger.trace { "onAdStart: $adInfo" }
            coroutineScope.launch(Dispatchers.Main.immediate) {
                forEachAdListener {
                    it.onAdStart(adInfo)
                }
            }
        }

        override fun onAdEnd(adInfo: AdInfo) {
            logger.trace { "onAdEnd" }
            coroutineScope.launch(Dispatchers.Main.immediate) {
                forEachAdListener {
                    it.onAdEnd(adInfo)
                }
            }
        }

        override fun onAdError(error: Error) {
            logger.trace { "onAdError: $error" }
            coroutineScope.launch(Dispatchers.Main.immediate) {
                forEachAdListener {
                    it.onAdError(error)
                }
            }
        }

        override fun onAdTrackingEvent(adTrackingEvent: AdTrackingEvent) {
            logger.trace { "onAdTrackingEvent: $adTrackingEvent" }
            coroutineScope.launch(Dispatchers.Main.immediate) {
                forEachAdListener {
                    it.onAdTrackingEvent(adTrackingEvent)
                }
            }
        }

        override fun onAdCuePointsAvailable(cuePoints: LongArray) {
            // Empty cue point arrays are dropped, so this path never announces an empty set. The
            // same array instance goes to every listener, so a listener that modifies it changes
            // what the later listeners see.
            if (cuePoints.isNotEmpty()) {
                coroutineScope.launch(Dispatchers.Main.immediate) {
                    forEachAdListener {
                        it.onAdCuePointsAvailable(cuePoints)
                    }
                }
            }
        }

        // Ad progress is not forwarded to the ad listeners
        override fun onAdPlaybackProgress(adProgresInfo: AdProgressInfo) {
        }
    }

    /**
     * Starts empty and is filled on first read by the getter below. The setter can replace the
     * cached list at any time.
     */
    override var cuePoints: List<Long> = emptyList()
        get() {
            // Fetches only while nothing is cached. Once the content player returns a non-empty
            // list such as [0, 30000], that list is kept, and later changes on the content player
            // are not seen. An empty result is not cached, so every read retries the fetch.
            if (field.isEmpty()) {
                // Throws ClassCastException if contentPlayer does not implement AdComposedPlayer.
                field = (contentPlayer as AdComposedPlayer).cuePoints
            }
            // Warns on every read that still finds no cue points, including each LOADED transition
            // handled by internalPlayerListener.
            if (field.isEmpty()) {
                logger.warn { "No cue points available" }
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Registered on the content player in init. Each transition into LOADED reads cuePoints, which
     * triggers the lazy fetch, and announces them to the ad listeners when there are any. All
     * other states are ignored.
     */
    private val internalPlayerListener = object : Player.Listener {
        override fun onStateChange(playbackState: PlaybackState, bufferingState: BufferingState, seekingState: SeekingState) {
            when (playbackState) {
                PlaybackState.LOADED -> {
                    // A list such as [0, 30000] is turned into a fresh LongArray for each listener
                    // call. Listeners can therefore receive cue points both here and from the
                    // adapter's onAdCuePointsAvailable callback.
                    cuePoints.takeIf { it.isNotEmpty() }?.also { cuePointsList ->
                        coroutineScope.launch(Dispatchers.Main.immediate) {
                            forEachAdListener {
                                it.onAdCuePointsAvailable(cuePointsList.toLongArray())
                            }
                        }
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * The order of steps matters: the ad tag URL must be in adRequest before setAdsContext passes
     * the request to the adapter.
     */
    init {
        contentPlayer.addListener(internalPlayerListener)
        // An explicit adTagUrl always wins, and the SSAI URI is built only for SSAI requests that
        // lack one. Because the result is written back into adRequest, the caller's request object
        // is changed by construction.
        if (adRequest.adTagUrl == null && adRequest is SSAIAdsRequest) {
            val ssaiAdsRequest = adRequest as SSAIAdsRequest
            val imaServerSideAdInsertionUriBuilder = ImaServerSideAdInsertionUriBuilder()

            // Optional fields are passed to the builder only when they are non-null, and an empty
            // ad tag parameter map is skipped as well. Otherwise the builder keeps whatever it
            // already holds for those fields.
            ssaiAdsRequest.adsId?.also { imaServerSideAdInsertionUriBuilder.setAdsId(it) }
            ssaiAdsRequest.apiKey?.also { imaServerSideAdInsertionUriBuilder.setApiKey(it) }
            ssaiAdsRequest.contentUrl?.also { imaServerSideAdInsertionUriBuilder.setContentUrl(it) }
            ssaiAdsRequest.streamActivityMonitorId?.also { imaServerSideAdInsertionUriBuilder.setStreamActivityMonitorId(it) }
            ssaiAdsRequest.manifestSuffix?.also { imaServerSideAdInsertionUriBuilder.setManifestSuffix(it) }
            ssaiAdsRequest.adTagParameters?.takeIf { it.isNotEmpty() }?.let { imaServerSideAdInsertionUriBuilder.setAdTagParameters(it) }
            // The Long timeout is converted with toInt because the builder takes an Int; for
            // example, 8000L becomes 8000.
            ssaiAdsRequest.loadMediaTimeoutMs?.also {
                imaServerSideAdInsertionUriBuilder.setLoadVideoTimeoutMs(it.toInt())
            }
            // Only DASH and HLS map to an IMA content type. Any other format makes
            // Assertions.checkState throw IllegalStateException, which aborts construction.
            when (ssaiAdsRequest.format) {
                MediaType.DASH -> imaServerSideAdInsertionUriBuilder.setFormat(C.CONTENT_TYPE_DASH)
                MediaType.HLS -> imaServerSideAdInsertionUriBuilder.setFormat(C.CONTENT_TYPE_HLS)
                else -> Assertions.checkState(false)
            }
            // VOD streams are identified by content source id and video id, and live streams by
            // asset key plus an optional auth token. An SSAI request of neither subtype gets no
            // stream identifier from this step.
            when (adRequest) {
                is VodSSAIAdsRequest -> {
                    imaServerSideAdInsertionUriBuilder.setVideoId(adRequest.videoId)
                    imaServerSideAdInsertionUriBuilder.setContentSourceId(adRequest.contentSourceId)
                }

                is LiveSSAIAdsRequest -> {
                    imaServerSideAdInsertionUriBuilder.setAssetKey(adRequest.assetKey)
                    adRequest.authToken?.also { imaServerSideAdInsertionUriBuilder.setAuthToken(it) }
                }
            }
            // After this, adTagUrl is non-null, so constructing another wrapper with the same
            // request skips the SSAI branch and reuses this URI.
            adRequest.adTagUrl = imaServerSideAdInsertionUriBuilder.build().toString()
        }
        // Hands the request, possibly rewritten above, and internalAdEventListener to the content
        // player's adapter. From this point ad events reach this wrapper only through that
        // listener.
        contentPlayer.playerAdapter.setAdsContext(adRequest, internalAdEventListener)
    }

    /**
     * Derived on every read: AD while the content player reports that an ad is playing, MAIN
     * otherwise.
     */
    override val playerContext: PlayerContext
        get() = if (contentPlayer.isPlayingAd) {
            PlayerContext.AD
        } else {
            PlayerContext.MAIN
        }

    /**
     * Read through a cast, so it throws ClassCastException unless contentPlayer implements
     * AdComposedPlayer.
     */
    override val adPlayerViews: List<FrameLayout>
        get() = (contentPlayer as com.ixletor.vstb7.player.ad.AdComposedPlayer).adPlayerViews

    override fun load() {
        contentPlayer.load()
    }

    override val isPlayingAd: Boolean
        get() = contentPlayer.isPlayingAd

    override fun abort(error: Error) {
        contentPlayer.abort(error)
    }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? = contentPlayer.activeTrackVariant(type)

    override fun addAuxiliaryListener(listener: com.ixletor.vstb7.player.Player.AuxiliaryListener) {
        contentPlayer.addAuxiliaryListener(listener)
    }

    /**
     * Listeners are added straight to the content player alongside internalPlayerListener. They
     * see the same state changes, and removing them through either player drops them.
     */
    override fun addListener(listener: Player.Listener) {
        contentPlayer.addListener(listener)
    }

    override fun addMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        contentPlayer.addMediaPlaylistItem(mediaPlaylistItem)
    }

    override fun addMediaPlaylistItemAt(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        contentPlayer.addMediaPlaylistItemAt(index, mediaPlaylistItem)
    }

    override fun addMediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) {
        contentPlayer.addMediaPlaylistItems(mediaPlaylistItems)
    }

    override fun addMediaPlaylistItemsAt(index: Int, mediaPlaylistItems: List<MediaPlaylistItem>) {
        contentPlayer.addMediaPlaylistItemsAt(index, mediaPlaylistItems)
    }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> = contentPlayer.availableTrackVariants(type)

    override fun clearMediaPlaylist() {
        contentPlayer.clearMediaPlaylist()
    }

    /**
     * Uses the interface default through super and adds nothing of its own. registerAdListener,
     * skipAd and unregisterAdListener follow the same pattern instead of forwarding to
     * contentPlayer.
     */
    override fun discardAdBreak() {
        super.discardAdBreak()
    }

    /**
     * Both internal listeners route every dispatch through this method, so overriding it
     * differently changes the delivery of all ad and cue point events.
     */
    override fun forEachAdListener(function: (AdEventListener) -> Unit) {
        super.forEachAdListener(function)
    }

    override fun getAllMediaPlaylistItems(callback: Callback<List<MediaPlaylistItem>, Error>?): List<MediaPlaylistItem>? = contentPlayer.getAllMediaPlaylistItems(callback)

    override var audioVolume: Float
        get() = contentPlayer.audioVolume
        set(audioVolume) {
            contentPlayer.audioVolume = audioVolume
        }

    override var audioVolumeMuted: Boolean
        get() = contentPlayer.audioVolumeMuted
        set(audioVolumeMuted) {
            contentPlayer.audioVolumeMuted = audioVolumeMuted
        }

    override val bufferingState: BufferingState
        get() = contentPlayer.bufferingState

    override val captionSettingsSelector: CaptionSettingsSelector
        get() = contentPlayer.captionSettingsSelector

    override val contentURL: String?
        get() = contentPlayer.contentURL

    override val currentEpochTimeMs: Long
        get() = contentPlayer.currentEpochTimeMs

    override fun getCurrentMediaPlaylistItem(callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? = contentPlayer.getCurrentMediaPlaylistItem(callback)

    override fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int = contentPlayer.getCurrentMediaPlaylistItemIndex(callback)

    override val currentOffsetFromLiveEdgeMs: Long
        get() = contentPlayer.currentOffsetFromLiveEdgeMs

    override val currentTimeInWindowMs: Long
        get() = contentPlayer.currentTimeInWindowMs

    override val currentWindowDurationMs: Long
        get() = contentPlayer.currentWindowDurationMs

    override var drmDelegate: DRMDelegate?
        get() = contentPlayer.drmDelegate
        set(drmDelegate) {
            contentPlayer.drmDelegate = drmDelegate
        }

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getMaxSupportedSecuredDecoderInstances(mimeType: String, tunnelingMode: Boolean): Int = contentPlayer.getMaxSupportedSecuredDecoderInstances(mimeType, tunnelingMode)

    override fun getMediaPlaylistItemAt(index: Int, callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? = contentPlayer.getMediaPlaylistItemAt(index, callback)

    override fun getMediaPlaylistItemCount(callback: Callback<Int, Error>?): Int = contentPlayer.getMediaPlaylistItemCount(callback)

    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = contentPlayer.mediaSessionToken

    override fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int = contentPlayer.getNextMediaPlaylistItemIndex(callback)

    override val playbackProperties: PlaybackProperties
        get() = contentPlayer.playbackProperties

    override var playbackRateFactor: Float
        /**
         * The InterruptedException declaration on the getter exists for Java callers. Whether it
         * is actually thrown depends on the content player.
         */
        @Throws(InterruptedException::class)
        get() = contentPlayer.playbackRateFactor
        set(playbackRateFactor) {
            contentPlayer.playbackRateFactor = playbackRateFactor
        }

    override val playbackState: PlaybackState
        get() = contentPlayer.playbackState

    /**
     * This is the same adapter that init gave the ads context to, so callers reach the ad-aware
     * adapter through it.
     */
    override val playerAdapter: PlayerAdapter
        get() = contentPlayer.playerAdapter

    override val playerView: FrameLayout?
        get() = contentPlayer.playerView

    override var preferredAudioMimeTypes: Array<String>?
        get() = contentPlayer.preferredAudioMimeTypes
        set(mimeTypes) {
            contentPlayer.preferredAudioMimeTypes = mimeTypes
        }

    override var preferredVideoMimeTypes: Array<String>?
        get() = contentPlayer.preferredVideoMimeTypes
        set(preferredVideoMimeTypes) {
            contentPlayer.preferredVideoMimeTypes = preferredVideoMimeTypes
        }

    override fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int = contentPlayer.getPreviousMediaPlaylistItemIndex(callback)

    override val rawPlayer: Any?
        get() = contentPlayer.rawPlayer

    override var resizeMode: ResizeMode
        get() = contentPlayer.resizeMode
        set(resizeMode) {
            contentPlayer.resizeMode = resizeMode
        }

    override val seekingState: SeekingState
        get() = contentPlayer.seekingState

    override var subtitleBottomMarginPosition: Int
        get() = contentPlayer.subtitleBottomMarginPosition
        set(subtitleBottomMarginPosition) {
            contentPlayer.subtitleBottomMarginPosition = subtitleBottomMarginPosition
        }

    override val subtitleView: FrameLayout
        get() = contentPlayer.subtitleView

    override fun getThumbnail(positionMs: Long, thumbnailHandler: (Bitmap?) -> Unit) = contentPlayer.getThumbnail(positionMs, thumbnailHandler)

    override fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean = contentPlayer.hasNextMediaPlaylistItem(callback)

    override fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean = contentPlayer.hasPreviousMediaPlaylistItem(callback)

    override val isLive: Boolean
        get() = contentPlayer.isLive

    override fun moveMediaPlaylistItem(currentIndex: Int, newIndex: Int) {
        contentPlayer.moveMediaPlaylistItem(currentIndex, newIndex)
    }

    override fun pause() {
        contentPlayer.pause()
    }

    override fun play() {
        contentPlayer.play()
    }

    /**
     * Goes to the interface default, which is the registration path that the deprecation note on
     * adEventListener points to.
     */
    override fun registerAdListener(listener: AdEventListener) {
        super.registerAdListener(listener)
    }

    override fun removeAuxiliaryListener(listener: com.ixletor.vstb7.player.Player.AuxiliaryListener) {
        contentPlayer.removeAuxiliaryListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        contentPlayer.removeListener(listener)
    }

    override fun removeMediaPlaylistItem(index: Int) {
        contentPlayer.removeMediaPlaylistItem(index)
    }

    override fun removeMediaPlaylistItems(fromIndex: Int, toIndex: Int) {
        contentPlayer.removeMediaPlaylistItems(fromIndex, toIndex)
    }

    override fun replaceMediaPlaylistItem(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        contentPlayer.replaceMediaPlaylistItem(index, mediaPlaylistItem)
    }

    override fun seek(seekPoint: Long, seekPreference: SeekPreference?) {
        contentPlayer.seek(seekPoint, seekPreference)
    }

    override fun seekBack() {
        contentPlayer.seekBack()
    }

    override fun seekForward() {
        contentPlayer.seekForward()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        contentPlayer.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToLiveEdge() {
        contentPlayer.seekToLiveEdge()
    }

    override fun seekToNextMediaPlaylistItem() {
        contentPlayer.seekToNextMediaPlaylistItem()
    }

    override fun seekToPreviousMediaPlaylistItem() {
        contentPlayer.seekToPreviousMediaPlaylistItem()
    }

    /**
     * Timeline events pass through untouched; nothing here turns them into ad events or tracking
     * events.
     */
    override fun send(streamTimelineEvent: StreamTimelineEvent, suggestedAction: Action, streamTimelineMetadata: StreamTimelineMetadata?) {
        contentPlayer.send(streamTimelineEvent, suggestedAction, streamTimelineMetadata)
    }

    override fun setMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        contentPlayer.setMediaPlaylistItem(mediaPlaylistItem)
    }

    override fun setPreferredBitrateThresholds(maxBitrate: Int, minBitrate: Int) {
        contentPlayer.setPreferredBitrateThresholds(maxBitrate, minBitrate)
    }

    /**
     * Still forwarded despite the deprecation, so older callers keep reaching the content player's
     * peak-bitrate setting.
     */
    @Deprecated("Replaced with setPreferredBitrateThresholds")
    override fun setPreferredPeakBitrateThreshold(type: TrackVariantInfo.Type, peakBitrate: Int) {
        contentPlayer.setPreferredPeakBitrateThreshold(type, peakBitrate)
    }

    override fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo) {
        contentPlayer.setPreferredTrackVariant(type, variantInfo)
    }

    override fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean) {
        contentPlayer.setRepeatMode(enableRepeatMode, repeatTimeline)
    }

    override fun setShuffleMode(enableShuffleMode: Boolean, shuffledIndices: IntArray?, randomSeed: Long?) {
        contentPlayer.setShuffleMode(enableShuffleMode, shuffledIndices, randomSeed)
    }

    /**
     * Unlike the playback controls around it, skipping an ad uses the interface default rather
     * than calling contentPlayer.
     */
    override fun skipAd() {
        super.skipAd()
    }

    override fun stop() {
        contentPlayer.stop()
    }

    /**
     * Unregistration uses the interface default. A listener that has already been
     * garbage-collected has no strong reference left to pass here.
     */
    override fun unregisterAdListener(listener: AdEventListener) {
        super.unregisterAdListener(listener)
    }

    override fun updateMediaMetadata(mediaMetadata: MediaMetadata) {
        contentPlayer.updateMediaMetadata(mediaMetadata)
    }
}
