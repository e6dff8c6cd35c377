/*
 * Declares how a client registration token is fetched, plus a builder that pairs an endpoint URL
 * with a PlatformAuthorizer to create the implementation. Callers set the endpoint, call build,
 * then call the suspending registerClient, which reports failure as an Error inside Result instead
 * of throwing.
 */
package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.platform.internal.ClientRegistrationServiceImpl
import com.ixletor.vstb7.platform.model.ClientRegistrationToken

/**
 * Represents a service which is responsible for registering a client for playback by
 * fetching a client registration token from the registration end point.
 */
public interface ClientRegistrationService {

    /**
     * If no authorizer is passed, requireNotNull throws IllegalArgumentException when the Builder
     * is created while PlatformAuthorizer.instance is null, so that instance must be set before
     * calling Builder().
     */
    public class Builder constructor(
        private val platformAuthorizer: PlatformAuthorizer = requireNotNull(PlatformAuthorizer.instance) {
            "PlatformAuthorizer is required"
        }
    ) {

        private var endpointURL = ""

        public fun endpoint(url: String) : Builder {
            this.endpointURL = url
            return this
        }

        public fun build() : ClientRegistrationService {
            // Only emptiness is checked, so build throws unless endpoint was called with a
            // non-empty string; a string of spaces still passes.
            if (endpointURL.isEmpty()) {
                throw IllegalArgumentException("Failed requirement.")
            }
            return ClientRegistrationServiceImpl(endpointURL, platformAuthorizer)
        }
    }

    public suspend fun registerClient(
        platformClient: PlatformClient,
        platformProxyClient: PlatformClient?
    ): Result<ClientRegistrationToken, Error>
    
}
