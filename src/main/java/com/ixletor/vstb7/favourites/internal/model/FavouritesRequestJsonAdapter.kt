/*
 * Converts FavouritesRequest to and from a JSON object with a single "itemId" string, without
 * reflection. Reading matches each key against a prebuilt option list and skips unknown keys. It
 * fails if the id is null or absent. Writing emits exactly that one key.
 */
package com.ixletor.vstb7.favourites.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reflection free adapter for [FavouritesRequest].
 */
internal class FavouritesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FavouritesRequest>() {

    /**
     * Key table for selectName: index 0 is "itemId", and any other name gives -1.
     */
    private val options = JsonReader.Options.of("itemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FavouritesRequest)"
    }

    override fun fromJson(reader: JsonReader): FavouritesRequest {
        var itemId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once instead of reaching the missing check; if the
                // key repeats, the last value wins.
                0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                -1 -> {
                    // skip name and its value since we don't know how to handle it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Null at this point means the key never appeared, so an object such as {} fails with a
        // missing-property error.
        return FavouritesRequest(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FavouritesRequest?) {
        if (value == null) {
            // Null values are rejected here; wrapping this adapter with nullSafe() writes null as
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.endObject()
    }
}
