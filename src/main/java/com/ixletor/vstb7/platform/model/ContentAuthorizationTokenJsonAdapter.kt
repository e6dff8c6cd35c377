/*
 * Converts ContentAuthorizationToken to and from a JSON object with Moshi, mapping 39 JSON names
 * onto the token's properties, several of them under different names, such as pgmStartTime for
 * programStartTime. fromJson reads names in any order through the options table and fills one
 * local per property. It then picks one of two ways to build the token: the primary constructor
 * when all four defaulted properties were seen, otherwise a default-arguments constructor found by
 * reflection and driven by the bit mask mask0. toJson writes every property back in a fixed order
 * using the same child adapters, and the only mutable state shared between calls is the cached
 * constructor in constructorRef.
 */
package com.ixletor.vstb7.platform.model

import com.ixletor.vstb7.player.event.BlackoutAction
import com.ixletor.vstb7.player.promo.Promo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Child adapters are fetched from the given Moshi once, at construction, and reused for every read
 * and write, so an adapter for every property type must be resolvable when this class is
 * instantiated.
 */
public class ContentAuthorizationTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentAuthorizationToken>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order, and inserting or moving a name shifts every later
     * branch. These names must also match the ones written in toJson, or a written token will not
     * read back the same fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
        "contentUrl", "licenseUrl", "licenseToken", "mediaFormat", "drm", "licenseProvider",
        "rentalExpiryTime", "heartbeatFlag", "heartbeatToken", "heartbeatFreq", "blackoutUrl",
        "blackoutAction", "ssaiEnabled", "assetKey", "liveStartTime", "liveEndTime",
        "pgmStartTime", "pgmEndTime", "livePlaybackMode", "liveEventType", "preSlateStartTime",
        "preSlateEndTime", "preSlateContentUrl", "postSlateStartTime", "postSlateEndTime",
        "postSlateContentUrl", "licenseRefreshToken", "keyframe", "streamId", "bumperSegment",
        "adType", "csaiAdCuePointVmap", "csaiAdCuePointVast", "live360Enabled", "live360StartTime",
        "live360EndTime", "live360ContentId", "custom")

    /**
     * Non-null String adapter shared by contentId, contentUrl and licenseUrl, so a JSON null for
     * any of them makes fromJson throw rather than store null. The trailing name is only the first
     * property that uses it, even though the adapter serves several.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contentID")

    /**
     * Nullable adapters like this one turn a JSON null into a Kotlin null, unlike the non-null
     * adapters, whose null results fromJson converts into unexpectedNull failures.
     */
    private val nullableListOfLicenseTokenAdapter: JsonAdapter<List<LicenseToken>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LicenseToken::class.java),
            emptySet(), "licenseTokens")

    /**
     * Non-null because mediaFormat is required: JSON null fails, and an absent name fails later
     * with missingProperty.
     */
    private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter(MediaType::class.java,
        emptySet(), "mediaType")

    /**
     * Non-null even though drm has a default: a JSON null fails, while an absent name lets the
     * constructor default apply.
     */
    private val drmTypeAdapter: JsonAdapter<DrmType> = moshi.adapter(DrmType::class.java,
        emptySet(), "drmType")

    private val nullableLicenseProviderAdapter: JsonAdapter<LicenseProvider?> =
        moshi.adapter(LicenseProvider::class.java, emptySet(), "licenseProvider")

    /**
     * Shared by rentalExpiryTime and heartbeatFreq; javaObjectType selects the boxed Long so that
     * null can be represented.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "rentalExpiryTimeMs")

    /**
     * Shared by heartbeatFlag, ssaiEnabled and live360Enabled, each of which stays null when
     * absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "heartbeatFlag")

    /**
     * Shared by every optional string, from heartbeatToken through live360ContentId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "heartbeatToken")

    private val nullableBlackoutActionAdapter: JsonAdapter<BlackoutAction?> =
        moshi.adapter(BlackoutAction::class.java, emptySet(), "blackoutAction")

    private val nullablePlaybackModeAdapter: JsonAdapter<PlaybackMode?> =
        moshi.adapter(PlaybackMode::class.java, emptySet(), "livePlaybackMode")

    private val nullableKeyframeMetadataAdapter: JsonAdapter<KeyframeMetadata?> =
        moshi.adapter(KeyframeMetadata::class.java, emptySet(), "keyframeMetadata")

    private val nullableListOfPromoAdapter: JsonAdapter<List<Promo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Promo::class.java), emptySet(),
            "bumperSegment")

    private val nullableAdInsertionTypeAdapter: JsonAdapter<AdInsertionType?> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adType")

    private val nullableListOfAdMetadataAdapter: JsonAdapter<List<AdMetadata>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdMetadata::class.java),
            emptySet(), "csaiAdCuePointVast")

    /**
     * Values are read as Any, so their runtime types are whatever Moshi's built-in object handling
     * produces, for example numbers as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "custom")

    @Volatile
    private var constructorRef: Constructor<ContentAuthorizationToken>? = null

    /**
     * Capacity 47 is the exact result length: 21 characters for GeneratedJsonAdapter( plus 25 for
     * ContentAuthorizationToken plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ContentAuthorizationToken").append(')')
    }

    /**
     * A name repeated in the input overwrites its earlier value, because each branch simply
     * reassigns its local. contentId, contentUrl and mediaFormat throw unexpectedNull on JSON null
     * and missingProperty when absent. licenseUrl and drm throw on null, but fall back to
     * constructor defaults when absent.
     */
    override fun fromJson(reader: JsonReader): ContentAuthorizationToken {
        var contentID: String? = null
        var contentURL: String? = null
        var licenseURL: String? = null
        // Holds one bit per constructor parameter index and starts with every bit set; a set bit
        // tells the default-arguments constructor to use that parameter's default. Only bits 2, 5,
        // 28 and 30 (licenseUrl, drm, keyframe and bumperSegment) are ever cleared, each one when
        // its name appears.
        var mask0: Int = -1
        var licenseTokens: List<LicenseToken>? = null
        var mediaType: MediaType? = null
        var drmType: DrmType? = null
        var licenseProvider: LicenseProvider? = null
        var rentalExpiryTimeMs: Long? = null
        var heartbeatFlag: Boolean? = null
        var heartbeatToken: String? = null
        var heartbeatFreq: Long? = null
        var blackoutUrl: String? = null
        var blackoutAction: BlackoutAction? = null
        var ssaiEnabled: Boolean? = null
        var assetKey: String? = null
        var liveStartTime: String? = null
        var liveEndTime: String? = null
        var programStartTime: String? = null
        var programEndTime: String? = null
        var livePlaybackMode: PlaybackMode? = null
        var liveEventType: String? = null
        var preSlateStartTime: String? = null
        var preSlateEndTime: String? = null
        var preSlateContentUrl: String? = null
        var postSlateStartTime: String? = null
        var postSlateEndTime: String? = null
        var postSlateContentUrl: String? = null
        var licenseRefreshToken: String? = null
        var keyframeMetadata: KeyframeMetadata? = null
        var streamID: String? = null
        var bumperSegment: List<Promo>? = null
        var adType: AdInsertionType? = null
        var csaiAdCuePointVmap: String? = null
        var csaiAdCuePointVast: List<AdMetadata>? = null
        var live360Enabled: Boolean? = null
        var live360StartTime: String? = null
        var live360EndTime: String? = null
        var live360ContentId: String? = null
        var custom: Map<String, Any>? = null
        // Fails if the next token is not the start of an object, so only an object ever reaches
        // the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name matched nothing in options. Both the name and its whole
                    // value, including any nested objects or arrays, must be consumed so the
                    // reader lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null aborts the read with an error that names both the Kotlin property
                    // and the JSON key.
                    contentID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contentID",
                        "contentId", reader)
                }
                1 -> {
                    contentURL = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contentURL",
                        "contentUrl", reader)
                }
                2 -> {
                    licenseURL = stringAdapter.fromJson(reader) ?: throw unexpectedNull("licenseURL",
                        "licenseUrl", reader)
                    // -5 is the inverse of 4, so this clears bit 2 to record that licenseUrl was
                    // supplied and the constructor must not substitute its default.
                    mask0 = mask0 and -5
                }
                3 -> {
                    // An absent name and an explicit null both leave licenseTokens null; no mask
                    // bit is involved, so no default ever applies here.
                    licenseTokens = nullableListOfLicenseTokenAdapter.fromJson(reader)
                }
                4 -> {
                    mediaType = mediaTypeAdapter.fromJson(reader) ?: throw unexpectedNull("mediaType",
                        "mediaFormat", reader)
                }
                5 -> {
                    drmType = drmTypeAdapter.fromJson(reader) ?: throw unexpectedNull("drmType",
                        "drm", reader)
                    // -33 is the inverse of 32 and clears bit 5, recording that drm was supplied.
                    mask0 = mask0 and -33
                }
                6 -> {
                    licenseProvider = nullableLicenseProviderAdapter.fromJson(reader)
                }
                7 -> {
                    // Also used for heartbeatFreq; each property keeps its own local, so sharing
                    // the adapter does not share the value.
                    rentalExpiryTimeMs = nullableLongAdapter.fromJson(reader)
                }
                8 -> {
                    heartbeatFlag = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    heartbeatToken = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    heartbeatFreq = nullableLongAdapter.fromJson(reader)
                }
                11 -> {
                    blackoutUrl = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    blackoutAction = nullableBlackoutActionAdapter.fromJson(reader)
                }
                13 -> {
                    ssaiEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                14 -> {
                    assetKey = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    liveStartTime = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    liveEndTime = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    programStartTime = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    programEndTime = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    livePlaybackMode = nullablePlaybackModeAdapter.fromJson(reader)
                }
                20 -> {
                    liveEventType = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    preSlateStartTime = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    preSlateEndTime = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    preSlateContentUrl = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    postSlateStartTime = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    postSlateEndTime = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    postSlateContentUrl = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    licenseRefreshToken = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    keyframeMetadata = nullableKeyframeMetadataAdapter.fromJson(reader)
                    // -268435457 is the inverse of 1 shl 28 and clears bit 28. The bit is cleared
                    // even when the value is JSON null, so an explicit "keyframe": null passes
                    // null to the constructor rather than letting the default apply.
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    streamID = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    bumperSegment = nullableListOfPromoAdapter.fromJson(reader)
                    // -1073741825 is the inverse of 1 shl 30 and clears bit 30 for bumperSegment;
                    // as with keyframe, an explicit null replaces the default.
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    adType = nullableAdInsertionTypeAdapter.fromJson(reader)
                }
                32 -> {
                    csaiAdCuePointVmap = nullableStringAdapter.fromJson(reader)
                }
                33 -> {
                    csaiAdCuePointVast = nullableListOfAdMetadataAdapter.fromJson(reader)
                }
                34 -> {
                    live360Enabled = nullableBooleanAdapter.fromJson(reader)
                }
                35 -> {
                    live360StartTime = nullableStringAdapter.fromJson(reader)
                }
                36 -> {
                    live360EndTime = nullableStringAdapter.fromJson(reader)
                }
                37 -> {
                    live360ContentId = nullableStringAdapter.fromJson(reader)
                }
                38 -> {
                    custom = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace, leaving any enclosing reader positioned after this object.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used directly.
        if (mask0 == -1342177317) {
            // -1342177317 equals -1 with bits 2, 5, 28 and 30 cleared (-1 - 4 - 32 - 268435456 -
            // 1073741824), so this branch runs only when all four defaulted names were read. That
            // is why licenseURL and drmType are cast without a null check: their branches already
            // rejected null, and the mask proves those branches ran.
            return ContentAuthorizationToken(
                contentID = contentID ?: throw missingProperty("contentID", "contentId", reader),
                contentURL = contentURL ?: throw missingProperty("contentURL", "contentUrl",
                    reader),
                licenseURL = licenseURL as String,
                licenseTokens = licenseTokens,
                mediaType = mediaType ?: throw missingProperty("mediaType", "mediaFormat", reader),
                drmType = drmType as DrmType,
                licenseProvider = licenseProvider,
                rentalExpiryTimeMs = rentalExpiryTimeMs,
                heartbeatFlag = heartbeatFlag,
                heartbeatToken = heartbeatToken,
                heartbeatFrequencyMs = heartbeatFreq,
                blackoutUrl = blackoutUrl,
                blackoutAction = blackoutAction,
                ssaiEnabled = ssaiEnabled,
                assetKey = assetKey,
                liveStartTime = liveStartTime,
                liveEndTime = liveEndTime,
                programStartTime = programStartTime,
                programEndTime = programEndTime,
                livePlaybackMode = livePlaybackMode,
                liveEventType = liveEventType,
                preSlateStartTime = preSlateStartTime,
                preSlateEndTime = preSlateEndTime,
                preSlateContentUrl = preSlateContentUrl,
                postSlateStartTime = postSlateStartTime,
                postSlateEndTime = postSlateEndTime,
                postSlateContentUrl = postSlateContentUrl,
                licenseRefreshToken = licenseRefreshToken,
                keyframeMetadata = keyframeMetadata,
                streamID = streamID,
                bumperSegment = bumperSegment,
                adType = adType,
                csaiAdCuePointVmap = csaiAdCuePointVmap,
                csaiAdCuePointVast = csaiAdCuePointVast,
                live360Enabled = live360Enabled,
                live360StartTime = live360StartTime,
                live360EndTime = live360EndTime,
                live360ContentId = live360ContentId,
                custom = custom
            )
        } else {
            // The synthetic constructor's parameters are the 39 property types in declaration
            // order, then two Int masks, then the marker type. Reordering or retyping the token's
            // constructor parameters changes this signature, and getDeclaredConstructor then
            // throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContentAuthorizationToken> =
                this.constructorRef ?:
                    ContentAuthorizationToken::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, List::class.java, MediaType::class.java,
                    DrmType::class.java, LicenseProvider::class.java, Long::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                    String::class.java, BlackoutAction::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, PlaybackMode::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    KeyframeMetadata::class.java, String::class.java, List::class.java,
                    AdInsertionType::class.java, String::class.java, List::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    // this@ is needed because inside apply, this refers to the Constructor rather
                    // than the adapter.
                    this@ContentAuthorizationTokenJsonAdapter.constructorRef = this
                }
            // 42 slots: 39 property values, then mask0, then the second mask, then the marker.
            val tmp0_values: Array<Any?> = arrayOfNulls<Any?>(42)
            // Required properties are still checked on this path, and a missing one throws before
            // the constructor is invoked.
            tmp0_values[0] = contentID ?: throw missingProperty("contentID", "contentId", reader)
            tmp0_values[1] = contentURL ?: throw missingProperty("contentURL", "contentUrl", reader)
            // licenseURL, drmType, keyframeMetadata and bumperSegment may be null here when
            // absent; because their bit is still set, the constructor ignores the null and applies
            // the default.
            tmp0_values[2] = licenseURL
            tmp0_values[3] = licenseTokens
            tmp0_values[4] = mediaType ?: throw missingProperty("mediaType", "mediaFormat", reader)
            tmp0_values[5] = drmType
            tmp0_values[6] = licenseProvider
            tmp0_values[7] = rentalExpiryTimeMs
            tmp0_values[8] = heartbeatFlag
            tmp0_values[9] = heartbeatToken
            tmp0_values[10] = heartbeatFreq
            tmp0_values[11] = blackoutUrl
            tmp0_values[12] = blackoutAction
            tmp0_values[13] = ssaiEnabled
            tmp0_values[14] = assetKey
            tmp0_values[15] = liveStartTime
            tmp0_values[16] = liveEndTime
            tmp0_values[17] = programStartTime
            tmp0_values[18] = programEndTime
            tmp0_values[19] = livePlaybackMode
            tmp0_values[20] = liveEventType
            tmp0_values[21] = preSlateStartTime
            tmp0_values[22] = preSlateEndTime
            tmp0_values[23] = preSlateContentUrl
            tmp0_values[24] = postSlateStartTime
            tmp0_values[25] = postSlateEndTime
            tmp0_values[26] = postSlateContentUrl
            tmp0_values[27] = licenseRefreshToken
            tmp0_values[28] = keyframeMetadata
            tmp0_values[29] = streamID
            tmp0_values[30] = bumperSegment
            tmp0_values[31] = adType
            tmp0_values[32] = csaiAdCuePointVmap
            tmp0_values[33] = csaiAdCuePointVast
            tmp0_values[34] = live360Enabled
            tmp0_values[35] = live360StartTime
            tmp0_values[36] = live360EndTime
            tmp0_values[37] = live360ContentId
            tmp0_values[38] = custom
            // Covers parameters 0 to 31. Example: if only drm is missing, mask0 ends as
            // -1342177285, which is 32 more than the primary-path value because bit 5 is still
            // set, so this branch runs and parameter 5 gets its default.
            tmp0_values[39] = mask0
            // Second mask, for parameters 32 to 38; fromJson never clears any of these bits, so it
            // is always passed as -1.
            tmp0_values[40] = -1
            // Slot for the marker parameter, always passed as null.
            tmp0_values[41] = null
            // Any exception the constructor throws arrives wrapped in InvocationTargetException,
            // as usual for reflective calls.
            return localConstructor.newInstance(*tmp0_values)
        }
    }

    /**
     * Writes all 39 names in a fixed order, whatever their values. A null property goes through
     * its nullable adapter as a JSON null, and the writer's serializeNulls setting decides whether
     * that name and value are kept or dropped.
     */
    override fun toJson(writer: JsonWriter, `value`: ContentAuthorizationToken?) {
        // Only a null token is rejected here; null properties inside a token are handled by their
        // adapters below.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, `value`.contentID)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, `value`.contentURL)
        writer.name("licenseUrl")
        stringAdapter.toJson(writer, `value`.licenseURL)
        // Several JSON names differ from their Kotlin properties (licenseToken, mediaFormat, drm,
        // rentalExpiryTime, heartbeatFreq, pgmStartTime, pgmEndTime, keyframe), and each must
        // equal its entry in options for the output to read back.
        writer.name("licenseToken")
        nullableListOfLicenseTokenAdapter.toJson(writer, `value`.licenseTokens)
        writer.name("mediaFormat")
        mediaTypeAdapter.toJson(writer, `value`.mediaType)
        writer.name("drm")
        drmTypeAdapter.toJson(writer, `value`.drmType)
        writer.name("licenseProvider")
        nullableLicenseProviderAdapter.toJson(writer, `value`.licenseProvider)
        writer.name("rentalExpiryTime")
        nullableLongAdapter.toJson(writer, `value`.rentalExpiryTimeMs)
        writer.name("heartbeatFlag")
        nullableBooleanAdapter.toJson(writer, `value`.heartbeatFlag)
        writer.name("heartbeatToken")
        nullableStringAdapter.toJson(writer, `value`.heartbeatToken)
        writer.name("heartbeatFreq")
        nullableLongAdapter.toJson(writer, `value`.heartbeatFrequencyMs)
        writer.name("blackoutUrl")
        nullableStringAdapter.toJson(writer, `value`.blackoutUrl)
        writer.name("blackoutAction")
        nullableBlackoutActionAdapter.toJson(writer, `value`.blackoutAction)
        writer.name("ssaiEnabled")
        nullableBooleanAdapter.toJson(writer, `value`.ssaiEnabled)
        writer.name("assetKey")
        nullableStringAdapter.toJson(writer, `value`.assetKey)
        writer.name("liveStartTime")
        nullableStringAdapter.toJson(writer, `value`.liveStartTime)
        writer.name("liveEndTime")
        nullableStringAdapter.toJson(writer, `value`.liveEndTime)
        writer.name("pgmStartTime")
        nullableStringAdapter.toJson(writer, `value`.programStartTime)
        writer.name("pgmEndTime")
        nullableStringAdapter.toJson(writer, `value`.programEndTime)
        writer.name("livePlaybackMode")
        nullablePlaybackModeAdapter.toJson(writer, `value`.livePlaybackMode)
        writer.name("liveEventType")
        nullableStringAdapter.toJson(writer, `value`.liveEventType)
        writer.name("preSlateStartTime")
        nullableStringAdapter.toJson(writer, `value`.preSlateStartTime)
        writer.name("preSlateEndTime")
        nullableStringAdapter.toJson(writer, `value`.preSlateEndTime)
        writer.name("preSlateContentUrl")
        nullableStringAdapter.toJson(writer, `value`.preSlateContentUrl)
        writer.name("postSlateStartTime")
        nullableStringAdapter.toJson(writer, `value`.postSlateStartTime)
        writer.name("postSlateEndTime")
        nullableStringAdapter.toJson(writer, `value`.postSlateEndTime)
        writer.name("postSlateContentUrl")
        nullableStringAdapter.toJson(writer, `value`.postSlateContentUrl)
        writer.name("licenseRefreshToken")
        nullableStringAdapter.toJson(writer, `value`.licenseRefreshToken)
        writer.name("keyframe")
        // Written under keyframe, the same name whose appearance in fromJson clears bit 28 of
        // mask0.
        nullableKeyframeMetadataAdapter.toJson(writer, `value`.keyframeMetadata)
        writer.name("streamId")
        nullableStringAdapter.toJson(writer, `value`.streamID)
        writer.name("bumperSegment")
        nullableListOfPromoAdapter.toJson(writer, `value`.bumperSegment)
        writer.name("adType")
        nullableAdInsertionTypeAdapter.toJson(writer, `value`.adType)
        writer.name("csaiAdCuePointVmap")
        nullableStringAdapter.toJson(writer, `value`.csaiAdCuePointVmap)
        writer.name("csaiAdCuePointVast")
        nullableListOfAdMetadataAdapter.toJson(writer, `value`.csaiAdCuePointVast)
        writer.name("live360Enabled")
        nullableBooleanAdapter.toJson(writer, `value`.live360Enabled)
        writer.name("live360StartTime")
        nullableStringAdapter.toJson(writer, `value`.live360StartTime)
        writer.name("live360EndTime")
        nullableStringAdapter.toJson(writer, `value`.live360EndTime)
        writer.name("live360ContentId")
        nullableStringAdapter.toJson(writer, `value`.live360ContentId)
        writer.name("custom")
        // Map values are serialized according to their runtime types through the adapter for Any,
        // so a round trip can change their types, for example integers that come back as Double.
        nullableMapOfStringAnyAdapter.toJson(writer, `value`.custom)
        // Closes the object opened above; every name written in between must have received exactly
        // one value for the writer to accept this call.
        writer.endObject()
    }
}
