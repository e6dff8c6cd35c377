/*
 * Posts the client credentials grant as a form to the token endpoint and reads the token from the
 * JSON answer. A reply outside 2xx is a server-category Error; a failed exchange a client one.
 */
package com.ixletor.vstb7.platform.oauth2.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.http.FormRequestBody
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.http.HttpClientException
import com.ixletor.vstb7.platform.PLATFORM_SERVER_ERROR_CATEGORY
import com.ixletor.vstb7.platform.awaitPlatformResult
import com.ixletor.vstb7.platform.oauth2.OAuthService
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData
import com.ixletor.vstb7.platform.toPlatformError

/**
 * Each authorize overload builds a new call through tokenCall, so every authorization sends its
 * own token request; neither overload stores the token it gets.
 */
class OAuthServiceImpl(
    private val tokenEndPoint: String,
    private val httpClient: HttpClient = FoundationFactory.defaultPlatformHttpClient()
) : OAuthService {

    /**
     * This only builds the request and does not send it: a form POST to tokenEndPoint carrying
     * grant_type=client_credentials with the given id and secret, whose JSON body is decoded into
     * AuthorizationData.
     */
    private fun tokenCall(clientId: String, clientSecret: String): Call<FormRequestBody, AuthorizationData> =
        httpClient.callWith(FormRequestBody::class, AuthorizationData::class) {
            url(tokenEndPoint)
            post(
                FormRequestBody.Builder()
                    .add("grant_type", "client_credentials")
                    .add("client_id", clientId)
                    .add("client_secret", clientSecret)
                    .build()
            )
        }

    /**
     * The call is enqueued and then returned, so the caller can cancel it; each completion passes
     * exactly one of data and error as non-null.
     */
    override fun authorize(
        clientId: String,
        clientSecret: String,
        callback: Callback<AuthorizationData, Error>
    ): Call<*, *> = tokenCall(clientId, clientSecret).also { call ->
        call.enqueue(object : com.ixletor.vstb7.http.Callback<FormRequestBody, AuthorizationData> {
            // A decoded body alone does not show success, so the HTTP status is read from
            // call.response before the body is passed on.
            override fun onResponse(call: Call<FormRequestBody, AuthorizationData>, response: AuthorizationData) {
                val httpResponse = call.response
                // When call.response is null, the response counts as a success and the decoded
                // body is passed on.
                if (httpResponse != null && !httpResponse.isSuccessful) {
                    // The server category is ORed with the status code, so for example a 401 keeps
                    // 401 in its low bits with the category bits set; the decoded body is dropped.
                    callback.complete(null, Error(PLATFORM_SERVER_ERROR_CATEGORY or httpResponse.code, httpResponse.message))
                } else {
                    callback.complete(response, null)
                }
            }

            // Failures of the exchange itself come here and are mapped by toPlatformError, with no
            // data.
            override fun onFailure(call: Call<FormRequestBody, AuthorizationData>, exception: HttpClientException) {
                callback.complete(null, exception.toPlatformError())
            }
        })
    }

    /**
     * The suspending form does not use the status check above; awaitPlatformResult does the
     * mapping.
     */
    override suspend fun authorize(clientId: String, clientSecret: String): Result<AuthorizationData, Error> =
        tokenCall(clientId, clientSecret).awaitPlatformResult()
}
