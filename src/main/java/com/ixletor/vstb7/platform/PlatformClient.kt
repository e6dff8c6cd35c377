/*
 * Describes the device to the platform: its identity, OS, display tier, Widevine security level
 * and codec support. The companion computes device type, maximum display resolution, Widevine
 * level and codec lists once, eagerly, when it is first loaded. The helpers it uses read the
 * application context through reflection, so the application must already be running at that
 * point. Default answers every property from those cached values or from Build fields, while
 * isWidevineL1SecurityLevelSupported queries the DRM again on each call. isSecure turns the
 * security-policy check into a flag plus the failure value.
 */
package com.ixletor.vstb7.platform

import android.media.MediaCodecList
import android.media.MediaDrm
import android.os.Build
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.internal._PlatormCoreInternals
import com.ixletor.vstb7.security.SecurityPolicy
import com.ixletor.vstb7.security.checkSecurityPolicies
import java.util.UUID

public interface PlatformClient {

    public val id: String?

    public val deviceManufacturer: String?

    public val deviceModelNumber: String?

    public val deviceModelName: String?

    public val deviceOs: String?

    public val deviceOsVersion: String?

    public val deviceYear: String?

    public val type: String?

    public val deviceDisplayResolution: DisplayResolution?

    public val deviceWidevineDRMSecurityLevel: String?

    public val supportedVideoCodecs: String?

    public val supportedAudioCodecs: String?


    public companion object {

        internal const val OS_NAME = "Android"

        internal const val MOBILE_DEVICE = "androidmobile"
        internal const val TV_DEVICE = "androidtv"
        internal const val TABLET_DEVICE = "androidtablet"

        // Passed to the MediaDrm constructor to select the DRM scheme whose properties are read
        // below.
        private val WIDEVINE_UUID: UUID = UUID(-1301668207276963122L, -6645017420763422227L)

        private const val MEDIA_DRM_PROPERTY_NAME_SECURITY_LEVEL = "securityLevel"
        private const val MEDIA_DRM_PROPERTY_VALUE_SECURITY_LEVEL_L1 = "L1"

        public val deviceType: String = getDeviceType()
        public val displayResolution: DisplayResolution = computeDeviceMaxSupportedDisplayResolution()
        public val widevineDRMSecurityLevel: String? = getDeviceSecurityLevelForWidevineDRM()

        /**
         * The supported video codecs in the form of unique values separated by commas.
         */
        public val supportedVideoCodecs: String = getSupportedCodecsString("video")

        /**
         * The supported audio codecs in the form of unique values separated by commas.
         */
        public val supportedAudioCodecs: String = getSupportedCodecsString("audio")


        public fun isWidevineL1SecurityLevelSupported(): Boolean {
            // Opens a fresh MediaDrm rather than using the cached widevineDRMSecurityLevel. A null
            // result compares unequal to L1, so a failed query or an old API level gives false.
            return MEDIA_DRM_PROPERTY_VALUE_SECURITY_LEVEL_L1 == getDeviceSecurityLevelForWidevineDRM()
        }

        public fun getDeviceSecurityLevelForWidevineDRM(): String? {
            var level: String? = null
            var mediaDRM: MediaDrm? = null
            try {
                // Below API 23 (M) nothing is queried and the method returns null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mediaDRM = MediaDrm(WIDEVINE_UUID)
                    level = mediaDRM.getPropertyString(MEDIA_DRM_PROPERTY_NAME_SECURITY_LEVEL)
                    // The trace message also reads the provisioning request and system ID; it adds
                    // logging only and does not change the level already read.
                    _PlatormCoreInternals.getLogger().trace {
                        "** DRM Info Start **\n\n" +
                            "Widevine Security level : " + level + " \n" +
                            "Provisioning request: Request data- " + mediaDRM!!.provisionRequest.data + " \n Default URL : " + mediaDRM!!.provisionRequest.defaultUrl + "\n" +
                            "System ID : " + mediaDRM!!.getPropertyString("systemId") + "\n\n" +
                            "** DRM Info End **"
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged and swallowed, and level keeps whatever was assigned
                // before the failure: null if the property read itself failed.
                _PlatormCoreInternals.getLogger().error { "Exception trying to get DRM Info for Widevine: ${e.javaClass.name} ${e.message}" }
            } finally {
                // The finally block frees the MediaDrm on every path, using close() from API 28
                // (P) and the older release() before that. It does nothing when construction never
                // happened.
                mediaDRM?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        @Suppress("NewApi")
                        it.close()
                    } else {
                        @Suppress("Deprecation")
                        it.release()
                    }
                }
            }
            return level
        }

        // Scans every codec, encoders and decoders alike, and keeps the MIME types that start with
        // the given prefix, cut to the part after the first slash. The set drops duplicates and
        // keeps first-seen order, so codecs reporting video/avc, video/hevc and video/avc again
        // give avc,hevc.
        public fun getSupportedCodecsString(type: String): String = buildSet {
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.forEach { codecInfo ->
                codecInfo.supportedTypes.forEach { supportedType ->
                    if (supportedType.startsWith(type)) {
                        add(supportedType.substring(supportedType.indexOf(BACKSLASH) + 1))
                    }
                }
            }
        }.joinToString(separator = COMMA)

        public fun isSecure(): Pair<Boolean, String?> {
            // Runs every additional security check against the application context. Success gives
            // (true, null); failure gives false paired with the failure's value.
            return when (val result = checkSecurityPolicies(
                context = getApplicationContext(),
                securityPolicy = SecurityPolicy.CHECK_FOR_ALL_ADDITIONAL_SECURITY_CHECKS,
            )) {
                is Result.Failure -> false to result.value
                is Result.Success -> true to null
            }
        }
    }

    public object Default : PlatformClient {

        override val type: String
            get() = deviceType

        override val id: String
            get() = "android_id"

        override val deviceOs: String?
            get() = OS_NAME

        override val deviceManufacturer: String?
            get() = Build.MANUFACTURER

        /**
         * Model number and year are always null for this implementation.
         */
        override val deviceModelNumber: String?
            get() = null

        override val deviceModelName: String?
            get() = Build.MODEL

        override val deviceOsVersion: String?
            get() = Build.VERSION.RELEASE

        override val deviceYear: String?
            get() = null

        override val deviceDisplayResolution: DisplayResolution?
            get() = displayResolution

        override val deviceWidevineDRMSecurityLevel: String?
            get() = widevineDRMSecurityLevel
        override val supportedAudioCodecs: String?
            get() = PlatformClient.supportedAudioCodecs
        override val supportedVideoCodecs: String?
            get() = PlatformClient.supportedVideoCodecs
    }
}
