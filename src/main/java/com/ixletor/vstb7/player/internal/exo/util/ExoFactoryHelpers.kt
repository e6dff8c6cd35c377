/*
 * Builds the ExoPlayer pieces needed to play a stream: an HTTP data source factory for the chosen
 * network stack, a media source for the content type, and a DRM session manager. createDataSource
 * and buildDRMSessionManager both call findCompletedDownload with the same download ID. A
 * completed download switches reads to the download cache and adds its stream keys, and its key
 * set ID switches the DRM manager to offline playback. Nothing is kept between calls except the
 * process-wide default cookie handler that the built-in stack installs.
 */
package com.ixletor.vstb7.player.internal.exo.util

import android.content.Context
import android.net.Uri
import com.conviva.instrumentation.tracker.OkHttp3Instrumentation
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.ext.cronet.CronetDataSource
import com.google.android.exoplayer2.ext.cronet.CronetUtil
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.internal.exo.defaultAdapterLogger
import com.ixletor.vstb7.player.internal.exo.drm.ExoHttpMediaDrmDelegate
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.offline.DownloadManager
import com.ixletor.vstb7.player.offline.internal.exo.ExoDownloadAdapter
import com.ixletor.vstb7.player.offline.internal.exo.ExoDownloadManagerAdapter
import com.ixletor.vstb7.player.offline.model.DownloadState
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONException

private val cronetCallbackExecutor by lazy { Executors.newSingleThreadExecutor() }

/**
 * Every branch applies the same millisecond timeouts, user agent and default headers to its stack;
 * a null customHeaders leaves the default request properties untouched.
 */
fun createHttpDataSourceFactory(
    appContext: Context,
    networkStack: NetworkStack,
    connectTimeoutMs: Int,
    readTimeoutMs: Int,
    userAgent: String?,
    customHeaders: Map<String, String>?
): HttpDataSource.Factory {
    return when (networkStack) {
        NetworkStack.BUILT_IN -> {
            defaultAdapterLogger.trace { "Choosing Default Data source factory" }
            // CookieHandler.setDefault is process-global, so every call replaces the handler for
            // all HttpURLConnection traffic, including players built earlier.
            // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the responding host.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            val defaultHttpDataSourceFactory = DefaultHttpDataSource
                .Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeoutMs)
                .setReadTimeoutMs(readTimeoutMs)
            customHeaders?.let { defaultHttpDataSourceFactory.setDefaultRequestProperties(it) }
            defaultHttpDataSourceFactory
        }
        NetworkStack.OK_HTTP -> {
            defaultAdapterLogger.trace { "Choosing OK HTTP Data source factory" }
            // The built client is handed to the instrumentation wrapper, and the client it returns
            // is the one used for requests.
            val okHttpClient: OkHttpClient = OkHttp3Instrumentation.instrumentOkHttpClient(
                OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
                    .build()
            )
            val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
                .setUserAgent(userAgent)
            customHeaders?.let { okHttpDataSourceFactory.setDefaultRequestProperties(it) }
            okHttpDataSourceFactory
        }
        NetworkStack.CRONET_GPS -> {
            defaultAdapterLogger.trace { "Choosing Cronet Data source factory" }
            var httpDataSourceFactory: HttpDataSource.Factory? = null
            // buildCronetEngine can return null when no Cronet provider is available on the
            // device; the factory then stays null and the fallback below runs.
            val cronetEngine = CronetUtil.buildCronetEngine(appContext)
            if (cronetEngine != null) {
                // One shared single-thread executor, created on first use, runs the Cronet
                // callbacks of every factory.
                val cronetDataSourceFactory = CronetDataSource.Factory(cronetEngine, cronetCallbackExecutor)
                    .setUserAgent(userAgent)
                    .setConnectionTimeoutMs(connectTimeoutMs)
                    .setReadTimeoutMs(readTimeoutMs)
                customHeaders?.let { cronetDataSourceFactory.setDefaultRequestProperties(it) }
                httpDataSourceFactory = cronetDataSourceFactory
            }
            // Fall back to the built-in stack when no Cronet engine is available
            if (httpDataSourceFactory == null) {
                // Same setup as the BUILT_IN branch, including the global cookie handler, so
                // callers always receive a non-null factory.
                defaultAdapterLogger.error { "CronetEngine instantiation failed" }
                defaultAdapterLogger.trace { "Choosing Default Data source factory" }
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                CookieHandler.setDefault(cookieManager)
                val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setConnectTimeoutMs(connectTimeoutMs)
                    .setReadTimeoutMs(readTimeoutMs)
                customHeaders?.let { defaultHttpDataSourceFactory.setDefaultRequestProperties(it) }
                httpDataSourceFactory = defaultHttpDataSourceFactory
            }
            httpDataSourceFactory
        }
    }
}

