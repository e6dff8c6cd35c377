/*
 * Declares how the backend is asked to authorize content playback and refresh DRM licenses, plus a
 * builder that collects both endpoint URLs and a PlatformAuthorizer for the implementation. Both
 * suspending operations take a request model, extra headers, a jwt Algorithm and an expiry in
 * seconds. Each returns a Result holding either the response model or an Error.
 */
package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.jwt.Algorithm
import com.ixletor.vstb7.platform.internal.ContentAuthorizationServiceImpl
import com.ixletor.vstb7.platform.model.ContentAuthorizationRequest
import com.ixletor.vstb7.platform.model.ContentAuthorizationToken
import com.ixletor.vstb7.platform.model.LicenseRefreshRequest
import com.ixletor.vstb7.platform.model.LicenseRefreshResponse

/**
 * Represents a service responsible for doing authorization on media content playback. Delegates authorization
 * to the backend via an authorization end point.
 */
public interface ContentAuthorizationService {

    /**
     * With no argument, the default throws IllegalArgumentException at construction if
     * PlatformAuthorizer.instance is null.
     */
    public class Builder constructor(
        private val platformAuthorizer: PlatformAuthorizer = requireNotNull(PlatformAuthorizer.instance) {
            "PlatformAuthorizer is required"
        }
    ) {

        // Unlike ClientRegistrationService.Builder, this builder has no check in build, so an
        // unset endpoint reaches the implementation as an empty string.
        private var contentAuthServiceEndPointURL: String = ""
        // Stays null unless a URL is set. licenseRefreshServiceEndPoint also accepts null, which
        // clears a URL set earlier.
        private var licenseRefreshServiceEndPointURL: String? = null

        public fun contentAuthServiceEndPoint(endpointURL: String): Builder {
            this.contentAuthServiceEndPointURL = endpointURL
            return this
        }

        public fun licenseRefreshServiceEndPoint(endpointURL: String?): Builder {
            this.licenseRefreshServiceEndPointURL = endpointURL
            return this
        }

        // Each call creates a new implementation from the current field values, so the builder can
        // be changed and built again.
        public fun build(): ContentAuthorizationService {
            return ContentAuthorizationServiceImpl(
                contentAuthServiceEndPointURL,
                licenseRefreshServiceEndPointURL,
                platformAuthorizer
            )
        }
    }

    /**
     * Asks the auth backend to authorize the content (given the content authorization
     * request here) and return the content authorization token if successful.
     */
    public suspend fun authorize(
        request: ContentAuthorizationRequest,
        headers : Map<String, String>,
        signingAlgorithm: Algorithm,
        tokenExpiryInSeconds: Long
    ) : Result<ContentAuthorizationToken, Error>

    /**
     * Asks the auth backend to refresh the DRM content License with the given request
     * and returns the license refresh response if successful
     */
    public suspend fun refreshLicense(
        request: LicenseRefreshRequest,
        headers : Map<String, String>,
        signingAlgorithm: Algorithm,
        tokenExpiryInSeconds: Long
    ): Result<LicenseRefreshResponse, Error>

}
