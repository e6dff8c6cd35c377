/*
 * Converts between JSON objects and EpisodeBookmarkRecord, whose four properties are all nullable
 * and all have defaults. fromJson records each key it reads by clearing one bit of mask0. When all
 * four keys were present it calls the primary constructor. Otherwise it calls a cached reflective
 * constructor that applies defaults for the properties whose bits are still set. toJson writes the
 * four keys in a fixed order.
 */
package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter for [EpisodeBookmarkRecord].
 */
class EpisodeBookmarkRecordJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeBookmarkRecord>() {
    /**
     * The positions in this list are the branch numbers in fromJson's when, so reordering the list
     * requires changing the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("seasonId", "episodeId", "mode", "nextEpisodeDetails")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seasonId")
    private val nullableModeAdapter: JsonAdapter<Mode?> =
        moshi.adapter(Mode::class.java, emptySet(), "mode")
    private val nullableBookmarksPutRecordAdapter: JsonAdapter<BookmarksPutRecord?> =
        moshi.adapter(BookmarksPutRecord::class.java, emptySet(), "nextEpisodeDetails")

    @Volatile
    private var constructorRef: Constructor<EpisodeBookmarkRecord>? = null

    /**
     * 43 is exactly the length of "GeneratedJsonAdapter(EpisodeBookmarkRecord)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("EpisodeBookmarkRecord")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EpisodeBookmarkRecord? {
        reader.beginObject()
        // Bits 0–3 stand for seasonId, episodeId, mode and nextEpisodeDetails, and each bit is
        // cleared once its key has been read.
        var mask0 = -1
        var seasonId: String? = null
        var episodeId: String? = null
        var mode: Mode? = null
        var nextEpisodeDetails: BookmarksPutRecord? = null
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the property
                    // becomes null rather than taking its default.
                    seasonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    episodeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    mode = nullableModeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    nextEpisodeDetails = nullableBookmarksPutRecordAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0–3 cleared, so this branch runs only when all four keys were read.
        if (mask0 == -16) {
            return EpisodeBookmarkRecord(
                seasonId = seasonId,
                episodeId = episodeId,
                mode = mode,
                nextEpisodeDetails = nextEpisodeDetails
            )
        } else {
            // For example, with only "mode" present, mask0 is -5, and bits 0, 1 and 3 make the
            // constructor use defaults for seasonId, episodeId and nextEpisodeDetails.
            val localConstructor: Constructor<EpisodeBookmarkRecord> = this.constructorRef
                    ?: EpisodeBookmarkRecord::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Mode::class.java,
                        BookmarksPutRecord::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // mask0 tells the constructor which arguments to replace with defaults, and the final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                seasonId, episodeId, mode, nextEpisodeDetails, mask0, null
            )
        }
    }

    /**
     * Throws on a null record; to write null, wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EpisodeBookmarkRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasonId")
        nullableStringAdapter.toJson(writer, value_.seasonId)
        writer.name("episodeId")
        nullableStringAdapter.toJson(writer, value_.episodeId)
        writer.name("mode")
        nullableModeAdapter.toJson(writer, value_.mode)
        writer.name("nextEpisodeDetails")
        nullableBookmarksPutRecordAdapter.toJson(writer, value_.nextEpisodeDetails)
        writer.endObject()
    }
}
