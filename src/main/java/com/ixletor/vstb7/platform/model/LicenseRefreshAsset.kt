/*
 * A protected asset whose DRM licence is to be refreshed: its licence URL and the refresh token
 * the content authorization gave.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseRefreshAsset(
    val contentId: String,
    val drm: DrmType? = DrmType.WIDEVINE,
    val delivery: Delivery? = Delivery.STREAMING,
    val licenseUrl: String,
    val licenseRefreshToken: String
)
