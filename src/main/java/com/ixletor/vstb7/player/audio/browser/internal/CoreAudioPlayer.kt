/*
 * Defines the shared logger for the core audio player, created once on first access with a fixed
 * tag and call-site prefixes.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

const val CORE_AUDIO_PLAYER_TAG = "CORE_MEDIA_BROWSER_PLAYER"

val coreAudioPlayerLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(CORE_AUDIO_PLAYER_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}
