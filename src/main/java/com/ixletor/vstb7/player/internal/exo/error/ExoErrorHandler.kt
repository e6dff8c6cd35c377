/*
 * Turns ExoPlayer playback failures into the SDK's Error values through playbackError, each with a
 * numeric code and a message that includes caller-supplied context. ExoPlaybackException.toError
 * branches on the exception type and then on the concrete exception class.
 * PlaybackException.toError branches on the integer errorCode and may check network connectivity.
 * Both routes share the helpers for HTTP, live-window, decoder and DRM-session failures. The
 * DRM-session helper reuses the HTTP mapping and then merges in a DRM code.
 */
package com.ixletor.vstb7.player.internal.exo.error

import android.content.Context
import android.media.MediaCodec
import android.os.Build
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlaybackException.TYPE_RENDERER
import com.google.android.exoplayer2.ExoPlaybackException.TYPE_SOURCE
import com.google.android.exoplayer2.ExoPlaybackException.TYPE_UNEXPECTED
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_UNSPECIFIED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NO_PERMISSION
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util.SDK_INT
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.internal.exo.util.isNetworkConnected
import com.ixletor.vstb7.player.playbackError
import java.io.IOException
import java.net.HttpRetryException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.toHexString

/**
 * Each typed getter, such as sourceException, is read only in the branch whose type matches it.
 * ExoPlayer's getters throw IllegalStateException on a type mismatch, so this pairing must be
 * kept.
 */
fun ExoPlaybackException.toError(extraErrorContext: String): Error {
    return when (this.type) {
        TYPE_SOURCE -> this.sourceException.convertSourceExceptionToError(
            extraErrorContext
        )
        TYPE_RENDERER -> this.rendererException.convertRendererExceptionToError(
            extraErrorContext
        )
        TYPE_UNEXPECTED -> this.unexpectedException.convertUnExpectedExceptionToError(
            extraErrorContext
        )
        else -> playbackError(
            0x400208,
            "Error whose cause could not be identified. $extraErrorContext",
            this
        )
    }
}

/**
 * The context is needed only to check connectivity when a connection fails.
 */
fun PlaybackException.toError(appContext: Context): Error {
    return this.convertExceptionToError(
        appContext
    )
}

/**
 * The receiver is never used; only the converted error matters.
 */
fun PlaybackException.isRecoverable(error: Error): Boolean {
    // Both sides go through the same hex formatting, so this is an exact integer match against
    // 0x20D or 0x208. These are the codes this file gives to behind-live-window failures and to
    // renderer, unexpected and unmatched failures.
    val errorCodeString = error.componentErrorCode.toHexString()
    return errorCodeString == 0x20D.toHexString() ||
            errorCodeString == 0x208.toHexString()
}

/**
 * HTTP and live-window failures get their own mapping; any other IOException gets the generic
 * source code 0x20201.
 */
fun IOException.convertSourceExceptionToError(
    extraErrorContext: String
): Error {
    return when (this) {
        is HttpDataSource.HttpDataSourceException -> this.convertHttpDataSourceExceptionToError(
            extraErrorContext
        )
        is BehindLiveWindowException -> this.convertBehindLiveWindowExceptionToError(
            extraErrorContext
        )
        else -> playbackError(
            0x20201,
            "Failed to fetch Media Source. $extraErrorContext",
            this
        )
    }
}

/**
 * Anything that is neither a decoder-initialisation nor a DRM-session failure becomes 0x208. That
 * code also counts as recoverable in isRecoverable.
 */
fun Exception.convertRendererExceptionToError(
    extraErrorContext: String
): Error {
    return when (this) {
        is MediaCodecRenderer.DecoderInitializationException -> this.convertDecoderInitializationExceptionToError(
            extraErrorContext
        )
        is DrmSession.DrmSessionException -> this.convertDRMSessionExceptionToError(
            extraErrorContext
        )
        else -> playbackError(
            0x208,
            "Error Occurred while rendering Content. $extraErrorContext",
            this
        )
    }
}

/**
 * Whatever the exception, the result is 0x208 and the context text.
 */
fun Exception.convertUnExpectedExceptionToError(
    extraErrorContext: String
): Error {
    return playbackError(
        0x208,
        "Unexpected Error Occurred. $extraErrorContext",
        this
    )
}

/**
 * Unlike the type-based route, every branch here uses the same message, built from ExoPlayer's
 * error code and its name.
 */
