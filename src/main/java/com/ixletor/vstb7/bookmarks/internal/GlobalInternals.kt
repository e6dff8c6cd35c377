/*
 * Creates the package-wide logger (tagged BOOKMARKS, with call-site prefixes and the default
 * verbosity cap) and the HTTP client, both from the platform factory.
 */
package com.ixletor.vstb7.bookmarks.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.logging.Logger

internal val logger: Logger = FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("BOOKMARKS")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
}

internal val bookmarkHttpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()
