/*
 * Sends one heartbeat update to the platform and returns its result. It builds a request from the
 * device and content IDs and the optional offset, and adds the catalog type when a primary content
 * ID is set. It then adds the heartbeat token as a header, posts through an authorized call to the
 * heartbeat update path, and unwraps the single-data response. A response that the resolver
 * rejects with IllegalStateException is logged and treated as success with no payload.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.heartbeat.HeartbeatService
import com.ixletor.vstb7.heartbeat.model.HeartbeatRequest
import com.ixletor.vstb7.heartbeat.model.HeartbeatResponse
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.awaitPlatformResult
import com.ixletor.vstb7.platform.internal.AuthorizedHttpCall
import com.ixletor.vstb7.platform.model.SingleDataResponse
import com.ixletor.vstb7.platform.resolveServiceSingleDataResult
import com.squareup.moshi.Types

class HeartbeatServiceImpl(private val contentId: String,
                                    private val deviceId: String,
                                    private val heartbeatEndPointURL: String, private val platformAuthorizer: PlatformAuthorizer,
                                    private var headers: Map<String, String>? = null,
                                    private val logger: Logger, private val catalogType: String? = null,
                                    private val primaryContentId: String? = null
) : HeartbeatService {

    /**
     * Sends hearbeat request to the Heartbeat service and returns the response
     */
    override suspend fun heartbeat(
        heartbeatToken: String,
        offsetMs: Long?
    ): Result<HeartbeatResponse?, Error> {
        // The offset goes into the request only when known; a null offset uses the two-argument
        // form.
        var request = if (offsetMs == null) {
            HeartbeatRequest(deviceId, contentId)
        } else {
            HeartbeatRequest(deviceId, contentId, offsetMs)
        }
        // Catalog type is copied only together with a primary content ID, so a catalog type alone
        // is never sent.
        if (primaryContentId != null) {
            request = request.copy(catalogType = catalogType, primaryContentId = primaryContentId)
        }

        // Works on a fresh mutable copy, so adding the token leaves the configured headers
        // untouched; null headers start from an empty map.
        var computedHeaders = (headers ?: emptyMap()).toMutableMap()
        computedHeaders["X-Heartbeat"] = heartbeatToken


        val client: HttpClient = defaultHeartbeatHttpClient


        val result = AuthorizedHttpCall(
            authorizer = platformAuthorizer,
            httpClient = client,
            requestType = HeartbeatRequest::class.java,
            responseType = Types.newParameterizedType(SingleDataResponse::class.java, HeartbeatResponse::class.java),
            call = client.callWith<HeartbeatRequest, SingleDataResponse<HeartbeatResponse>>(HeartbeatRequest::class.java, Types.newParameterizedType(SingleDataResponse::class.java, HeartbeatResponse::class.java)) {

                this@callWith.url(heartbeatEndPointURL)
                this@callWith.pathSegment("user/heartbeat/update")
                this@callWith.headers(computedHeaders)
                post(request)
            }
        ).awaitPlatformResult()

        // An IllegalStateException while resolving means a response with no blackout action, so
        // the caller gets success with a null value instead of a failure.
        return try {
            result.resolveServiceSingleDataResult()
        } catch(ex: IllegalStateException) {
            logger.debug { "Got heartbeat response with no blackout action." }
            Result.Success(null)
        }
    }
}
