/*
 * An OAuth access token with its lifetime in seconds, scope and type, as the token endpoint
 * returns it. EMPTY stands for no token.
 */
package com.ixletor.vstb7.platform.oauth2.model

import com.squareup.moshi.Json

data class AuthorizationData(
    @Json(name = "access_token") val accessToken: String = "",
    @Json(name = "expires_in") val tokenExpiresInSeconds: Int = 0,
    @Json(name = "scope") val scope: String? = null,
    @Json(name = "token_type") val tokenType: String = ""
) {
    companion object {
        @JvmField
        val EMPTY = AuthorizationData()
    }
}
