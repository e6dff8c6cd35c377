/*
 * Sends player and ad events to Conviva analytics for one playback session. The session holds a
 * video analytics object and an ad analytics object built from it. onContentPlaybackStart turns
 * React Native options into a metadata map, reports the playback request, and keeps the stream URL
 * and viewer id so that later ad-start tags can reuse them. The ad-break, ad, state and error
 * calls then go to whichever analytics object applies, and each call is skipped while that object
 * is null. release ends the session, frees both objects and the global Conviva client, and removes
 * playerId from QpNxgPlayerModule.convivaReporterList.
 */
package com.ixletor

import android.content.Context
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.ixletor.playback.QpNxgPlayerModule
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.AdContentTimePosition
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdVASTProperties
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState

/**
 * The two analytics fields can be replaced by buildConvivaAnalytics, initVideoAnalytics,
 * initAdVideoAnalytics or initAdSession, so whichever of these runs last decides where later
 * reports go.
 */
class QPNxgConvivaReporter {

    var videoAnalytics: ConvivaVideoAnalytics? = null
    var adAnalytics: ConvivaAdAnalytics? = null
    /**
     * Only onContentPlaybackStart sets these two fields; until then reportAdStarted uses "NA" and
     * "ANONYMOUS" in their place.
     */
    private var streamURL: String? = null
    private var viewerId: String? = null

