/*
 * Registers and releases a stream for a platform client against a configured endpoint. Each call
 * builds a request on the shared HTTP client and wraps it in an AuthorizedHttpCall with the given
 * authorizer. It then awaits the call and reduces the no-data response to Result<Unit, Error>. Apart
 * from a cancellation, which is rethrown, any Exception thrown along the way is logged and returned
 * as a Failure rather than propagated.
 */
package com.ixletor.vstb7.streamconcurrency.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.platform.awaitPlatformResult
import com.ixletor.vstb7.platform.internal.AuthorizedHttpCall
import com.ixletor.vstb7.platform.model.NoDataResponse
import com.ixletor.vstb7.platform.resolveServiceNoDataResult
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyService
import kotlin.coroutines.cancellation.CancellationException

class StreamConcurrencyServiceImpl(
    private val streamConcurrencyEndPointURL: String,
    private val platformAuthorizer: PlatformAuthorizer
) : StreamConcurrencyService {

    override suspend fun putStream(client: PlatformClient): Result<Unit, Error> {
        return try {
            AuthorizedHttpCall(
                platformAuthorizer,
                streamConcurrencyHttpClient,
                ClientID::class.java,
                NoDataResponse::class.java,
                streamConcurrencyHttpClient.callWith(ClientID::class.java, NoDataResponse::class.java) {
                    url(streamConcurrencyEndPointURL)
                    pathSegment("user/stream/create")
                    // The client's id is sent in the PUT body, wrapped in a ClientID.
                    put(ClientID(client.id!!))
                }
            ).awaitPlatformResult().resolveServiceNoDataResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The exception is logged first, then mapped to a platform Error so the caller gets a
            // Failure.
            logger.error {
                "$e"
            }
            Result.Failure(e.convertExceptiontoPlatformError())
        }
    }

    override suspend fun deleteStream(client: PlatformClient): Result<Unit, Error> {
        return try {
            AuthorizedHttpCall(
                platformAuthorizer,
                streamConcurrencyHttpClient,
                Unit::class.java,
                NoDataResponse::class.java,
                streamConcurrencyHttpClient.callWith(Unit::class.java, NoDataResponse::class.java) {
                    url(streamConcurrencyEndPointURL)
                    // For delete, the id goes in the path and the body is Unit, e.g. id "abc"
                    // gives user/stream/delete/abc.
                    pathSegment("user/stream/delete/${client.id}")
                    delete(Unit)
                }
            ).awaitPlatformResult().resolveServiceNoDataResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are handled the same way as in putStream.
            logger.error {
                "$e"
            }
            Result.Failure(e.convertExceptiontoPlatformError())
        }
    }
}
