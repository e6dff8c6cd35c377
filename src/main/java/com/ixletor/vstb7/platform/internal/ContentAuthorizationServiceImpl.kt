/*
 * Sends content authorization and licence refresh requests as JWTs: the request's fields become
 * the claims, signed with the given algorithm and valid for the given time, posted as the body to
 * the endpoint with the platform authorization and the caller's headers. The answers come in
 * single-data envelopes.
 */
package com.ixletor.vstb7.platform.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.http.internal.Util
import com.ixletor.vstb7.jwt.Algorithm
import com.ixletor.vstb7.jwt.JWTCreator
import com.ixletor.vstb7.platform.ContentAuthorizationService
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.awaitPlatformResult
import com.ixletor.vstb7.platform.model.ContentAuthorizationRequest
import com.ixletor.vstb7.platform.model.ContentAuthorizationToken
import com.ixletor.vstb7.platform.model.LicenseRefreshRequest
import com.ixletor.vstb7.platform.model.LicenseRefreshResponse
import com.ixletor.vstb7.platform.model.SingleDataResponse
import com.ixletor.vstb7.platform.resolveServiceSingleDataResult
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * licenseRefreshEndPointURL may be null. In that case only refreshLicense is affected, and
 * authorize still works.
 */
internal class ContentAuthorizationServiceImpl(
    private val contentAuthEndPointURL: String,
    private val licenseRefreshEndPointURL: String?,
    private val platformAuthorizer: PlatformAuthorizer,
    private val httpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()
) : ContentAuthorizationService {

    /**
     * T is fixed to ContentAuthorizationToken explicitly, because postSigned cannot infer it from
     * the Class argument.
     */
    override suspend fun authorize(
        request: ContentAuthorizationRequest,
        headers: Map<String, String>,
        signingAlgorithm: Algorithm,
        tokenExpiryInSeconds: Long
    ): Result<ContentAuthorizationToken, Error> = postSigned<ContentAuthorizationToken>(
        contentAuthEndPointURL,
        claimsOf(request, ContentAuthorizationRequest::class.java),
        headers,
        signingAlgorithm,
        tokenExpiryInSeconds,
        ContentAuthorizationToken::class.java
    )

    override suspend fun refreshLicense(
        request: LicenseRefreshRequest,
        headers: Map<String, String>,
        signingAlgorithm: Algorithm,
        tokenExpiryInSeconds: Long
    ): Result<LicenseRefreshResponse, Error> {
        // A missing endpoint fails at once with code 0x10202. Nothing is signed or sent.
        val endPointURL = licenseRefreshEndPointURL
            ?: return Result.Failure(Error(LICENSE_REFRESH_NOT_CONFIGURED, "License refresh endpoint is not configured"))
        return postSigned(
            endPointURL,
            claimsOf(request, LicenseRefreshRequest::class.java),
            headers,
            signingAlgorithm,
            tokenExpiryInSeconds,
            LicenseRefreshResponse::class.java
        )
    }

    /**
     * Moshi's toJsonValue turns the request into a JSON-style map, so its JSON names become the
     * claim names. The cast holds only while the request serializes as a JSON object. Null entries
     * are dropped later by JWTBuilder.claims.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> claimsOf(request: T, type: Type): Map<String, Any?> =
        Util.getMoshi().adapter<T>(type).toJsonValue(request) as Map<String, Any?>

    /**
     * T is not reified, so dataType carries the runtime type of the data needed to decode the
     * envelope. The two must match, or decoding produces a value of the wrong type behind the
     * unchecked generic.
     */
    private suspend fun <T> postSigned(
        endPointURL: String,
        claims: Map<String, Any?>,
        headers: Map<String, String>,
        signingAlgorithm: Algorithm,
        tokenExpiryInSeconds: Long,
        dataType: Type
    ): Result<T, Error> {
        // The signed token string itself is the request body, sent with String as the request
        // type. JWTBuilder writes "exp" only when its get is called with issuedNow.
        val jws = JWTCreator.create {
            algorithm(signingAlgorithm)
            claims(claims)
            expiresInSeconds(tokenExpiryInSeconds)
        }.jws()
        // Parameterizing with dataType makes Moshi decode SingleDataResponse<dataType>. For
        // example, this becomes SingleDataResponse<LicenseRefreshResponse> for a licence refresh.
        val responseType = Types.newParameterizedType(SingleDataResponse::class.java, dataType)
        return AuthorizedHttpCall(
            platformAuthorizer,
            httpClient,
            String::class.java,
            responseType,
            httpClient.callWith<String, SingleDataResponse<T>>(String::class.java, responseType) {
                url(endPointURL)
                // These are the caller's headers. AuthorizedHttpCall copies them and then adds the
                // Bearer header when it rebuilds the request.
                headers(headers)
                post(jws)
            }
        ).awaitPlatformResult().resolveServiceSingleDataResult()
    }

    private companion object {
        /**
         * This is a client-side error code returned without any HTTP exchange.
         */
        const val LICENSE_REFRESH_NOT_CONFIGURED = 0x10202
    }
}
