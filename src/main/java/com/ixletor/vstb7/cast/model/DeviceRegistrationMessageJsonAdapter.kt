/*
 * Converts DeviceRegistrationMessage to and from a JSON object with Moshi, reusing one String
 * adapter and one PlatformClient adapter for its three properties. fromJson reads names in any
 * order and skips unknown ones. It rejects explicit nulls immediately and reports absent names
 * only after the object closes. toJson writes the three properties in a fixed order.
 */
package com.ixletor.vstb7.cast.model

import com.ixletor.vstb7.platform.PlatformClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceRegistrationMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceRegistrationMessage>() {
  /**
   * selectName returns indices in this order, so cases 0 to 2 in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userAuthToken", "platformClient",
      "proxyPlatformClient")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userAuthToken")

  /**
   * Serves both platformClient and proxyPlatformClient.
   */
  private val platformClientAdapter: JsonAdapter<PlatformClient> =
      moshi.adapter<PlatformClient>(PlatformClient::class.java, emptySet(), "platformClient")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeviceRegistrationMessage").append(')') }

  override fun fromJson(reader: JsonReader): DeviceRegistrationMessage {
    var userAuthToken: String? = null
    var platformClient: PlatformClient? = null
    var proxyPlatformClient: PlatformClient? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> userAuthToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userAuthToken", "userAuthToken", reader)
        1 -> platformClient = platformClientAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platformClient", "platformClient", reader)
        // A repeated name overwrites the earlier value; nothing rejects duplicates.
        2 -> proxyPlatformClient = platformClientAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proxyPlatformClient", "proxyPlatformClient", reader)
      }
    }
    reader.endObject()
    // All three properties are required and have no defaults, so no bitmask or reflective
    // constructor is needed; when several are missing, the first in declaration order is the one
    // reported.
    return DeviceRegistrationMessage(
        userAuthToken = userAuthToken ?: throw Util.missingProperty("userAuthToken",
            "userAuthToken", reader),
        platformClient = platformClient ?: throw Util.missingProperty("platformClient",
            "platformClient", reader),
        proxyPlatformClient = proxyPlatformClient ?: throw Util.missingProperty("proxyPlatformClient",
            "proxyPlatformClient", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceRegistrationMessage?) {
    // A null message is refused rather than written as JSON null; callers that need null output
    // must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userAuthToken")
    stringAdapter.toJson(writer, value.userAuthToken)
    writer.name("platformClient")
    platformClientAdapter.toJson(writer, value.platformClient)
    writer.name("proxyPlatformClient")
    platformClientAdapter.toJson(writer, value.proxyPlatformClient)
    writer.endObject()
  }
}
