/*
 * Builds OkHttp requests through a fluent builder and exposes them through the Request interface.
 * RequestBuilder collects the URL in an HttpUrl.Builder and everything else in an
 * okhttp3.Request.Builder. build then joins the two, logs the result and wraps it together with
 * the stored request body. The adapter copies url, method and headers from the built request once,
 * when it is constructed.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.Request
import com.ixletor.vstb7.internal.FoundationInternals
import java.lang.reflect.Type
import java.net.URL
import kotlin.reflect.KClass
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The constructor is private, so instances come only from RequestBuilder.build.
 */
class OkHttpRequestAdapter<RequestBody> private constructor(
    internal val internalRequest: okhttp3.Request,
    override val body: RequestBody?
) : Request<RequestBody> {

    override val url: URL = internalRequest.url.toUrl()
    override val method = internalRequest.method
    /**
     * toMap keeps one value per header name, the last one, so repeated headers collapse into a
     * single entry.
     */
    override val headers = internalRequest.headers.toMap()

    /**
     * [RequestBuilder] builder for the [okhttp3.Request] it would wrap. This builder is made in such way that
     * every method call that modifies the [requestBuilder] or its [urlBuilder] returns the [RequestBuilder]
     * and Java callers can use fluent pattern by calling each setter method of builder one after another.
     */
    class RequestBuilder<ReqBody> : Request.Builder<ReqBody> {

        /**
         * Creates a RequestBuilder object that will use ReqBody as its request body type. CAUTION: Use this constructor
         * with care as at runtime your value of ReqBody may be different. This constructor used by java interoperability.
         *
         * @param[requestType] Expected request type.
         *
         */
        constructor(requestType: Type) {
            this.requestType = requestType
        }

        /**
         * Creates a RequestBuilder object that will use [ReqBody] as its request body type. CAUTION: Use this constructor
         * with care as at runtime your value of ReqBody may be different.
         *
         * @param[requestClass] Expected request type.
         *
         */
        constructor(requestClass: KClass<ReqBody>) : this(requestClass.java)

        private var requestBody: ReqBody? = null
        // Passed with each body to convertToOkHttpRequestBody. ReqBody is erased at runtime, so
        // this value is the only type information the conversion receives.
        private val requestType: Type
        private val requestBuilder: okhttp3.Request.Builder = okhttp3.Request.Builder()
        private var urlBuilder: HttpUrl.Builder = HttpUrl.Builder()

        override fun url(url: String) = apply {
            // Replaces the whole URL builder, so path segments and query parameters added before
            // url are lost. url must come first in the chain.
            this.urlBuilder = url.toHttpUrl().newBuilder()
        }

        override fun pathSegment(path: String) = apply {
            // addPathSegments splits on slashes, so "v1/items" adds two segments.
            this.urlBuilder.addPathSegments(path)
        }

        override fun queryParameters(params: Map<String, String>, alreadyEncoded: Boolean) = apply {
            for (param in params) {
                addQueryParam(param.key, param.value, alreadyEncoded)
            }
        }

        // alreadyEncoded decides whether OkHttp keeps the text as given or percent-encodes it. A
        // null value adds the name without a value.
        override fun addQueryParam(name: String, value: String?, alreadyEncoded: Boolean) = apply {
            if (alreadyEncoded) {
                urlBuilder.addEncodedQueryParameter(name, value)
            } else {
                urlBuilder.addQueryParameter(name, value)
            }
        }

        override fun headers(headers: Map<String, String>) = apply {
            for (header in headers) {
                // header replaces any earlier value under the same name, so each map entry leaves
                // exactly one value.
                requestBuilder.header(header.key, header.value)
            }
        }

        override fun header(name: String, value: String) = apply {
            requestBuilder.header(name, value)
        }

        override fun get() = apply {
            requestBuilder.get()
        }

        override fun head() = apply {
            requestBuilder.head()
        }

        override fun post(body: ReqBody) = apply {
            // The raw body is kept for the adapter and the log, while OkHttp receives the
            // converted body.
            this.requestBody = body
            val internalBody = convertToOkHttpRequestBody(body, requestType)
            requestBuilder.post(internalBody)
        }

        override fun put(body: ReqBody) = apply {
            this.requestBody = body
            requestBuilder.put(convertToOkHttpRequestBody(body, requestType))
        }

        override fun delete(body: ReqBody?) = apply {
            this.requestBody = body
            // A null body sends a DELETE with no body.
            val internalBody = body?.let { convertToOkHttpRequestBody(it, requestType) }
            requestBuilder.delete(internalBody)
        }

        override fun build(): OkHttpRequestAdapter<ReqBody> {
            // An empty HttpUrl.Builder has no scheme or host and fails to build, so url must be
            // set before build. If no method was chosen, OkHttp defaults to GET.
            requestBuilder.url(urlBuilder.build())
            val internalRequestObject = requestBuilder.build()
            logRequest(internalRequestObject)
            return OkHttpRequestAdapter(internalRequestObject, this.requestBody)
        }

        private fun logRequest(internalRequestObject: okhttp3.Request) {
            // Logs at trace level, printing the request together with the body's toString.
            FoundationInternals.logger.trace { "$internalRequestObject\nRequest Body: $requestBody" }
        }

    }
}
