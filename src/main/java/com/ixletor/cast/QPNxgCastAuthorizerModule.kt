/*
 * Bridges JavaScript calls to a CastManager so the app can start, control and query playback on a
 * cast receiver. initWithConfig must run first: it creates the manager and registers a state
 * listener, and every other method reaches the manager through the nullable castManager field, so
 * before that they skip the cast work. Most methods launch a coroutine on the main dispatcher and
 * settle their promise from inside it. authorizeUserData fetches a user access token into
 * authToken and registers it with the manager, and castMedia later copies that same token into the
 * CastAsset it loads.
 */
package com.ixletor.cast

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.common.images.WebImage
import com.ixletor.CastAuthConfig
import com.ixletor.ConversionUtils
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.cast.CastManager
import com.ixletor.vstb7.cast.model.CastAsset
import com.ixletor.vstb7.cast.model.CastPlatformAsset
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.UserAuthorizationData
import com.ixletor.vstb7.platform.model.ConsumptionType
import com.ixletor.vstb7.platform.model.DrmType
import com.ixletor.vstb7.platform.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.playback.PlaybackConversionUtils
import javax.annotation.Nonnull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Shares one CastManager, one player listener and the latest access token across all calls made
 * from JavaScript.
 */
class QPNxgCastAuthorizerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Null until initWithConfig runs; all uses go through safe calls, so methods invoked earlier
     * do nothing to the cast session.
     */
    var castManager: CastManager? = null

    /**
     * One instance is reused by attachListener and detachListener, so removal targets the same
     * object that was added.
     */
    private var listener: CastPlayerListener = CastPlayerListener(reactContext)

    /**
     * Registered on every CastManager created in initWithConfig.
     */
    private val castManagerStateListener = CastStateListener(reactContext)

    /**
     * Stays empty until authorizeUserData succeeds; startCasting reads whatever value is present
     * when it builds the asset.
     */
    var authToken = ""

    private val logger: Logger =
        FoundationFactory.defaultPlatformFactory().loggerWith { tag("QPNxgCastAuthorizer") }

    @Nonnull
    override fun getName(): String {
        // JavaScript looks up the module under this exact name.
        return "QPNxgCastAuthorizer"
    }



    @ReactMethod
    fun initWithConfig(promise: Promise) {
        logger.debug { "initWithConfig" }
        val applicationContext = reactContext.applicationContext
        // Each call builds a new manager and replaces the previous reference.
        castManager = CastManager(applicationContext)
        // The value was just assigned, so this block always runs and resolves the promise after
        // the listener is registered.
        castManager?.let {
            it.registerCastManagerStateListener(castManagerStateListener)
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun isConfigured(promise: Promise) {
        logger.debug { "isConfigured" }
        // Reports only whether a manager exists, not whether a device is connected.
        promise.resolve(castManager != null)
    }

    @ReactMethod
    fun dispose(promise: Promise) {
        logger.debug { "dispose" }
        // Disposal runs later on the main thread while the promise resolves at once; the field
        // keeps its reference, so isConfigured still returns true afterwards.
        CoroutineScope(Dispatchers.Main).launch{
            castManager?.dispose()
        }
        promise.resolve(null)
    }


    @ReactMethod
    fun castMedia(request: ReadableMap, headers: ReadableMap?, metadata: ReadableMap?) {
        logger.debug { "castMedia::$request" }
        try {
            CoroutineScope(Dispatchers.Main).launch{
                // Only a STARTED player is stopped before the new asset loads; paused or idle
                // players are left as they are.
                if (castManager?.castPlayer?.playbackState == PlaybackState.STARTED) castManager?.castPlayer?.stop()

                // Turns the request, headers and metadata maps into a CastAuthConfig for
                // startCasting.
                val castAuthConfig = ConversionUtils.castAuthConfigFrom(request, headers, metadata)

                try {
                    startCasting(config = castAuthConfig)
                } catch (rte: RuntimeException) {
                    logger.warn { "castMedia failed: ${rte.message}" }
                }
            }

        } catch (rte: RuntimeException) {}
    }

    @ReactMethod
    fun getCastState(promise: Promise) {
        logger.debug { "getCastState" }
        try {
            CoroutineScope(Dispatchers.Main).launch{
                // Any state outside these four, including a missing manager or cast context,
                // resolves to null.
                val castStatus: String? = when (castManager?.castContext?.castState) {
                    CastState.CONNECTED -> "connected"
                    CastState.CONNECTING -> "connecting"
                    CastState.NOT_CONNECTED -> "notConnected"
                    CastState.NO_DEVICES_AVAILABLE -> "noDevicesAvailable"
                    else -> {
                        null
                    }
                }

                promise.resolve(castStatus)
            }

        }catch (rte: RuntimeException){
            promise.reject(rte)
        }

    }

    @ReactMethod
    fun getCastPlaybackState(promise: Promise) {
        logger.debug { "getCastPlaybackState" }
        try {
            CoroutineScope(Dispatchers.Main).launch{
                // Resolves the enum constant name, for example "STARTED", or an empty string when
                // there is no player or state.
                val playbackState = if (castManager?.castPlayer?.playbackState != null) {
                    castManager?.castPlayer?.playbackState?.name.toString()
                } else {
                    ""
                }

                promise.resolve(playbackState)
            }

        }catch (rte: RuntimeException){
            promise.reject(rte)
        }

    }

    @ReactMethod
    fun playCast(promise: Promise) {
        logger.debug { "playCast" }
        try {
            CoroutineScope(Dispatchers.Main).launch{
                castManager?.castPlayer?.play()
                promise.resolve(null)
            }

        }catch (rte: RuntimeException){
            promise.reject(rte)
        }

    }

    @ReactMethod
    fun pauseCast(promise: Promise) {
        logger.debug { "pauseCast" }
        try {
            CoroutineScope(Dispatchers.Main).launch{
                castManager?.castPlayer?.pause()
                promise.resolve(null)
            }

        }catch (rte: RuntimeException){
            promise.reject(rte)
        }

    }

    @ReactMethod
    fun stopCast(promise: Promise) {
        logger.debug { "stopCast" }
        try {
            CoroutineScope(Dispatchers.Main).launch{
                castManager?.castPlayer?.stop()
                promise.resolve(null)
            }

        }catch (rte: RuntimeException){
            promise.reject(rte)
        }

    }

    @ReactMethod
    fun setCastPreferredTrackVariant(trackVariantTypeJS: String, trackVariantInfoJS: ReadableMap, promise: Promise) {
        logger.debug { "setCastPreferredTrackVariant" }
        try {
            CoroutineScope(Dispatchers.Main).launch{
                // The module is passed so the task can reach castManager; the task is left to
                // settle the promise.
                setCastPreferredTrackVariantTask(trackVariantTypeJS, this@QPNxgCastAuthorizerModule, trackVariantInfoJS, promise)
            }

        } catch (rte: RuntimeException) {
            promise.reject(rte)
        }
    }

    @ReactMethod
    fun seek(seekPosition: Int, promise: Promise) {
        logger.debug { "seek" }
        try {
            CoroutineScope(Dispatchers.Main).launch {
                castManager?.castPlayer?.seek(seekPosition.toLong())
                promise.resolve(null)
            }

        }catch (rte: RuntimeException){
            promise.reject(rte)
        }
    }

    @ReactMethod
    fun authorizeUserData(request: ReadableMap, promise: Promise) {
        logger.debug { "authorizeUserData" }
        // The client is converted before the device ID is checked.
        val platformClient = ConversionUtils.platformClientFrom(request.getMap("platformClient"))
        val castDeviceID = request.getString("castDeviceID")
        // A null or blank device ID ends the call after a warning, with no token fetch and no
        // registration.
        if (castDeviceID.isNullOrBlank()) {
            logger.warn { "castDeviceID is null or blank" }
            promise.reject("-1", "castDeviceID is null or blank")
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Suspends until the authorization delegate reports either data or an error, or
            // rejects at once when no delegate is available.
            val result = try {
                acquireUserAuthorizationData()
            } catch (ise: IllegalStateException) {
                promise.reject("-1", ise.message)
                return@launch
            }
            when (result) {
                is Result.Success -> {
                    logger.debug { "User access token acquired" }
                    // Kept in the field so later castMedia calls embed this token in the
                    // CastAsset.
                    authToken = result.value.accessToken.orEmpty()
                    withContext(Dispatchers.Main) {
                        castManager?.registerUserData(platformClient, castDeviceID, authToken)
                    }
                    promise.resolve(null)
                }
                is Result.Failure -> {
                    // A failure is only logged.
                    logger.warn { "Failed to acquire user access token: ${result.value}" }
                    promise.reject("-1", ConversionUtils.toErrorJS(result.value))
                }
            }
        }
    }

    @ReactMethod
    fun attachListener(promise: Promise) {
        logger.debug { "attachListener" }
        CoroutineScope(Dispatchers.Main).launch{
            // With no player yet, nothing is attached.
            castManager?.castPlayer?.addListener(listener)
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun detachListener(promise: Promise) {
        logger.debug { "detachListener" }
        CoroutineScope(Dispatchers.Main).launch {
            castManager?.castPlayer?.removeListener(listener)
            promise.resolve(null)
        }

    }

    /**
     * Returns early without a player. valueOf needs config.consumptionType to match a
     * ConsumptionType constant name exactly, and catalogType is lower-cased, so "Movie" becomes
     * "movie"; media type and DRM are always DASH and Widevine.
     */
    private fun startCasting(config: CastAuthConfig) {
        logger.debug { "startCasting" }
        val player = castManager?.castPlayer ?: return
        val castPlatformAsset = CastPlatformAsset(
            mediaID = config.mediaId,
            consumptionType = ConsumptionType.valueOf(config.consumptionType),
            catalogType = config.catalogType.lowercase(),
            mediaType = MediaType.DASH,
            drmScheme = DrmType.WIDEVINE,
            playbackMode = config.playbackMode,
            initialPlaybackPositionMs = config.initialPlaybackPositionMs
        )
        // Pairs the platform asset with the stored authToken and the caller's headers, metadata
        // and bookmark data.
        val castAsset = CastAsset(
            userAuthToken = authToken,
            platformAsset = castPlatformAsset,
            headers = config.headers,
            metadata = config.metadata,
            bookmarkData = config.bookmarkData
        )
        // Receiver-side display data: the movie media type, the config title, and one image built
        // from config.uri.
        val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, config.title)
            addImage(WebImage(Uri.parse(config.uri)))
        }
        // Loading runs in its own coroutine, so startCasting returns before the load finishes.
        CoroutineScope(Dispatchers.Main).launch {
            player.loadMedia(castAsset, mediaMetadata)
        }
    }

    /**
     * Applies the JS track variant to the cast player, like QpNxgPlayer.setPreferredTrackVariant, and settles the promise.
     */
    private fun setCastPreferredTrackVariantTask(
        trackVariantTypeJS: String,
        module: QPNxgCastAuthorizerModule,
        trackVariantInfoJS: ReadableMap,
        promise: Promise
    ) {
        try {
            module.castManager?.castPlayer?.setPreferredTrackVariant(
                TrackVariantInfo.Type.valueOf(trackVariantTypeJS),
                PlaybackConversionUtils.trackVariantInfoFrom(trackVariantInfoJS)
            )
            promise.resolve(null)
        } catch (rte: RuntimeException) {
            promise.reject(rte)
        }
    }

    /**
     * Turns the callback-based token fetch into a suspend call by resuming the continuation with
     * Success when data arrives or Failure when an error arrives; data wins if both are present.
     * Throws IllegalStateException when no authorizer instance or delegate is available.
     */
    private suspend fun acquireUserAuthorizationData(): Result<UserAuthorizationData, Error> =
        suspendCancellableCoroutine { continuation->
            val callback = object : Callback<UserAuthorizationData, Error> {
                override fun complete(data: UserAuthorizationData?, error: Error?) {
                    when {
                        data != null -> continuation.resume(Result.Success(data))
                        error != null -> continuation.resume(Result.Failure(error))
                    }

                }
            }
            if (acquireUserAuthorizationDataInner(callback) == null) {
                continuation.resumeWithException(IllegalStateException("No user authorization delegate available"))
            }
        }


    /**
     * The safe calls return null when PlatformAuthorizer has no instance or delegate, and then no
     * fetch is made. The check throws IllegalStateException when the delegate reports neither data
     * nor error.
     */
    private fun acquireUserAuthorizationDataInner(callback: Callback<UserAuthorizationData, Error>): Unit? {
        return PlatformAuthorizer.instance
            ?.userAuthorizationDelegate
            ?.fetchUserAuthorizationToken { data: UserAuthorizationData?, error: Error? ->
                check(data != null || error != null) {
                    "Either UserAuthorizationData instance or Error instance should be non-null"
                }
                when {
                    // Exactly one of data or error is forwarded, with the other argument set to
                    // null.
                    data != null -> {
                        callback.complete(data, null)
                    }
                    error != null -> {
                        callback.complete(null, error)
                    }
                }
            }
    }

}
