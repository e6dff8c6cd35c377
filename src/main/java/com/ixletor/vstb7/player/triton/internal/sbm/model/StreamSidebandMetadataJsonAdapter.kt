/*
 * Converts StreamSidebandMetadata to and from a flat JSON object with keys type, name, timestamp
 * and parameters, using delegate adapters from the given Moshi instance. fromJson gathers fields
 * into nullable locals in any key order and builds the object only after the closing brace. It
 * rejects explicit nulls at once and absent keys at the end. toJson writes the four keys in a
 * fixed order.
 */
package com.ixletor.vstb7.player.triton.internal.sbm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal/**
 * JsonAdapter for {@link StreamSidebandMetadata}.
 */
class StreamSidebandMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamSidebandMetadata>() {
    /**
     * selectName returns indices in this order, so the when branches in fromJson depend on it;
     * reordering these keys would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "timestamp", "parameters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "timestampMs"
    )

    /**
     * The map values are untyped, so Moshi decodes JSON numbers inside parameters as Double rather
     * than Int or Long.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Any::class.java
            ), emptySet(), "cuePointParameters"
        )

    /**
     * 44 is the exact length of GeneratedJsonAdapter(StreamSidebandMetadata): 21 + 22 + 1
     * characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("StreamSidebandMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): StreamSidebandMetadata {
        var type: String? = null
        var name: String? = null
        var timestamp: Long? = null
        var cuePointParameters: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch simply reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with a JsonDataException naming both the
                    // Kotlin property and the JSON key, instead of being reported later as
                    // missing.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull(
                            "timestampMs", "timestamp", reader
                        )
                    }
                }
                3 -> {
                    cuePointParameters = mapOfStringAnyAdapter.fromJson(reader)
                    if (cuePointParameters == null) {
                        throw Util.unexpectedNull(
                            "cuePointParameters", "parameters",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so an empty object reports type as missing first; an
        // input with type ad, name x, timestamp 1000 and empty parameters yields timestampMs 1000
        // and an empty map.
        return StreamSidebandMetadata(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            timestampMs = timestamp ?: throw Util.missingProperty(
                "timestampMs",
                "timestamp", reader
            ),
            cuePointParameters = cuePointParameters ?: throw Util.missingProperty(
                "cuePointParameters",
                "parameters", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamSidebandMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // The key is written as timestamp, not timestampMs, so output from toJson can be read back
        // by fromJson.
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestampMs)
        writer.name("parameters")
        mapOfStringAnyAdapter.toJson(writer, value.cuePointParameters)
        writer.endObject()
    }
}
