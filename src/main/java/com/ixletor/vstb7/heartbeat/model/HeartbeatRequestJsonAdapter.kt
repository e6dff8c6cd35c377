/*
 * Converts heartbeat requests between JSON objects and HeartbeatRequest with Moshi, using the wire
 * keys offset, cty and prid for offsetMs, catalogType and primaryContentId. Reading fills five
 * locals in one pass over the object and records in a bit mask which optional keys appeared. It
 * then builds the request directly, or through a defaults constructor found by reflection and
 * cached. Writing always emits the five keys in a fixed order.
 */
package com.ixletor.vstb7.heartbeat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HeartbeatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatRequest>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "itemId", "offset",
            "cty", "prid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "offsetMs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "catalogType")

    /**
     * Looked up on the first read that lacks an optional key and reused after that; volatile so a
     * lookup made on one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<HeartbeatRequest>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("HeartbeatRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): HeartbeatRequest = reader.run {
        var deviceId: String? = null
        var itemId: String? = null
        var offsetMs: Long? = null
        var catalogType: String? = null
        var primaryContentId: String? = null
        // All bits start set. Bits 2, 3 and 4 stand for offsetMs, catalogType and
        // primaryContentId, and each is cleared when its key is read, even with a null value, so
        // an explicit null overrides the default.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    deviceId = stringAdapter.fromJson(this)
                    // A required key that is present with a null value fails here; a required key
                    // that is absent fails after the loop with missingProperty.
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", this)
                    }
                }
                1 -> {
                    itemId = stringAdapter.fromJson(this)
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "itemId", this)
                    }
                }
                2 -> {
                    offsetMs = nullableLongAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    catalogType = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    primaryContentId = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, which means all three optional keys were
        // seen.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HeartbeatRequest(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", this),
                itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", this),
                offsetMs = offsetMs,
                catalogType = catalogType,
                primaryContentId = primaryContentId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this@HeartbeatRequestJsonAdapter.constructorRef ?:
                HeartbeatRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@HeartbeatRequestJsonAdapter.constructorRef = it }
            // Bits still set in the mask tell the defaults constructor which parameters to
            // default. For example, reading only offset leaves mask0 at 0xfffffffb, so catalogType
            // and primaryContentId take their defaults. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", this),
                itemId ?: throw Util.missingProperty("itemId", "itemId", this),
                offsetMs,
                catalogType,
                primaryContentId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeartbeatRequest?) {
        // A null request is rejected instead of being written as JSON null; callers that need null
        // output wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("offset")
        nullableLongAdapter.toJson(writer, value_.offsetMs)
        writer.name("cty")
        nullableStringAdapter.toJson(writer, value_.catalogType)
        writer.name("prid")
        nullableStringAdapter.toJson(writer, value_.primaryContentId)
        writer.endObject()
    }
}
