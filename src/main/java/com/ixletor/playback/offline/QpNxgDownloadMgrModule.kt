/*
 * React Native bridge to the player's offline DownloadManager (JS name QpNxgDownloadMgr): creates the shared
 * manager, enqueues, lists, pauses, resumes and removes downloads, and forwards download events to JS.
 * A finished download is played by passing its id as downloadID to QpNxgPlayer.createPlayer.
 */
package com.ixletor.playback.offline

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixletor.playback.PlaybackConversionUtils
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.player.PlatformPlayer
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.offline.Download
import com.ixletor.vstb7.player.offline.DownloadManager
import com.ixletor.vstb7.player.offline.model.DownloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Acts both as the JS bridge module and as a DownloadManager listener. It registers itself on the
 * shared manager in initialize and unregisters in invalidate, so download events reach JS only
 * after initialize has run.
 */
class QpNxgDownloadMgrModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), DownloadManager.Listener {

    /**
     * SupervisorJob keeps one failing launched call from cancelling the others. The Main
     * dispatcher runs promise settlement and manager calls on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun getName() = "QpNxgDownloadMgr"

    /**
     * The listener is removed before the scope is cancelled, so no download event is emitted
     * through a context that is being torn down.
     */
    override fun invalidate() {
        DownloadManager.getInstance()?.removeListener(this)
        scope.cancel()
        super.invalidate()
    }

    /**
     * Rejects the promise and returns null when no shared manager exists yet, that is, before
     * initialize. Every caller returns at once on null, so the promise is settled only here.
     */
    private fun manager(promise: Promise): DownloadManager? =
        DownloadManager.getInstance() ?: run {
            promise.reject("QpNxgDownloadMgr", "DownloadManager not initialized")
            null
        }

    /**
     * Searches the full download list by exact id and returns null when nothing matches.
     */
    private fun downloadFor(id: String, manager: DownloadManager): Download? =
        manager.getAllDownloads().firstOrNull { it.id == id }

    @ReactMethod
    fun initialize(promise: Promise) {
        // Reuses an existing manager, or creates one with the platform player's default DRM
        // delegate.
        val manager = DownloadManager.getInstance()
            ?: DownloadManager.create(reactContext.applicationContext, drmDelegate = PlatformPlayer.defaultDRMDelegate())
        // Removing before adding keeps repeated initialize calls from registering this module a
        // second time.
        manager.removeListener(this)
        manager.addListener(this)
        // Resolves with the manager's initialized flag, not with the manager itself.
        promise.resolve(manager.isInitialized())
    }

    @ReactMethod
    fun enqueueDownload(request: ReadableMap, promise: Promise) {
        val manager = manager(promise) ?: return
        // A missing downloadID or mediaURL becomes an empty string. drmType must match a DRMScheme
        // constant name exactly, otherwise valueOf throws before anything is enqueued; an absent
        // drmType means NONE. expiration arrives as a JS number and is truncated, so 86400.9
        // becomes 86400, and it is 0 when absent.
        val downloadRequest = DownloadRequest(
            id = request.getString("downloadID") ?: "",
            mediaURL = request.getString("mediaURL") ?: "",
            mediaType = PlaybackConversionUtils.toPlayerMediaType(request.getString("mediaType") ?: ""),
            drmScheme = request.getString("drmType")?.let { DRMScheme.valueOf(it) } ?: DRMScheme.NONE,
            licenseURL = request.getString("drmLicenseURL"),
            metadata = if (request.hasKey("metadata")) request.getString("metadata") ?: "" else "",
            expiration = if (request.hasKey("expiration")) request.getDouble("expiration").toLong() else 0L
        )
        // enqueueDownload suspends, so it runs in the scope. A failure rejects with the error code
        // as text, for example 1281 becomes "1281".
        scope.launch {
            when (val result = manager.enqueueDownload(downloadRequest)) {
                is Result.Success -> promise.resolve(toDownloadJS(result.value))
                is Result.Failure -> promise.reject(result.value.errorCode.toString(), result.value.errorMessage)
            }
        }
    }

    @ReactMethod
    fun getAllDownloads(promise: Promise) {
        val manager = manager(promise) ?: return
        // Returns a snapshot array with one map per download, in the same shape as the events.
        promise.resolve(Arguments.createArray().apply { manager.getAllDownloads().forEach { pushMap(toDownloadJS(it)) } })
    }

    @ReactMethod
    fun pauseDownload(id: String, promise: Promise) {
        val manager = manager(promise) ?: return
        // An unknown id is ignored and the promise still resolves with null. The same holds for
        // resumeDownload.
        downloadFor(id, manager)?.let { manager.pauseDownload(it) }
        promise.resolve(null)
    }

    @ReactMethod
    fun resumeDownload(id: String, promise: Promise) {
        val manager = manager(promise) ?: return
        downloadFor(id, manager)?.let { manager.resumeDownload(it) }
        promise.resolve(null)
    }

    @ReactMethod
    fun removeDownload(id: String, promise: Promise) {
        val manager = manager(promise) ?: return
        // Unlike pause and resume, an unknown id rejects here.
        val download = downloadFor(id, manager) ?: return promise.reject("QpNxgDownloadMgr", "No download $id")
        // purgeDownload suspends, and the promise resolves only after it returns.
        scope.launch {
            manager.purgeDownload(download)
            promise.resolve(null)
        }
    }

    override fun onDownloadStateChanged(download: Download) = sendEvent("downloadStateChanged", toDownloadJS(download))

    override fun onDownloadProgress(download: Download) = sendEvent("downloadProgress", toDownloadJS(download))

    override fun onDownloadRemoved(download: Download) = sendEvent("downloadRemoved", toDownloadJS(download))

    /**
     * state is sent as the enum constant's name. progressPercent and expiration are sent as
     * doubles.
     */
    private fun toDownloadJS(download: Download): WritableMap = Arguments.createMap().apply {
        putString("downloadID", download.id)
        putString("mediaURL", download.mediaURL)
        putString("state", download.state.name)
        putString("metadata", download.metadata)
        putDouble("progressPercent", download.progressPercent.toDouble())
        putDouble("expiration", download.expiration.toDouble())
    }

    private fun sendEvent(eventName: String, params: WritableMap) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
    }
}
