/*
 * Reads and writes LicenseRefreshAsset as a JSON object with five named fields, using Moshi.
 * fromJson matches each name by its index in options, hands the value to a per-type adapter, and
 * tracks in a bit mask whether drm or delivery appeared. If both appeared it calls the constructor
 * directly; otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached, so that absent fields take their declared defaults.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [LicenseRefreshAsset].
 */
class LicenseRefreshAssetJsonAdapter(moshi: Moshi) :
    JsonAdapter<LicenseRefreshAsset>() {

    /**
     * The order here fixes the indexes that selectName returns to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentId",
        "drm",
        "delivery",
        "licenseUrl",
        "licenseRefreshToken"
    )

    /**
     * One String adapter serves contentId, licenseUrl and licenseRefreshToken.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentId")
    private val nullableDrmTypeAdapter: JsonAdapter<DrmType?> = moshi.adapter(DrmType::class.java, emptySet(), "drm")
    private val nullableDeliveryAdapter: JsonAdapter<Delivery?> = moshi.adapter(Delivery::class.java, emptySet(), "delivery")

    /**
     * Holds the reflective constructor after the first lookup; volatile makes the stored reference
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LicenseRefreshAsset>? = null

    override fun fromJson(reader: JsonReader): LicenseRefreshAsset {
        reader.beginObject()
        // All bits start set; bit 2 means drm was absent and bit 4 means delivery was absent.
        var mask = -1
        var contentId: String? = null
        var drm: DrmType? = null
        var delivery: Delivery? = null
        var licenseUrl: String? = null
        var licenseRefreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string fails at once rather than being kept as null.
                0 -> contentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentId", "contentId", reader)
                1 -> {
                    drm = nullableDrmTypeAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask = mask and -3
                }
                2 -> {
                    delivery = nullableDeliveryAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> licenseUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licenseUrl", "licenseUrl", reader)
                4 -> licenseRefreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licenseRefreshToken", "licenseRefreshToken", reader)
                -1 -> {
                    // Unknown names are skipped with their values; a repeated known name
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 means only bits 2 and 4 were cleared, so both optional fields were present. With drm
        // but no delivery, mask is -1 and -3, which gives -3, so the reflective path runs.
        if (mask == -7) {
            return LicenseRefreshAsset(
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                drm = drm,
                delivery = delivery,
                licenseUrl = licenseUrl ?: throw Util.missingProperty("licenseUrl", "licenseUrl", reader),
                licenseRefreshToken = licenseRefreshToken ?: throw Util.missingProperty("licenseRefreshToken", "licenseRefreshToken", reader)
            )
        } else {
            // The parameter list matches the default-argument constructor: the five fields, the
            // int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LicenseRefreshAsset> =
                constructorRef ?: (LicenseRefreshAsset::class.java).getDeclaredConstructor(String::class.java,
                        DrmType::class.java,
                        Delivery::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Bits still set in mask make the constructor use defaults for those fields, and the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                drm,
                delivery,
                licenseUrl ?: throw Util.missingProperty("licenseUrl", "licenseUrl", reader),
                licenseRefreshToken ?: throw Util.missingProperty("licenseRefreshToken", "licenseRefreshToken", reader),
                mask,
                null
            )
        }
    }

    /**
     * Always writes all five names, with no mask handling; a null value is refused.
     */
    override fun toJson(writer: JsonWriter, value: LicenseRefreshAsset?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("drm")
        nullableDrmTypeAdapter.toJson(writer, value.drm)
        writer.name("delivery")
        nullableDeliveryAdapter.toJson(writer, value.delivery)
        writer.name("licenseUrl")
        stringAdapter.toJson(writer, value.licenseUrl)
        writer.name("licenseRefreshToken")
        stringAdapter.toJson(writer, value.licenseRefreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LicenseRefreshAsset").append(')')
    }
}
