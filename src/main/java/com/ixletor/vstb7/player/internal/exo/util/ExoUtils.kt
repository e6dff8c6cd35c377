/*
 * Bridges the player module's own types with ExoPlayer and Android platform APIs. It converts
 * track types, seek preferences and ad overlay scopes into their ExoPlayer equivalents, walks
 * track groups and renderers, and queries decoders, Widevine DRM state and network connectivity.
 * Live-mode detection takes a window fetched earlier with getLatestWindow and compares it with the
 * timeline's window read at call time. The DRM helpers chain together: the error-message builder
 * calls the session-context capture, which asks MediaCodecUtil for the secure decoder's instance
 * limit. None of the functions keep state of their own.
 */
package com.ixletor.vstb7.player.internal.exo.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodecList
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.MainThread
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO
import com.google.android.exoplayer2.C.TRACK_TYPE_TEXT
import com.google.android.exoplayer2.C.TRACK_TYPE_UNKNOWN
import com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.Timeline.Window
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.ad.AdOverlayUIScope
import com.ixletor.vstb7.player.info.playback.BufferedRange
import com.ixletor.vstb7.player.info.playback.CodecType
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter
import com.ixletor.vstb7.player.internal.exo.defaultAdapterLogger
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.TrackVariantInfo
import java.util.concurrent.TimeUnit
import kotlin.text.startsWith
import kotlin.text.contains

/**
 * Determines if exoPlayer is currently streaming in live mode.
 *
 * @return <code>true</code> if the exoplayer is playing a live stream, <code>false</code> otherwise
 */
internal fun isPlayerInLivePlaybackMode(exoPlayer: ExoPlayer, latestWindow: Window): Boolean {
    // Only media items that are both live and dynamic qualify; anything else returns false without
    // reading the timeline.
    return if (exoPlayer.isCurrentMediaItemLive && exoPlayer.isCurrentMediaItemDynamic) {
        val timeline = exoPlayer.currentTimeline
        // An empty timeline has no window at the current index, so the check ends as not live
        // before getWindow is called.
        if (timeline.isEmpty) return false
        // A fresh Window is filled here, so the caller's latestWindow is never overwritten by this
        // read.
        val currentWindow = timeline.getWindow(exoPlayer.currentMediaItemIndex, Window())
        defaultAdapterLogger.trace { "Current window duration: ${currentWindow.durationMs}" }
        defaultAdapterLogger.trace { "Latest window duration: ${latestWindow.durationMs}" }
        // Durations are truncated to whole seconds before comparing, so 30400 ms and 30900 ms both
        // become 30 and count as equal, while 30900 ms against 31100 ms gives 30 versus 31 and
        // returns false.
        TimeUnit.MILLISECONDS.toSeconds(currentWindow.durationMs) ==
            TimeUnit.MILLISECONDS.toSeconds(latestWindow.durationMs)
    } else false
}

/**
 * Fetch the latest window for the current media item of the timeline.
 * This API should be called only from the main thread.
 */
@MainThread
internal fun getLatestWindow(player: ExoPlayer) : Window? {
    val timeline = player.currentTimeline
    defaultAdapterLogger.trace { "Is timeline empty ${timeline.isEmpty}" }
    // Callers must handle null before passing a window to isPlayerInLivePlaybackMode, which needs
    // a non-null Window.
    if (timeline.isEmpty) return null
    return timeline.getWindow(player.currentMediaItemIndex, Window())
}

/**
 * Property name read from MediaDrm by isWidevineL1Available.
 */
@Suppress("SpellCheckingInspection")
private const val MEDIA_DRM_PROPERTY_NAME_SECURITY_LEVEL = "securityLevel"

/**
 * Compared to the read property with ==, so only this exact, case-sensitive value counts.
 */
@Suppress("SpellCheckingInspection")
private const val MEDIA_DRM_PROPERTY_VALUE_SECURITY_LEVEL_L1 = "L1"

/**
 * Read as a string and parsed to Int on releases before P, where openSessionCount is not used.
 */
@Suppress("SpellCheckingInspection")
private const val MEDIA_DRM_PROPERTY_NAME_NUMBER_OF_OPEN_SESSIONS = "numberOfOpenSessions"

/**
 * The when is exhaustive over the enum, so a new Type constant fails to compile until it is mapped
 * here.
 */
