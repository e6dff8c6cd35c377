/*
 * Converts Promo objects to and from JSON objects using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option list and reads its value with a shared string,
 * double or boolean adapter. It then builds the Promo after the whole object is consumed. toJson
 * writes every property back under its JSON key, so a written Promo reads back to an equal one.
 */
package com.ixletor.vstb7.player.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for Promo.
 */
class PromoJsonAdapter(moshi: Moshi) : JsonAdapter<Promo>() {

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must keep this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "catalogType", "duration", "start", "end",
      "skippable", "skipOffset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "duration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSkippable")

  override fun fromJson(reader: JsonReader): Promo {
    // Null means the key has not been seen yet, which lets the final construction tell absent keys
    // from present ones.
    var id: String? = null
    var type: String? = null
    var duration: Double? = null
    var startTimeOffset: Double? = null
    var endTimeOffset: Double? = null
    var isSkippable: Boolean? = null
    var skipOffset: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; an explicit JSON null
      // throws at once instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "contentId",
            reader)
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "catalogType",
              reader)
        }
        2 -> {
          duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
              reader)
        }
        3 -> {
          startTimeOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTimeOffset",
              "start", reader)
        }
        4 -> {
          endTimeOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTimeOffset",
              "end", reader)
        }
        5 -> {
          isSkippable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSkippable",
              "skippable", reader)
        }
        6 -> {
          skipOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipOffset",
              "skipOffset", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be skipped so the reader lands on the next name rather than on
          // this key's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first five keys are required and throw missingProperty when absent. For example,
    // {"contentId":"a","catalogType":"ad","duration":15,"start":0,"end":15} yields isSkippable
    // false and skipOffset -1.0.
    return Promo(
        id ?: throw Util.missingProperty("id", "contentId", reader),
        type ?: throw Util.missingProperty("type", "catalogType", reader),
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        startTimeOffset ?: throw Util.missingProperty("startTimeOffset", "start", reader),
        endTimeOffset ?: throw Util.missingProperty("endTimeOffset", "end", reader),
        isSkippable ?: false,
        skipOffset ?: -1.0)
  }

  override fun toJson(writer: JsonWriter, value_: Promo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are always written in this fixed order, including default values, so output
    // never depends on which keys the input had.
    writer.beginObject()
    writer.name("contentId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("catalogType")
    stringAdapter.toJson(writer, value_.type)
    writer.name("duration")
    doubleAdapter.toJson(writer, value_.duration)
    writer.name("start")
    doubleAdapter.toJson(writer, value_.startTimeOffset)
    writer.name("end")
    doubleAdapter.toJson(writer, value_.endTimeOffset)
    writer.name("skippable")
    booleanAdapter.toJson(writer, value_.isSkippable)
    writer.name("skipOffset")
    doubleAdapter.toJson(writer, value_.skipOffset)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Promo)"
}
