/*
 * Fills a PlatformClient with device details taken from android.os.Build and from values shared on
 * PlatformClient, so a caller only has to supply an id. Every default is evaluated each time an
 * instance is constructed without that argument. Any field can be overridden with a named
 * argument, or changed later through the data class copy.
 */
package com.ixletor.vstb7.platform

import android.os.Build

public data class DefaultDeviceInfoPlatformClient(
    override val id: String,
    override val type : String = PlatformClient.deviceType,
    override val deviceManufacturer: String? = Build.MANUFACTURER,
    override val deviceModelName: String? = Build.MODEL,
    override val deviceModelNumber: String? = null,
    override val deviceYear: String? = null,
    override val deviceOs: String? = "Android",
    override val deviceOsVersion: String? = Build.VERSION.RELEASE,
    override val deviceDisplayResolution: DisplayResolution = computeDeviceMaxSupportedDisplayResolution(),
    override val deviceWidevineDRMSecurityLevel: String? = PlatformClient.widevineDRMSecurityLevel,
    override val supportedAudioCodecs: String? = PlatformClient.supportedAudioCodecs,
    override val supportedVideoCodecs: String? = PlatformClient.supportedVideoCodecs
) : PlatformClient