internal fun TrackVariantInfo.Type.toExoTrackType(): Int {
    return when (this) {
        TrackVariantInfo.Type.UNKNOWN -> TRACK_TYPE_UNKNOWN
        TrackVariantInfo.Type.AUDIO -> TRACK_TYPE_AUDIO
        TrackVariantInfo.Type.VIDEO -> TRACK_TYPE_VIDEO
        TrackVariantInfo.Type.TEXT -> TRACK_TYPE_TEXT
    }
}

/**
 * Any ExoPlayer track type other than audio, video or text collapses to UNKNOWN, so converting
 * such a value and back yields TRACK_TYPE_UNKNOWN.
 */
internal fun toVSTB7TrackType(type: Int): TrackVariantInfo.Type {
    return when (type) {
        TRACK_TYPE_AUDIO -> TrackVariantInfo.Type.AUDIO
        TRACK_TYPE_VIDEO -> TrackVariantInfo.Type.VIDEO
        TRACK_TYPE_TEXT -> TrackVariantInfo.Type.TEXT
        else -> TrackVariantInfo.Type.UNKNOWN
    }
}

/**
 * Visits formats in group order, then format order, passing both indices so the caller can address
 * a track; being inline, the action may return from the enclosing function to stop early.
 */
internal inline fun TrackGroupArray.forEachFormat(action: (groupIndex: Int, formatIndex: Int, format: Format) -> Unit) {
    for(groupIndex in 0 until length) {
        val trackGroup = get(groupIndex)
        for(formatIndex in 0 until trackGroup.length) {
            action(groupIndex, formatIndex, trackGroup.getFormat(formatIndex))
        }
    }
}

/**
 * Every renderer whose type matches gets its own call, so two video renderers mean two calls and
 * none means no call.
 */
internal inline fun MappedTrackInfo.forEachRendererOfType(type: TrackVariantInfo.Type, action: (rendererIndex: Int) -> Unit) {
    val exoTrackType = type.toExoTrackType()
    for (rendererIndex in 0 until rendererCount) {
        if (exoTrackType == getRendererType(rendererIndex)) {
            action(rendererIndex)
        }
    }
}

@SuppressLint("InlinedApi", "ObsoleteSdkInt")
@Suppress("SpellCheckingInspection")
internal fun isSoftwareCodec(decoderName: String): Boolean {
    // Rules run in order and the first match wins, with every check ignoring case. An "arc." name
    // is hardware before any later rule;
    // "OMX.SEC.avc.sw.dec" is software; "c2.vendor.avc.decoder" falls to false, while
    // "foo.decoder", outside both namespaces, is software.
    return when {
        decoderName.startsWith("arc.", true) -> false
        // Known software decoders
        decoderName.startsWith("omx.google.", true) -> true
        decoderName.startsWith("omx.ffmpeg.", true) -> true
        decoderName.startsWith("omx.sec.", true) && decoderName.contains(".sw.", true) -> true
        decoderName.equals("omx.qcom.video.decoder.hevcswvdec", true) -> true
        // Codec2 software decoders
        decoderName.startsWith("c2.android.", true) -> true
        decoderName.startsWith("c2.google.", true) -> true
        // Names outside the OMX and Codec2 namespaces
        !decoderName.startsWith("omx.", true) && !decoderName.startsWith("c2.", true) -> true
        else -> false
    }
}

@SuppressLint("NewApi")
internal fun isSoftwareCodecV29(decoderName: String): Boolean {
    // canonicalName and isSoftwareOnly need API 29; the suppressed NewApi check leaves that to the
    // caller.
    val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
    for (codecInfo in mediaCodecList.codecInfos) {
        // Matching is exact against canonical names, so an alias name finds nothing.
        if (decoderName == codecInfo.canonicalName) {
            return codecInfo.isSoftwareOnly
        }
    }
    // A decoder name not found in the list is reported as not software.
    return false
}

@SuppressLint("NewApi")
internal fun logDecoderInfoV29(logger: Logger) {
    val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
    for (codecInfo in codecInfos) {
        // The type is worked out for encoders too, but only decoders are logged.
        val codecType = if (codecInfo.isSoftwareOnly) {
            CodecType.SOFTWARE.name
        } else {
            CodecType.HARDWARE.name
        }
        if (!codecInfo.isEncoder) {
            logger.debug { "Decoder: ${codecInfo.canonicalName}, Type: $codecType" }
        }
    }
}

