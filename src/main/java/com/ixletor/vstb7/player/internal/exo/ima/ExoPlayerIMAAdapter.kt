/*
 * Bridges the IMA ads SDK into an ExoPlayer-based player, for both client-side ads (CSAI) and
 * server-side inserted streams (SSAI). A caller first sets up the ads context from a single
 * request or a playlist, which decides whether the stream is SSAI and builds an IMA ads loader. It
 * then composes the content media source with that loader. IMA callbacks come back through
 * onAdEvent and onAdError, which track the active ad break and ad and forward numbered events to
 * the adapter's listener and to the registered AdEventListener. disposeAdsContext releases the
 * loaders and the inflated ad views.
 */
package com.ixletor.vstb7.player.internal.exo.ima

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionMediaSource
import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionUriBuilder
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Assertions
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdOverlayUIScope
import com.ixletor.vstb7.player.ad.AdRequest
import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter
import com.ixletor.vstb7.player.internal.exo.ima.util.toAdBreakInfo
import com.ixletor.vstb7.player.internal.exo.ima.util.toAdInfo
import com.ixletor.vstb7.player.internal.exo.ima.util.toAdTrackingEvent
import com.ixletor.vstb7.player.internal.exo.util.toExoAdOverlayInfo
import com.ixletor.vstb7.player.model.MediaType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers itself as both the IMA event listener and the IMA error listener on every loader it
 * builds, so all ad callbacks end up in this class.
 */
