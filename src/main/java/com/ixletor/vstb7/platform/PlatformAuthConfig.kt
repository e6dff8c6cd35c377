/*
 * The platform client credentials and the OAuth token endpoint the PlatformAuthorizer authorizes
 * against, with the x-client-id the host was given. The Builder requires every value.
 */
package com.ixletor.vstb7.platform

class PlatformAuthConfig private constructor(
    val id: String,
    val secret: String,
    val tokenEndPoint: String,
    val xClientId: String?
) {
    class Builder {
        private var id: String? = null
        private var secret: String? = null
        private var tokenEndPoint: String? = null
        private var xClientId: String? = null

        fun id(id: String) = apply { this.id = id }

        fun secret(secret: String) = apply { this.secret = secret }

        fun tokenEndPointURL(url: String) = apply { this.tokenEndPoint = url }

        fun xClientId(xClientId: String) = apply { this.xClientId = xClientId }

        fun build() = PlatformAuthConfig(
            requireNotNull(id) { "client id is required" },
            requireNotNull(secret) { "client secret is required" },
            requireNotNull(tokenEndPoint) { "token endpoint is required" },
            xClientId
        )
    }
}