fun PlaybackException.convertExceptionToError(
    appContext: Context
): Error {
    // For example, an error code of 2001 gives "Internal Error Code: 2001, Internal Error Code
    // Name: " followed by errorCodeName.
    val extraErrorContext = "Internal Error Code: $errorCode, Internal Error Code Name: $errorCodeName"
    return when (errorCode) {
        ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
            // The same ExoPlayer code splits in two: 0x1020E when the device reports no network,
            // 0x1020F when a network is present but the connection still failed.
            when (isNetworkConnected(
                appContext = appContext
            )) {
                false -> playbackError(
                    0x1020E,
                    extraErrorContext,
                    this
                )
                true -> playbackError(
                    0x1020F,
                    extraErrorContext,
                    this
                )
            }
        }
        ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> playbackError(
            0x10202,
            extraErrorContext,
            this
        )
        // HTTP status, content-type, missing-file and permission failures share the generic source
        // code 0x20201 with the parsing failures further down.
        ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
        ERROR_CODE_IO_BAD_HTTP_STATUS,
        ERROR_CODE_IO_FILE_NOT_FOUND,
        ERROR_CODE_IO_NO_PERMISSION ->
            playbackError(
                0x20201,
                extraErrorContext,
                this
            )
        // Unsupported scheme, revoked device and unspecified DRM failures all map to 0x20B.
        // Decoder failures in this file use the same code.
        ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> playbackError(
            0x20B,
            extraErrorContext,
            this
        )
        ERROR_CODE_DRM_DEVICE_REVOKED -> playbackError(
            0x20B,
            extraErrorContext,
            this
        )
        ERROR_CODE_DRM_UNSPECIFIED -> playbackError(
            0x20B,
            extraErrorContext,
            this
        )
        ERROR_CODE_DRM_PROVISIONING_FAILED -> playbackError(
            0x203,
            extraErrorContext,
            this
        )
        ERROR_CODE_DRM_LICENSE_EXPIRED -> playbackError(
            0x207,
            extraErrorContext,
            this
        )
        // Content, license-acquisition, disallowed-operation and system DRM failures share 0x205,
        // the same code as the fallback for unknown DRM session errors.
        ERROR_CODE_DRM_CONTENT_ERROR,
        ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
        ERROR_CODE_DRM_DISALLOWED_OPERATION,
        ERROR_CODE_DRM_SYSTEM_ERROR ->
            playbackError(
                0x205,
                extraErrorContext,
                this
            )
        // Uses the same code as the type-based live-window mapping, so isRecoverable gives the
        // same answer on both routes.
        ERROR_CODE_BEHIND_LIVE_WINDOW -> playbackError(
            0x20D,
            extraErrorContext,
            this
        )
        ERROR_CODE_PARSING_CONTAINER_MALFORMED,
        ERROR_CODE_PARSING_MANIFEST_MALFORMED,
        ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
        ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED ->
            playbackError(
                0x20201,
                extraErrorContext,
                this
            )
        ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> playbackError(
            0x10201,
            extraErrorContext,
            this
        )
        else ->
            playbackError(
                0x208,
                extraErrorContext,
                this
            )
    }
}

/**
 * Response-code and content-type failures are source errors. Any other HTTP failure is classified
 * by its cause.
 */
fun HttpDataSource.HttpDataSourceException.convertHttpDataSourceExceptionToError(
    extraErrorContext: String
): Error {
    return when (this) {
        is HttpDataSource.InvalidResponseCodeException,
        is HttpDataSource.InvalidContentTypeException -> playbackError(
            0x20201,
            "Invalid Response Code (or) ContentType received. $extraErrorContext",
            this
        )
        else -> {
            // Timeouts map to 0x10202, SSL failures and other causing exceptions to 0x10201. When
            // there is no cause, or the cause is not an Exception, the source code 0x20201 is
            // used.
            when (cause) {
                is Exception -> (cause as Exception).let { exception: Exception ->
                    when (exception) {
                        is SocketTimeoutException,
                        is HttpRetryException -> playbackError(
                            0x10202,
                            "Timed-out when making network call to the server. $extraErrorContext",
                            exception
                        )
                        is SSLPeerUnverifiedException,
                        is SSLHandshakeException -> playbackError(
                            0x10201,
                            "SSL Negotiation Failed. $extraErrorContext",
                            exception
                        )
                        else -> playbackError(
                            0x10201,
                            "Unexpected Network Exception. $extraErrorContext",
                            exception
                        )
                    }
                }
                else -> playbackError(
                    0x20201,
                    "Unknown Source Error Occurred. $extraErrorContext",
                    this
                )
            }
        }
    }
}

