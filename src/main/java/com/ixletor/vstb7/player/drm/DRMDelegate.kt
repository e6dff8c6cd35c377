/*
 * Answers the DRM licence requests of a player: the delegate posts the key request for the asset
 * and completes the callback with the licence response or an error.
 */
package com.ixletor.vstb7.player.drm

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error

interface DRMDelegate {
    fun onKeyResponseRequired(assetURL: String, request: DRMKeyRequest, callback: Callback<ByteArray, Error>)

    /** The HTTP headers sent with licence acquisition and renewal requests. */
    suspend fun getDRMLicenseHeaders(): Map<String, String> = emptyMap()
}
