/*
 * Declares the audio browser service's log tag and a logger that is built on first use with that
 * tag and with call-site prefixes.
 */
package com.ixletor.vstb7.player.audio.browser.service

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

const val AUDIO_SERVICE_TAG  ="AUDIO_BROWSER_SERVICE"
private const val HR_TO_MS_CONVERSION_FACTOR = 3600000
val audioServiceLogger : Logger by lazy { FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("AUDIO_BROWSER_SERVICE")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
} }
