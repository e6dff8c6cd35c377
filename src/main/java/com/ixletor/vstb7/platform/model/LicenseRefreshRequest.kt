/*
 * Request body that carries the asset's license fields along with the device name and id, which
 * default to PlatformClient.Default, and Moshi builds its adapter.
 */
package com.ixletor.vstb7.platform.model

import com.ixletor.vstb7.platform.PlatformClient
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseRefreshRequest(
    val deviceName: String = PlatformClient.Default.type,
    val deviceId: String = PlatformClient.Default.id,
    val contentId: String,
    val drm: DrmType? = DrmType.WIDEVINE,
    val delivery: Delivery? = Delivery.STREAMING,
    val licenseUrl: String,
    val licenseRefreshToken: String
)
