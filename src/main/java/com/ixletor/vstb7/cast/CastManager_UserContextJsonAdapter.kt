/*
 * Converts CastManager.UserContext to and from a JSON object with three required keys: a string
 * token and two PlatformClientData objects. fromJson collects values in any key order into
 * nullable locals, matching each name by its index in the options table. It builds the result only
 * after the whole object is consumed, while toJson writes the three fields in a fixed order.
 * Nested values are handled by adapters taken from the Moshi instance at construction.
 */
package com.ixletor.vstb7.cast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CastManager_UserContextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CastManager.UserContext>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
   * reordering them would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userAuthToken", "platformClient",
      "platformProxyClient")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userAuthToken")

  /**
   * This one adapter serves both platformClient and platformProxyClient because they share a type.
   */
  private val platformClientDataAdapter: JsonAdapter<CastManager.PlatformClientData> =
      moshi.adapter(CastManager.PlatformClientData::class.java, emptySet(), "platformClient")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CastManager.UserContext").append(')') }

  override fun fromJson(reader: JsonReader): CastManager.UserContext {
    var userAuthToken: String? = null
    var platformClient: CastManager.PlatformClientData? = null
    var platformProxyClient: CastManager.PlatformClientData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, whereas an absent key is only caught after
        // endObject; a repeated key simply overwrites the earlier value.
        0 -> userAuthToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userAuthToken", "userAuthToken", reader)
        1 -> platformClient = platformClientDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("platformClient", "platformClient", reader)
        2 -> platformProxyClient = platformClientDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("platformProxyClient", "platformProxyClient", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null and raises missingProperty naming it; for example,
    // an object holding only userAuthToken fails on platformClient.
    return CastManager.UserContext(
        userAuthToken = userAuthToken ?: throw Util.missingProperty("userAuthToken",
            "userAuthToken", reader),
        platformClient = platformClient ?: throw Util.missingProperty("platformClient",
            "platformClient", reader),
        platformProxyClient = platformProxyClient ?: throw
            Util.missingProperty("platformProxyClient", "platformProxyClient", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CastManager.UserContext?) {
    // Null is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userAuthToken")
    stringAdapter.toJson(writer, value.userAuthToken)
    writer.name("platformClient")
    platformClientDataAdapter.toJson(writer, value.platformClient)
    writer.name("platformProxyClient")
    platformClientDataAdapter.toJson(writer, value.platformProxyClient)
    writer.endObject()
  }
}
