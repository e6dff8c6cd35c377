/*
 * Exposes Conviva analytics calls to React Native JavaScript, where each bridge method wraps one
 * or a few SDK calls and settles its Promise with null on success or rejects it with any
 * RuntimeException. Session state lives outside this class, in the shared
 * QPNxgConvivaReporter.instance, which holds the video and ad analytics objects. The expected
 * order is initConviva, then buildConvivaAnalytics, then playback reports such as
 * recordPlaybackStart, setMediaUrl, errors and wait events, and finally releaseConvivaState. Every
 * reporter access uses safe calls, so if the instance or its analytics is null the report is
 * skipped but the Promise still resolves.
 */
package com.ixletor

import android.util.Log
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

/**
 * The application context taken from reactContext is what the SDK receives for init and for
 * building analytics objects.
 */
class QPNxgConvivaModule(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        /**
         * This single constant serves as both the module name seen from JavaScript and the log
         * tag.
         */
        private const val MODULE_NAME = "QPNxgConvivaModule"
    }

    override fun getName(): String {
        return MODULE_NAME
    }

    init {
        Log.i(MODULE_NAME, "QPNxgConvivaModule Module created")
    }

    @ReactMethod
    fun recordConvivaAppBackground(promise: Promise) {
        // Only RuntimeException is caught, so any other Throwable escapes and leaves the Promise
        // unsettled.
        try {
            ConvivaAnalytics.reportAppBackgrounded()
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun recordConvivaAppForeground(promise: Promise) {
        try {
            ConvivaAnalytics.reportAppForegrounded()
            promise.resolve(null);

        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun recordConvivaUserWaitStarted(promise: Promise) {
        try {
            // The event is converted to its string form before it is passed to
            // reportPlaybackEvent.
            QPNxgConvivaReporter.instance?.videoAnalytics?.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())
            promise.resolve(null);
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun recordConvivaUserWaitEnded(promise: Promise) {
        try {
            QPNxgConvivaReporter.instance?.videoAnalytics?.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
            promise.resolve(null);
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun releaseConvivaState(promise: Promise) {
        try {
            // Playback is reported as ended before the analytics objects are released, so the end
            // is still recorded on a live session.
            QPNxgConvivaReporter.instance?.videoAnalytics?.reportPlaybackEnded()
            QPNxgConvivaReporter.instance?.videoAnalytics?.release()
            QPNxgConvivaReporter.instance?.adAnalytics?.release()
            // The global SDK is released only after the video and ad analytics built from it have
            // been released.
            ConvivaAnalytics.release()

            // Clearing these fields makes later reporting calls no-ops until buildConvivaAnalytics
            // runs again.
            QPNxgConvivaReporter.instance?.videoAnalytics = null
            QPNxgConvivaReporter.instance?.adAnalytics = null

            promise.resolve(null);
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun initConviva(customerKey: String, gatewayURL: String?, promise: Promise) {
        try {
            // The gateway and log level go to the SDK with the customer key.
            val systemSettings = HashMap<String, Any?>()
            // A null gatewayURL is stored as a null entry.
            systemSettings["gatewayUrl"] = gatewayURL
            systemSettings["logLevel"] = ConvivaSdkConstants.LogLevel.DEBUG
            ConvivaAnalytics.init(reactContext.applicationContext, customerKey, systemSettings)
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun buildConvivaAnalytics(promise: Promise) {
        try {
            // The video analytics must exist first, because the ad analytics below is built on top
            // of it.
            val convivaVideoAnalytics = ConvivaAnalytics.buildVideoAnalytics(reactContext.applicationContext)
            QPNxgConvivaReporter.instance?.initVideoAnalytics(convivaVideoAnalytics)

            val convivaAdAnalytics = ConvivaAnalytics.buildAdAnalytics(reactContext.applicationContext, convivaVideoAnalytics)
            QPNxgConvivaReporter.instance?.initAdVideoAnalytics(convivaAdAnalytics)
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun recordPlaybackStart(options: ReadableMap, promise: Promise) {
        try {
            val metadata: MutableMap<String, Any?> = HashMap()
            // Absent keys fall back to defaults: isLive becomes false, viewerId becomes
            // "ANONYMOUS", and string fields become "NA", so only the keys actually present are
            // read from options.
            val isLive = if (options.hasKey("isLive")) options.getBoolean("isLive") else false
            val viewerId = if (options.hasKey("viewerId")) options.getString("viewerId") else "ANONYMOUS"
            val assetId = if (options.hasKey("assetId")) options.getString("assetId") else "NA"
            val assetName = if (options.hasKey("mediaName")) options.getString("mediaName") else "NA"
            val assetProvider = if (options.hasKey("assetProvider")) options.getString("assetProvider") else "NA"
            val brand = if (options.hasKey("brand")) options.getString("brand") else "NA"
            val contentCategory = if (options.hasKey("contentCategory")) options.getString("contentCategory") else "NA"
            val contentType = if (options.hasKey("contentType")) options.getString("contentType") else "NA"
            val episodeNumber = if (options.hasKey("episodeNumber")) options.getString("episodeNumber") else "NA"
            val showTitle = if (options.hasKey("showTitle")) options.getString("showTitle") else "NA"
            val seasonNumber = if (options.hasKey("seasonNumber")) options.getString("seasonNumber") else "NA"
            val seriesName = if (options.hasKey("seriesName")) options.getString("seriesName") else "NA"
            val genre = if (options.hasKey("genre")) options.getString("genre") else "NA"
            val primaryGenre = if (options.hasKey("primaryGenre")) options.getString("primaryGenre") else "NA"
            val channel = if (options.hasKey("channel")) options.getString("channel") else "NA"


            // Keys starting with "Conviva." are the SDK's standard metadata fields, while the
            // "c3.cm." keys below are custom tags.
            metadata["Conviva.assetName"] = assetName
            metadata["Conviva.isLive"] = isLive
            metadata["Conviva.playerName"] = if (options.hasKey("playerName")) options.getString("playerName") else "NA"
            metadata["Conviva.viewerId"] = viewerId

            metadata["c3.cm.affiliate"] = brand
            metadata["c3.cm.id"] = assetId
            // The c3.cm.name tag carries the asset provider, not the media name, which is sent as
            // Conviva.assetName.
            metadata["c3.cm.name"] = assetProvider
            metadata["c3.cm.channel"] = channel
            metadata["c3.cm.contentType"] = contentType
            metadata["c3.cm.episodeNumber"] = episodeNumber
            metadata["c3.cm.showTitle"] = showTitle
            metadata["c3.cm.categoryType"] = contentCategory
            metadata["c3.cm.seasonNumber"] = seasonNumber
            metadata["c3.cm.seriesName"] = seriesName
            // The single primaryGenre goes to c3.cm.genre, and the genre option goes to
            // c3.cm.genreList.
            metadata["c3.cm.genre"] = primaryGenre
            metadata["c3.cm.genreList"] = genre
            // Brand is read again here, so a brand of "X" lands in both c3.cm.affiliate and
            // c3.cm.brand.
            metadata["c3.cm.brand"] = if (options.hasKey("brand")) options.getString("brand") else "NA"


            // The default resource is fixed at "AKAMAI" whatever the options contain.
            metadata["Conviva.defaultResource"] = "AKAMAI"
            // With no video analytics built, this metadata is dropped while the Promise still
            // resolves.
            QPNxgConvivaReporter.instance?.videoAnalytics?.reportPlaybackRequested(metadata)
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun recordPlaybackError(message: String, promise: Promise) {
        try {
            // The message passed from JavaScript is forwarded unchanged as the failure reason.
            QPNxgConvivaReporter.instance?.videoAnalytics?.reportPlaybackFailed(message)
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }


    @ReactMethod
    fun setMediaUrl(mediaUrl: String, promise: Promise) {
        try {
            val metadata: MutableMap<String, Any> = HashMap()
            // Only the stream URL is sent here, through setContentInfo, so it adds to the metadata
            // from reportPlaybackRequested.
            metadata["Conviva.streamUrl"] = mediaUrl
            QPNxgConvivaReporter.instance?.videoAnalytics?.setContentInfo(metadata)
            promise.resolve(null)
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }

}