internal fun maxSupportedSecuredDecoders(codecMimeType: String, tunnelingMode: Boolean = false): Int {
    // Asks only for secure decoders; returns -1 when none exists for the MIME type or it reports
    // no capabilities.
    return MediaCodecUtil.getDecoderInfo(codecMimeType, true, tunnelingMode)?.capabilities?.maxSupportedInstances ?: -1
}

/**
 * Values outside 0 to 3, such as -1 or 4, get PURPOSE_OTHER, the same as 2, so the overlay info
 * cannot tell them apart.
 */
internal fun AdOverlayUIScope.toExoAdOverlayInfo(): AdOverlayInfo {
    // purpose values 0 to 3 map to the matching overlay purposes
    return when(purpose) {
        0 -> AdOverlayInfo.Builder(view, AdOverlayInfo.PURPOSE_CONTROLS).build()
        1 -> AdOverlayInfo.Builder(view, AdOverlayInfo.PURPOSE_CLOSE_AD).build()
        2 -> AdOverlayInfo.Builder(view, AdOverlayInfo.PURPOSE_OTHER).build()
        3 -> AdOverlayInfo.Builder(view, AdOverlayInfo.PURPOSE_NOT_VISIBLE).build()
        // default
        else -> AdOverlayInfo.Builder(view, AdOverlayInfo.PURPOSE_OTHER).build()
    }
}

/**
 * Captures the current values of open DRM session and the maximum number secured DRM decoder instances supported by the device.
 * This method is specially useful for debugging purposes only.
 *
 * @param drm Digital Right Management (DRM) scheme being used for content playback. Currently, supports [DRMScheme.WIDEVINE].
 * @param mimeType The expected MIME for which we need to know about the capabilities of the device.
 * @param tunnelingMode Whether the secured decoder is required to support tunneling.
 *
 * @return Pair of values holding the current open DRM sessions and the maximum number secured DRM decoder instances supported.
 * If null is received then the DRM scheme is not [DRMScheme.WIDEVINE].
 */
internal fun captureCurrentDRMSessionContext(
    drm: DRMScheme = DRMScheme.WIDEVINE,
    mimeType: String = MimeTypes.VIDEO_H264,
    tunnelingMode: Boolean = false
): Pair<Int, Int>? {
    // Only Widevine produces a pair; every other scheme gives null.
    return when (drm) {
        DRMScheme.WIDEVINE -> {
            // A new MediaDrm instance is created on each call to read the count.
            val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            try {
            // From P the count comes from openSessionCount; earlier it is parsed from a string
            // property, and toInt throws NumberFormatException if that string is not numeric.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION", "NewApi")
                val openSessions = mediaDrm.openSessionCount
                // First is the open session count, second the secure decoder limit, or -1 from
                // maxSupportedSecuredDecoders.
                openSessions to maxSupportedSecuredDecoders(mimeType, tunnelingMode)
            } else {
                val openSessions = mediaDrm.getPropertyString(MEDIA_DRM_PROPERTY_NAME_NUMBER_OF_OPEN_SESSIONS).toInt()
                openSessions to maxSupportedSecuredDecoders(mimeType, tunnelingMode)
            }
            } finally {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    @Suppress("NewApi")
                    mediaDrm.close()
                } else {
                    mediaDrm.release()
                }
            }
        }
        else -> null
    }
}

internal fun maybeGenerateDRMSessionContextErrorMessage(): String? {
    // Runs with all defaults: Widevine, H.264 and no tunneling.
    val details = captureCurrentDRMSessionContext() ?: return null
    val (openSessions, maxSessions) = details
    // Strictly greater: 3 open against 2 max gives a message, 2 against 2 gives null, and a limit
    // of -1 makes any count of 0 or more produce a message.
    return if (openSessions > maxSessions) {
        "The value of currently opened DRM sessions ($openSessions) " +
            "is greater than the value o maximum supported secured decoders ($maxSessions)"
    } else {
        null
    }
}

/**
 * Determines if Widevine L1 (HW DRM) is available for use for the device.
 */
