/*
 * Maps FavouritesRecord to and from the JSON keys "itemId" and "ut". While reading, a bit mask
 * records whether "ut" appeared. If it did, the primary constructor is called directly. If not,
 * the Kotlin default-argument constructor is looked up once by reflection, cached, and told
 * through the mask to fill in the timestamp default. Writing always emits both keys.
 */
package com.ixletor.vstb7.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for [FavouritesRecord].
 */
internal class FavouritesRecordJsonAdapter(moshi: Moshi) : JsonAdapter<FavouritesRecord>() {

    /**
     * Assigned in the init block at the end; initializers and init run in declaration order, so it
     * is set before any call.
     */
    private val stringAdapter: JsonAdapter<String>
    private val options = JsonReader.Options.of("itemId", "ut")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FavouritesRecord)"
    }

    /**
     * Cache for the default-argument constructor; volatile so a value stored by one thread is seen
     * by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FavouritesRecord>? = null

    override fun fromJson(reader: JsonReader): FavouritesRecord {
        var contentId: String? = null

        // Placeholder only: when "ut" is absent this 0 is passed but ignored, because the mask
        // makes the constructor use its default.
        var timestamp: Long? = 0L
        // All bits set means every defaultable parameter is still unset; bit 1 (value 2) stands
        // for timestamp, the second parameter.
        var _mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId", "itemId", reader)
                1 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "ut", reader)
                    // Clearing bit 1 turns -1 into -3, which records that timestamp was supplied.
                    _mask0 = _mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -3 means "ut" was read, so {"itemId":"a","ut":5} builds the record directly with
        // timestamp 5.
        if (_mask0 == -3) {
            return FavouritesRecord(
                contentId = contentId ?: throw Util.missingProperty("contentId", "itemId", reader),
                timestamp = timestamp!!,
            )
        } else {
            var localConstructorRef = constructorRef

            if (localConstructorRef == null) {
                // Matches the default-argument constructor: the two fields, then the Int mask,
                // then the marker type.
                localConstructorRef = FavouritesRecord::class.java.getDeclaredConstructor(String::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }

            // With {"itemId":"a"} the mask stays -1, so the record gets timestamp Long.MIN_VALUE;
            // the marker argument is passed as null.
            return localConstructorRef.newInstance(contentId ?: throw Util.missingProperty("contentId", "itemId", reader), timestamp, _mask0, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: FavouritesRecord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("itemId")
            stringAdapter.toJson(writer, value.contentId)
            writer.name("ut")
            // A record built without "ut" writes Long.MIN_VALUE here rather than omitting the key.
            longAdapter.toJson(writer, value.timestamp)

            writer.endObject()
        }
    }

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "contentId")
    }
}
