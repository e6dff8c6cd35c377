/*
 * A Call that is sent with the platform authorization: it first ensures the PlatformAuthorizer
 * holds an access token, then sends the wrapped call's request again with an
 * "Authorization: Bearer <token>" header. A failed authorization ends the call with a
 * CallInterruptedException carrying the authorization Error.
 */
package com.ixletor.vstb7.platform.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.http.CallInterruptedException
import com.ixletor.vstb7.http.Callback
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.http.Request
import com.ixletor.vstb7.http.Response
import com.ixletor.vstb7.platform.PlatformAuthorizer
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking

/**
 * The wrapped call is never sent itself. It only supplies the url, headers, method and body that
 * are copied into a fresh call from httpClient, built with requestType and responseType. Until
 * that fresh call exists, request and response come from the wrapped call.
 */
class AuthorizedHttpCall<ReqBody, ResBody>(
    private val authorizer: PlatformAuthorizer,
    private val httpClient: HttpClient,
    private val requestType: Type,
    private val responseType: Type,
    private val call: Call<ReqBody, ResBody>
) : Call<ReqBody, ResBody> {

    /**
     * The latest authorized call. Each await, execute or enqueue builds and stores a new one, so
     * request and response reflect the last attempt.
     */
    @Volatile
    private var authorizedCall: Call<ReqBody, ResBody>? = null

    /**
     * A sticky flag that lets a cancel issued while authorization is still pending reach the call
     * that authorizedCallWith builds afterwards.
     */
    @Volatile
    private var canceled = false

    override val request: Request<ReqBody>
        get() = authorizedCall?.request ?: call.request

    override val response: Response<out ResBody>?
        get() = authorizedCall?.response ?: call.response

    /**
     * If authorization fails, accessToken throws CallInterruptedException before any request is
     * built. awaitPlatformResult then unwraps the carried Error.
     */
    override suspend fun await(): ResBody = authorizedCallWith(accessToken(authorizer.ensureAuthorization())).await()

    /**
     * runBlocking holds the calling thread until ensureAuthorization completes, and the authorized
     * call then runs synchronously on that same thread.
     */
    override fun execute(): ResBody =
        authorizedCallWith(accessToken(runBlocking { authorizer.ensureAuthorization() })).execute()

    override fun enqueue(responseCallback: Callback<ReqBody, ResBody>) {
        // Both callbacks below report this wrapper as the call, not the inner authorized call, so
        // callers compare against the object they enqueued.
        authorizer.ensureAuthorization { data, error ->
            if (data != null) {
                authorizedCallWith(data.accessToken).enqueue(object : Callback<ReqBody, ResBody> {
                    override fun onResponse(call: Call<ReqBody, ResBody>, response: ResBody) =
                        responseCallback.onResponse(this@AuthorizedHttpCall, response)

                    override fun onFailure(call: Call<ReqBody, ResBody>, exception: com.ixletor.vstb7.http.HttpClientException) =
                        responseCallback.onFailure(this@AuthorizedHttpCall, exception)
                })
            } else {
                // Missing data is treated as failure. The Error passed along may itself be null,
                // in which case toPlatformError falls back to a client-category Error.
                responseCallback.onFailure(this, CallInterruptedException(AUTHORIZATION_FAILURE, null, error))
            }
        }
    }

    /**
     * Cancels both calls. authorizedCall is null before authorization finishes, and the flag
     * covers that window.
     */
    override fun cancel() {
        canceled = true
        authorizedCall?.cancel()
        call.cancel()
    }

    private fun accessToken(result: Result<com.ixletor.vstb7.platform.oauth2.model.AuthorizationData, com.ixletor.vstb7.error.Error>): String =
        when (result) {
            is Result.Success -> result.value.accessToken
            is Result.Failure -> throw CallInterruptedException(AUTHORIZATION_FAILURE, null, result.value)
        }

    /**
     * POST and PUT cast the stored body back to ReqBody, which is the unchecked cast being
     * suppressed. DELETE keeps the nullable body, and HEAD and any other method string are rebuilt
     * without a body.
     */
    @Suppress("UNCHECKED_CAST")
    private fun authorizedCallWith(accessToken: String): Call<ReqBody, ResBody> {
        val original = call.request
        return httpClient.callWith<ReqBody, ResBody>(requestType, responseType) {
            url(original.url.toString())
            headers(original.headers)
            header(AUTHORIZATION_HEADER, "Bearer $accessToken")
            when (original.method) {
                "POST" -> post(original.body as ReqBody)
                "PUT" -> put(original.body as ReqBody)
                "DELETE" -> delete(original.body)
                "HEAD" -> head()
                else -> get()
            }
        }.also {
            // The call is stored before the flag is checked. A cancel that lands between these two
            // lines therefore reaches the call through either authorizedCall or the flag.
            authorizedCall = it
            if (canceled) it.cancel()
        }
    }

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val AUTHORIZATION_FAILURE = "Platform authorization failed"
    }
}
