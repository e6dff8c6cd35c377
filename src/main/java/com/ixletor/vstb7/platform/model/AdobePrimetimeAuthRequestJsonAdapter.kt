/*
 * Converts AdobePrimetimeAuthRequest to and from JSON with Moshi. deviceId and deviceInfo are
 * required and non-null, while userId and profileId may be null or absent. fromJson records in a
 * bitmask which of the optional keys appeared. It uses that mask to choose between calling the
 * constructor directly and calling, by reflection, the Kotlin constructor that fills in defaults.
 * toJson always writes all four keys in a fixed order.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [AdobePrimetimeAuthRequest]
 */
class AdobePrimetimeAuthRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdobePrimetimeAuthRequest>() {
  /**
   * options of [AdobePrimetimeAuthRequest]
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceInfo", "userId", "profileId")

  /**
   * stringAdapter for [AdobePrimetimeAuthRequest.deviceId], [AdobePrimetimeAuthRequest.deviceInfo]
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * nullableStringAdapter for [AdobePrimetimeAuthRequest.userId],
   * [AdobePrimetimeAuthRequest.profileId]
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Holds the defaults constructor after its first lookup, so later parses skip
   * getDeclaredConstructor; volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AdobePrimetimeAuthRequest>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): AdobePrimetimeAuthRequest {
    var deviceId: String? = null
    var deviceInfo: String? = null
    var userId: String? = null
    var profileId: String? = null
    // All bits start set, meaning use the default; bit 2 (value 4) belongs to userId and bit 3
    // (value 8) to profileId, matching their parameter positions.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
            "deviceInfo", reader)
        2 -> {
          // Unlike the required fields, a JSON null is accepted here and still counts as provided,
          // so it clears the bit and overrides any default.
          userId = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          profileId = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with the 4 and 8 bits cleared, so this holds only when both the userId and
    // profileId keys were read; for example, only userId gives 0xfffffffb and takes the reflective
    // path.
    return if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults were set, invoke the constructor directly.
      AdobePrimetimeAuthRequest(
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
          userId = userId,
          profileId = profileId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdobePrimetimeAuthRequest> =
          this.constructorRef ?: AdobePrimetimeAuthRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells that constructor which parameters to replace with defaults, and the
      // trailing null fills the marker slot; the required fields are still checked first.
      localConstructor.newInstance(
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
          userId,
          profileId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdobePrimetimeAuthRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceInfo")
    stringAdapter.toJson(writer, value_.deviceInfo)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("profileId")
    nullableStringAdapter.toJson(writer, value_.profileId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("AdobePrimetimeAuthRequest").append(')')
  }
}
