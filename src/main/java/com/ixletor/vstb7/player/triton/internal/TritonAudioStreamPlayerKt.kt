/*
 * Package-level values for the Triton audio player, chiefly the logger it shares.
 */
@file:JvmName("TritonAudioStreamPlayerKt")

package com.ixletor.vstb7.player.triton.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

private const val END_BREAK = "endbreak"

/**
 * Created once from the platform factory, tagged, with call-site info prefixed.
 */
val defaultPlayerLogger : Logger = FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("FL_TRITON_AUDIO_PLAYER")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
}
