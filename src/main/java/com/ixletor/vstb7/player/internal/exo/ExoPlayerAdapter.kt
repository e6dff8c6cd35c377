/*
 * Holds adapter-wide constants, the single shared buffering-timer reference, and a lazily created
 * default logger.
 */
package com.ixletor.vstb7.player.internal.exo

import android.os.CountDownTimer

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

private const val MIN_PLAYBACK_RATE = 0f
private const val MAX_PLAYBACK_RATE = 1f
private const val HR_TO_MS_CONVERSION_FACTOR = 3600000L
private const val DEFAULT_TIMER_INTERVAL_MS = 1000L
private const val THREAD_SYNC_TIMEOUT = 5L

private const val SECOND_POSITION_IN_LAYOUT = 1

private const val VIDEO_SURFACE_TAG = "QPVideoRenderingSurface"
/**
 * Top-level, so all adapters share one slot; the buffer timer nulls it on expiry.
 */
internal var bufferTimeoutWatch: CountDownTimer? = null
const val EXO_ADAPTER_TAG = "EXO_ADAPTER"
/**
 * Built on first access, then reused.
 */
val defaultAdapterLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(EXO_ADAPTER_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}
