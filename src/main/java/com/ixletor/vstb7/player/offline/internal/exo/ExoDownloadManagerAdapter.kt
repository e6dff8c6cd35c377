/*
 * The DownloadManager on ExoPlayer's offline DownloadManager: media segments go into the download
 * cache (DownloadUtils), each download's request data carries a JSON object with the app's
 * metadata, its expiry and, for protected media, the base64 key set id of the offline licence,
 * which is fetched, renewed, queried and released through the app's DRMDelegate. Engine events
 * reach the registered listeners as Download values (ExoDownloadAdapter).
 */
package com.ixletor.vstb7.player.offline.internal.exo

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.MimeTypes
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.error.PlayerErrorCodes
import com.ixletor.vstb7.player.playbackError
import com.ixletor.vstb7.player.internal.exo.drm.ExoHttpMediaDrmDelegate
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.offline.Download
import com.ixletor.vstb7.player.offline.DownloadManager
import com.ixletor.vstb7.player.offline.model.DownloadProperties
import com.ixletor.vstb7.player.offline.model.DownloadRequest
import com.ixletor.vstb7.player.offline.model.LicenseInfo
import com.ixletor.vstb7.util.decodeBase64
import com.ixletor.vstb7.util.toBase64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.google.android.exoplayer2.offline.Download as ExoDownload
import com.google.android.exoplayer2.offline.DownloadManager as ExoDownloadManager

/**
 * These keys name fields of the JSON stored as each download's request data. Every key, with its
 * exact spelling, is persisted with downloads, so a changed key leaves earlier downloads' fields
 * unread by optString.
 */
private const val KEY_APP_METADATA = "com.ixletor.vstb7.download.APP_METADATA"
private const val KEY_APP_EXPIRATION = "com.ixletor.vstb7.downlaod.APP_EXPIRATION"
private const val KEY_OFFLINE_KEYSET_ID = "com.ixletor.vstb7.downlaod.OFFLINE_KEYSET_ID"
private const val KEY_DRM_SCHEME = "com.ixletor.vstb7.download.DRM_SCHEME"
private const val KEY_LICENSE_URL = "com.ixletor.vstb7.download.LICENSE_URL"
/**
 * pauseDownload sets this stop reason and resumeDownload clears it with STOP_REASON_NONE.
 * ExoPlayer does not run a download while its stop reason is nonzero.
 */
private const val STOP_REASON_PAUSED = 1

