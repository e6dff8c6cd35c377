/*
 * Sends stream-concurrency requests to a platform endpoint. putStream registers a stream with a
 * PUT, and deleteStream removes one with a DELETE. Each method builds a plain call on
 * defaultHeartbeatHttpClient and wraps it in AuthorizedHttpCall with the platform authorizer. It
 * then suspends until the platform responds and reduces the empty-body response to a Result
 * holding Unit or an Error. The methods share only the constructor values, so they can be called
 * in any order.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.heartbeat.StreamConcurrencyService
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.awaitPlatformResult
import com.ixletor.vstb7.platform.internal.AuthorizedHttpCall
import com.ixletor.vstb7.platform.model.NoDataResponse
import com.ixletor.vstb7.platform.resolveServiceNoDataResult

/**
 * @suppress
 *
 * Implementation for [StreamConcurrencyService] connecting with the
 * concurrency endpoint in platform API
 *
 * @see [StreamConcurrencyService]
 * @see [PlatformAuthorizer]
 * @see [Logger]
 */
internal class StreamConcurrencyServiceImpl(
    private val streamConcurrencyEndPointURL: String,
    private val platformAuthorizer: PlatformAuthorizer,
    private val logger: Logger) : StreamConcurrencyService {

    override suspend fun putStream(deviceId: String?,
                                   contentId: String?,
                                   catalogType: String?,
                                   primaryContentId: String?): Result<Unit, out Error> {
        // All four values may be null and go into the request body unchanged, because nothing is
        // validated here.
        val requestBody = StreamConcurrencyRequest(deviceId,
            contentId,
            catalogType,
            primaryContentId)

        // The same client instance builds the inner call and is also handed to AuthorizedHttpCall,
        // so both steps use one client configuration.
        val httpClient = defaultHeartbeatHttpClient
        // Wrap the plain call so that it is sent with platform authorization
        val call = AuthorizedHttpCall(
            platformAuthorizer,
            httpClient,
            StreamConcurrencyRequest::class.java,
            NoDataResponse::class.java,
            httpClient.callWith(
                StreamConcurrencyRequest::class.java,
                NoDataResponse::class.java
            ) {
                url(streamConcurrencyEndPointURL)
                pathSegment("user/stream/create")
                put(requestBody)
            })

        // awaitPlatformResult suspends until the call completes. resolveServiceNoDataResult then
        // maps the NoDataResponse outcome to Result<Unit, Error>, because no payload is expected.
        return call.awaitPlatformResult().resolveServiceNoDataResult()
    }

    override suspend fun deleteStream(deviceId: String?): Result<Unit, out Error> {
        val httpClient = defaultHeartbeatHttpClient
        // Wrap the plain call so that it is sent with platform authorization
        val call = AuthorizedHttpCall(
            platformAuthorizer,
            httpClient,
            StreamConcurrencyRequest::class.java,
            NoDataResponse::class.java,
            httpClient.callWith(
                StreamConcurrencyRequest::class.java,
                NoDataResponse::class.java
            ) {
                url(streamConcurrencyEndPointURL)
                // The device id goes both into the path and into the request body. A null id is
                // written into the path as the text null by the Kotlin string template.
                pathSegment("user/stream/delete/${deviceId}")
                delete(StreamConcurrencyRequest(deviceId))
            })

        return call.awaitPlatformResult().resolveServiceNoDataResult()
    }
}
