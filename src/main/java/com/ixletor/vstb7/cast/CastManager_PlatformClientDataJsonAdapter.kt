/*
 * Converts CastManager.PlatformClientData to and from a JSON object with the string fields name
 * and id, using Moshi. Reading accepts the fields in any order and skips unknown ones. Both fields
 * must be present and non-null. Writing always emits name, then id.
 */
package com.ixletor.vstb7.cast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName")
public class CastManager_PlatformClientDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CastManager.PlatformClientData>() {
    /**
     * The order matters: selectName returns 0 for name and 1 for id, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        kotlin.collections.emptySet(), "name")

    public override fun toString(): String {
        // 52 is only the builder's starting capacity; it grows if the text is longer.
        val builder = StringBuilder(52)
        builder.append("GeneratedJsonAdapter(").append("CastManager.PlatformClientData").append(')')
        return builder.toString()
    }

    public override fun fromJson(reader: JsonReader): CastManager.PlatformClientData {
        var name: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and that branch skips both the name
            // and its value so parsing can go on.
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a repeated key just overwrites the earlier value. An absent
        // field is reported as missing, while an explicit null was already rejected while reading.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return CastManager.PlatformClientData(
            name = name,
            id = id
        )
    }

    public override fun toJson(writer: JsonWriter, value: CastManager.PlatformClientData?) {
        // Nullable values have to go through nullSafe, which deals with null before this method is
        // called.
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
