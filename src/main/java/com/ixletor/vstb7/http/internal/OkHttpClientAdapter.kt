/*
 * The HttpClient over an OkHttpClient: each call builds its request with a RequestBuilder of the
 * request type and wraps a new OkHttp call in an OkHttpCallAdapter of the response type.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.http.Request
import java.lang.reflect.Type
import okhttp3.OkHttpClient

class OkHttpClientAdapter(private val okHttpClient: OkHttpClient) : HttpClient() {

    override fun <ReqBody, ResBody> callWith(
        requestType: Type,
        responseType: Type,
        build: Request.Builder<ReqBody>.() -> Unit
    ): Call<ReqBody, ResBody> {
        val request = OkHttpRequestAdapter.RequestBuilder<ReqBody>(requestType).apply(build).build()
        return OkHttpCallAdapter(okHttpClient.newCall(request.internalRequest), request, responseType)
    }
}
