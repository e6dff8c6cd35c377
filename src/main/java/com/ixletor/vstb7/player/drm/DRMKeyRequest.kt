/*
 * A DRM licence request: the licence URL the stream names (or the configured one), the headers
 * the key system needs and the request payload.
 */
package com.ixletor.vstb7.player.drm

data class DRMKeyRequest(
    val defaultLicenseURL: String,
    val requestHeaders: Map<String, String>,
    val data: ByteArray
)
