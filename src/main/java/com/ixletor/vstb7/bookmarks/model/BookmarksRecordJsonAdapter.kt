/*
 * Converts between JSON objects and BookmarksRecord, reading the keys "itemId" and "ut" into
 * contentId and timestamp. fromJson reads each key into a local variable and clears one bit of
 * mask0 for each defaulted property it finds. When all five defaulted properties were present it
 * calls the primary constructor. Otherwise it calls a constructor found by reflection, which fills
 * in defaults wherever a bit is still set. toJson writes all six keys back in a fixed order.
 */
package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter for [BookmarksRecord].
 */
class BookmarksRecordJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksRecord>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemId", "offset", "ut", "seasonId", "episodeId", "musicId"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "offset")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seasonId")

    /**
     * Looked up on the first partial object and then reused; if two threads race, both find the
     * same constructor and either one may be stored.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarksRecord>? = null

    /**
     * 37 is exactly the length of "GeneratedJsonAdapter(BookmarksRecord)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("BookmarksRecord")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BookmarksRecord? {
        // These start at 0L only so they are non-null locals; if a key is absent, its mask bit
        // stays set and the constructor ignores the value passed.
        var offset: Long? = 0L
        var timestamp: Long? = 0L
        reader.beginObject()
        // All bits start set. Bits 1–5 stand for offset, timestamp, seasonId, episodeId and
        // musicId, and each bit is cleared when that key is read.
        var mask0 = -1
        var contentId: String? = null
        var seasonId: String? = null
        var episodeId: String? = null
        var musicId: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, so extra fields
            // never cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // contentId has no mask bit because it has no default: a JSON null throws here,
                // and a missing key throws when the object is built.
                0 -> contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentId", "itemId", reader
                )

                1 -> {
                    offset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offset", "offset", reader
                    )
                    // Clears bit 1 (value 2); for example, -1 becomes -3.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp", "ut", reader
                    )
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    seasonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    episodeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    musicId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1–5 cleared, so this branch runs only when every defaulted key
        // appeared, which means offset!! and timestamp!! always hold values read from the JSON.
        if (mask0 == -63) {
            return BookmarksRecord(
                contentId = contentId ?: throw Util.missingProperty("contentId", "itemId", reader),
                offset = offset!!,
                timestamp = timestamp!!,
                seasonId = seasonId,
                episodeId = episodeId,
                musicId = musicId
            )
        } else {
            // This path is taken when any defaulted key is absent. For example, with only itemId
            // and offset present, mask0 is -3, so bits 2–5 tell the constructor to use defaults
            // for timestamp, seasonId, episodeId and musicId.
            val localConstructor: Constructor<BookmarksRecord> = this.constructorRef
                    ?: BookmarksRecord::class.java.getDeclaredConstructor(
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter of the reflected
            // constructor's signature.
            return localConstructor.newInstance(
                contentId ?: throw Util.missingProperty("contentId", "itemId", reader),
                offset,
                timestamp,
                seasonId,
                episodeId,
                musicId,
                mask0,
                null)
        }
    }

    /**
     * Null input is rejected rather than written as JSON null; callers that need nullable output
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BookmarksRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("offset")
        longAdapter.toJson(writer, value_.offset)
        writer.name("ut")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("seasonId")
        nullableStringAdapter.toJson(writer, value_.seasonId)
        writer.name("episodeId")
        nullableStringAdapter.toJson(writer, value_.episodeId)
        writer.name("musicId")
        nullableStringAdapter.toJson(writer, value_.musicId)
        writer.endObject()
    }
}
