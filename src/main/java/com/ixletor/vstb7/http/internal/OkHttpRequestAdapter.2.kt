/*
 * Turns a request value into an OkHttp RequestBody by dispatching on its runtime type. Unit gives
 * an empty body, strings and byte arrays are sent as raw bytes, an okio source is streamed, form
 * bodies become OkHttp FormBody instances, and anything else is serialized to JSON with the shared
 * Moshi instance using the given reflective type. Each body writes its content only when OkHttp
 * calls writeTo.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.FormRequestBody
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type
import kotlin.text.Charsets
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.BufferedSource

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
