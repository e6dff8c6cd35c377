/*
 * Shares audio controller constants: a log tag, a reusable empty playback state and a lazily
 * created logger.
 */
@file:JvmName("AudioControllerAdapterKt")

package com.ixletor.vstb7.player.audio.browser.internal

import android.support.v4.media.session.PlaybackStateCompat
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

const val AUDIO_CONTROLLER_ADAPTER_TAG = "AUDIO_MEDIA_CONTROLLER_ADAPTER"

/**
 * State NONE, position 0, playback speed 0.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/**
 * Built on first use, not at load.
 */
val audioControllerLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(AUDIO_CONTROLLER_ADAPTER_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}