/**
 * The default downloadManager is the singleton only when it is the Exo adapter, otherwise null,
 * which means streaming only. Null live parameters become C.TIME_UNSET or C.RATE_UNSET, which
 * leave those values unset.
 */
fun createDataSource(
    appContext: Context, httpDSFactory: HttpDataSource.Factory,
    contentURL: String, downloadID: String,
    mediaType: MediaType, drmSessionManager: DefaultDrmSessionManager?,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    downloadManager: ExoDownloadManagerAdapter? = DownloadManager.Companion.getInstance() as? ExoDownloadManagerAdapter,
    logger: Logger,
    targetLiveOffsetMs: Long? = null,
    minPlaybackSpeed: Float? = null,
    maxPlaybackSpeed: Float? = null,
    minLiveStartPositionMs: Long? = null
): MediaSource {
    // Null when no matching completed download exists, which keeps the plain network path and
    // omits stream keys.
    val completedDownload = findCompletedDownload(downloadID, downloadManager, logger)

    val resultDataSourceFactory =
        checkAndWrapCacheDataSource(appContext, downloadManager, completedDownload, httpDSFactory, logger)
    // DefaultDataSource routes file, asset and content URIs locally and sends the rest to the
    // wrapped factory. Media and manifest factories are separate instances over the same upstream.
    val mediaDSFactory = DefaultDataSource.Factory(appContext, resultDataSourceFactory)
    val manifestDSFactory = DefaultDataSource.Factory(appContext, resultDataSourceFactory)

    var mediaSourceFactory: MediaSourceFactory? = null
    when (mediaType) {
        // The live start position is applied only when given and only for DASH.
        MediaType.DASH -> mediaSourceFactory = if (minLiveStartPositionMs != null) {
            DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(mediaDSFactory),
                manifestDSFactory
            )
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setMinLiveStartPositionUs(C.msToUs(minLiveStartPositionMs))
        } else {
            DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(mediaDSFactory),
                manifestDSFactory
            )
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        }
        // HLS loads playlists and segments through the single media factory.
        MediaType.HLS -> mediaSourceFactory = HlsMediaSource.Factory(mediaDSFactory)
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        MediaType.SMOOTH_STREAMING -> mediaSourceFactory = SsMediaSource.Factory(
            DefaultSsChunkSource.Factory(mediaDSFactory),
            manifestDSFactory
        )
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        else -> mediaSourceFactory = ProgressiveMediaSource.Factory(mediaDSFactory)
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    }
    logger.trace { "Choosing $mediaSourceFactory as MediaSourceFactory for creating Datasource" }

    // When no manager is given, the factory's own default provider stays in place. Otherwise every
    // item from this factory receives the same manager instance.
    if (drmSessionManager != null) {
        mediaSourceFactory.setDrmSessionManagerProvider {
            drmSessionManager
        }
    }

    val mediaItemBuilder = MediaItem.Builder().setUri(Uri.parse(contentURL))
    // The stream keys limit the manifest to the tracks that were downloaded, so selection matches
    // what the cache holds.
    if (completedDownload != null) {
        mediaItemBuilder.setStreamKeys(completedDownload.download.request.streamKeys)
    }
    // For example, targetLiveOffsetMs = 5000 with null speeds gives a 5000 ms target offset and
    // unset min and max speeds.
    mediaItemBuilder.setLiveConfiguration(
        MediaItem.LiveConfiguration.Builder()
            .setTargetOffsetMs(targetLiveOffsetMs ?: C.TIME_UNSET)
            .setMinPlaybackSpeed(minPlaybackSpeed ?: C.RATE_UNSET)
            .setMaxPlaybackSpeed(maxPlaybackSpeed ?: C.RATE_UNSET)
            .build()
    )

    return mediaSourceFactory.createMediaSource(mediaItemBuilder.build())
}

/**
 * Cache wrapping needs both a manager and a completed download. Reads come from downloadCache and
 * misses go upstream. FLAG_IGNORE_CACHE_ON_ERROR sends the rest of a request upstream after a
 * cache read error.
 */