class ExoPlayerIMAAdapter(
    private val exoPlayerAdapter: ExoPlayerAdapter
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /**
     * Chooses the path in composeAdsMediaSource and prepareAdsLoadingAndRendering;
     * disposeAdsContext resets it to false.
     */
    private var isSSAIStream = false

    /**
     * Read by buildCSAIAdsLoader, CustomAdViewProvider and composeAdsMediaSource, so it must be
     * assigned before any of these run.
     */
    private var adRequest: AdRequest? = null

    private var adEventListener: AdEventListener? = null
    /**
     * Handed to ExoPlayer through CustomAdsLoaderProvider, which returns it for every ads
     * configuration.
     */
    internal var clientSideAdsLoader: AdsLoader? = null
    private var serverSideAdsLoader: ImaServerSideAdInsertionMediaSource.AdsLoader? = null

    /**
     * Set by prepareAdRenderingView on the main thread; CustomAdViewProvider reads the two overlay
     * frames when ExoPlayer asks for ad views.
     */
    private var exoAdRenderingFrame: FrameLayout? = null
    private var exoOverlayView: FrameLayout? = null
    private var exoAdOverlayView: FrameLayout? = null

    private var activeAdBreakInfo: AdBreakInfo? = null
    /**
     * These two flags together make sure each started break is ended at most once, even when IMA
     * sends both a break-end and a content-resume event.
     */
    private var isAdBreakStarted = false
    private var isAdBreakEnded = false
    private var activeAdInfo: AdInfo? = null

    private fun setSSAIStreamContext(adTagUrl: String) {
        isSSAIStream = Uri.parse(adTagUrl).scheme == "ssai"
    }

    /**
     * Copies each non-null field of the playlist request into the IMA server-side URI builder and
     * returns the built URI as a string.
     */
    internal fun maybeBuildAdTagURL(adRequest: MediaPlaylistItem.AdsConfiguration.AdRequest): String {
        val uriBuilder = ImaServerSideAdInsertionUriBuilder()

        adRequest.adsId?.let {
            uriBuilder.setAdsId(it)
        }

        adRequest.apiKey?.let {
            uriBuilder.setApiKey(it)
        }

        adRequest.contentUrl?.let {
            uriBuilder.setContentUrl(it)
        }

        adRequest.streamActivityMonitorId?.let {
            uriBuilder.setStreamActivityMonitorId(it)
        }

        adRequest.manifestSuffix?.let {
            uriBuilder.setManifestSuffix(it)
        }

        // An empty parameter map is skipped, so only non-empty maps reach the builder.
        adRequest.adTagParameters?.let { adTagParameters ->
            if (adTagParameters.isNotEmpty()) {
                uriBuilder.setAdTagParameters(adTagParameters)
            }
        }

        adRequest.loadMediaTimeoutMs?.let {
            uriBuilder.setLoadVideoTimeoutMs(it)
        }

        when (adRequest.format) {
            MediaType.DASH -> {
                // DASH content type
                uriBuilder.setFormat(C.CONTENT_TYPE_DASH)
            }

            MediaType.HLS -> {
                // HLS content type
                uriBuilder.setFormat(C.CONTENT_TYPE_HLS)
            }

            else -> {
                // Any format other than DASH or HLS fails this state assertion, so no tag URL is
                // built for it.
                Assertions.checkState(false)
            }
        }

        adRequest.videoId?.let {
            uriBuilder.setVideoId(it)
        }

        adRequest.contentSourceId?.let {
            uriBuilder.setContentSourceId(it)
        }

        adRequest.assetKey?.let {
            uriBuilder.setAssetKey(it)
        }

        adRequest.authToken?.let {
            uriBuilder.setAuthToken(it)
        }
        return uriBuilder.build().toString()
    }

    /**
     * Throws IllegalStateException when the tag URL is null, before any state changes.
     */
    internal fun setAdsContext(adRequest: AdRequest, adEventListener: AdEventListener) {
        check(adRequest.adTagUrl != null) {
            "Ad request's tag URL cannot be null"
        }

        adRequest.adTagUrl?.let { adTagUrl -> setSSAIStreamContext(adTagUrl) }

        this.adRequest = adRequest
        this.adEventListener = adEventListener

        // The request is stored first because buildCSAIAdsLoader reads its media load timeout.
        clientSideAdsLoader = buildCSAIAdsLoader()
    }


    /**
     * Scans the requests in order and stops at the first one that is SSAI. Requests without a tag
     * URL are classified by the URI that maybeBuildAdTagURL builds from their fields.
     */
    internal suspend fun setPlaylistAdsContext(adRequests: List<MediaPlaylistItem.AdsConfiguration.AdRequest>) {
        for (adRequest in adRequests) {
            adRequest.adTagUrl?.let { adTagUrl ->
                setSSAIStreamContext(adTagUrl)
            } ?: setSSAIStreamContext(maybeBuildAdTagURL(adRequest))

            // After the loop, isSSAIStream reflects the last request examined: the SSAI one if any
            // was found, otherwise the final request in the list.
            if (isSSAIStream) {
                break
            }
        }

        // Only a request with at least one overlay UI scope becomes the active request; if none
        // has one, it becomes null, and later reads of adTagUrl see null.
        adRequest = adRequests.firstOrNull {
            it.adOverlayUIScopes?.isNotEmpty() == true
        }

        clientSideAdsLoader = buildCSAIAdsLoader()
        // Unlike setAdsContext, this prepares the loader right away, inflating views and attaching
        // the player before any media source is composed.
        clientSideAdsLoader?.prepareAdsLoadingAndRendering()
    }

    /**
     * Responds to IMA ad events.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        exoPlayerAdapter.adapterLogger.info {
            "event: ${adEvent.type.name}"
        }

        // Every recognized event is forwarded as a tracking event before the break and ad state
        // below is updated.
        val trackingEvent: AdTrackingEvent = adEvent.toAdTrackingEvent()
        if (trackingEvent != AdTrackingEvent.AD_UNKNOWN_EVENT) {
            adEventListener?.onAdTrackingEvent(trackingEvent)
        }

        when (adEvent.type) {
            // Triggered when the ad break has completed.
            AdEvent.AdEventType.AD_BREAK_ENDED -> {
                endAdBreak()
            }

            // Triggered when the ad break is about to start.
            AdEvent.AdEventType.AD_BREAK_STARTED -> {
                // Example: CONTENT_PAUSE_REQUESTED starts the break, so a following
                // AD_BREAK_STARTED is ignored here; AD_BREAK_ENDED then ends it, and a later
                // CONTENT_RESUME_REQUESTED does nothing in endAdBreak.
                if (!isAdBreakStarted) {
                    startAdBreak(adEvent)
                }
            }

            // Triggered when playback of the ad has started.
            AdEvent.AdEventType.STARTED -> {
                startAd(adEvent)
            }

            // Triggered when the current ad playback has completed.
            AdEvent.AdEventType.COMPLETED -> {
                endAd()
            }

            // Triggered when content is about to pause for showing the video ads.
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                if (!isAdBreakStarted) {
                    startAdBreak(adEvent)
                }
            }

            // Triggered when content is about to resume its primary playback.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                endAdBreak()
            }

            // Triggered when all ad breaks and ads have completed playback; only logged here.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                exoPlayerAdapter.adapterLogger.trace {
                    "Done playing all ads, if any, in ads response."
                }
            }

            AdEvent.AdEventType.LOADED -> {
                exoPlayerAdapter.adapterLogger.trace { "VAST response has been received." }
            }

            else -> {}
        }
    }

    /**
     * Clears the ended flag so that the matching end event can emit again.
     */
    private fun startAdBreak(adEvent: AdEvent) {
        isAdBreakStarted = true
        isAdBreakEnded = false
        try {
            // If the conversion throws, the error is dropped and the previous value stays, which
            // is null after a completed break.
            activeAdBreakInfo = adEvent.ad.toAdBreakInfo()
        } catch (e: Exception) {
        }
        // ad break start
        exoPlayerAdapter.listener.onAdEvent(PlayerAdapter.EV_AD_BREAK_STARTED, activeAdBreakInfo)
        adEventListener?.onAdBreakStart(activeAdBreakInfo)
    }

    /**
     * Each STARTED replaces the active ad info, even if an earlier ad never reported COMPLETED.
     */
    private fun startAd(adEvent: AdEvent) {
        activeAdInfo = adEvent.ad.toAdInfo()
        // ad start
        exoPlayerAdapter.listener.onAdEvent(PlayerAdapter.EV_AD_STARTED, activeAdInfo)
        adEventListener?.onAdStart(activeAdInfo!!)
    }

    /**
     * A COMPLETED event without a prior STARTED emits nothing, because activeAdInfo is null.
     */
    private fun endAd() {
        if (activeAdInfo != null) {
            // ad end
            exoPlayerAdapter.listener.onAdEvent(PlayerAdapter.EV_AD_ENDED, activeAdInfo)
            adEventListener?.onAdEnd(activeAdInfo!!)
            activeAdInfo = null
        }
    }

    private fun endAdBreak() {
        // Emits only when a break is started and not yet ended, so duplicate end signals are
        // ignored.
        if (!isAdBreakEnded && isAdBreakStarted) {
            isAdBreakEnded = true
            isAdBreakStarted = false
            // ad break end
            exoPlayerAdapter.listener.onAdEvent(PlayerAdapter.EV_AD_BREAK_ENDED, activeAdBreakInfo)
            adEventListener?.onAdBreakEnd(activeAdBreakInfo)
            activeAdBreakInfo = null
        }
    }

    // An event raised when there is an error loading or playing ads.
    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // Wraps the IMA error code, message and error type name; when the localized message is
        // null, the stack trace text is used instead.
        val ex = Error.create(
            adErrorEvent.error.errorCodeNumber,
            adErrorEvent.error.localizedMessage ?: adErrorEvent.error.stackTraceToString(),
            adErrorEvent.error.errorType.name
        )
        // ad error
        exoPlayerAdapter.listener.onAdEvent(PlayerAdapter.EV_AD_ERROR, ex)
        adEventListener?.onAdError(ex)
    }

    /**
     * Uses autoplay for ad breaks and routes events and errors back to this instance.
     */
    private fun buildCSAIAdsLoader(): ImaAdsLoader {
        val imaAdsLoaderBuilder = ImaAdsLoader.Builder(exoPlayerAdapter.appContext).apply {
            val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
            imaSdkSettings.setAutoPlayAdBreaks(true)
            setAdEventListener(this@ExoPlayerIMAAdapter)
                .setAdErrorListener(this@ExoPlayerIMAAdapter)
                .setImaSdkSettings(imaSdkSettings)
            // The media load timeout is applied only when it is set and positive; zero or negative
            // values leave the IMA default.
            adRequest?.let { request ->
                request.loadMediaTimeoutMs?.let {
                    if (it > 0) {
                        setMediaLoadTimeoutMs(it)
                    }
                }
            }
        }

        return imaAdsLoaderBuilder.build()
    }

    /**
     * The given view provider supplies the ad view group and the overlay infos for server-side
     * ads.
     */
    private fun buildSSAIAdsLoader(playerView: CustomAdViewProvider): ImaServerSideAdInsertionMediaSource.AdsLoader {
        val ssaiBuilder = ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(
            exoPlayerAdapter.appContext,
            playerView
        ).apply {
            setAdEventListener(this@ExoPlayerIMAAdapter)
            setAdErrorListener(this@ExoPlayerIMAAdapter)
        }
        return ssaiBuilder.build()
    }

    /**
     * Builds a media item directly from the stored tag URL, so the SSAI stream itself becomes the
     * played source.
     */
    private fun buildSSAIAdsMediaSource(): MediaSource {
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(adRequest?.adTagUrl))
            .build()

        return exoPlayerAdapter.exoMediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * Always prepares the loader first. For SSAI the passed content source is not used and the tag
     * URL stream is returned; otherwise the content is wrapped in an AdsMediaSource.
     */
    internal suspend fun composeAdsMediaSource(adsLoader: AdsLoader, mediaSource: MediaSource): MediaSource {
        val adViewProvider = adsLoader.prepareAdsLoadingAndRendering()

        return if (isSSAIStream) {
            buildSSAIAdsMediaSource()
        } else {
            composeAdsMediaSource(adsLoader, mediaSource, adViewProvider)
        }
    }

    private suspend fun AdsLoader.prepareAdsLoadingAndRendering(): AdViewProvider {
        // Inflation must come first, because the view provider built next needs exoAdOverlayView
        // when ExoPlayer asks for the ad view group.
        prepareAdRenderingView()
        val adViewProvider = CustomAdViewProvider(adRequest?.adOverlayUIScopes)
        val adsLoaderProvider = CustomAdsLoaderProvider()
        // Registers the local ad components on the shared media source factory; for SSAI, a
        // server-side factory that delegates to it is registered as well.
        exoPlayerAdapter.exoMediaSourceFactory.setLocalAdInsertionComponents(adsLoaderProvider, adViewProvider)
        if (isSSAIStream) {
            serverSideAdsLoader = buildSSAIAdsLoader(adViewProvider)
            val ssaiMediaSourceFactory: MediaSource.Factory = ImaServerSideAdInsertionMediaSource.Factory(
                serverSideAdsLoader!!,
                exoPlayerAdapter.exoMediaSourceFactory
            )
            exoPlayerAdapter.exoMediaSourceFactory.setServerSideAdInsertionMediaSourceFactory(ssaiMediaSourceFactory)
        }

        // Players are attached only if the adapter already has one; otherwise neither loader gets
        // a player here.
        if (isSSAIStream) {
            exoPlayerAdapter.exoPlayer?.let { player ->
                serverSideAdsLoader?.setPlayer(player)
            }
        }

        exoPlayerAdapter.exoPlayer?.let { player ->
            this.setPlayer(player)
        }

        return adViewProvider
    }

    /**
     * The content URL and tag URL pair serves as the ads id, so items with the same pair share ad
     * playback state.
     */
    private fun composeAdsMediaSource(
        adsLoader: AdsLoader,
        mediaSource: MediaSource,
        adViewProvider: AdViewProvider
    ): MediaSource {
        val adTagUrl = adRequest?.adTagUrl
        val adDataSpec = DataSpec.Builder()
            .setUri(adTagUrl!!)
            .build()
        return AdsMediaSource(
            mediaSource,
            adDataSpec,
            exoPlayerAdapter.contentURL to adTagUrl,
            exoPlayerAdapter.exoMediaSourceFactory,
            adsLoader,
            adViewProvider
        )
    }

    /**
     * Inflates without attaching to the parent and publishes the ad overlay frame first, then the
     * plain overlay, to the adapter.
     */
    private suspend fun prepareAdRenderingView() {
        withContext(Dispatchers.Main) {
            exoAdRenderingFrame = LayoutInflater.from(exoPlayerAdapter.appContext).inflate(
                com.ixletor.vstb7.player.R.layout.ad_rendering_view,
                exoPlayerAdapter.exoRenderingFrameParent,
                false
            ) as FrameLayout
            exoOverlayView = exoAdRenderingFrame?.findViewById<FrameLayout>(com.ixletor.vstb7.player.R.id.exo_overlay)
            exoAdOverlayView = exoAdRenderingFrame?.findViewById<FrameLayout>(com.ixletor.vstb7.player.R.id.exo_ad_overlay)

            // A frame that is missing from the layout is left out of the list instead of being
            // added as null.
            val viewList = mutableListOf<FrameLayout>().apply {
                exoAdOverlayView?.let { add(it) }
                exoOverlayView?.let { add(it) }
            }

            exoPlayerAdapter.setAdPlayerViews(viewList)
        }
    }

    /**
     * Work is posted to the UI handler, so views are cleared later on that thread; exoOverlayView
     * is not reset here.
     */
    private fun disposeAdRenderingView() {
        exoPlayerAdapter.exoUIHandler.post {
            exoAdOverlayView?.let {
                exoAdRenderingFrame?.removeView(it)
                exoAdOverlayView = null
            }

            exoAdRenderingFrame = null
        }
    }

    /**
     * The player is detached from the client-side loader before it is released; the SSAI flag is
     * reset so the next context starts as CSAI.
     */
    internal fun disposeAdsContext() {
        clientSideAdsLoader?.setPlayer(null)
        clientSideAdsLoader?.release()
        clientSideAdsLoader = null

        serverSideAdsLoader?.release()
        serverSideAdsLoader = null
        isSSAIStream = false

        disposeAdRenderingView()
    }

    /**
     * Reads the outer class's frames at call time, so it reflects whatever prepareAdRenderingView
     * or disposeAdRenderingView last set.
     */
    inner class CustomAdViewProvider(private val adOverlayUIScopes: List<AdOverlayUIScope>? = null) : AdViewProvider {
        override fun getAdViewGroup(): ViewGroup {
            // Throws when the overlay frame is absent, for example after disposal has run.
            return Assertions.checkStateNotNull(exoAdOverlayView, "exo_ad_overlay must be present for ad playback")
        }

        /**
         * Reports the transparent overlay as not impacting viewability, followed by each
         * configured UI scope converted to an ExoPlayer overlay info.
         */
        override fun getAdOverlayInfos(): MutableList<AdOverlayInfo> {
            return mutableListOf<AdOverlayInfo>().apply {
                exoOverlayView?.let { view ->
                    add(
                        AdOverlayInfo.Builder(view, AdOverlayInfo.PURPOSE_NOT_VISIBLE)
                            .setDetailedReason("Transparent overlay does not impact viewability")
                            .build()
                    )
                }
                adOverlayUIScopes?.let {
                    if (adOverlayUIScopes.isNotEmpty()) {
                        for (adOverlayUIScope in adOverlayUIScopes) {
                            add(adOverlayUIScope.toExoAdOverlayInfo())
                        }
                    }
                }
            }
        }
    }

    inner class CustomAdsLoaderProvider : AdsLoader.Provider {
        override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
            // Ignores the configuration and returns the current loader, which may be null once
            // disposeAdsContext has run.
            return clientSideAdsLoader
        }
    }
}
