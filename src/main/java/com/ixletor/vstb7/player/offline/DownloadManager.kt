/*
 * Public entry point for offline downloads: a companion object builds one shared download manager
 * and hands it out, and the interface lists what callers can do with it. Call create once, at
 * startup, before getInstance; getInstance returns null until then. The manager queues requests,
 * pauses and resumes one or all downloads, and lists all or only active downloads. It also renews,
 * queries and purges offline licenses, and removes content. Listeners get state, progress, removal
 * and requirement updates; each callback defaults to doing nothing, so an implementation overrides
 * only the events it needs.
 */
package com.ixletor.vstb7.player.offline

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.offline.internal.exo.ExoDownloadManagerAdapter
import com.ixletor.vstb7.player.offline.model.DownloadProperties
import com.ixletor.vstb7.player.offline.model.DownloadRequest
import com.ixletor.vstb7.player.offline.model.LicenseInfo
import org.json.JSONException

/**
 * This class provides basic download manager interface to manage downloads.
 */
interface DownloadManager {
    /**
     * Holds the process-wide instance, so every caller of getInstance shares the manager built by
     * the first successful create.
     */
    companion object {
        /**
         * Tag stamped on every line written by the default logger, which makes download output
         * easy to filter in the log.
         */
        private const val DOWNLOADER_TAG = "DOWNLOAD_MANAGER"
        /**
         * Built lazily, so no logger is created when a caller passes its own to create. It is
         * configured with the tag above, call-site prefixes and the standard default verbosity.
         */
        private val defaultLogger by lazy { FoundationFactory.defaultPlatformFactory().loggerWith { tag(DOWNLOADER_TAG); prefixCallSiteInfo(true);maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL) } }
        /**
         * Null until create runs, and no shown code clears it afterwards, so create can succeed
         * only once per process.
         */
        private var internalInstance: DownloadManager? = null

        /**
         * Get singleton instance of [DownloadManager] once [DownloadManager] is built.
         */
        fun getInstance(): DownloadManager? {
            // No lazy construction happens here: callers that run before create get null and must
            // handle it.
            return internalInstance
        }

        /**
         * Creates a [DownloadManager] with the given configuration.
         *
         * **Note:** A [DownloadManager] can be built only once; further calls throw an [IllegalStateException].
         *
         * @param context The application context.
         * @param logger The [Logger] instance used to log all output.
         * @param drmDelegate The DRM delegate that returns proper [com.google.android.exoplayer2.drm.DrmSessionManager] for the given content.
         * @param downloadProperties Custom set of properties to be enabled for downloading.
         *
         * @return A [DownloadManager] instance.
         */
        fun create(
            context: Any?,
            logger: Logger = defaultLogger,
            drmDelegate: DRMDelegate,
            downloadProperties: DownloadProperties = DownloadProperties(),
        ): DownloadManager {
            // The once-only rule: a second create call throws whatever arguments it gets, and the
            // first instance keeps its logger, delegate and properties.
            if (internalInstance != null) {
                throw IllegalStateException("DownloadManager can be built only once.")
            } else {
                // The concrete implementation is the ExoPlayer-backed adapter, which receives
                // every argument unchanged. That includes the untyped context, which it presumably
                // expects to be an Android Context.
                internalInstance =
                    ExoDownloadManagerAdapter(
                        context,
                        logger,
                        drmDelegate,
                        downloadProperties
                    )
            }

            // The non-null assertion cannot fail here, because the else branch has just assigned
            // the field.
            return internalInstance!!
        }
    }
    /**
     * Adds a download listener to this [DownloadManager].
     *
     * @param listener The listener that will be notified when download status changes.
     */
    fun addListener(listener: Listener)

    /**
     * Removes a download listener from this [DownloadManager].
     *
     * @param listener The listener to remove.
     */
    fun removeListener(listener: Listener)

    /**
     * Determines whether the download manager is already initialized and ready to use.
     *
     * @return true if the download manager is initialized, false otherwise.
     */
    fun isInitialized(): Boolean

    /**
     * Gets the list of all downloads.
     *
     * @return A [List] of all downloads
     */
    fun getAllDownloads(): List<Download>

    /**
     * Gets the list of downloads that are active.
     *
     * @return A list of only active (not yet downloaded) content
     */
    fun getCurrentDownloads(): List<Download>

    /**
     * Enqueues a download that is yet to be started.
     *
     * @param request The [DownloadRequest] which represents the download request being queued.
     *
     * @return An instance of [com.ixletor.vstb7.async.Result] that can able to check the status of the enqueued download.
     */
    suspend fun enqueueDownload(request: DownloadRequest): Result<Download, Error>

    /**
     * Called to pause an active download that was started.
     *
     * @param download The [Download] to be paused.
     */
    fun pauseDownload(download: Download)

    /**
     * Called to pause all active downloads.
     */
    fun pauseDownloads()

    /**
     * Called to resume a current download that was paused.
     * @param download The [Download] to be resumed.
     */
    fun resumeDownload(download: Download)

    /**
     * Called to resume all paused downloads.
     */
    fun resumeDownloads()

    /**
     * Called to request license renewal.
     * This is used to extend the offline playback license of already downloaded content.
     *
     * @param download The [Download] to be renewed.
     * @return A [Result] of success [Unit] or an [Error].
     */
    @Throws(JSONException::class)
    suspend fun renewLicense(download: Download): Result<Unit, Error>

    /**
     * Called to request up-to-date license info of this download.
     *
     * @param download The [Download] to get license info of.
     * @return A [Result] of success with [LicenseInfo] or an [Error].
     */
    suspend fun requestLicenseInfo(download: Download): Result<LicenseInfo, Error>

    /**
     * Called to purge given the license of media included in the downloadable package.
     *
     * @param download The [Download] to purge license of.
     * @return A [Result] of success [Unit] or an [Error].
     */
    suspend fun purgeLicense(download: Download): Result<Unit, Error>

    /**
     * Called to remove the download.
     * @param download The [Download] to be removed.
     */
    suspend fun purgeDownload(download: Download)

    /**
     * Here you can specify properties of Download Manager that make the download process implemented as you want.
     */
    var downloadProperties: DownloadProperties

    /**
     * Gets or sets [DRMDelegate] for downloading DRM protected downloadable packages.
     */
    var drmDelegate: DRMDelegate

    /**
     * Called to shutdown service related with download manager.
     */
    suspend fun shutdown()

    /**
     * Interface for classes observing download activity.
     */
    interface Listener {
        /**
         * Called when a download starts, stops, is removed, or finishes.
         *
         * @param download The [Download] of the updated download.
         */
        fun onDownloadStateChanged(download: Download) = Unit
        /**
         * Called when the download progress has been changed.
         *
         * @param download The [Download] of the updated download.
         */
        fun onDownloadProgress(download: Download) = Unit

        /**
         * Called when a [Download] is removed.
         *
         * @param download The [Download] that was removed.
         */
        fun onDownloadRemoved(download: Download) = Unit

        /**
         * Called when requirements are not sufficient to start or resume any acquired downloads.
         */
        fun onWaitingForRequirementsChanged() = Unit
    }
}