    companion object {
        private var INSTANCE: QPNxgConvivaReporter? = null

        /**
         * The instance is built lazily with a double check. The outer check avoids taking the
         * class lock once the instance exists, and the inner check stops two threads that both saw
         * null from each building a reporter.
         */
        val instance: QPNxgConvivaReporter
            get() {
                if (INSTANCE == null) {
                    synchronized(QPNxgConvivaReporter::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = QPNxgConvivaReporter()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    fun initVideoAnalytics(convivaAnalytics: ConvivaVideoAnalytics) {
        this.videoAnalytics = convivaAnalytics
    }

    fun initAdVideoAnalytics(convivaAdAnalytics: ConvivaAdAnalytics) {
        this.adAnalytics = convivaAdAnalytics
    }

    fun initConviva(_context: Context, gatewayURL: String?, customerKey: String){
        val settings = HashMap<String, Any?>()
        settings.put("gatewayUrl", gatewayURL)
    }

    /**
     * STOPPING releases the whole session first, and the method then carries on. After that, state
     * is forwarded only while the player is showing an ad, and active buffering replaces the
     * playback state. For example, PAUSED with buffering ACTIVE reports BUFFERING, while PAUSED
     * with buffering inactive reports PAUSED.
     */
    fun onStateChange(playbackState: Any, bufferingState: BufferingState, playerId: Int) {
        if (playbackState == PlaybackState.STOPPING) {
            release(playerId)
        }
        val player = getPlayer(playerId)
        if (player == null || !player.isPlayingAd) {
            return
        }
        // The cast throws ClassCastException if playbackState is not a PlaybackState.
        var convivaPlayerState: PlaybackState = playbackState as PlaybackState
        if (bufferingState == BufferingState.ACTIVE) {
            convivaPlayerState = PlaybackState.LOADING
        }
        if (adAnalytics != null ) {
            adAnalytics!!.reportAdMetric("Conviva.playback_state", getConvivaPlaybackState(convivaPlayerState))
        }
    }

    /**
     * STARTED and LOADED both map to PLAYING, and any state not listed maps to UNKNOWN.
     */
    private fun getConvivaPlaybackState(playbackState: PlaybackState): ConvivaSdkConstants.PlayerState {
        when (playbackState) {
            PlaybackState.PAUSED -> return ConvivaSdkConstants.PlayerState.PAUSED
            PlaybackState.STARTED -> return ConvivaSdkConstants.PlayerState.PLAYING
            PlaybackState.LOADING -> return ConvivaSdkConstants.PlayerState.BUFFERING
            PlaybackState.LOADED -> return ConvivaSdkConstants.PlayerState.PLAYING
            PlaybackState.STOPPING -> return ConvivaSdkConstants.PlayerState.STOPPED
            else -> return ConvivaSdkConstants.PlayerState.UNKNOWN
        }
    }

    /**
     * Playback end is reported before either analytics object is released, because the video
     * object cannot report once it is freed. The global ConvivaAnalytics client is released last,
     * after both objects.
     */
    fun release(playerId: Int) {
        if (videoAnalytics != null) {
            videoAnalytics!!.reportPlaybackEnded()
        }
        releaseAdAnalytics()
        if (videoAnalytics != null) {
            videoAnalytics!!.release()
        }
        ConvivaAnalytics.release()
        QpNxgPlayerModule.convivaReporterList.remove(playerId)
    }

    fun releaseAdAnalytics() {
        if (adAnalytics != null) {
            adAnalytics!!.release()
        }
    }

    fun buildConvivaAnalytics(context: Context) {
        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
    }

    /**
     * Ad breaks are always reported as server-side ads played inside the content player.
     */
    fun reportAdBreakStarted() {
        if (videoAnalytics != null) {
            videoAnalytics!!.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.CONTENT, ConvivaSdkConstants.AdType.SERVER_SIDE)
        }
    }

    fun reportAdBreakEnded() {
        if (videoAnalytics != null) {
            videoAnalytics!!.reportAdBreakEnded()
        }
    }

    /**
     * Fixed tags are always added. Per-ad tags are added only when the ad carries break info or
     * VAST properties, and missing VAST strings become "NA". Nothing is sent while adAnalytics is
     * null.
     */
    fun reportAdStarted(bitRate: Int?, adInfo: AdInfo) {
        val tags: MutableMap<String, Any> = HashMap<String, Any>()

        tags.put("Conviva.viewerId", viewerId ?: "ANONYMOUS")
        tags.put("Conviva.streamUrl", streamURL ?: "NA")
        // Ads are always tagged as live, whatever isLive value the content used.
        tags.put("Conviva.isLive", true)
        tags.put("Conviva.framework", "Google IMA")
        tags.put("Conviva.frameworkVersion", "3.28.1")

        val adBreakInfo = adInfo.adBreakInfo

        adBreakInfo?.let {
            tags.put("c3.ad.id", adInfo.adID)
            tags.put("c3.ad.position",getAdPositionLabel(it.contentTimePosition))
            tags.put("Conviva.duration", it.durationMs)
            // Ad length in seconds.
            tags.put("contentLength", it.durationMs / 1000)
        }

        val  adVastProperties: AdVASTProperties? = adInfo.adVastProperties

        adVastProperties?.let {
            tags.put("c3.ad.system", it.adSystem ?: "NA")
            tags.put("c3.ad.creativeId", it.creativeId?: "NA")
            tags.put("Conviva.assetName", it.adTitle?: "NA")
        }

        tags.put("c3.ad.technology", "Server Side")
        tags.put("c3.ad.isSlate", false)
        tags.put("c3.ad.mediaFileApiFramework", "NA")
        tags.put("c3.ad.adStitcher", "Google DAI")
        tags.put("c3.ad.firstAdId", "NA")
        tags.put("c3.ad.firstAdSystem", "NA")

        adAnalytics?.let {
            it.reportAdStarted(tags)
            it.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
            // The bit rate is sent in thousands by integer division, so 2500500 becomes 2500; a
            // null bit rate is sent as 0.
            it.reportAdMetric("Conviva.playback_bitrate",  bitRate?.let { it -> it / 1000 } ?: 0)
        }
    }


    /**
     * The when has no else branch, so a new AdContentTimePosition value will stop this from
     * compiling until it is mapped here.
     */
    fun getAdPositionLabel(adPosition: AdContentTimePosition): String {
        return when (adPosition) {
            AdContentTimePosition.PREROLL -> "Pre-roll"
            AdContentTimePosition.POSTROLL -> "Post-roll"
            AdContentTimePosition.MIDROLL -> "Mid-roll"
            AdContentTimePosition.UNKNOWN -> "UNKNOWN"
        }
    }

    fun recordAdEnded(){
        adAnalytics?.let {
            it.reportAdEnded()
        }
    }

    /**
     * Every ad error is reported with FATAL severity.
     */
    fun recordAdError(message: String) {
        adAnalytics?.let {
            adAnalytics?.reportAdError(message, ConvivaSdkConstants.ErrorSeverity.FATAL)
        }
    }

    /**
     * Attaches the player's raw player to video analytics; if no player is found, null is passed
     * to setPlayer.
     */
    fun convivaRecordMetrics(playerId: Int){
        val player = getPlayer(playerId)
        videoAnalytics?.setPlayer(player?.rawPlayer)
    }

     /**
      * Looks the player up through QpNxgPlayerModule on each call, so a released id gives whatever
      * playerFor returns for it.
      */
     fun getPlayer(playerId: Int): Player? {
          return QpNxgPlayerModule.playerFor(playerId)
    }
    /**
     * Reports the content playback request to Conviva, built from the player data
     * and the given options.
     */
    fun onContentPlaybackStart(
        videoAnalytics: ConvivaVideoAnalytics,
        playerData: ReadableMap,
        options: ReadableMap?
    ) {
        // Each option falls back to a default when options is null or the key is absent, since a
        // null options map makes the hasKey test false. The report goes to the videoAnalytics
        // parameter, which hides the field of the same name.
        val contentOptions: MutableMap<String, Any?> = HashMap<String, Any?>()


        // The stream URL comes from playerData, not options, and is kept for later ad tags.
        this.streamURL =if (playerData.hasKey("mediaURL")) playerData.getString("mediaURL") else "NA"
        val isLive = if (options?.hasKey("isLive") == true)  options.getBoolean("isLive") else false
        this.viewerId = if (options?.hasKey("viewerId") == true) options.getString("viewerId") else "ANONYMOUS"
        val mediaName = if (options?.hasKey("mediaName") == true)  options.getString("mediaName")
         else "NA"
        val playerName =if (options?.hasKey("playerName") == true)  options.getString("playerName")
        else "NA"
        // custom fields
        val brand = if (options?.hasKey("brand") == true) options.getString("brand") else "NA"
        val assetId = if (options?.hasKey("assetId") == true) options.getString("assetId") else "NA"
        val assetProvider = if (options?.hasKey("assetProvider") == true) options.getString("assetProvider") else "NA"
        val channel = if (options?.hasKey("channel") == true) options.getString("channel") else "NA"
        val contentCategory = if (options?.hasKey("contentCategory") == true) options.getString("contentCategory") else "NA"
        val contentType = if (options?.hasKey("contentType") == true) options.getString("contentType") else "NA"
        val episodeNumber = if (options?.hasKey("episodeNumber") == true) options.getString("episodeNumber") else "NA"
        val showTitle = if (options?.hasKey("showTitle") == true) options.getString("showTitle") else "NA"
        val seasonNumber = if (options?.hasKey("seasonNumber") == true) options.getString("seasonNumber") else "NA"
        val seriesName = if (options?.hasKey("seriesName") == true) options.getString("seriesName") else "NA"
        // genre is written to c3.cm.genreList and primaryGenre to c3.cm.genre, so the two options
        // map crosswise.
        val genre = if (options?.hasKey("genre") == true) options.getString("genre") else "NA"
        val primaryGenre = if (options?.hasKey("primaryGenre") == true) options.getString("primaryGenre") else "NA"

        contentOptions.put("Conviva.streamUrl", streamURL)
        contentOptions.put("Conviva.assetName", mediaName)
        contentOptions.put("Conviva.isLive", isLive)
        contentOptions.put("Conviva.playerName", playerName)
        contentOptions.put("Conviva.viewerId", viewerId)

        // brand fills both c3.cm.affiliate and c3.cm.brand.
        contentOptions.put("c3.cm.affiliate", brand)
        // c3.cm.id, asset id
        contentOptions.put("c3.cm.id", assetId)
        // c3.cm.name
        contentOptions.put("c3.cm.name", assetProvider)
        // c3.cm.channel
        contentOptions.put("c3.cm.channel", channel)
        // c3.cm.contentType
        contentOptions.put("c3.cm.contentType", contentType)
        // c3.cm.episodeNumber
        contentOptions.put("c3.cm.episodeNumber", episodeNumber)
        // c3.cm.showTitle
        contentOptions.put("c3.cm.showTitle", showTitle)
        // c3.cm.categoryType
        contentOptions.put("c3.cm.categoryType", contentCategory)
        // c3.cm.seasonNumber
        contentOptions.put("c3.cm.seasonNumber", seasonNumber)
        // c3.cm.seriesName
        contentOptions.put("c3.cm.seriesName", seriesName)
        // c3.cm.genre
        contentOptions.put("c3.cm.genre", primaryGenre)
        // c3.cm.genreList
        contentOptions.put("c3.cm.genreList", genre)
        // c3.cm.brand
        contentOptions.put("c3.cm.brand", brand)

        contentOptions.put("Conviva.defaultResource", "AKAMAI")

                videoAnalytics.reportPlaybackRequested(contentOptions)

    }



     fun initAdSession(
             context: ReactContext,
             adsLoader: AdsLoader,
             videoAnalytics: ConvivaVideoAnalytics,
             url: String) {
        // This replaces any existing adAnalytics with one tied to the given video analytics,
        // without releasing the old one.
        adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)

         val tags: MutableMap<String, Any> = HashMap()
         tags["Conviva.isLive"] = "false"

    }


    /**
     * Does the same as releaseAdAnalytics; neither clears the field.
     */
    fun releaseAdSession() {
         adAnalytics?.let {
             it.release()
         }
    }

    /**
     * Sends a playback error to Conviva.
     * @param message error message
     */
    fun videoReportPlaybackError(message: String, playerId: Int){
        // The player is looked up before reporting, so that a failure during an ad is also
        // recorded as an ad error.
        val player = getPlayer(playerId)

        videoAnalytics?.let {
            it.reportPlaybackFailed(message)
        }
        if(player != null && player.isPlayingAd){
            recordAdError(message)
        }
    }
}
