/*
 * What a device asks to play: the asset, and the device that will play it. Sent as the claims of
 * a JWT signed with the device token.
 */
package com.ixletor.vstb7.platform.model

data class ContentAuthorizationRequest(
    val contentId: String,
    val catalogType: String,
    val mediaFormat: MediaType,
    val consumptionType: ConsumptionType,
    val drm: DrmType,
    val delivery: Delivery,
    val quality: Quality,
    val playbackMode: PlaybackMode? = null,
    val primaryContentId: String? = null,
    val liveStartTime: String? = null,
    val liveEndTime: String? = null,
    val disableSsai: Boolean = false,
    val deviceId: String,
    val deviceName: String,
    val deviceDisplayResolution: String? = null,
    val deviceWidevineSecurityLevel: String? = null,
    val proxyDeviceId: String? = null,
    val proxyDeviceName: String? = null
)
