/*
 * Converts AdMetadata to and from a JSON object with Moshi, reusing one delegate adapter per value
 * type. fromJson matches each key by index against options and keeps its value in a local. It
 * builds the object only after the closing brace, so keys may arrive in any order. toJson writes
 * the five keys in a fixed order through the same delegate adapters.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [AdMetadata]
 */
class AdMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AdMetadata>() {
  /**
   * options of [AdMetadata]
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "type", "provider", "url")

  /**
   * intAdapter for [AdMetadata.start], [AdMetadata.end]
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "start")

  /**
   * adContentPositionAdapter for [AdMetadata.type]
   */
  private val adContentPositionAdapter: JsonAdapter<AdContentPosition> = moshi.adapter(AdContentPosition::class.java,
      emptySet(), "type")

  /**
   * stringAdapter for [AdMetadata.provider], [AdMetadata.url]
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "provider")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): AdMetadata {
    // Locals start null so a key absent from the input can be told apart from one that was read; a
    // repeated key simply overwrites the earlier value.
    var start: Int? = null
    var end: Int? = null
    var type: AdContentPosition? = null
    var provider: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, 0 for start through 4 for url, or -1
      // when the key is not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once with unexpectedNull, before the
        // rest of the object is read.
        0 -> start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        1 -> end = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        2 -> type = adContentPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, nested objects included, leaves the reader
          // at the next key, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field that never appeared throws missingProperty here, checked in declaration order; for
    // example, input holding only start and end fails on type.
    return AdMetadata(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * A null value is rejected rather than written, so callers needing nullable output must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AdMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    intAdapter.toJson(writer, value_.start)
    writer.name("end")
    intAdapter.toJson(writer, value_.end)
    writer.name("type")
    adContentPositionAdapter.toJson(writer, value_.type)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AdMetadata").append(')')
  }
}