@Suppress("SpellCheckingInspection")
internal fun isWidevineL1Available(mimeType: String = MimeTypes.VIDEO_H264): Boolean {
    // Stays false below SDK 18, where the whole check is skipped.
    var isWidevineL1Available = false
    if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        // A missing secure decoder for the MIME type returns false before any MediaDrm is created.
        try {
            // Check capability of codec for Secured
            MediaCodecUtil.getDecoderInfo(mimeType, true, false) ?: return false
            // Check for Widevine L1 backed DRM
            val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            // The level is read before the MediaDrm is freed, by close from P and release before
            // it.
            val securityLevel = mediaDrm.getPropertyString(MEDIA_DRM_PROPERTY_NAME_SECURITY_LEVEL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                @Suppress("NewApi")
                mediaDrm.close()
            } else {
                mediaDrm.release()
            }
            // Any level string other than the L1 constant gives false.
            isWidevineL1Available = MEDIA_DRM_PROPERTY_VALUE_SECURITY_LEVEL_L1 == securityLevel
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // Decoder query failures surface as an unchecked IllegalStateException wrapping the
            // original, never as false.
            throw IllegalStateException(e)
        }
    }
    return isWidevineL1Available
}

internal fun isNetworkConnected(appContext: Context): Boolean {
    val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From M, there must be an active network whose capabilities include INTERNET; a null network
    // or null capabilities gives false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } else {
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        // Before M, the network info must be both available and connected; a null value fails the
        // == true check and gives false.
        networkInfo?.isAvailable == true && networkInfo.isConnected
    }
}

/**
 * Null text fields on the Format are replaced with values from TrackVariantInfo.UNKNOWN, while
 * numeric fields are copied as they are, so Format.NO_VALUE passes through for unset bitrate,
 * channel count, sample rate, width and height.
 */
internal fun buildTrackVariantInfo(type: TrackVariantInfo.Type, format: Format): TrackVariantInfo {
    return TrackVariantInfo.Builder()
        .type(type)
        .languageCode(format.language ?: TrackVariantInfo.UNKNOWN.languageCode)
        .mimeType(format.sampleMimeType ?: TrackVariantInfo.UNKNOWN.mimeType)
        .id(format.id ?: TrackVariantInfo.UNKNOWN.id)
        .bitRate(format.bitrate)
        .codecs(format.codecs ?: TrackVariantInfo.UNKNOWN.codecs)
        .channelCount(format.channelCount)
        .sampleRate(format.sampleRate)
        .width(format.width)
        .height(format.height)
        .build()
}

/**
 * Exhaustive over the enum: EXACT seeks to the requested position, CLOSEST_SYNC to the nearest
 * sync frame.
 */
internal fun SeekPreference.toExoSeekParameters(): SeekParameters {
    return when(this) {
        SeekPreference.EXACT -> SeekParameters.EXACT
        SeekPreference.CLOSEST_SYNC -> SeekParameters.CLOSEST_SYNC
    }
}

/**
 * The buffered part of the stream ahead of the playhead: it starts at the current position and
 * lasts until the buffered position, both in the current window.
 */
internal fun getBufferedRange(adapter: ExoPlayerAdapter): BufferedRange {
    val player = adapter.exoPlayer ?: return BufferedRange()
    val position = player.currentPosition
    return BufferedRange(position, (player.bufferedPosition - position).coerceAtLeast(0L).toDouble())
}

/**
 * Names the kind of decoder from its name; an empty name is UNKNOWN.
 */
internal fun getCodecType(adapter: ExoPlayerAdapter, decoderName: String): CodecType {
    if (decoderName.isEmpty()) return CodecType.UNKNOWN
    val codecType = if (isSoftwareCodec(decoderName)) CodecType.SOFTWARE else CodecType.HARDWARE
    adapter.adapterLogger.trace { "Decoder $decoderName is $codecType" }
    return codecType
}

/**
 * On API 29 and later the codec list tells whether a decoder is software only.
 */
internal fun getCodecTypeV29(adapter: ExoPlayerAdapter, decoderName: String): CodecType {
    if (decoderName.isEmpty()) return CodecType.UNKNOWN
    val codecType = if (isSoftwareCodecV29(decoderName)) CodecType.SOFTWARE else CodecType.HARDWARE
    adapter.adapterLogger.trace { "Decoder $decoderName is $codecType" }
    return codecType
}
