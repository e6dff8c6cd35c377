/*
 * Supplies DRM licence headers and answers player key requests by POSTing the key request bytes to
 * a licence server with a bearer token from the platform authorizer. If a licence-refresh asset is
 * set, a key request that arrives after the expiry window (measured from construction) first asks
 * the content authorizer for a new licence URL, then fetches keys from it. Otherwise keys come
 * straight from the request's default URL. Network and authorization work runs on the IO
 * dispatcher, and outcomes reach the caller only through the callback.
 */
package com.ixletor.vstb7.platform.player.internal.drm

import android.os.SystemClock
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ExceptionalError
import com.ixletor.vstb7.http.CallInterruptedException
import com.ixletor.vstb7.http.awaitResult
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.ContentAuthorizer
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.model.LicenseRefreshAsset
import com.ixletor.vstb7.platform.player.internal.defaultPlatformPlayerLogger
import com.ixletor.vstb7.platform.player.internal.httpClient
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.drm.DRMKeyRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultDRMDelegate(
    internal val logger: Logger = defaultPlatformPlayerLogger,
    private val contentAuthorizer: ContentAuthorizer?,
    private val licenseRefreshAsset: LicenseRefreshAsset?,
    private val licenseExpiryTimeMs: Long?,
) : DRMDelegate {

    /**
     * Read once from the monotonic clock at construction, so the age checked in
     * onKeyResponseRequired ignores wall-clock changes and is never reset by a refresh.
     */
    private val defaultDRMDelegateCreateTime = SystemClock.elapsedRealtime()

    /**
     * A callback to provide HTTP headers to be sent with DRM licence acquisition or
     * renewal requests.
     *
     * @return A map which maps a header name to values.
     */
    override suspend fun getDRMLicenseHeaders(): Map<String, String> {
        // Anything getAuthorizationToken throws, such as CallInterruptedException, is rethrown
        // from await to the caller, since nothing here catches it.
        return CoroutineScope(Dispatchers.IO).async(Dispatchers.IO) {
            val accessToken = getAuthorizationToken()
            return@async mapOf(Pair("Authorization", toBearerAuthorizationHeader(accessToken)))
        }.await()
    }

    /**
     * A callback to provide response for DRM key requests.
     *
     * This function is called when player receives a drm key request from media and needs
     * a response from client to satisfy the request. We will use the
     * [DRMKeyRequest.defaultLicenseURL] url endpoint to satisfy the request.
     *
     * @param assetURL The url to the asset being requested.
     * @param request The drm key request.
     * @param callback The callback to call with the response data.
     */
    override fun onKeyResponseRequired(
        assetURL: String,
        request: DRMKeyRequest,
        callback: Callback<ByteArray, Error>,
    ) {
        logger.trace { "Drm Keys fetch enter" }
        // An empty default URL fails at once, even when a refresh asset is configured.
        if (request.defaultLicenseURL.isNotEmpty()) {
            licenseRefreshAsset?.let {
                logger.trace { "refreshing license" }
                contentAuthorizer?.let { authorizer ->
                    val currentTime = SystemClock.elapsedRealtime()
                    // With no expiry given, suppose the delegate was created at 100000 ms. A
                    // request at 125000 ms has age 25000, which is below 30000, so keys are
                    // fetched directly. A request at 131000 ms has age 31000, so a refresh runs
                    // first. Because the start time is fixed, every later request refreshes too.
                    val offset = licenseExpiryTimeMs ?: 30000L
                    // Refresh the license once the delegate has outlived the license expiry time
                    if ((currentTime - defaultDRMDelegateCreateTime) >= offset) {
                        refreshLicense(authorizer, licenseRefreshAsset, request, callback)
                    } else {
                        fetchDRMKeys(request, callback)
                    }
                } ?: run { logger.error { "unable to refresh license due to missing content authorizer " } }
            } ?: run { fetchDRMKeys(request, callback) }
        } else {
            callback.complete(null,
                    Error(66053, "Drm Keys fetch failed",
                    "DRMKeyRequest default license URL is invalid (empty string)"))
        }
    }

    private fun refreshLicense(
        contentAuthorizer: ContentAuthorizer,
        licenseRefreshAsset: LicenseRefreshAsset,
        request: DRMKeyRequest,
        callback: Callback<ByteArray, Error>,
    ) {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // Suspends until the authorizer answers, with no extra headers passed.
            val result = contentAuthorizer.licenseRefresh(licenseRefreshAsset, emptyMap())
            when (result) {
                is Result.Success -> {
                    logger.trace { "obtained refreshed license" }
                    // Only the URL is replaced, so the original key request data is posted to the
                    // refreshed licence URL.
                    fetchDRMKeys(request.copy(defaultLicenseURL = result.value.licenseUrl), callback)
                }
                is Result.Failure -> {
                    logger.error { "failed to get refreshed license" }
                    // The message uses the internal error's code when one exists and otherwise the
                    // outer error code. The internal error is also attached as the cause.
                    callback.complete(null,
                        Error(131589,
                            "Internal Error Code: ${result.value.internalError?.errorCode ?: result.value.errorCode}" +
                                    " Internal error message: ${result.value.errorMessage}",
                            "Got a failure response from licenseRefresh API",
                            result.value.internalError))
                }
            }
        }
    }

    internal fun fetchDRMKeys(request: DRMKeyRequest, callback: Callback<ByteArray, Error>)  {
        // Reports anything thrown while fetching, such as a failed authorization, to the callback
        val errorHandler = CoroutineExceptionHandler { _, error ->
            logger.error { error.message.toString() }
            // Covers anything thrown inside the launch, including CallInterruptedException from a
            // failed authorization and the exception from a missing PlatformAuthorizer. The
            // exception's message becomes the error detail.
            callback.complete(null, Error(66053, "Drm Keys fetch failed", error.message.toString()))
        }
        CoroutineScope(errorHandler).launch(Dispatchers.IO) {
            // A token is requested for every key fetch, so each fetch runs ensureAuthorization
            // first.
            val token = getAuthorizationToken()
            val response = httpClient.callWith(ByteArray::class, ByteArray::class) {
                url(request.defaultLicenseURL)
                header("Authorization", toBearerAuthorizationHeader(token))
                // The raw key request bytes are the POST body, and a successful response's bytes
                // go to the callback unchanged.
                post(request.data)
            }.awaitResult()
            logger.trace { "fetching DRM keys" }
            when (response) {
                is Result.Success -> {
                    callback.complete(
                        response.value,
                        null
                    )
                    logger.trace { "Drm Keys fetch success" }
                }
                is Result.Failure -> {
                    callback.complete(
                        null,
                        Error(66053, "Drm Keys fetch failed", response.value))
                    logger.trace { "Drm Keys fetch failure" }
                }
            }
        }
    }

    private suspend fun getAuthorizationToken(): String {
        return withContext(Dispatchers.IO) {
            val platformAuthorizer = PlatformAuthorizer.instance
            // Throws IllegalArgumentException when no authorizer instance exists, which the
            // callers' handlers report as a failure.
            requireNotNull(platformAuthorizer) { "PlatformAuthorizer instance is required" }

            val authResult = platformAuthorizer.ensureAuthorization()
            when (authResult) {
                is Result.Success -> {
                    authResult.value.accessToken
                }
                is Result.Failure -> {
                    // A failed authorization becomes a thrown CallInterruptedException carrying
                    // the failure value. For an ExceptionalError, its internal exception is kept
                    // as the cause so the original stack trace survives.
                    throw when (authResult.value) {
                        is ExceptionalError -> {
                            val exceptionalError = authResult.value as ExceptionalError
                            CallInterruptedException(
                                AUTHORIZATION_CALL_FAILURE_MSG,
                                exceptionalError.internalException,
                                exceptionalError
                            )
                        }
                        else -> {
                            CallInterruptedException(
                                AUTHORIZATION_CALL_FAILURE_MSG,
                                cause = null,
                                authResult.value
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun toBearerAuthorizationHeader(token: String): String {
        // The prefix and token are joined by a single space, so a token "abc" gives "Bearer abc".
        return "$HTTP_HEADER_BEARER_AUTH_PREFIX $token"
    }

    companion object {
        private const val HTTP_HEADER_BEARER_AUTH_PREFIX = "Bearer"
        private const val AUTHORIZATION_CALL_FAILURE_MSG = "Authorization call failed"
    }
}
