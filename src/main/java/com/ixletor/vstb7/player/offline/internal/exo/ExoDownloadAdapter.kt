/*
 * Read-only view of an ExoPlayer Download through the SDK's Download interface. It maps ExoPlayer
 * states to SDK states and reads app metadata, expiration and the offline key set ID from a JSON
 * object that the request's data bytes are parsed into once, at construction.
 */
package com.ixletor.vstb7.player.offline.internal.exo

import com.google.android.exoplayer2.offline.Download
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.offline.model.DownloadState
import com.ixletor.vstb7.util.decodeBase64
import org.json.JSONException
import org.json.JSONObject

class ExoDownloadAdapter(internal val download: Download, downloadLogger: Logger? = null) : com.ixletor.vstb7.player.offline.Download {
    /**
     * Malformed or empty request data logs an error and leaves this null, so the metadata getters
     * fall back to defaults.
     */
    private val metadataJSON: JSONObject? = try {
        JSONObject(String(download.request.data))
    } catch (e: JSONException) {
        downloadLogger?.error { "Download parsing failed. Returning default values." }
        null
    }

    override fun getId(): String {
        return download.request.id
    }

    override fun getMediaURL(): String {
        return download.request.uri.toString()
    }

    override fun getState(): DownloadState {
        // Restarting is reported as QUEUED and stopped as PAUSED; any unrecognised code becomes
        // STALE.
        return when (download.state) {
            Download.STATE_QUEUED -> DownloadState.QUEUED
            Download.STATE_STOPPED -> DownloadState.PAUSED
            Download.STATE_DOWNLOADING -> DownloadState.DOWNLOADING
            Download.STATE_COMPLETED -> DownloadState.COMPLETED
            Download.STATE_FAILED -> DownloadState.FAILED
            Download.STATE_REMOVING -> DownloadState.REMOVING
            Download.STATE_RESTARTING -> DownloadState.QUEUED

            else -> DownloadState.STALE
        }
    }

    override fun getMetadata(): String {
        // org.json's getString throws JSONException if the parsed object lacks this key; the
        // empty-string default applies only when parsing failed.
        return metadataJSON?.getString("com.ixletor.vstb7.download.APP_METADATA").orEmpty()
    }

    override fun getProgressPercent(): Float {
        return download.percentDownloaded
    }

    override fun getExpiration(): Long {
        // Also throws if the key is absent from parsed JSON. 0 is returned only when parsing
        // failed.
        return metadataJSON?.getLong("com.ixletor.vstb7.downlaod.APP_EXPIRATION") ?: 0L
    }

    val keySetID: ByteArray
        get() {
            // optString never throws, so a missing key yields the default rather than an
            // exception.
            val keySetIDBase64 = metadataJSON?.optString("com.ixletor.vstb7.downlaod.OFFLINE_KEYSET_ID", "")
            return keySetIDBase64?.decodeBase64() ?: ByteArray(0)
        }

    override fun toString(): String {
        return "id: ${getId()}, mediaURL: ${getMediaURL()}, state: ${getState()}, progress: ${getProgressPercent()}, metadata: ${getMetadata()}, expiration: ${getExpiration()}"
    }
}
