/*
 * Reads and writes a CastAssetWrapper as a JSON object with the single key castAsset. The nested
 * value is handled by a Moshi CastAsset adapter that is obtained once in the constructor. Reading
 * skips unknown keys and fails when castAsset is missing or null. Writing throws when given a null
 * wrapper.
 */
package com.ixletor.vstb7.cast.internal

import com.ixletor.vstb7.cast.model.CastAsset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Json adapter for CastPlayerAdapter#CastAssetWrapper .
 */
@Suppress("unused")
internal class CastPlayerAdapter_CastAssetWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<CastPlayerAdapter.CastAssetWrapper>() {

    /**
     * Pre-encoded key list: selectName returns 0 for castAsset and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("castAsset")

    /**
     * Resolved once with no qualifier annotations and reused by every read and write.
     */
    private val castAssetAdapter: JsonAdapter<CastAsset> = moshi.adapter(CastAsset::class.java, kotlin.collections.emptySet(), "castAsset")

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("CastPlayerAdapter.CastAssetWrapper").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CastPlayerAdapter.CastAssetWrapper {
        var castAsset__: CastAsset? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once. A repeated castAsset key overwrites the earlier
                // value.
                0 -> castAsset__ = castAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("castAsset", "castAsset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CastPlayerAdapter.CastAssetWrapper(
                castAsset = castAsset__ ?: throw Util.missingProperty("castAsset", "castAsset", reader)
            )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CastPlayerAdapter.CastAssetWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("castAsset")
        castAssetAdapter.toJson(writer, value_.castAsset)
        writer.endObject()
    }
}
