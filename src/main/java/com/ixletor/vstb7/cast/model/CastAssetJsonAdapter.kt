/*
 * Converts CastAsset to and from JSON with Moshi. fromJson reads each known key into a local
 * variable and records in a bit mask which defaulted keys appeared. It then builds the object
 * either directly or through the Kotlin defaults constructor, which is found by reflection and
 * cached in constructorRef. toJson writes all eight keys in a fixed order, using the same per-type
 * adapters, which are created once when the adapter is constructed.
 */
package com.ixletor.vstb7.cast.model

import com.ixletor.vstb7.bookmarks.model.EpisodeBookmarkRecord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class CastAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CastAsset>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson; names not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userAuthToken",
      "platformAsset", "headers", "flAnalyticsData", "videoAnalyticsData", "customAdMetadata",
      "metadata", "bookmarkData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userAuthToken")

  private val castPlatformAssetAdapter: JsonAdapter<CastPlatformAsset> =
      moshi.adapter(CastPlatformAsset::class.java, emptySet(), "platformAsset")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "headers")

  /**
   * One adapter serves all four Map<String, Any> properties; the property name passed in only
   * labels it.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "flAnalyticsData")

  private val nullableEpisodeBookmarkRecordAdapter: JsonAdapter<EpisodeBookmarkRecord?> =
      moshi.adapter(EpisodeBookmarkRecord::class.java, emptySet(), "bookmarkData")

  /**
   * Filled after the first reflective lookup and volatile so other threads see it; concurrent
   * first calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CastAsset>? = null

  /**
   * 31 is the exact length of the result: 21 characters of prefix, 9 of class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CastAsset").append(')') }

  override fun fromJson(reader: JsonReader): CastAsset? {
    var userAuthToken: String? = null
    var platformAsset: CastPlatformAsset? = null
    var headers: Map<String, String>? = null
    var flAnalyticsData: Map<String, Any>? = null
    var videoAnalyticsData: Map<String, Any>? = null
    var customAdMetadata: Map<String, Any>? = null
    var metadata: Map<String, Any>? = null
    var bookmarkData: EpisodeBookmarkRecord? = null
    // Bit n stands for constructor parameter n; a bit is cleared when that defaulted property
    // appears, while bits 0 and 1, for the required fields, stay set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field throws here at once; an absent key is only
          // caught after the loop.
          userAuthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "userAuthToken", "userAuthToken", reader)
        }
        1 -> {
          platformAsset = castPlatformAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "platformAsset", "platformAsset", reader)
        }
        2 -> {
          headers = nullableMapOfStringStringAdapter.fromJson(reader)

          // The key being present clears the bit even when its value is null, so null is passed on
          // instead of the default.
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          flAnalyticsData = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask = mask and 0x00000008.inv()
        }
        4 -> {
          videoAnalyticsData = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask = mask and 0x00000010.inv()
        }
        5 -> {
          customAdMetadata = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask = mask and 0x00000020.inv()
        }
        6 -> {
          metadata = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask = mask and 0x00000040.inv()
        }
        7 -> {
          bookmarkData = nullableEpisodeBookmarkRecordAdapter.fromJson(reader)

          mask = mask and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF03 means bits 2 to 7 are all cleared, so all six defaulted keys were present; JSON
    // with only the required keys plus headers leaves 0xFFFFFFFB and takes the reflective path.
    if (mask == 0xFFFFFF03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CastAsset(
          userAuthToken = userAuthToken ?: throw Util.missingProperty("userAuthToken",
              "userAuthToken", reader),
          platformAsset = platformAsset ?: throw Util.missingProperty("platformAsset",
              "platformAsset", reader),
          headers = headers,
          flAnalyticsData = flAnalyticsData,
          videoAnalyticsData = videoAnalyticsData,
          customAdMetadata = customAdMetadata,
          metadata = metadata,
          bookmarkData = bookmarkData
      )
    }
    // Reflectively invoke the synthetic defaults constructor, then copy in all values we've read
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CastAsset> = this.constructorRef ?:
        CastAsset::class.java.getDeclaredConstructor(String::class.java,
        CastPlatformAsset::class.java, Map::class.java, Map::class.java, Map::class.java,
        Map::class.java, Map::class.java, EpisodeBookmarkRecord::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The defaults constructor applies the default for each parameter whose mask bit is still set,
    // and its last argument is a null marker; since every default here is null, both paths give
    // equal values.
    return localConstructor.newInstance(
        userAuthToken ?: throw Util.missingProperty("userAuthToken", "userAuthToken", reader),
        platformAsset ?: throw Util.missingProperty("platformAsset", "platformAsset", reader),
        headers,
        flAnalyticsData,
        videoAnalyticsData,
        customAdMetadata,
        metadata,
        bookmarkData,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CastAsset?) {
    // A null CastAsset is refused rather than written; the message points to the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in declaration order, nullable ones included, with null values
    // handed to the nullable adapters.
    writer.beginObject()
    writer.name("userAuthToken")
    stringAdapter.toJson(writer, value_.userAuthToken)
    writer.name("platformAsset")
    castPlatformAssetAdapter.toJson(writer, value_.platformAsset)
    writer.name("headers")
    nullableMapOfStringStringAdapter.toJson(writer, value_.headers)
    writer.name("flAnalyticsData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.flAnalyticsData)
    writer.name("videoAnalyticsData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.videoAnalyticsData)
    writer.name("customAdMetadata")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.customAdMetadata)
    writer.name("metadata")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.metadata)
    writer.name("bookmarkData")
    nullableEpisodeBookmarkRecordAdapter.toJson(writer, value_.bookmarkData)
    writer.endObject()
  }
}
