/*
 * Registers the device (and the proxy device it plays for, if any) with the platform: posts the
 * device's description to the registration endpoint with the platform authorization, and returns
 * the device token of the answer.
 */
package com.ixletor.vstb7.platform.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.platform.ClientRegistrationService
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.platform.awaitPlatformResult
import com.ixletor.vstb7.platform.model.ClientRegistrationToken
import com.ixletor.vstb7.platform.model.SingleDataResponse
import com.ixletor.vstb7.platform.resolveServiceSingleDataResult
import com.squareup.moshi.Types

/**
 * Both the registration call and the authorization it depends on go through the same httpClient,
 * which defaults to the foundation's platform client.
 */
internal class ClientRegistrationServiceImpl(
    private val endpointURL: String,
    private val platformAuthorizer: PlatformAuthorizer,
    private val httpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()
) : ClientRegistrationService {

    override suspend fun registerClient(
        platformClient: PlatformClient,
        platformProxyClient: PlatformClient?
    ): Result<ClientRegistrationToken, Error> {
        // The reflective types let Moshi encode a Map<String, String> body and decode a
        // SingleDataResponse<ClientRegistrationToken> envelope, which plain classes cannot
        // describe.
        val requestType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val responseType = Types.newParameterizedType(SingleDataResponse::class.java, ClientRegistrationToken::class.java)
        // The proxy's fields are added under a "proxy_" prefix, so deviceId becomes
        // proxy_deviceId. None of the unprefixed names start with that prefix, so the two sets
        // never overwrite each other.
        val body = platformClient.toRegistrationFields() +
                (platformProxyClient?.toRegistrationFields()?.mapKeys { "proxy_${it.key}" } ?: emptyMap())
        logger.trace { "registering client ${platformClient.id}" }
        // A non-2xx reply becomes a server-category Error. A 2xx envelope without data throws
        // IllegalStateException from resolveServiceSingleDataResult instead of returning a
        // Failure.
        return AuthorizedHttpCall(
            platformAuthorizer,
            httpClient,
            requestType,
            responseType,
            httpClient.callWith<Map<String, String>, SingleDataResponse<ClientRegistrationToken>>(requestType, responseType) {
                url(endpointURL)
                post(body)
            }
        ).awaitPlatformResult().resolveServiceSingleDataResult()
    }

    /**
     * Properties that are null are dropped rather than sent as empty values. For example, a client
     * without a display resolution sends no deviceDisplayResolution key. The list order is kept in
     * the resulting map.
     */
    private fun PlatformClient.toRegistrationFields(): Map<String, String> = listOf(
        "deviceId" to id,
        "deviceName" to type,
        "deviceManufacturer" to deviceManufacturer,
        "deviceModelName" to deviceModelName,
        "deviceModelNumber" to deviceModelNumber,
        "deviceYear" to deviceYear,
        "deviceOs" to deviceOs,
        "deviceOsVersion" to deviceOsVersion,
        "deviceDisplayResolution" to deviceDisplayResolution?.name,
        "deviceWidevineSecurityLevel" to deviceWidevineDRMSecurityLevel,
        "supportedVideoCodecs" to supportedVideoCodecs,
        "supportedAudioCodecs" to supportedAudioCodecs
    ).mapNotNull { (name, value) -> value?.let { name to it } }.toMap()
}