private fun checkAndWrapCacheDataSource(
    appContext: Context, downloadManager: ExoDownloadManagerAdapter?,
    download: ExoDownloadAdapter?, httpDSFactory: DataSource.Factory, logger: Logger
): DataSource.Factory {
    if (downloadManager != null && download != null) {
        logger.info { "Choosing Read Only Cache DataSource Factory for caching" }
        val cacheDataSourceFactory = CacheDataSource.Factory()
        cacheDataSourceFactory.setCache(downloadManager.downloadCache)
        cacheDataSourceFactory.setUpstreamDataSourceFactory(
            DefaultDataSource.Factory(appContext, httpDSFactory)
        )
        cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        cacheDataSourceFactory.setCacheWriteDataSinkFactory(null)
        return cacheDataSourceFactory
    }
    logger.info { "Choosing HTTP DataSource Factory for caching" }
    return httpDSFactory
}

/**
 * Returns null for DRMScheme.NONE or when the device throws UnsupportedDrmException. License
 * traffic uses its own DefaultHttpDataSource factory carrying only the user agent, not the stack
 * chosen in createHttpDataSourceFactory.
 */
fun buildDRMSessionManager(contentURL: String,
                           drmScheme: DRMScheme, licenseURL: String,
                           downloadID: String, drmRequestDelegate: DRMDelegate,
                           downloadManager: ExoDownloadManagerAdapter? = DownloadManager.Companion.getInstance() as? ExoDownloadManagerAdapter,
                           logger: Logger,
                           listener: PlayerAdapter.Listener? = null,
                           userAgent: String? = null): DefaultDrmSessionManager? {
    var defaultDrmSessionManager: DefaultDrmSessionManager? = null
    try {
        // The elvis return exits the whole function with null before any DRM object is built.
        val uuid = getUUIDForDRMScheme(drmScheme) ?: return null
        val dsFactory = DefaultHttpDataSource.Factory()
        dsFactory.setUserAgent(userAgent)

        val exoDRMDelegate = ExoHttpMediaDrmDelegate(
            contentURL,
            licenseURL,
            dsFactory,
            drmRequestDelegate,
            listener
        )
        // One shared session serves all tracks. Clear samples play before keys arrive, and clear
        // video and audio tracks also go through DRM sessions.
        val drmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(false)
            .setPlayClearSamplesWithoutKeys(true)
            .setUseDrmSessionsForClearContent(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO)
            .build(exoDRMDelegate)

        // A non-empty keySetID puts the manager in MODE_PLAYBACK with that stored key set,
        // restoring offline keys instead of acquiring new ones. An empty keySetID keeps the
        // default mode, so licenses are fetched online.
        downloadManager?.let {
            val completedDownload = findCompletedDownload(downloadID, it, logger)
            if (completedDownload != null && completedDownload.keySetID.isNotEmpty()) {
                logger.debug { "Choosing DRMSession with valid keySetIDs" }
                drmSessionManager.setMode(
                    DefaultDrmSessionManager.MODE_PLAYBACK, completedDownload.keySetID
                )
            }
        }
        defaultDrmSessionManager = drmSessionManager
    } catch (e: UnsupportedDrmException) {
        // Only logged; the function then returns null and the caller plays without a DRM manager.
        logger.error { e.toString() }
    }
    return defaultDrmSessionManager
}

/**
 * Returns a download only when the manager is initialized and the first entry with a matching ID
 * is COMPLETED; duplicate IDs resolve to the first. The cast expects that entry to be an
 * ExoDownloadAdapter. A JSONException while listing downloads is logged and gives null.
 */
private fun findCompletedDownload(
    downloadID: String,
    downloadManager: ExoDownloadManagerAdapter?,
    logger: Logger
): ExoDownloadAdapter? {
    try {
        if (downloadManager != null && downloadManager.isInitialized()) {
            val download = downloadManager.getAllDownloads().firstOrNull { it.id == downloadID }
            return if (download?.state == DownloadState.COMPLETED) {
                download as ExoDownloadAdapter
            } else {
                null
            }
        } else {
            // The message shows "null" when there is no manager and "false" when it is not yet
            // initialized.
            logger.warn {
                "downloadManager not in proper state : ${downloadManager?.isInitialized()}"
            }
        }
    } catch (e: JSONException) {
        logger.error { "Download parsing failed." }
    }
    return null
}

/**
 * Maps each scheme to ExoPlayer's UUID constant; NONE maps to null, which callers treat as no DRM.
 * The when is exhaustive over the enum, so a new scheme value will not compile until it is mapped
 * here.
 */
private fun getUUIDForDRMScheme(drmScheme: DRMScheme): UUID? {
    return when (drmScheme) {
        DRMScheme.WIDEVINE -> C.WIDEVINE_UUID
        DRMScheme.PLAYREADY -> C.PLAYREADY_UUID
        DRMScheme.CLEARKEY -> C.CLEARKEY_UUID
        DRMScheme.NONE -> null
    }
}
