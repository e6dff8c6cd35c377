/*
 * Helpers that wire the ExoPlayer download stack to app storage. They pick the download root
 * (external app files, else internal files) and place a never-evicting SimpleCache in a subfolder.
 * That cache is backed by one lazily created database provider shared through a synchronized
 * getter. Data source factories read from that cache and go to HTTP with a fixed user agent when
 * the cache can't serve a read. Smaller helpers classify a Format as audio or video, copy an
 * immutable Download with changed fields, and map request types and requirement enums to their
 * media and ExoPlayer counterparts.
 */
package com.ixletor.vstb7.player.offline.internal.exo

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.offline.model.DownloadRequirements
import java.io.File

private const val TAG = "ExoDownloadUtils"
/**
 * Subfolder of the download root that holds the cache's files.
 */
private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
private const val DOWNLOAD_USER_AGENT = "ExoDownloadAgent"
/**
 * Shared across calls; only databaseProvider reads or writes it.
 */
private var mDatabaseProvider: DatabaseProvider? = null

fun trackNameProvider(context: Context) : TrackNameProvider {
    return DefaultTrackNameProvider(context.resources)
}

/**
 * Prefers the app-specific external directory and falls back to internal storage. requireNotNull
 * throws IllegalArgumentException only if the fallback is also null.
 */
fun downloadDirectory(context: Context) : File {
    return requireNotNull(context.getExternalFilesDir(null) ?: context.filesDir)
}

/**
 * Each call constructs a new SimpleCache on the same folder. ExoPlayer allows only one SimpleCache
 * per folder at a time, so a caller must create this once and reuse it. NoOpCacheEvictor keeps
 * downloaded media until it is removed explicitly.
 */
fun downloadCache(context: Context) : Cache {
    val downloadContentDirectory = File(downloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY)
    return SimpleCache(
        downloadContentDirectory,
        NoOpCacheEvictor(),
        databaseProvider(context)
    )
}

/**
 * Synchronized, so two threads making the first call can't both create a provider. The context
 * from the first call is the one kept.
 */
@Synchronized
fun databaseProvider(context: Context) : DatabaseProvider {
    if (mDatabaseProvider == null) {
        mDatabaseProvider = StandaloneDatabaseProvider(context)
    }
    return mDatabaseProvider!!
}

fun buildHttpDataSourceFactory() : HttpDataSource.Factory {
    return DefaultHttpDataSource.Factory().setUserAgent(DOWNLOAD_USER_AGENT)
}

/**
 * Deletes the root's children recursively, then the root. The result is true only when the root
 * itself ends up removed.
 */
fun deleteDownloadsDirectory(context: Context)  : Boolean {
    val rootFile = downloadDirectory(context)

    if (rootFile.isDirectory) {
        val rootFiles = rootFile.listFiles()

        rootFiles?.forEach {
            it?.deleteRecursively()
        }
    }

    return rootFile.delete()
}

/**
 * DefaultDataSource sends http(s) URIs through the HTTP factory and handles local schemes such as
 * file and asset itself.
 */
fun buildDataSourceFactory(context: Context, cache: Cache) : DataSource.Factory {
    val upstreamFactory = DefaultDataSource.Factory(context, buildHttpDataSourceFactory())
    return buildReadOnlyCacheDataSource(upstreamFactory, cache)
}

/**
 * FLAG_IGNORE_CACHE_ON_ERROR makes a failing cache read fall through to the upstream source for
 * the rest of that request, rather than failing it.
 */
fun buildReadOnlyCacheDataSource(upstreamFactory: DataSource.Factory?, cache: Cache): CacheDataSource.Factory {
    return CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(upstreamFactory)
        .setCacheWriteDataSinkFactory(null)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}

/**
 * Tries the sample MIME type first, then the codecs string, then fields that only one kind of
 * track sets. For example, a format with no sample MIME type and codecs "mp4a.40.2" returns
 * TRACK_TYPE_AUDIO; one with neither but width 1280 returns TRACK_TYPE_VIDEO.
 */
fun getContentType(format: Format): Int {
    var contentType = MimeTypes.getTrackType(format.sampleMimeType)
    if (contentType != C.TRACK_TYPE_UNKNOWN) {
        return contentType
    }
    if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
        return C.TRACK_TYPE_VIDEO
    }
    if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
        return C.TRACK_TYPE_AUDIO
    }
    // Fall back to the format's dimensions or audio properties
    if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
        return C.TRACK_TYPE_VIDEO
    }
    // Last resort: channel count or sample rate marks audio, and a format with none of these
    // signals stays TRACK_TYPE_UNKNOWN.
    return if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
        C.TRACK_TYPE_AUDIO
    } else C.TRACK_TYPE_UNKNOWN
}

/**
 * Download is immutable, so this rebuilds one, defaulting every argument to the current value. For
 * example, copyWith(state = Download.STATE_STOPPED) changes only the state. The default progress
 * is a fresh object holding copied byte and percent values, so the copy does not share the
 * original's progress instance.
 */
fun Download.copyWith(request: DownloadRequest = this.request,
                      state: Int = this.state,
                      startTimeMs: Long = this.startTimeMs,
                      updateTimeMs: Long = this.updateTimeMs,
                      contentLength: Long = this.contentLength,
                      stopReason: Int = this.stopReason,
                      failureReason: Int = this.failureReason,
                      downloadProgress: DownloadProgress = DownloadProgress().apply {
                          // The label is needed because inside apply, plain this refers to the new
                          // DownloadProgress and not to the source Download.
                          bytesDownloaded = this@copyWith.bytesDownloaded
                          percentDownloaded = this@copyWith.percentDownloaded
                      }) : Download {
    return Download(request, state, startTimeMs, updateTimeMs, contentLength, stopReason, failureReason, downloadProgress)
}

// Request types: 0 = DASH, 1 = SmoothStreaming, 2 = HLS
fun downloadRequestTypeToMediaType(requestType: Int) : MediaType {
    // Any other value, such as 3, yields MediaType.OTHER rather than throwing.
    return when (requestType) {
        0 -> MediaType.DASH
        1 -> MediaType.SMOOTH_STREAMING
        2 -> MediaType.HLS

        else -> MediaType.OTHER
    }
}

/**
 * Returns one ExoPlayer requirement flag per value; callers can OR several results into one
 * Requirements mask. The when has no else, so adding an enum value breaks compilation until it is
 * mapped here.
 */
fun DownloadRequirements.toExoRequirement() : Int {
    return when (this) {
        DownloadRequirements.NETWORK -> Requirements.NETWORK
        DownloadRequirements.NETWORK_UNMETERED -> Requirements.NETWORK_UNMETERED
        DownloadRequirements.DEVICE_IDLE -> Requirements.DEVICE_IDLE
        DownloadRequirements.DEVICE_CHARGING -> Requirements.DEVICE_CHARGING
        DownloadRequirements.DEVICE_STORAGE_NOT_LOW -> Requirements.DEVICE_STORAGE_NOT_LOW
    }
}
