/*
 * Holds the Android queries behind PlatformClient: device type from system features and telephony,
 * the highest display tier the default display supports, and whether an HEVC decoder exists.
 * Display classification first turns each supported mode into landscape width and height. It then
 * maps each mode to one tier by checking ranges from highest to lowest, and picks the highest tier
 * found across all modes. The two top tiers also require an HEVC decoder. All context access goes
 * through getApplicationContext, which reads the current application by reflection.
 */
@file:JvmName("PlatformClientKt")

package com.ixletor.vstb7.platform

import android.app.Application
import android.content.Context
import android.content.Context.TELEPHONY_SERVICE
import android.content.pm.PackageManager
import android.media.MediaCodecList
import android.telephony.TelephonyManager
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.DisplayCompat

internal fun getDeviceType(): String {
    val applicationContext = getApplicationContext()

    // Leanback is checked first, so a TV that also has a phone radio still reports androidtv.
    return if (applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
        PlatformClient.TV_DEVICE
    } else {
        val telephonyManager =
            applicationContext.getSystemService(TELEPHONY_SERVICE) as TelephonyManager

        // Devices without a phone radio are treated as tablets, and anything with one counts as
        // mobile.
        if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            PlatformClient.TABLET_DEVICE
        } else {
            PlatformClient.MOBILE_DEVICE
        }
    }
}

public fun computeDeviceMaxSupportedDisplayResolution(): DisplayResolution {
    val applicationContext = getApplicationContext()

    val display =
        DisplayManagerCompat.getInstance(applicationContext).getDisplay(Display.DEFAULT_DISPLAY)

    // With no default display the tier falls back to HD without inspecting any modes.
    return if (display != null) {
        val displayModes = DisplayCompat.getSupportedModes(applicationContext, display)
        val displayResolutions = List(displayModes.size) { index ->
            val displayMode = displayModes[index]

            // Width is always the longer side, so a portrait mode reported as 1080 wide by 1920
            // high is classified as 1920 by 1080.
            val displayPixelSize =
                if (displayMode.physicalWidth < displayMode.physicalHeight) {
                    DisplayPixelSize(
                        width = displayMode.physicalHeight,
                        height = displayMode.physicalWidth
                    )
                } else {
                    DisplayPixelSize(
                        width = displayMode.physicalWidth,
                        height = displayMode.physicalHeight
                    )
                }

            filterSupportedDisplayResolution(displayPixelSize)
        }

        // The device tier is the best tier any single mode reached; an empty mode list gives FHD.
        findMaxSupportedDisplayResolution(displayResolutions)
    } else {
        DisplayResolution.HD
    }
}

/**
 * 8K has no upper bound: any size at least the 8K pixels in both dimensions qualifies, provided an
 * HEVC decoder exists.
 */
internal fun is8KSupported(displayDimensions: DisplayPixelSize): Boolean {
    return displayDimensions.width >= DisplayResolution.EIGHT_K.pixels.width &&
        displayDimensions.height >= DisplayResolution.EIGHT_K.pixels.height &&
        isHevcCodecSupported()
}

internal fun is4KSupported(displayDimensions: DisplayPixelSize): Boolean {
    return isDisplayDimensionsInRange(
        displayDimensions,
        DisplayResolution.FOUR_K.pixels,
        DisplayResolution.EIGHT_K.pixels
    ) && isHevcCodecSupported()
}

internal fun isQHDSupported(displayDimensions: DisplayPixelSize): Boolean {
    return isDisplayDimensionsInRange(
        displayDimensions,
        DisplayResolution.QHD.pixels,
        DisplayResolution.FOUR_K.pixels
    )
}

internal fun is2KSupported(displayDimensions: DisplayPixelSize): Boolean {
    return isDisplayDimensionsInRange(
        displayDimensions,
        DisplayResolution.TWO_K.pixels,
        DisplayResolution.QHD.pixels
    )
}

