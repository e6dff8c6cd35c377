/*
 * Builds OkHttp requests through a fluent builder and exposes them through the Request interface.
 * RequestBuilder collects the URL in an HttpUrl.Builder and everything else in an
 * okhttp3.Request.Builder. build then joins the two, logs the result and wraps it together with
 * the stored request body. The adapter copies url, method and headers from the built request once,
 * when it is constructed.
 *
 * Turns a request value into an OkHttp RequestBody by dispatching on its runtime type. Unit gives
 * an empty body, strings and byte arrays are sent as raw bytes, an okio source is streamed, form
 * bodies become OkHttp FormBody instances, and anything else is serialized to JSON with the shared
 * Moshi instance using the given reflective type. Each body writes its content only when OkHttp
 * calls writeTo.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.FormRequestBody
import com.ixletor.vstb7.http.Request
import com.ixletor.vstb7.internal.FoundationInternals
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type
import java.net.URL
import kotlin.reflect.KClass
import kotlin.text.Charsets
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.BufferedSource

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
        constructor(requestClass: KClass<ReqBody & Any>) : this(requestClass.java)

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

@Suppress("UNCHECKED_CAST")
internal fun <T> convertToOkHttpRequestBody(body: T, type: Type): RequestBody = when (body) {
  is Unit -> toEmptyOkHttpRequestBody()
  is String -> body.toOkHttpRequestBody()
  is ByteArray -> body.toOkHttpRequestBody()
  is BufferedSource -> body.toOkHttpRequestBody()
  is FormRequestBody -> body.toOkHttpFormRequestBody()
  else -> Util.getMoshi().adapter<T>(type).toOkHttpRequestBody(value = body)
}

private fun toEmptyOkHttpRequestBody(contentType: MediaType? = null): RequestBody =
  object : RequestBody() {

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = 0

    override fun writeTo(sink: BufferedSink) = Unit
  }

private fun String.toOkHttpRequestBody(contentType: MediaType? = null): RequestBody {
  var finalContentType = contentType
  // A content type without a charset is rewritten to request UTF-8, so "text/plain" becomes
  // "text/plain; charset=utf-8"; with a null content type the body stays untyped and is still
  // encoded as UTF-8.
  val charset = finalContentType?.charset() ?: run {
    finalContentType = contentType?.let { "$it; charset=utf-8".toMediaTypeOrNull() }
    Charsets.UTF_8
  }
  val bytes = toByteArray(charset)
  return bytes.toOkHttpRequestBody(finalContentType, offset = 0, byteCount = bytes.size)
}

private fun ByteArray.toOkHttpRequestBody(
  contentType: MediaType? = null,
  offset: Int = 0,
  byteCount: Int = size
): RequestBody {
  Util.checkOffsetAndCount(size, offset, byteCount)
  return object : RequestBody() {

    override fun contentType(): MediaType? = contentType

    // Reports byteCount rather than the array size, because only the slice from offset to offset
    // plus byteCount is written.
    override fun contentLength(): Long = byteCount.toLong()

    override fun writeTo(sink: BufferedSink) {
      sink.write(this@toOkHttpRequestBody, offset, byteCount)
    }
  }
}

/**
 * contentLength is not overridden, so OkHttp's default of -1 (unknown length) applies, and writeTo
 * consumes the source.
 */
private fun BufferedSource.toOkHttpRequestBody(
  contentType: MediaType? = null,
  byteCount: Long = -1
): RequestBody =
  object : RequestBody() {

    override fun contentType(): MediaType? = contentType

    // A negative byteCount writes the whole remaining source.
    override fun writeTo(sink: BufferedSink) {
      if (byteCount < 0) sink.write(readByteString())
      else sink.write(readByteString(byteCount))
    }
  }

/**
 * The value is streamed into the sink as JSON without being buffered first, so the length is left
 * unknown.
 */
private fun <T> JsonAdapter<T>.toOkHttpRequestBody(
  contentType: MediaType? = "application/json".toMediaTypeOrNull(),
  value: T
): RequestBody =
  object : RequestBody() {

    override fun contentType(): MediaType? = contentType

    override fun writeTo(sink: BufferedSink) = toJson(sink, value)
  }

private fun FormRequestBody.toOkHttpFormRequestBody(): RequestBody {
  val builder = FormBody.Builder()
  // An empty form is rejected with IllegalArgumentException.
  require(count > 0)
  (0 until count).forEach {
    val (name, value) = formFieldEntryAt(it)
    // Encoded fields are added as given, while plain fields are percent-encoded by the builder.
    if (isFormFieldEncoded(it)) builder.addEncoded(name, value) else builder.add(name, value)
  }
  return builder.build()
}
