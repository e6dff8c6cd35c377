/*
 * Bridges React Native to a native player stack: JavaScript creates a player from a config map,
 * gets back an integer id, and drives that player through promise-returning methods. createPlayer
 * builds a base player and then optionally replaces or wraps it in order: Triton audio, IMA
 * client-side ads, IMA server-side ads, promos, then a further composition step unless the
 * delivery is a download. The outermost result is stored under the id in playerList and published
 * on QPDataBus. Every later call looks the id up through shared helpers that resolve or reject the
 * promise. The companion object gives other native code access to the current module's players,
 * configs and Conviva reporters.
 */
package com.ixletor.playback

import android.util.Log
import android.view.ViewGroup
import androidx.collection.ArrayMap
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixletor.ConversionUtils
import com.ixletor.PriteNixModuleConfig
import com.ixletor.QPNxgContentAuthorizerModule
import com.ixletor.QPNxgConvivaReporter
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.QPDataBus
import com.ixletor.vstb7.heartbeat.HeartbeatManager
import com.ixletor.vstb7.platform.model.AdInsertionType
import com.ixletor.vstb7.platform.model.LicenseRefreshAsset
import com.ixletor.vstb7.platform.player.PlatformPlayer
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.detachRendererView
import com.ixletor.vstb7.player.ima.IMAAdsPlayerFactory
import com.ixletor.vstb7.player.ima.model.csai.CSAIAdsRequest
import com.ixletor.vstb7.player.ima.model.ssai.live.LiveSSAIAdsRequest
import com.ixletor.vstb7.player.internal.promo.PromoPlayer
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.promo.PromoPlayerBuilder
import com.ixletor.vstb7.player.text.CaptionStyle
import com.ixletor.vstb7.player.triton.TritonPlayer
import com.ixletor.vstb7.player.triton.TritonPlayerFactory
import com.ixletor.vstb7.player.triton.model.TritonAudioPlaybackSessionConfig
import com.ixletor.vstb7.player.triton.model.TritonAudioStreamConnectionConfig

class QpNxgPlayerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native exposes the module to JavaScript under this name, so the JS side must use the
     * same string.
     */
    override fun getName() = "QpNxgPlayer"

    /**
     * Outermost player per id, after all wrapping; each lookup helper reads this map and rejects
     * when the id is absent.
     */
    private val playerList = ArrayMap<Int, Player>(4)
    /**
     * Listener maps keep the exact instances added in attachListener so detachListener can hand
     * the same objects back to removeListener calls.
     */
    private val playerListenerList = ArrayMap<Int, Player.Listener>(4)
    private val playerAuxListenerList = ArrayMap<Int, Player.AuxiliaryListener>(4)
    /**
     * One ad listener per id; when more than one ad layer registers for the same id, the later put
     * overwrites the earlier entry.
     */
    private val adPlayerListenerList = ArrayMap<Int, AdPlayerListener>(4)

    /**
     * Filled by PlaybackConversionUtils.composedPlayerFor through the reference passed in
     * createPlayer, then read by updateHeartbeatToken and cleared by dispose.
     */
    private val heartBeatManagerList = ArrayMap<Int, HeartbeatManager>(4)

    /**
     * Each construction overwrites the companion's instance, so playerFor and getPlayerContext
     * always see the most recently created module.
     */
    init {
        Log.i("QpNxgPlayer", "Player Module created")
        instance = this
    }

    /**
     * Resolves with the new player id on success; any RuntimeException thrown while building,
     * including a missing Triton media URL or playback properties, rejects instead.
     */
    @ReactMethod
    fun createPlayer(playerConfig: ReadableMap, promise: Promise) {
        // Create a simple logger for the DRM delegate.
        val logger = FoundationFactory.defaultPlatformFactory().loggerWith {}
        // The logger is handed to whichever DRM delegate is chosen below.
        try {
            val playerBuilder = PlaybackConversionUtils.playerBuilderFrom(playerConfig)
            var playerInstance: Player = playerBuilder.build(reactContext.applicationContext)

            // These three keys are read together because a license-refresh asset needs all of
            // them; missing any one drops back to the plain delegate.
            val contentId = playerConfig.getString("contentID")
            val licenseUrl = playerConfig.getString("drmLicenseURL")
            val licenseRefreshToken = playerConfig.getString("drmLicenseRefreshToken")

            val licenseRefreshAsset =
                if (contentId != null && licenseUrl != null && licenseRefreshToken != null) {
                    LicenseRefreshAsset(
                        contentId = contentId,
                        licenseUrl = licenseUrl,
                        licenseRefreshToken = licenseRefreshToken
                    )
                } else null
            // Logged only when the asset could not be built, to show which value was missing; the
            // token itself is masked as *** so only its presence shows.
            if (licenseRefreshAsset == null) {
                Log.d("QpNxgPlayer", "contentId:$contentId")
                Log.d("QpNxgPlayer", "licenseUrl:$licenseUrl")
                Log.d("QpNxgPlayer", "licenseRefreshToken:${if (licenseRefreshToken == null) "null" else "***"}")
            }

            // With a refresh asset the delegate also gets the shared content authorizer; otherwise
            // the elvis on the next line installs the default delegate, so the player always has
            // one.
            val drmDelegate =
                if (licenseRefreshAsset != null) PlatformPlayer.defaultDRMDelegate(
                    logger,
                    contentAuthorizer = QPNxgContentAuthorizerModule.contentAuthorizer,
                    licenseRefreshAsset = licenseRefreshAsset
                ) else null
            playerInstance.drmDelegate = drmDelegate ?: PlatformPlayer.defaultDRMDelegate(logger)

            // ArrayMap keeps Int keys ordered by hash, which for Int is the value, so keyAt(size -
            // 1) is the largest id. Keys {0, 2} give 3; an empty map gives 0; after disposing the
            // highest id, that id is handed out again.
            val playerId = if (playerList.isEmpty()) 0 else playerList.keyAt(playerList.size - 1) + 1

            /*
            *
            *   Delivery type
            *
            * */
            val deliveryType =
                if (playerConfig.hasKey("deliveryType")) playerConfig.getString("deliveryType") else " "


            /*
            *
            *   Triton Ad
            *
            * */
            val defaultValueTritonRetries = 3
            // Defaults used when JS omits the sideband retry settings: 3 retries and a 1000 ms
            // delay factor.
            val defaultValueTritonfactorRate = 1000L
            // The Triton path discards the player built above and creates a fresh one from the
            // factory, so everything later wraps the Triton player.
            if (playerConfig.hasKey("isTritonAudioStream") && playerConfig.getBoolean("isTritonAudioStream")) {
                val playbackProperties =
                    playerConfig.getMap("playbackProperties")?.let { PlaybackConversionUtils.playbackPropertiesFrom(it) }
                val media = playerConfig.getString("mediaURL")
                // Turned into an IllegalArgumentException so the outer catch rejects the promise.
                if (media == null)
                    throw IllegalArgumentException("Required value was null.")
                // A blank sideband URL is treated the same as none.
                val sbmUrl =
                    playerConfig.getString("sbmUrl")?.let { sbmUrl ->
                        if (sbmUrl.isNotBlank()) sbmUrl else null
                    }
                // JS numbers arrive as doubles, so the delay factor is truncated: 1500.9 becomes
                // 1500 ms.
                val tritonAudioStreamConnectionConfig = TritonAudioStreamConnectionConfig(
                    contentURL = media,
                    sidebandMetadataURL = sbmUrl,
                    sidebandMetadataConnectionRetries =
                    if (playerConfig.hasKey("sidebandMetadataConnectionRetries")) playerConfig.getInt(
                        "sidebandMetadataConnectionRetries"
                    ) else defaultValueTritonRetries,
                    sidebandMetadataConnectionRetryDelayFactorMs =
                    if (playerConfig.hasKey("sidebandMetadataConnectionRetryDelayFactorMs")) playerConfig.getDouble(
                        "sidebandMetadataConnectionRetryDelayFactorMs"
                    ).toLong() else defaultValueTritonfactorRate
                )
                // Unknown or absent media type falls back to OTHER here, unlike configureSSAI
                // which falls back to HLS.
                val mediaType = playerConfig.getString("mediaType")?.let {
                    PlaybackConversionUtils.toPlayerMediaType(it)
                } ?: MediaType.OTHER
                val downloadId = playerConfig.getString("downloadID") ?: ""
                // Missing metadata passes through as null into the session config.
                val mediaMetadata = playerConfig.getMap("mediaMetadata")?.let {
                    PlaybackConversionUtils.toMediaMetadata(it)
                }
                // An ad tag makes the Triton session carry its own client-side ads request; the
                // same key also triggers the IMA wrapping below.
                val adsRequest =
                    playerConfig.getString("adTagUrl")?.let { adTagURL ->
                        val adOverlayUIScopes = PlaybackConversionUtils.toAdOverlayUIScopes(playerConfig, reactContext)
                        CSAIAdsRequest(
                            adTagURL,
                            adOverlayUIScopes
                        )
                    }
                // The !! throws NullPointerException when playbackProperties is absent, which the
                // outer catch turns into a rejection.
                val tritonAudioPlaybackSessionConfig = TritonAudioPlaybackSessionConfig(
                    playbackProperties!!,
                    mediaType,
                    mediaMetadata,
                    adsRequest,
                    downloadId
                )
                // Notification properties use the builder's defaults only; nothing from
                // playerConfig reaches them.
                val playerNotificationProperties = PlayerNotificationProperties.Builder().build()
                playerInstance = TritonPlayerFactory.createTritonAudioPlayer(
                    tritonAudioStreamConnectionConfig,
                    tritonAudioPlaybackSessionConfig,
                    playerNotificationProperties
                )

                // Stored by id so detachListener can find it; the id exists before the player is
                // put in playerList.
                val adPlayerListener = AdPlayerListener(this.reactContext, playerId)
                adPlayerListenerList[playerId] = adPlayerListener
                (playerInstance as TritonPlayer).registerAdListener(adPlayerListener)
            }

            /*
            *
            *   IMA CSAI
            *
            * */
            if (playerConfig.hasKey("adTagUrl")) {
                // A present but blank or null tag skips wrapping entirely.
                val adTagURL = playerConfig.getString("adTagUrl")
                if (!adTagURL.isNullOrBlank()) {
                    val adOverlayUIScopes = PlaybackConversionUtils.toAdOverlayUIScopes(playerConfig, reactContext)
                    val csaiAdsRequest = CSAIAdsRequest(adTagURL, adOverlayUIScopes)
                    // Wraps whatever player exists at this point, Triton or base, so IMA sits
                    // outside it.
                    playerInstance =
                        IMAAdsPlayerFactory.imaAdComposedPlayerWith(
                            playerInstance,
                            csaiAdsRequest
                        )

                    // Replaces any Triton ad listener stored for this id.
                    val adPlayerListener = AdPlayerListener(this.reactContext, playerId)
                    adPlayerListenerList[playerId] = adPlayerListener
                    (playerInstance as AdComposedPlayer).registerAdListener(adPlayerListener)
                }
            }

            // Server-side ads wrap the result of the client-side step, so with both enabled the
            // SSAI layer is outermost.
            playerInstance = configureSSAI(playerInstance, playerConfig, playerId)

            /*
            *
            *   Promos
            *
            * */
            val hasPromosEnabled = PlaybackConversionUtils.hasPromosEnabled(playerConfig)
            // The builder's result is cast to PromoPlayer; its ad listener is set directly and not
            // kept in adPlayerListenerList, so detachListener never removes it.
            if (hasPromosEnabled) {
                val promos = PlaybackConversionUtils.getPromos(playerConfig)
                val promoPlayerBuilder = PromoPlayerBuilder(promos)
                playerInstance = promoPlayerBuilder.build(playerInstance) as PromoPlayer

                (playerInstance as PromoPlayer).adEventListener =
                    AdPlayerListener(this.reactContext, playerId)
            }
            // Case is ignored, so "download" and "Download" both skip the heartbeat composition; a
            // null deliveryType compares unequal and composition runs.
            if (!deliveryType.equals("DOWNLOAD", ignoreCase = true)) {
                // heartBeatManagerList is passed alongside playerId; updateHeartbeatToken and
                // dispose later read that map by the same id.
                try {
                    playerInstance =
                        PlaybackConversionUtils.composedPlayerFor(
                            playerConfig,
                            playerInstance,
                            playerId,
                            heartBeatManagerList
                        )
                } catch (e: RuntimeException) {
                    promise.reject(e)
                    return
                }
            }

            /*
            *
            *   QPNxgConvivaReporter
            *
            * */
            if (playerConfig.hasKey("isConvivaEnabled") && playerConfig.getBoolean("isConvivaEnabled")) {
                // Runs after every wrap; it only records the shared reporter and does not change
                // playerInstance.
                configureConviva(playerId, playerConfig, playerInstance)
            }
            // pritenixOptions {configKey, baconURL}: PlayerListener starts the collector on LOADED.
            if (playerConfig.hasKey("pritenixOptions")) {
                configurePritenix(playerId, playerConfig)
            }

            // Both maps are written last, so a failure earlier leaves no entry and the id stays
            // free.
            synchronized(playerList) { playerList[playerId] = playerInstance }
            playerConfigList[playerId] = playerConfig

            // Keys embed the id, so player 2 is published as "PlayerConfig-2" and "Player-2".
            QPDataBus.add("PlayerConfig-$playerId", playerConfig)
            QPDataBus.add("Player-$playerId", playerInstance)

            // The id is what JavaScript must pass to every other method.
            promise.resolve(playerId)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    /*
    *
    *   IMA SSAI
    *
    * */
    private fun configureSSAI(player: Player, playerConfig: ReadableMap, nextAvailableKey: Int): Player {
        // The input player is returned unchanged unless both an SSAI trigger and an asset key are
        // present.
        var playerInstance = player
        val adTypeKey = "adType"
        playerConfig.hasKey(adTypeKey)
        // A null adType becomes an empty string, which never equals the enum name.
        val adType = playerConfig.getString(adTypeKey) ?: ""
        // Matches only the exact text "SSAI", case included.
        val isSSAIEnabled = adType == AdInsertionType.SSAI.name

        // Either adType "SSAI" alone, or assetKey plus isSSAIEnabled true, turns the branch on.
        if (isSSAIEnabled || (playerConfig.hasKey("assetKey") && playerConfig.hasKey("isSSAIEnabled") && playerConfig.getBoolean("isSSAIEnabled"))) {
            // mediaUrl may be null here; it is passed through as is.
            val assetKey = playerConfig.getString("assetKey")
            val mediaUrl = playerConfig.getString("mediaURL")
            val mediaType =
                playerConfig.getString("mediaType")?.let { PlaybackConversionUtils.toPlayerMediaType(it) }
                    ?: MediaType.HLS
            // Even with SSAI requested, a null asset key means no wrapping happens.
            if (assetKey != null) {
                val adOverlayUIScopes = PlaybackConversionUtils.toAdOverlayUIScopes(playerConfig, reactContext)
                val liveSSAIAdsRequest = LiveSSAIAdsRequest(
                    contentUrl = mediaUrl,
                    adOverlayUIScopes = adOverlayUIScopes,
                    format = mediaType,
                    assetKey = assetKey
                )
                // Wraps the incoming player, which at this point is the same object as
                // playerInstance.
                val adComposedPlayer = IMAAdsPlayerFactory.imaAdComposedPlayerWith(player, liveSSAIAdsRequest)

                // Keyed by nextAvailableKey, the id createPlayer will store the player under, so
                // it overwrites any CSAI listener for that id.
                val adPlayerListener = AdPlayerListener(this.reactContext, nextAvailableKey)
                adPlayerListenerList[nextAvailableKey] = adPlayerListener
                adComposedPlayer.registerAdListener(adPlayerListener)
                playerInstance = adComposedPlayer
            }

        }
        // The caller must use the returned player, since the wrapped and unwrapped objects differ.
        return playerInstance
    }

    /**
     * Answers "true" or "false" as a string.
     */
    @ReactMethod
    fun isAdPlaying(playerID: Int, promise: Promise) {
        stringResultWithPlayerFor(playerID, promise) { player ->
            player.isPlayingAd.toString()
        }
    }

    /**
     * Calling it twice for one id adds a second listener pair to the player while the maps keep
     * only the newest, so only the newest can later be removed.
     */
    @ReactMethod
    fun attachListener(playerID: Int, promise: Promise) {
        // Both listeners carry the id, so events they emit can be told apart per player on the JS
        // side.
        withPlayerFor(playerID, promise) { player ->
            val playerListener = PlayerListener(this.reactContext, playerID)
            playerListenerList[playerID] = playerListener
            player.addListener(playerListener)

            val auxListener = PlayerAuxiliaryListener(this.reactContext, playerID)
            playerAuxListenerList[playerID] = auxListener
            player.addAuxiliaryListener(auxListener)
        }
    }

    /**
     * Each map entry is removed whether or not the player still holds that listener; a missing
     * listener is skipped quietly.
     */
    @ReactMethod
    fun detachListener(playerID: Int, promise: Promise) {
        // An unknown id rejects with IllegalArgumentException before any map is touched.
        try {
            val player = playerList[playerID]
                ?: throw IllegalArgumentException("Required value was null.")

            val listener = playerListenerList[playerID]
            playerListenerList.remove(playerID)
            if (listener != null) player.removeListener(listener)

            val auxListener = playerAuxListenerList[playerID]
            playerAuxListenerList.remove(playerID)
            if (auxListener != null) player.removeAuxiliaryListener(auxListener)

            // The ad listener is unregistered only through one level of composition: the outer
            // player must be a ComposablePlayer whose composedPlayer is an AdComposedPlayer.
            val adListener = adPlayerListenerList[playerID]
            adPlayerListenerList.remove(playerID)
            if (adListener != null && player is ComposablePlayer) {
                // If that check fails, the listener is still dropped from the map but stays
                // registered on its ad player.
                if (player.composedPlayer is AdComposedPlayer) {
                    (player.composedPlayer as AdComposedPlayer).unregisterAdListener(
                        adListener
                    )
                }
            }

            // Resolves with null so JS only learns that the call finished.
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    /**
     * Play, pause, seeks and load forward straight to the player; the helper resolves null
     * afterwards.
     */
    @ReactMethod
    fun load(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.load()
        }
    }

    @ReactMethod
    fun play(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.play()
        }
    }

    @ReactMethod
    fun seekToLiveEdge(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.seekToLiveEdge()
        }
    }

    @ReactMethod
    fun pause(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.pause()
        }
    }

    /**
     * Numeric getters return strings, so JS must parse them; 120000 ms comes back as "120000".
     */
    @ReactMethod
    fun getCurrentWindowDurationMs(playerID: Int, promise: Promise) {
        stringResultWithPlayerFor(playerID, promise) { player ->
            player.currentWindowDurationMs.toString()
        }
    }

    @ReactMethod
    fun getCurrentTimeInWindowMs(playerID: Int, promise: Promise) {
        stringResultWithPlayerFor(playerID, promise) { player ->
            player.currentTimeInWindowMs.toString()
        }
    }

    @ReactMethod
    fun getCurrentEpochTimeMs(playerID: Int, promise: Promise) {
        stringResultWithPlayerFor(playerID, promise) { player ->
            player.currentEpochTimeMs.toString()
        }
    }

    @ReactMethod
    fun getCurrentOffsetFromLiveEdgeMs(playerID: Int, promise: Promise) {
        stringResultWithPlayerFor(playerID, promise) { player ->
            player.currentOffsetFromLiveEdgeMs.toString()
        }
    }

    /**
     * The speed arrives as text; "1.5" becomes 1.5f, while text that is not a number throws
     * NumberFormatException, which rejects.
     */
    @ReactMethod
    fun setPlaybackSpeed(playerID: Int, playbackSpeed: String, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.playbackRateFactor = playbackSpeed.toFloat()
        }
    }

    @ReactMethod
    fun seek(playerID: Int, seekPosition: Int, promise: Promise) {
        // Passes the value through unconverted, unlike seekToPosition.
        withPlayerFor(playerID, promise) { player ->
            player.seek(seekPosition.toLong())
        }
    }

    /**
     * Posted to the UI thread because detaching the renderer view changes the view hierarchy; the
     * promise settles from inside that posted block.
     */
    @ReactMethod
    fun stop(playerID: Int, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            withPlayerFor(playerID, promise) { player ->
                // Detach the view from its container
                player.playerView?.let {
                    // The detach only happens when the view is currently attached; the parent is
                    // assumed to be a ViewGroup.
                    it.parent?.let { parent ->
                        player.detachRendererView(parent as ViewGroup)
                    }
                }
                // The player is stopped but stays in playerList; dispose is what removes it.
                player.stop()
            }
        }
    }

    /**
     * Integer division truncates: 90500 becomes 90, and anything below 1000 becomes 0.
     */
    @ReactMethod
    fun seekToPosition(playerID: Int, seekPosition: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.seek((seekPosition / 1000).toLong())
        }
    }

    /**
     * An unknown type name makes valueOf throw IllegalArgumentException, which the helper turns
     * into a rejection.
     */
    @ReactMethod
    fun getSelectedTrack(playerID: Int, trackVariantTypeJS: String, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            // The block resolves with the converted track info itself, before the helper's own
            // resolve(null) runs.
            withPlayerFor(playerID, promise) { player ->
                promise.resolve(
                    player.activeTrackVariant(
                        TrackVariantInfo.Type.valueOf(trackVariantTypeJS)
                    )?.let { PlaybackConversionUtils.toTrackVariantInfoJS(it) }
                )
            }
        }
    }

    /**
     * An unknown id only logs a warning and still resolves, so disposing twice never rejects.
     */
    @ReactMethod
    fun dispose(playerID: Int, promise: Promise) {
        try {
            val player = playerList[playerID]
            if (player == null)
                Log.w("QpNxgPlayer", "Player already disposed !")
            // The player loses the listeners attachListener added and is stopped, which releases
            // its playback; it, its listeners, config, heartbeat manager, Conviva reporter and
            // QPDataBus entries are dropped.
            playerListenerList.remove(playerID)?.let { player?.removeListener(it) }
            playerAuxListenerList.remove(playerID)?.let { player?.removeAuxiliaryListener(it) }
            adPlayerListenerList.remove(playerID)
            player?.stop()
            synchronized(playerList) { playerList.remove(playerID) }
            playerConfigList.remove(playerID)
            convivaReporterList.remove(playerID)
            QPDataBus.remove("PlayerConfig-$playerID")
            QPDataBus.remove("Player-$playerID")
            heartBeatManagerList.remove(playerID)
            priteNixConfigList.remove(playerID)?.release()
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    /**
     * Runs on the UI thread; each available variant becomes one map in the array, and an empty
     * list resolves as an empty array.
     */
    @ReactMethod
    fun getAvailableTrackVariants(playerID: Int, trackVariantTypeJS: String, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            arrayResultWithPlayerFor(playerID, promise) { player ->
                val availableTrackVariants =
                    player.availableTrackVariants(TrackVariantInfo.Type.valueOf(trackVariantTypeJS))
                val resultArray = Arguments.createArray()
                availableTrackVariants.forEach {
                    resultArray.pushMap(
                        PlaybackConversionUtils.toTrackVariantInfoJS(it)
                    )
                }
                resultArray
            }
        }
    }

    /**
     * The type and variant are converted inside the helper, so a bad one rejects the promise; the
     * change is then posted to the UI thread and the promise resolves as soon as it is queued.
     */
    @ReactMethod
    fun setPreferredTrackVariant(
        playerID: Int,
        trackVariantTypeJS: String,
        trackVariantInfoJS: ReadableMap,
        promise: Promise
    ) {
        withPlayerFor(playerID, promise) { player ->
            val type = TrackVariantInfo.Type.valueOf(trackVariantTypeJS)
            val variant = PlaybackConversionUtils.trackVariantInfoFrom(trackVariantInfoJS)
            UiThreadUtil.runOnUiThread { player.setPreferredTrackVariant(type, variant) }
        }
    }

    /**
     * The position is truncated to whole units with toLong; the frame is resolved as a Base64
     * string from the callback.
     */
    @ReactMethod
    fun getThumbnailPreview(playerID: Int, currentPosition: Double, promise: Promise) {
        try {
            val player = playerList[playerID] ?: throw IllegalArgumentException("Required value was null.")
            player.getThumbnail(currentPosition.toLong()) { frame ->
                promise.resolve(PlaybackConversionUtils.convertBitmapToBase64(frame))
            }
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    /**
     * Text size is set in scaled pixels, so it follows the user's font scale.
     */
    @ReactMethod
    fun setSubtitleTextStyle(playerID: Int, subtitleStyleInfoJS: ReadableMap, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            val subtitleStyleParams = ConversionUtils.subtitleStyleParamsFrom(subtitleStyleInfoJS)
            player.captionSettingsSelector.setFixedTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, subtitleStyleParams.getFontSize().toFloat())

            // parseColor throws IllegalArgumentException on text it cannot parse, which rejects
            // before any style is applied.
            val captionStyle = CaptionStyle(
                android.graphics.Color.parseColor(subtitleStyleParams.getForegroundColor()),
                android.graphics.Color.parseColor(subtitleStyleParams.getBackgroundColor())
            )

            player.captionSettingsSelector.setStyle(captionStyle)
        }
    }

    /**
     * Any string other than the two known names ends up as FILL.
     */
    @ReactMethod
    fun setVideoAspect(playerID: Int, sizeAspect: String, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.resizeMode = transformVideoAspect(sizeAspect)
        }
    }

    /**
     * A requested position of 20 becomes a margin of 80; 100 becomes 0.
     */
    @ReactMethod
    fun setSubtitlePosition(playerID: Int, subtitlePosition: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            // The player takes the position as a bottom margin, so the value is inverted
            player.subtitleBottomMarginPosition = (100 - subtitlePosition)
        }
    }

    /**
     * Both thresholds go through unchanged in max, min order; the call runs on the UI thread.
     */
    @ReactMethod
    fun setQualitySelection(playerID: Int, maxBitrate: Int, minBitrate: Int, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            withPlayerFor(playerID, promise) { player ->
                player.setPreferredBitrateThresholds(maxBitrate, minBitrate)
            }
        }
    }

    /**
     * The type check is on the outermost player, so a player wrapped by promos or composition is
     * not seen as an ad player here and the call silently does nothing.
     */
    @ReactMethod
    fun skipAd(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            if (player is AdComposedPlayer) {
                player.skipAd()
            }
        }
    }

    @ReactMethod
    fun discardAdBreak(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            if (player is AdComposedPlayer) {
                player.discardAdBreak()
            }
        }
    }

    /**
     * Resolves an empty array when the outermost player is not an AdComposedPlayer.
     */
    @ReactMethod
    fun getCuePoints(playerID: Int, promise: Promise) {
        val availableCuePoints = WritableNativeArray()
        arrayResultWithPlayerFor(playerID, promise) { player ->
            if (player is AdComposedPlayer) {
                player.cuePoints.forEach {
                    availableCuePoints.pushMap(PlaybackConversionUtils.toCuePointJS(it))
                }
            }
            availableCuePoints
        }
    }

    /**
     * The two strings are converted to their player types and the metadata is optional; null
     * metadata is passed on as null.
     */
    @ReactMethod
    fun send(
        playerID: Int,
        streamTimelineEvent: String,
        suggestedAction: String,
        streamTimelineMetadata: ReadableMap?,
        promise: Promise
    ) {
        withPlayerFor(playerID, promise) { player ->
            player.send(
                PlaybackConversionUtils.toStreamTimelineEvent(streamTimelineEvent),
                PlaybackConversionUtils.toAction(suggestedAction),
                streamTimelineMetadata?.let {
                    PlaybackConversionUtils.toStreamTimelineMetadata(it)
                }
            )
        }
    }

    /**
     * Always resolves, including when no heartbeat manager was recorded for the id, such as a
     * DOWNLOAD player.
     */
    @ReactMethod
    fun updateHeartbeatToken(playerID: Int, token: String, promise: Promise) {
        val heartbeatManager = heartBeatManagerList[playerID]
        if (heartbeatManager != null) {
            heartbeatManager.updateHeartbeatToken(token)
        }
        promise.resolve(null)
    }

    @ReactMethod
    fun seekForward(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.seekForward()
        }
    }

    @ReactMethod
    fun seekBack(playerID: Int, promise: Promise) {
        withPlayerFor(playerID, promise) { player ->
            player.seekBack()
        }
    }

    /**
     * Emits on the global device event emitter, so JS subscribers receive every event with this
     * name regardless of player id.
     */
    private fun sendEvent(reactContext: ReactContext, eventName: String, params: WritableMap) {
        Log.v("QpNxgPlayer", "sendEvent: $eventName")
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    /**
     * Used when the JS caller needs no value: the block runs, then the promise resolves with null.
     * Only RuntimeException is caught, including the one raised for an unknown id.
     */
    private fun withPlayerFor(playerID: Int, promise: Promise, block: (player: Player) -> Unit) {
        try {
            val player = synchronized(playerList) { playerList[playerID] }
                ?: throw IllegalArgumentException("Required value was null.")
            block(player)

            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    /**
     * Variants of the same lookup that resolve with whatever the block returns instead of null.
     */
    private fun arrayResultWithPlayerFor(
        playerID: Int, promise: Promise, block: (player: Player) -> WritableArray
    ) {
        try {
            val player = synchronized(playerList) { playerList[playerID] }
                ?: throw IllegalArgumentException("Required value was null.")
            promise.resolve(block(player))
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    private fun stringResultWithPlayerFor(
        playerID: Int, promise: Promise, block: (player: Player) -> String
    ) {
        try {
            val player = playerList[playerID]
                ?: throw IllegalArgumentException("Required value was null.")
            promise.resolve(block(player))
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    private fun mapResultWithPlayerFor(
        playerID: Int, promise: Promise, block: (player: Player) -> WritableMap
    ) {
        try {
            val player = playerList[playerID]
                ?: throw IllegalArgumentException("Required value was null.")
            promise.resolve(block(player))
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    /**
     * "resizeAspect" maps to FIT, "resizeAspectFill" to ZOOM; anything else, including an empty
     * string, falls through to FILL.
     */
    private fun transformVideoAspect(videoAspect: String): ResizeMode {
        return when (videoAspect) {
            "resizeAspect" -> ResizeMode.FIT
            "resizeAspectFill" -> ResizeMode.ZOOM
            else -> ResizeMode.FILL
        }
    }

    companion object {
        /**
         * Written by the init block; it stays null until a module has been constructed.
         */
        @JvmStatic
        internal var instance: QpNxgPlayerModule? = null

        @JvmStatic
        fun playerFor(playerId: Int): Player? {
            try {
                return instance?.playerList?.get(playerId)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Kept in the companion so other native classes can read them by player id; createPlayer
         * writes the config map.
         */
        val playerConfigList = ArrayMap<Int, ReadableMap>(4)
        val convivaReporterList = ArrayMap<Int, QPNxgConvivaReporter>(4)
        val priteNixConfigList = ArrayMap<Int, PriteNixModuleConfig>(4)

        /**
         * Reads pritenixOptions.configKey and pritenixOptions.baconURL; a missing or blank one records nothing.
         */
        fun configurePritenix(playerID: Int, playerConfig: ReadableMap) {
            val options = playerConfig.getMap("pritenixOptions") ?: return
            val configKey = if (options.hasKey("configKey")) options.getString("configKey") else null
            val baconURL = if (options.hasKey("baconURL")) options.getString("baconURL") else null
            if (!configKey.isNullOrBlank() && !baconURL.isNullOrBlank()) {
                priteNixConfigList[playerID] = PriteNixModuleConfig(configKey, baconURL)
            }
        }

        /**
         * Looks through only one layer: it answers when the outermost player is a ComposablePlayer
         * wrapping an AdComposedPlayer, and null otherwise.
         */
        fun getPlayerContext(playerID: Int): PlayerContext? {
            val player = playerFor(playerID)
            if (player is ComposablePlayer) {
                if (player.composedPlayer is AdComposedPlayer) {
                    return (player.composedPlayer as AdComposedPlayer).playerContext
                }
            }
            return null
        }

        /**
         * Reads convivaOptions.convivaCustomerKey; a missing, null or blank key records nothing.
         */
        fun configureConviva(playerID: Int, playerConfig: ReadableMap, player: Player) {
            val convivaOptions =
                if (playerConfig.hasKey("convivaOptions")) playerConfig.getMap("convivaOptions") else null

            val convivaCustomerKey =
                if (convivaOptions != null && convivaOptions.hasKey("convivaCustomerKey")) {
                    convivaOptions.getString("convivaCustomerKey")
                } else {
                    null
                }

            if (!convivaCustomerKey.isNullOrBlank()) {
                // Every player id gets the same shared reporter object, not a separate one.
                convivaReporterList[playerID] = QPNxgConvivaReporter.instance
            }
        }
    }
}