class ExoDownloadManagerAdapter internal constructor(
    context: Any?,
    private val logger: Logger,
    override var drmDelegate: DRMDelegate,
    downloadProperties: DownloadProperties
) : DownloadManager {

    /**
     * The constructor accepts Any? but casts to Context here, so a null or non-Context argument
     * throws during construction.
     */
    private val appContext: Context = (context as Context).applicationContext
    val downloadCache: Cache = downloadCache(appContext)
    private val listeners = CopyOnWriteArrayList<DownloadManager.Listener>()
    /**
     * The thread count is fixed at construction from the initial maxParallelDownloads, raised to
     * at least 1 (0 gives 1 thread). A later downloadProperties change updates the manager's limit
     * but not this pool.
     */
    private val downloadExecutor = Executors.newFixedThreadPool(downloadProperties.maxParallelDownloads.coerceAtLeast(1))

    /**
     * Property initializers run top to bottom, so downloadCache and downloadExecutor must be
     * declared above this one.
     */
    private val exoDownloadManager = ExoDownloadManager(
        appContext,
        databaseProvider(appContext),
        downloadCache,
        buildHttpDataSourceFactory(),
        downloadExecutor
    ).apply {
        // Each callback wraps the engine's download in a new ExoDownloadAdapter per event.
        // listeners is a CopyOnWriteArrayList, so a listener may add or remove listeners during
        // dispatch without a ConcurrentModificationException.
        addListener(object : ExoDownloadManager.Listener {
            override fun onDownloadChanged(
                downloadManager: ExoDownloadManager,
                download: ExoDownload,
                finalException: Exception?
            ) {
                finalException?.let { logger.error { "Download ${download.request.id} failed: $it" } }
                val adapted = ExoDownloadAdapter(download, logger)
                // Every change reaches each listener twice, first as a state change and then as
                // progress. Any failure has already been logged above.
                listeners.forEach { it.onDownloadStateChanged(adapted) }
                listeners.forEach { it.onDownloadProgress(adapted) }
            }

            override fun onDownloadRemoved(downloadManager: ExoDownloadManager, download: ExoDownload) {
                val adapted = ExoDownloadAdapter(download, logger)
                listeners.forEach { it.onDownloadRemoved(adapted) }
            }

            override fun onWaitingForRequirementsChanged(
                downloadManager: ExoDownloadManager,
                waitingForRequirements: Boolean
            ) {
                // The waitingForRequirements value is dropped; listeners get only the signal.
                listeners.forEach { it.onWaitingForRequirementsChanged() }
            }
        })
    }

    /**
     * Assigning stores the new properties and pushes requirements, parallel limit and retry count
     * to the engine at once.
     */
    override var downloadProperties: DownloadProperties = downloadProperties
        set(value) {
            field = value
            applyProperties(value)
        }

    init {
        // The property initializer does not call the setter, so the initial properties are applied
        // here explicitly.
        applyProperties(downloadProperties)
        // ExoPlayer's manager starts paused (its DownloadService would resume it); downloads run once queued.
        exoDownloadManager.resumeDownloads()
    }

    private fun applyProperties(properties: DownloadProperties) {
        // Each requirement's flag is OR-ed into one mask. An empty list gives 0, which places no
        // requirement on downloads.
        val flags = properties.requirements.fold(0) { mask, requirement -> mask or requirement.toExoRequirement() }
        exoDownloadManager.requirements = Requirements(flags)
        exoDownloadManager.maxParallelDownloads = properties.maxParallelDownloads
        exoDownloadManager.minRetryCount = properties.minRetryCount
    }

    override fun addListener(listener: DownloadManager.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DownloadManager.Listener) {
        listeners.remove(listener)
    }

    override fun isInitialized(): Boolean = exoDownloadManager.isInitialized

    override fun getAllDownloads(): List<Download> {
        val downloads = mutableListOf<Download>()
        // use closes the cursor even if adapting throws. The persisted index also includes
        // finished and failed downloads, unlike getCurrentDownloads.
        exoDownloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                downloads.add(ExoDownloadAdapter(cursor.download, logger))
            }
        }
        return downloads
    }

    override fun getCurrentDownloads(): List<Download> =
        exoDownloadManager.currentDownloads.map { ExoDownloadAdapter(it, logger) }

    /**
     * The steps run in order: build the item, prepare the helper, fetch an offline licence for
     * protected media, then queue the download. It runs on Main, where DownloadHelper delivers its
     * prepare callback to the calling thread's looper.
     */
    override suspend fun enqueueDownload(request: DownloadRequest): Result<Download, Error> = withContext(Dispatchers.Main) {
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(request.mediaURL))
            .setMimeType(request.mediaType.toMimeType())
            .build()
        val helper = DownloadHelper.forMediaItem(
            appContext, mediaItem, DefaultRenderersFactory(appContext), buildHttpDataSourceFactory()
        )
        // A prepare failure comes back as a value. Cancellation releases the helper before being
        // rethrown.
        val prepareError = try {
            prepare(helper)
        } catch (e: CancellationException) {
            helper.release()
            throw e
        }
        if (prepareError != null) {
            helper.release()
            return@withContext Result.Failure(playbackError(DOWNLOAD_FAILED, "Download preparation failed: $prepareError"))
        }
        // A null licenseURL is stored as "", which is also what licenseHelperFor reads back.
        val metadata = JSONObject()
            .put(KEY_APP_METADATA, request.metadata)
            .put(KEY_APP_EXPIRATION, request.expiration)
            .put(KEY_DRM_SCHEME, request.drmScheme.name)
            .put(KEY_LICENSE_URL, request.licenseURL.orEmpty())
        // Only the first protected format found is used. A licence is fetched only when a format
        // carries DRM data and a scheme other than NONE is given; otherwise the download is queued
        // without a key set id.
        val drmFormat = drmFormatOf(helper)
        if (drmFormat != null && request.drmScheme != DRMScheme.NONE) {
            val keySetId = try {
                // Fetching the licence blocks, so it runs on IO. The inner finally releases the
                // licence helper on success or throw, and the outer catch releases the
                // DownloadHelper.
                withContext(Dispatchers.IO) {
                    licenseHelper(request.mediaURL, request.drmScheme, request.licenseURL.orEmpty()).run {
                        try { downloadLicense(drmFormat) } finally { release() }
                    }
                }
            } catch (e: Exception) {
                helper.release()
                return@withContext Result.Failure(playbackError(LICENSE_FAILED, "Offline licence acquisition failed: $e"))
            }
            // Stored base64-encoded because the JSON holds strings.
            metadata.put(KEY_OFFLINE_KEYSET_ID, keySetId.toBase64())
        }
        // The request captures the JSON bytes, so the helper can be released right away.
        val exoRequest = helper.getDownloadRequest(request.id, metadata.toString().toByteArray())
        helper.release()
        exoDownloadManager.addDownload(exoRequest)
        logger.info { "Download ${request.id} queued" }
        // The result is built as QUEUED with zero bytes and an unset length rather than read back
        // from the engine.
        Result.Success(
            ExoDownloadAdapter(
                ExoDownload(exoRequest, ExoDownload.STATE_QUEUED, 0L, 0L, C.LENGTH_UNSET.toLong(),
                    ExoDownload.STOP_REASON_NONE, ExoDownload.FAILURE_REASON_NONE),
                logger
            )
        )
    }

    /**
     * Turns the callback into a suspend result: null when prepared, or the IOException. The caller
     * releases the helper on cancellation.
     */
    private suspend fun prepare(helper: DownloadHelper): Exception? = suspendCancellableCoroutine { continuation ->
        helper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                continuation.resume(null)
            }

            override fun onPrepareError(helper: DownloadHelper, e: java.io.IOException) {
                continuation.resume(e)
            }
        })
    }

    private fun drmFormatOf(helper: DownloadHelper): Format? {
        // Scans every period, group and track in order and returns the first format carrying DRM
        // init data.
        for (period in 0 until helper.periodCount) {
            helper.getTracks(period).groups.forEach { group ->
                for (index in 0 until group.length) {
                    val format = group.getTrackFormat(index)
                    if (format.drmInitData != null) return format
                }
            }
        }
        return null
    }

    private fun licenseHelper(mediaURL: String, drmScheme: DRMScheme, licenseURL: String): OfflineLicenseHelper {
        // Every scheme other than PLAYREADY and CLEARKEY, NONE included, maps to the Widevine
        // UUID.
        val uuid = when (drmScheme) {
            DRMScheme.PLAYREADY -> C.PLAYREADY_UUID
            DRMScheme.CLEARKEY -> C.CLEARKEY_UUID
            else -> C.WIDEVINE_UUID
        }
        // Key requests go over HTTP through ExoHttpMediaDrmDelegate with the current drmDelegate.
        // Each caller releases the returned helper in a finally block.
        val drmCallback = ExoHttpMediaDrmDelegate(mediaURL, licenseURL, buildHttpDataSourceFactory(), drmDelegate)
        val sessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(drmCallback)
        return OfflineLicenseHelper(sessionManager, DrmSessionEventListener.EventDispatcher())
    }

    /**
     * Returns null for a Download this class did not create, or one with no stored key set id;
     * callers turn null into a LICENSE_FAILED result. A missing or unknown scheme name falls back
     * to WIDEVINE, and a missing licence URL gives "".
     */
    private fun licenseHelperFor(download: Download): Pair<OfflineLicenseHelper, ByteArray>? {
        val adapter = download as? ExoDownloadAdapter ?: return null
        val keySetId = adapter.keySetID.takeIf { it.isNotEmpty() } ?: return null
        val metadata = JSONObject(String(adapter.download.request.data))
        val scheme = runCatching { DRMScheme.valueOf(metadata.optString(KEY_DRM_SCHEME)) }.getOrDefault(DRMScheme.WIDEVINE)
        return licenseHelper(download.mediaURL, scheme, metadata.optString(KEY_LICENSE_URL)) to keySetId
    }

    override fun pauseDownload(download: Download) {
        // The per-download stop reason is separate from the manager-wide pause, so resumeDownloads
        // leaves this download stopped until resumeDownload clears it.
        exoDownloadManager.setStopReason(download.id, STOP_REASON_PAUSED)
    }

    override fun pauseDownloads() {
        exoDownloadManager.pauseDownloads()
    }

    override fun resumeDownload(download: Download) {
        exoDownloadManager.setStopReason(download.id, ExoDownload.STOP_REASON_NONE)
    }

    override fun resumeDownloads() {
        exoDownloadManager.resumeDownloads()
    }

    /**
     * Renews through the licence server, then re-adds the download under the same id with request
     * data holding the new key set id, which the engine merges into the existing download. The
     * engine call runs on Main.
     */
    override suspend fun renewLicense(download: Download): Result<Unit, Error> = withContext(Dispatchers.IO) {
        val (helper, keySetId) = licenseHelperFor(download)
            ?: return@withContext Result.Failure(playbackError(LICENSE_FAILED, "No offline licence for ${download.id}"))
        try {
            val renewed = helper.renewLicense(keySetId)
            val adapter = download as ExoDownloadAdapter
            val metadata = JSONObject(String(adapter.download.request.data)).put(KEY_OFFLINE_KEYSET_ID, renewed.toBase64())
            withContext(Dispatchers.Main) {
                exoDownloadManager.addDownload(adapter.download.request.copyWithMergedRequest(
                    com.google.android.exoplayer2.offline.DownloadRequest.Builder(download.id, adapter.download.request.uri)
                        .setMimeType(adapter.download.request.mimeType)
                        .setStreamKeys(adapter.download.request.streamKeys)
                        .setData(metadata.toString().toByteArray()).build()
                ))
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(playbackError(LICENSE_FAILED, "Offline licence renewal failed: $e"))
        } finally {
            helper.release()
        }
    }

    /**
     * The pair holds the remaining licence and playback durations in seconds, passed to
     * LicenseInfo in that order.
     */
    override suspend fun requestLicenseInfo(download: Download): Result<LicenseInfo, Error> = withContext(Dispatchers.IO) {
        val (helper, keySetId) = licenseHelperFor(download)
            ?: return@withContext Result.Failure(playbackError(LICENSE_FAILED, "No offline licence for ${download.id}"))
        try {
            val remaining = helper.getLicenseDurationRemainingSec(keySetId)
            Result.Success(LicenseInfo(remaining.first, remaining.second))
        } catch (e: Exception) {
            Result.Failure(playbackError(LICENSE_FAILED, "Offline licence query failed: $e"))
        } finally {
            helper.release()
        }
    }

    /**
     * Releases only the licence. The media and the stored key set id stay, so later licence calls
     * still find a helper.
     */
    override suspend fun purgeLicense(download: Download): Result<Unit, Error> = withContext(Dispatchers.IO) {
        val (helper, keySetId) = licenseHelperFor(download)
            ?: return@withContext Result.Failure(playbackError(LICENSE_FAILED, "No offline licence for ${download.id}"))
        try {
            helper.releaseLicense(keySetId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(playbackError(LICENSE_FAILED, "Offline licence release failed: $e"))
        } finally {
            helper.release()
        }
    }

    override suspend fun purgeDownload(download: Download) {
        // Removes the media and its index entry. The offline licence is left to purgeLicense.
        withContext(Dispatchers.Main) { exoDownloadManager.removeDownload(download.id) }
    }

    override suspend fun shutdown() {
        // The manager is released on Main before the executor is shut down, so the manager has
        // stopped handing it work first.
        withContext(Dispatchers.Main) { exoDownloadManager.release() }
        downloadExecutor.shutdown()
    }

    /**
     * OTHER gives no mime type, leaving ExoPlayer to infer the format from the URI.
     */
    private fun MediaType.toMimeType(): String? = when (this) {
        MediaType.DASH -> MimeTypes.APPLICATION_MPD
        MediaType.HLS -> MimeTypes.APPLICATION_M3U8
        MediaType.SMOOTH_STREAMING -> MimeTypes.APPLICATION_SS
        MediaType.OTHER -> null
    }

    private companion object {
        /**
         * Preparation failures use the media source code; every licence failure uses the DRM
         * licence code.
         */
        const val DOWNLOAD_FAILED = PlayerErrorCodes.MEDIA_SOURCE_FAILURE
        const val LICENSE_FAILED = PlayerErrorCodes.DRM_LICENSE_FAILURE
    }
}
