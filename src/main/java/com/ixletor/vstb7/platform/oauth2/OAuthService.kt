/*
 * Obtains an access token for the platform client's credentials (OAuth 2 client credentials
 * grant), either with a callback or suspending.
 */
package com.ixletor.vstb7.platform.oauth2

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData

interface OAuthService {
    fun authorize(clientId: String, clientSecret: String, callback: Callback<AuthorizationData, Error>): Call<*, *>

    suspend fun authorize(clientId: String, clientSecret: String): Result<AuthorizationData, Error>
}
