/*
 * Converts between JSON objects and string-keyed maps with Moshi. Reading collects each name and
 * its parsed value into a mutable map, and writing emits one JSON object in which numbers and
 * booleans stay typed.
 */
package com.ixletor.vstb7.jwt

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import okio.BufferedSource

/**
 * Custom Moshi adapter to create JSON from a map.
 *
 */
class JWTMapJsonAdapter : JsonAdapter<Map<String, Any>>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Map<String, Any>? {
        val map = mutableMapOf<String, Any>()
        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName()
            val value = reader.readJsonValue()

            if (value != null) map[key] = value
        }
        reader.endObject()
        return map
    }

    @ToJson
    override fun toJson(writer: JsonWriter, entries: Map<String, Any>?) {

        writer.beginObject()

        // A null map still produces an empty object.
        entries?.let {
            for ((key, value) in it.entries) {
                writer.name(key)
                // BufferedSource content is copied in as raw JSON, while every other value that is
                // not a number or boolean, nested maps and lists included, is written as its
                // toString text.
                when (value) {

                    is Number -> writer.value(value)
                    is Boolean -> writer.value(value)
                    is BufferedSource -> writer.value(value)
                    else -> writer.value(value.toString())
                }
            }
        }
        writer.endObject()
    }
}
