/*
 * Exposes an OkHttp response body through the library's ResponseBody interface, with empty values
 * when the body is null.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.ResponseBody
import java.io.ByteArrayInputStream
import kotlin.text.Charsets

internal class RawResponse(private val internalResponse: okhttp3.Response) : ResponseBody {
  private var byteArray: ByteArray? = null

  /**
   * When the body or its media type is null, the safe call yields null, and toString turns that
   * into the string "null".
   */
  override fun contentType() = internalResponse.body?.contentType().toString()

  /**
   * -1 signals an unknown length.
   */
  override fun contentLength() = internalResponse.body?.contentLength() ?: -1L

  override fun byteStream() = internalResponse.body?.byteStream() ?: ByteArrayInputStream(byteArrayOf())

  // The body can only be read once, so its bytes are cached for later calls.
  override fun bytes(): ByteArray {
    if (byteArray == null) {
      byteArray = internalResponse.body?.bytes() ?: byteArrayOf()
    }
    return byteArray!!
  }

  override fun toString(): String = buildString {
    append("{")
    append("contentType").append("= ").append(contentType()).append(", ")
    append("contentLength").append("= ").append(contentLength()).append(", ")
    append("body").append("= ").append(bytes().toString(Charsets.UTF_8)).append(" ")
    append("}")
  }
}
