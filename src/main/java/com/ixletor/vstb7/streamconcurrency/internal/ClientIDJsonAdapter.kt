/*
 * Converts a ClientID to and from a JSON object whose only key is "deviceId", which maps to the
 * Kotlin property id. Reading keeps the last deviceId value it sees, skips any other key, and
 * fails on a null or absent value. Writing emits only that key.
 */
package com.ixletor.vstb7.streamconcurrency.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ClientIDJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientID>() {

    /**
     * selectName returns 0 for this single name and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ClientID {
        var id: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here instead of leaving id unset, and a repeated deviceId
                // overwrites the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "deviceId", reader)
                -1 -> {
                    // Unknown keys are consumed with their values so the loop can continue, e.g.
                    // {"deviceId":"a","x":1} yields ClientID("a").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {}, id stays null and missingProperty is thrown.
        return ClientID(
            id ?: throw Util.missingProperty("id", "deviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientID?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("ClientID").append(')')
        }
    }
}