internal fun isFHDSupported(displayDimensions: DisplayPixelSize): Boolean {
    return isDisplayDimensionsInRange(
        displayDimensions,
        DisplayResolution.FHD.pixels,
        DisplayResolution.TWO_K.pixels
    )
}

internal fun isHDSupported(displayDimensions: DisplayPixelSize): Boolean {
    return isDisplayDimensionsInRange(
        displayDimensions,
        DisplayResolution.HD.pixels,
        DisplayResolution.FHD.pixels
    )
}

/**
 * Determines if the device has a decoder for HEVC.
 * Return false otherwise.
 */
fun isHevcCodecSupported(): Boolean {
    // ALL_CODECS includes encoders, so the isEncoder test below limits the search to decoders. The
    // first decoder listing the exact MIME type ends the scan.
    val infos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
    for (info in infos) {
        if (!info.isEncoder) {
            val supportedTypes = info.supportedTypes
            if (supportedTypes.contains(HEVC_CODEC)) {
                return true
            }
        }
    }
    return false
}

private fun isDisplayDimensionsInRange(
    displayDimensions: DisplayPixelSize,
    lowerRange: DisplayPixelSize,
    upperRange: DisplayPixelSize
): Boolean {
    // Both IntRange bounds are inclusive, and width and height are tested separately, so a mode
    // passes only if each dimension lies within its own range.
    val xRange = IntRange(lowerRange.width, upperRange.width)
    val yRange = IntRange(lowerRange.height, upperRange.height)

    return xRange.contains(displayDimensions.width) && yRange.contains(displayDimensions.height)
}

private fun filterSupportedDisplayResolution(displayDimensions: DisplayPixelSize): DisplayResolution {
    // Tiers are tried from highest to lowest. Because neighbouring ranges share their bound, a
    // size exactly equal to a bound takes the higher tier.
    return if (is8KSupported(displayDimensions)) {
        DisplayResolution.EIGHT_K
    } else if (is4KSupported(displayDimensions)) {
        DisplayResolution.FOUR_K
    } else if (isQHDSupported(displayDimensions)) {
        DisplayResolution.QHD
    } else if (is2KSupported(displayDimensions)) {
        DisplayResolution.TWO_K
    } else if (isFHDSupported(displayDimensions)) {
        DisplayResolution.FHD
    } else if (isHDSupported(displayDimensions)) {
        DisplayResolution.HD
    } else {
        // Sizes that match no range, such as ones below HD or with one dimension outside its
        // range, are reported as FHD.
        DisplayResolution.FHD
    }
}

private fun findMaxSupportedDisplayResolution(displayResolutions: List<DisplayResolution>): DisplayResolution {
    return if (displayResolutions.contains(DisplayResolution.EIGHT_K)) {
        DisplayResolution.EIGHT_K
    } else if (displayResolutions.contains(DisplayResolution.FOUR_K)) {
        DisplayResolution.FOUR_K
    } else if (displayResolutions.contains(DisplayResolution.QHD)) {
        DisplayResolution.QHD
    } else if (displayResolutions.contains(DisplayResolution.TWO_K)) {
        DisplayResolution.TWO_K
    } else if (displayResolutions.contains(DisplayResolution.FHD)) {
        DisplayResolution.FHD
    } else if (displayResolutions.contains(DisplayResolution.HD)) {
        DisplayResolution.HD
    } else {
        // Since every mode is classified into one of the listed tiers, this FHD default is reached
        // only when the list is empty.
        DisplayResolution.FHD
    }
}

// Obtains the application context through ActivityThread.currentApplication() via reflection.
@PublishedApi
internal fun getApplicationContext(): Context {
    // currentApplication is static, hence invoke(null); the non-null cast throws if no application
    // exists yet.
    val application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication")
        .invoke(null) as Application

    return application.applicationContext
}

const val HEVC_CODEC = "video/hevc"
internal const val COMMA = ","
/**
 * Separator between the MIME type prefix and the codec name, used by getSupportedCodecsString
 * together with COMMA.
 */
internal const val BACKSLASH = "/"
const val SIZE_UNSET = -1
