/*
 * Wraps an OkHttp response as the library's Response. Status, message and headers read through to
 * the OkHttp response on each access, but the body is decoded once, when the object is built. The
 * requested Type chooses the decoding: Unit, String, ByteArray, the library's ResponseBody (held
 * as a RawResponse), or otherwise JSON parsed with Moshi. Every path but the RawResponse one logs
 * the body text at trace level.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.Response
import com.ixletor.vstb7.http.ResponseDeserializationException
import com.ixletor.vstb7.internal.FoundationInternals
import com.squareup.moshi.JsonDataException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.text.Charsets
import okhttp3.ResponseBody
import okio.BufferedSource

internal class OkHttpResponseAdapter<ResponseBodyType : Any>(
  private val internalResponse: okhttp3.Response,
  responseType: Type
) : Response<ResponseBodyType> {

  constructor(
    internalResponse: okhttp3.Response, responseClass: KClass<ResponseBodyType>
  ) : this(internalResponse, responseClass.java)

  override val isSuccessful get() = internalResponse.isSuccessful

  override val code get() = internalResponse.code

  override val message get() = internalResponse.message

  override val headers get() = internalResponse.headers.toMap()

  /**
   * Because this runs during construction, read or parse failures surface from the constructor. An
   * IOException is wrapped here, while ResponseDeserializationException from deeper calls passes
   * through unchanged.
   */
  override val body = try {
    convertFromOkHttpResponseBody<ResponseBodyType>(responseType, internalResponse.body)
  } catch (exception: IOException) {
    throw ResponseDeserializationException("error in reading response", exception)
  }

  private fun logResponse(responseBody: String) {
    FoundationInternals.logger.trace { "$internalResponse\nResponse Body: $responseBody" }
  }

  private fun <T> convertFromOkHttpResponseBody(type: Type, body: ResponseBody?): T {
    // Nothing has no values, so a cast to it could never succeed.
    require(type != Nothing::class.java) { "Nothing is not a valid serializable Type" }
    // The library's ResponseBody reads the OkHttp body later, so that body is left open and unread
    // here, and its text is not logged.
    if (body != null && type == com.ixletor.vstb7.http.ResponseBody::class.java) {
      @Suppress("UNCHECKED_CAST")
      return RawResponse(internalResponse).also { logResponse("") } as T
    }
    // use closes the OkHttp body after the branch runs. A null body reaches the elvis and throws.
    val finalValue = body?.use {
      val value: Any? = when {
        // The body is not read for Unit.
        type == Unit::class.java -> Unit.also { logResponse("") }
        type == String::class.java -> body.string().also { logResponse(it) }
        // This decoding with the platform default charset is only for the log line.
        type == ByteArray::class.java -> body.bytes().also { logResponse(String(it)) }
        else -> {
          convertFromJSONSource(type, body.source())
        }
      }
      value
    } ?: throw ResponseDeserializationException("Response Body is null")

    // The cast is unchecked, so a mismatch between T and the decoded value shows up only where the
    // caller uses it.
    @Suppress("UNCHECKED_CAST")
    return finalValue as T
  }

  private fun <T> convertFromJSONSource(type: Type, source: BufferedSource): T? {
    try {
      FoundationInternals.logger.trace { "type = $type" }
      return moshiFromJson(type, source)
    } catch (ioException: IOException) {
      FoundationInternals.logger.error { "IOException: ${ioException.message}" }
      throw ioException
    } catch (jsonException: JsonDataException) {
      FoundationInternals.logger.error { "JSONDataException: ${jsonException.message}" }
      throw ResponseDeserializationException("de-serialization failed", jsonException)
    }
  }

  private fun <T> moshiFromJson(type: Type, source: BufferedSource): T? {
    val adapter = Util.getMoshi().adapter<T>(type)
    val jsonString = getJSONString(source)
    // fromJson can return null, for example for the JSON literal null, and that case becomes an
    // exception.
    return jsonString.also { logResponse(it) }
      .let(adapter::fromJson)
      ?: throw ResponseDeserializationException("Failed to un-marshal from JSON Source")
  }

  @Throws(IOException::class)
  private fun getJSONString(source: BufferedSource): String {
    // Lines are joined without separators, so "{\n\"a\":1\n}" becomes "{\"a\":1}". A read error
    // stops the loop and is rethrown to the caller.
    val bufferedReader = BufferedReader(InputStreamReader(source.inputStream(), Charsets.UTF_8))
    val jsonBuilder = StringBuilder()
    try {
      var line = bufferedReader.readLine()
      while (line != null) {
        jsonBuilder.append(line)
        line = bufferedReader.readLine()
      }
    } catch (ioException: IOException) {
      FoundationInternals.logger.trace { ioException.toString() }
      throw ioException
    } finally {
      bufferedReader.close()
    }
    return jsonBuilder.toString()
  }
}
