/*
 * Converts AdobePrimetimeAuthResponse to and from JSON with Moshi, mapping the JSON key expires_in
 * to tokenExpiryInSeconds. token is required and non-null, while the expiry may be null or
 * missing. fromJson tracks in a bitmask whether expires_in appeared. It then either calls the
 * constructor directly or, through a cached reflective constructor, lets Kotlin supply the
 * expiry's default.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [AdobePrimetimeAuthResponse]
 */
class AdobePrimetimeAuthResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdobePrimetimeAuthResponse>() {
  /**
   * options of [AdobePrimetimeAuthResponse]
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expires_in")

  /**
   * stringAdapter for [AdobePrimetimeAuthResponse.token]
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * nullableStringAdapter for [AdobePrimetimeAuthResponse.tokenExpiryInSeconds]
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tokenExpiryInSeconds")

  @Volatile
  private var constructorRef: Constructor<AdobePrimetimeAuthResponse>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): AdobePrimetimeAuthResponse {
    var token: String? = null
    var tokenExpiryInSeconds: String? = null
    // Bit 1 (value 2) stands for tokenExpiryInSeconds; bit 0 is never cleared, since only the
    // expiry is tracked here.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> {
          tokenExpiryInSeconds = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with the 2 bit cleared, true only when expires_in was present, even as
    // null; a body like {"token":"t"} keeps -1 and goes through the reflective constructor.
    return if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults were set, invoke the constructor directly.
      AdobePrimetimeAuthResponse(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          tokenExpiryInSeconds = tokenExpiryInSeconds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdobePrimetimeAuthResponse> =
          this.constructorRef ?: AdobePrimetimeAuthResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask lets the defaults constructor substitute the declared default for the expiry;
      // a missing token still throws before the call.
      localConstructor.newInstance(
          token ?: throw Util.missingProperty("token", "token", reader),
          tokenExpiryInSeconds,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdobePrimetimeAuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    // The property is written back under expires_in, so reading this output again fills the same
    // field.
    writer.name("expires_in")
    nullableStringAdapter.toJson(writer, value_.tokenExpiryInSeconds)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("AdobePrimetimeAuthResponse").append(')')
  }
}
