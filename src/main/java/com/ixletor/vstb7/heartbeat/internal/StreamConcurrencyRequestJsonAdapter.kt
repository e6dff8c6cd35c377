/*
 * Converts StreamConcurrencyRequest to and from JSON with Moshi. The fields deviceId, contentId,
 * catalogType and primaryContentId map to the JSON keys deviceId, itemId, cty and prid. Reading
 * requires a non-null deviceId and records in a bitmask which optional keys appeared, while
 * writing always emits all four keys. If every optional key was read, the plain constructor is
 * used. Otherwise a reflective defaults constructor is looked up once, cached, and given the mask
 * so that absent fields take their declared defaults.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StreamConcurrencyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamConcurrencyRequest>() {
    /**
     * The index of each name here selects the branch in fromJson, so the order must match the when
     * cases 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
            "itemId", "cty", "prid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "contentId")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StreamConcurrencyRequest>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("StreamConcurrencyRequest").append(')') }

    override fun fromJson(reader: JsonReader): StreamConcurrencyRequest {
        var deviceId: String? = null
        var contentId: String? = null
        var catalogType: String? = null
        var primaryContentId: String? = null
        // All bits start set; clearing bit 1, 2 or 3 marks contentId, catalogType or
        // primaryContentId as read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    // The deviceId key may be absent but not explicitly null; a JSON null fails
                    // here.
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                1 -> {
                    contentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    catalogType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    primaryContentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 3 cleared is -1 - 2 - 4 - 8 = -15, meaning all three optional keys
        // were present; if only itemId was read, mask0 is -3 and the reflective path runs.
        return if (mask0 == -15) {
            StreamConcurrencyRequest(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId",
                            reader),
                    contentId = contentId,
                    catalogType = catalogType,
                    primaryContentId = primaryContentId
            )
        } else {
            // Kotlin's defaults constructor takes the four values, then the mask, whose set bits
            // name parameters to replace with defaults, then a marker slot filled with null.
            val localConstructor: Constructor<StreamConcurrencyRequest> =
                this.constructorRef ?: StreamConcurrencyRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                            this.constructorRef = it }
            localConstructor.newInstance(
            deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            contentId,
            catalogType,
            primaryContentId,
            mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StreamConcurrencyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in fixed order, with each nullable value passed to the nullable adapter
        // rather than skipped here.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("itemId")
        nullableStringAdapter.toJson(writer, value_.contentId)
        writer.name("cty")
        nullableStringAdapter.toJson(writer, value_.catalogType)
        writer.name("prid")
        nullableStringAdapter.toJson(writer, value_.primaryContentId)
        writer.endObject()
    }
}
