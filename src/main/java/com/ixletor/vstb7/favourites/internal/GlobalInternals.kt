/*
 * Holds package-wide singletons: a logger that prefixes call-site info at the default verbose
 * level, and the HTTP client that every favourites request uses.
 */
package com.ixletor.vstb7.favourites.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.logging.Logger

val logger: Logger = FoundationFactory.defaultPlatformFactory().loggerWith {
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
}

val favouritesHttpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()
