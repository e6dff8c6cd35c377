/*
 * Holds the package-wide logger, tagged "STREAM-CONCURRENCY" with call-site prefixes, and the
 * shared HTTP client the service uses for every request, and the conversion of a failed call's
 * exception into a platform Error.
 */
package com.ixletor.vstb7.streamconcurrency.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.toPlatformError

val logger: Logger = FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("STREAM-CONCURRENCY")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
}

val streamConcurrencyHttpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()

/**
 * The platform Error of an exception thrown while calling the service: the Error a
 * CallInterruptedException carries (such as a failed authorization), else a client-category
 * ExceptionalError wrapping the exception.
 */
internal fun Exception.convertExceptiontoPlatformError(): Error = toPlatformError()
