/*
 * Holds the package-wide logger, tagged "STREAM-CONCURRENCY" with call-site prefixes, and the
 * shared HTTP client the service uses for every request.
 */
package com.ixletor.vstb7.streamconcurrency.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.logging.Logger

val logger: Logger = FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("STREAM-CONCURRENCY")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
}

val streamConcurrencyHttpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()
