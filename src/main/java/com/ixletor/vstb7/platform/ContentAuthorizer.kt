/*
 * Declares the facade that callers use for device registration, token reset, playback
 * authorization and license refresh, plus a builder that wires it together. Builder.build creates
 * a ClientRegistrationService and a ContentAuthorizationService from the endpoint strings. Both
 * rely on PlatformAuthorizer.instance through their default constructor arguments. The two
 * services and the platform clients are then passed to ContentAuthorizerImpl.
 * invalidateDeviceToken is documented to make the next ensureDeviceRegistration fetch a new token.
 */
package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.platform.internal.ContentAuthorizerImpl
import com.ixletor.vstb7.platform.model.ClientRegistrationToken
import com.ixletor.vstb7.platform.model.ContentAuthorizationToken
import com.ixletor.vstb7.platform.model.LicenseRefreshAsset
import com.ixletor.vstb7.platform.model.LicenseRefreshResponse
import com.ixletor.vstb7.platform.model.PlatformAsset

/**
 * Represents and acts as a façade for a service that orchestrates authorization of content based on
 * the user's device. i.e. it is responsible for:
 *
 * - Device (Platform) Registration
 * - Content Authorization
 * - Handling token expiry
 * - Handling requests for new tokens
 *
 * By default, this is provided via the [ContentAuthorizer.Builder].
 */
public interface ContentAuthorizer {

    /**
     * Builds and configures [ContentAuthorizer].
     */
    public class Builder constructor(
        private val context: Any?,
        private val clientRegistrationEndPoint: String,
        private val contentAuthorizationEndPoint: String,
        private val licenseRefreshEndPoint: String? = null
    ) {

        /**
         * Defaults to PlatformClient.Default unless platformClient is called. The proxy client
         * below stays null unless platformProxyClient is called, and both are passed to the
         * implementation unchanged.
         */
        private var platformClient: PlatformClient = PlatformClient.Default
        private var platformProxyClient: PlatformClient? = null

        public fun platformClient(platformClient: PlatformClient) : Builder {
            this.platformClient = platformClient
            return this
        }

        public fun platformProxyClient(platformProxyClient: PlatformClient): Builder {
            this.platformProxyClient = platformProxyClient
            return this
        }

        /**
         * Throws IllegalArgumentException if PlatformAuthorizer.instance is null or if
         * clientRegistrationEndPoint is empty. An empty content authorization endpoint is not
         * rejected here.
         */
        public fun build() : ContentAuthorizer {
            // The registration service is built first, so an empty registration endpoint fails
            // before the authorization service is created.
            val clientRegistrationService = ClientRegistrationService.Builder()
                .endpoint(clientRegistrationEndPoint)
                .build()

            val contentAuthorizationService = ContentAuthorizationService.Builder()
                .contentAuthServiceEndPoint(contentAuthorizationEndPoint)
                .licenseRefreshServiceEndPoint(licenseRefreshEndPoint)
                .build()

            return ContentAuthorizerImpl(clientRegistrationService,
                contentAuthorizationService,
                platformClient,
                platformProxyClient)
        }
    }

    /**
     * Makes sure the device is registered for playback by fetching and maintaining a valid client token
     * from the registration service. If the token is expired, a new token is fetched.
     *
     * @return Result<[ClientRegistrationToken], Error> representing either a ClientRegistrationToken
     * which is valid for the user to use for authorizing playback, or an Error if the request was
     * not successful.
     */
    public suspend fun ensureDeviceRegistration(): Result<ClientRegistrationToken, Error>

    /**
     * Resets all previously fetched client tokens such that the next call to [ensureDeviceRegistration]
     * is guaranteed to fetch a new one.
     */
    public fun invalidateDeviceToken()

    /**
     * Makes sure that the given asset can be played back by the user by requesting
     * authorization from the platform backend.
     *
     * @return Result<[ContentAuthorizationToken], Error>
     */
    public suspend fun authorizePlayback(
        platformAsset: PlatformAsset,
        headers: Map<String, String>
    ): Result<ContentAuthorizationToken, Error>

    /**
     * Generates a new signedRequest from the given request and asks the authorization backend to
     * get a new LicenseToken for the current session.
     *
     * @return Result<[LicenseRefreshResponse], Error>
     */
    public suspend fun licenseRefresh(
        licenseRefreshAsset: LicenseRefreshAsset,
        headers: Map<String, String>
    ): Result<LicenseRefreshResponse, Error>

}