fun BehindLiveWindowException.convertBehindLiveWindowExceptionToError(
    extraErrorContext: String
): Error {
    return playbackError(
        0x20D,
        "Playback fell behind the available live window. $extraErrorContext",
        this
    )
}

/**
 * A missing codec name means no specific codec was picked. The message then explains why: a failed
 * decoder query, a missing secure decoder, or no decoder for the MIME type.
 */
fun MediaCodecRenderer.DecoderInitializationException.convertDecoderInitializationExceptionToError(
    extraErrorContext: String
): Error {
    return if (this.codecInfo?.name == null) {
        when (this.cause) {
            is MediaCodecUtil.DecoderQueryException -> playbackError(
                0x20B,
                "Unable to Query Device Decoders. $extraErrorContext",
                this.cause as MediaCodecUtil.DecoderQueryException
            )
            else -> if (this.secureDecoderRequired) {
                playbackError(
                    0x20B,
                    "Unable to get Secure decoder for \"${this.mimeType}\" mime type: $extraErrorContext",
                    this
                )
            } else {
                playbackError(
                    0x20B,
                    "Device Hardware unable to process \"${this.mimeType}\" mime type: $extraErrorContext",
                    this
                )
            }
        }
    } else {
        // When a codec was picked and it threw a CodecException, the message comes from that
        // exception and the exception itself becomes the reported cause.
        when (val cause: Throwable? = this.cause) {
            is MediaCodec.CodecException -> playbackError(
                0x20B,
                "${cause.extractCodecExceptionMessage()} $extraErrorContext",
                cause
            )
            else -> playbackError(
                0x20B,
                "Decoder Initialization Failure. $extraErrorContext",
                this
            )
        }
    }
}

fun DrmSession.DrmSessionException.convertDRMSessionExceptionToError(
    extraErrorContext: String
): Error {
    // An ErrorfulException from the license delegate keeps its own code and message, so delegate
    // errors pass through ExoPlayer's DRM session unchanged.
    return when (val cause = this.cause) {
        is ErrorfulException -> playbackError(
            cause.errorCode,
            "${cause.message}. $extraErrorContext",
            cause
        )
        is HttpDataSource.HttpDataSourceException -> cause
            .convertHttpDataSourceExceptionToError(
                extraErrorContext
            )
            .let { convertedError ->
                // Keeps the upper bits of the network error code and puts the DRM failure code in the lower 16 bits
                val convertedErrorCode = convertedError.errorCode
                // Clears the low 16 bits of the network code and puts 0x203 there. For example, a
                // timeout code of 0x10202 becomes 0x10000 | 0x203 = 0x10203.
                val originalErrorCode = convertedErrorCode and 0xFFFF.inv()
                // Masking 0x203 with 0xFFFF leaves it unchanged, so the OR touches only the low 16
                // bits.
                val drmErrorCode = 0x0000203 and 0xFFFF
                playbackError(
                    originalErrorCode or drmErrorCode,
                    "DRM Failure Occurred. $extraErrorContext",
                    cause
                )
            }
        else -> playbackError(
            0x205,
            "Unknown DRM Error Occurred. $extraErrorContext",
            this
        )
    }
}

/**
 * The message source depends on the API level: a fixed text from errorCode on 23 and up,
 * diagnosticInfo on 21 and 22, and otherwise localizedMessage with a fixed fallback.
 */
fun MediaCodec.CodecException.extractCodecExceptionMessage(): String {
    return when {
        SDK_INT >= Build.VERSION_CODES.M -> {
            when (errorCode) {
                // Only these two codes get specific text; every other code is reported as a
                // vendor-specific error.
                MediaCodec.CodecException.ERROR_INSUFFICIENT_RESOURCE -> "Unable to allocate required resources."
                MediaCodec.CodecException.ERROR_RECLAIMED -> "Resource manager reclaimed the media resource used by the codec."
                else -> "Vendor Specific Codec Error."
            }
        }
        SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> diagnosticInfo
        else -> localizedMessage ?: "Unknown Codec Exception."
    }
}
