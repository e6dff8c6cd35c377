/*
 * Converts BookmarksPutRecord to and from JSON, with contentId stored under the "itemId" key.
 * fromJson reads each known key into a local variable, skips unknown keys and clears one mask bit
 * for each defaulted property it sees. After the object closes, it picks either the plain
 * constructor or the defaults-aware one. toJson writes all six keys in a fixed order.
 */
package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarksPutRecordJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksPutRecord>() {
    @Volatile
    private var constructorRef: Constructor<BookmarksPutRecord>? = null

    private val options: JsonReader.Options =
            JsonReader.Options.of("itemId", "offset", "seasonId", "episodeId", "musicId", "mode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "offset")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "seasonId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BookmarksPutRecord").append(')')
    }

    override fun fromJson(reader: JsonReader): BookmarksPutRecord {
        var contentId: String? = null
        // The starting value of 0 for offset only matters if offset was read. If offset is absent,
        // bit 1 stays set and the defaults constructor substitutes -1.
        var offset: Long = 0L
        var seasonId: String? = null
        var episodeId: String? = null
        var musicId: String? = null
        var mode: String? = null
        // a cleared bit marks a defaulted property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // contentId has no default and therefore no mask bit. A JSON null here throws, and
                // a missing itemId is caught after the loop.
                0 -> contentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentId", "itemId", reader)
                1 -> {
                    offset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Nullable fields accept a JSON null and still clear their bit, so an explicit
                    // null counts as present.
                    seasonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    episodeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    musicId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    mode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -63 is -1 with bits 1 to 5 (value 62) all cleared. This means offset, seasonId,
        // episodeId, musicId and mode were all read, so no defaults are needed.
        if (mask0 == -63) {
            return BookmarksPutRecord(
                    contentId ?: throw Util.missingProperty("contentId", "itemId", reader),
                    offset, seasonId, episodeId, musicId, mode)
        }
        // Otherwise, for example {"itemId":"a","offset":30} leaves mask0 at -3. The synthetic
        // constructor, which takes the mask and a marker, is found by reflection once and cached,
        // and it fills seasonId, episodeId, musicId and mode with null.
        val localConstructor: Constructor<BookmarksPutRecord> = this.constructorRef
                ?: BookmarksPutRecord::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Both return paths need contentId, so a missing itemId throws missingProperty on either
        // path.
        return localConstructor.newInstance(
                contentId ?: throw Util.missingProperty("contentId", "itemId", reader),
                offset, seasonId, episodeId, musicId, mode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BookmarksPutRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and nullable values are passed to
        // nullableStringAdapter unchanged.
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("offset")
        longAdapter.toJson(writer, value_.offset)
        writer.name("seasonId")
        nullableStringAdapter.toJson(writer, value_.seasonId)
        writer.name("episodeId")
        nullableStringAdapter.toJson(writer, value_.episodeId)
        writer.name("musicId")
        nullableStringAdapter.toJson(writer, value_.musicId)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }
}
