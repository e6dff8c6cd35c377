/*
 * Converts BookmarksCount to and from JSON that holds a single "count" number. fromJson reads the
 * object, skips unknown names and uses a bit mask to record whether count appeared. toJson always
 * writes count.
 */
package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarksCountJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksCount>() {
    @Volatile
    private var constructorRef: Constructor<BookmarksCount>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookmarksCount").append(')')
    }

    override fun fromJson(reader: JsonReader): BookmarksCount {
        var count: Int = 0
        // a cleared bit marks a property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for an unlisted name, whose name
            // and value are then both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for count throws rather than falling back to the default.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means bit 0 was cleared, so count was present and the ordinary constructor is enough;
        // for example, {"count":5} gives -1 and ~1 = -2.
        if (mask0 == -2) {
            return BookmarksCount(count = count)
        }
        // When count is absent, mask0 stays -1. The synthetic defaults constructor is then looked
        // up once, kept in constructorRef and passed the mask, so the declared default of 0
        // applies.
        val localConstructor: Constructor<BookmarksCount> = this.constructorRef
                ?: BookmarksCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(count, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BookmarksCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
