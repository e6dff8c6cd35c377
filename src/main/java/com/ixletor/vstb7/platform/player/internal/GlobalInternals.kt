/*
 * Holds shared instances for the platform player modules: an HTTP client created eagerly when this
 * file's top-level properties initialize, and a logger built lazily on first access, so its tag,
 * call-site prefix and level cap are set up only once.
 */
package com.ixletor.vstb7.platform.player.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.logging.Logger

private const val PLATFORM_PLAYER_TAG = "PLATFORM_PLAYER"

/**
 * Default [HttpClient] instance used in platform player modules
 */
val httpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()

/**
 * Default [Logger] instance used in platform player modules.
 * Callsite information is prefixed in this logger to be helpful in debugging
 */
val defaultPlatformPlayerLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(PLATFORM_PLAYER_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}
