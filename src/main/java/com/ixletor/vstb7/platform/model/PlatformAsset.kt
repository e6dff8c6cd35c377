/*
 * The asset a playback is authorized for: its id and catalog type, format, consumption and
 * delivery, DRM, quality, and for live assets the playback mode and event window.
 */
package com.ixletor.vstb7.platform.model

data class PlatformAsset(
    val mediaID: String,
    val mediaType: MediaType,
    val consumptionType: ConsumptionType,
    val catalogType: String,
    val drmType: DrmType,
    val deliveryType: Delivery,
    val quality: Quality,
    val playbackMode: PlaybackMode? = null,
    val primaryContentId: String? = null,
    val liveStartTime: String? = null,
    val liveEndTime: String? = null,
    val disableSSAI: Boolean = false
)
