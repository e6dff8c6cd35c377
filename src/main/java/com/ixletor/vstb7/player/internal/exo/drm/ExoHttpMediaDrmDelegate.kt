/*
 * Forwards ExoPlayer license requests to an app-supplied DRMDelegate and blocks the calling thread
 * until that delegate answers. Each key request gets scheme-specific headers and is handed to the
 * delegate. A non-empty reply is returned as is, an empty reply falls back to the wrapped
 * HttpMediaDrmCallback, and an error is rethrown. Provisioning always goes straight to the HTTP
 * callback.
 */
package com.ixletor.vstb7.player.internal.exo.drm

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.ConditionVariable
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ExceptionalError
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.drm.DRMKeyRequest
import com.ixletor.vstb7.player.internal.exo.error.ErrorfulException
import java.util.UUID

internal class ExoHttpMediaDrmDelegate(
        private val contentUrl: String,
        private val defaultLicenseUrl: String,
        dataSourceFactory: HttpDataSource.Factory,
        private val drmRequestDelegate: DRMDelegate,
        private val listener: PlayerAdapter.Listener? = null,
        private val httpMediaDrmCallback: HttpMediaDrmCallback = HttpMediaDrmCallback(defaultLicenseUrl, dataSourceFactory)
) : MediaDrmCallback {

    override fun executeKeyRequest(
            uuid: UUID,
            request: ExoMediaDrm.KeyRequest
    ): ByteArray {
        // Defaults stay in place if the callback passes null data and no error, which leads to the
        // HTTP fallback.
        var responseBytes = ByteArray(0)
        var responseError: Error? = null
        // A fresh gate per request starts closed, so the later block() waits for this request's
        // callback only.
        val conditionVariable = ConditionVariable()
        // The callback may run synchronously or on another thread; either way open() comes before
        // block() returns.
        this.drmRequestDelegate.onKeyResponseRequired(
                contentUrl,
                toDRMKeyRequest(request, uuid)
        ) { responseData, error  ->
            responseBytes = responseData ?: ByteArray(0)
            responseError = error
            conditionVariable.open()
        }
        // Waits with no timeout, so a delegate that never calls back leaves this thread blocked.
        conditionVariable.block()
        return when (val error = responseError) {
            null -> when (responseBytes.size) {
                // An empty reply with no error means the delegate declined, so the stock HTTP
                // callback posts the request to its own license URL.
                0 ->
                    this.httpMediaDrmCallback.executeKeyRequest(
                            uuid,
                            request
                    )
                else -> responseBytes
            }
            else -> {
                if (error is ExceptionalError) {
                    val internalException = error.internalException
                    // A MediaDrmCallbackException wrapped by the delegate is rethrown unchanged,
                    // skipping the listener and the ErrorfulException wrapper.
                    if(internalException is MediaDrmCallbackException){
                        throw internalException
                    }
                }
                // The listener hears only about errors that carry an internalError; all others are
                // just thrown.
                if (error.internalError != null) {
                    listener?.onError(error)
                }
                // convertDRMSessionExceptionToError later unwraps this exception and keeps its
                // errorCode.
                throw ErrorfulException(error)
            }
        }
    }

    private fun toDRMKeyRequest(
            keyRequest: ExoMediaDrm.KeyRequest,
            uuid: UUID
    ): DRMKeyRequest {
        // PlayReady gets text/xml plus a SOAPAction header, ClearKey gets application/json, and
        // any other scheme such as Widevine gets application/octet-stream.
        val requestHeaders = mutableMapOf<String, String>()
        requestHeaders["Content-Type"] = when {
            uuid == C.PLAYREADY_UUID -> "text/xml"
            uuid == C.CLEARKEY_UUID -> "application/json"
            else -> "application/octet-stream"
        }
        if (C.PLAYREADY_UUID == uuid) {
            requestHeaders["SOAPAction"] =
                    "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
        }
        // An empty licenseServerUrl in the ExoPlayer request is replaced by defaultLicenseUrl.
        return DRMKeyRequest(
                defaultLicenseURL = if(keyRequest.licenseServerUrl.isEmpty()){ defaultLicenseUrl } else { keyRequest.licenseServerUrl },
                requestHeaders = requestHeaders,
                data = keyRequest.data
        )
    }

    override fun executeProvisionRequest(
            uuid: UUID,
            request: ExoMediaDrm.ProvisionRequest
    ): ByteArray = this.httpMediaDrmCallback.executeProvisionRequest(
            uuid,
            request
    )

}
