/*
 * Reads and writes FavouritesCount as a JSON object with one integer "count" field, without
 * reflection. fromJson walks the object once, keeps the last "count" it sees and skips other keys.
 * It builds the result only if a non-null count was found. toJson writes that single field.
 */
package com.ixletor.vstb7.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reflection free adapter for [FavouritesCount].
 */
class FavouritesCountJsonAdapter(moshi: Moshi) : JsonAdapter<FavouritesCount>() {

    private val options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FavouritesCount)"
    }

    override fun fromJson(reader: JsonReader): FavouritesCount {
        var count: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A number such as 5 is stored; a JSON null is rejected here with an
                // unexpected-null error.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // skip name and its value since we don't know how to handle it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object such as {"total":3} has no "count" and ends here with a missing-property
        // error, while a count of 0 is accepted.
        return FavouritesCount(
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FavouritesCount?) {
        if (value == null) {
            // A null record cannot be written; callers needing JSON null must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
