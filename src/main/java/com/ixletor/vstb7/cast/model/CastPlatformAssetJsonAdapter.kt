/*
 * Converts CastPlatformAsset to and from a JSON object with Moshi, using one delegate adapter per
 * property type that it gets from the Moshi instance at construction. fromJson reads names in any
 * order into local variables and rejects explicit nulls for non-null properties. It records in a
 * bitmask which optional properties appeared, then builds the object through the primary
 * constructor when all of them appeared, or otherwise through a default-argument constructor that
 * it finds by reflection and caches in constructorRef. toJson writes every property in a fixed
 * order with the same delegates.
 */
package com.ixletor.vstb7.cast.model

import com.ixletor.vstb7.platform.model.ConsumptionType
import com.ixletor.vstb7.platform.model.DrmType
import com.ixletor.vstb7.platform.model.MediaType
import com.ixletor.vstb7.platform.model.PlaybackMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CastPlatformAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CastPlatformAsset>() {
  /**
   * The order of these names sets the index that selectName returns in fromJson and the bit number
   * used in mask0, so inserting or reordering a name shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediaID",
      "consumptionType", "catalogType", "mediaType", "drmScheme", "playbackMode", "eventId",
      "startTime", "endTime", "initialPlaybackPositionMs", "urlParameters")

  /**
   * Serves both mediaID and catalogType, so changing the type of one of them means splitting this
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "mediaID")

  private val consumptionTypeAdapter: JsonAdapter<ConsumptionType> =
      moshi.adapter<ConsumptionType>(ConsumptionType::class.java, emptySet(), "consumptionType")

  private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter<MediaType>(MediaType::class.java,
      emptySet(), "mediaType")

  private val drmTypeAdapter: JsonAdapter<DrmType> = moshi.adapter<DrmType>(DrmType::class.java,
      emptySet(), "drmScheme")

  private val nullablePlaybackModeAdapter: JsonAdapter<PlaybackMode?> =
      moshi.adapter<PlaybackMode?>(PlaybackMode::class.java, emptySet(), "playbackMode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "eventId")

  /**
   * Used for initialPlaybackPositionMs, which is non-null yet optional: a JSON null is rejected,
   * but an absent name leaves its bit set so the constructor default applies.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "initialPlaybackPositionMs")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "urlParameters")

  @Volatile
  private var constructorRef: Constructor<CastPlatformAsset>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CastPlatformAsset").append(')') }

  override fun fromJson(reader: JsonReader): CastPlatformAsset {
    var mediaID: String? = null
    var consumptionType: ConsumptionType? = null
    var catalogType: String? = null
    var mediaType: MediaType? = null
    var drmScheme: DrmType? = null
    var playbackMode: PlaybackMode? = null
    var eventId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    // 0L is only a placeholder: if the name is absent its mask bit stays set and the constructor
    // default replaces this value.
    var initialPlaybackPositionMs: Long = 0L
    var urlParameters: Map<String, String>? = null
    // Each optional property that is read clears its bit, so properties left at -1 fall back to
    // the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    // If a name appears twice, the later value overwrites the earlier one; for optional properties
    // the bit is already cleared, so nothing else changes.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Required properties throw at once on an explicit JSON null, while a missing name is only
        // detected after the object ends.
        0 -> mediaID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaID",
            "mediaID", reader)
        1 -> consumptionType = consumptionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("consumptionType", "consumptionType", reader)
        2 -> catalogType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogType",
            "catalogType", reader)
        3 -> mediaType = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
            "mediaType", reader)
        4 -> drmScheme = drmTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drmScheme",
            "drmScheme", reader)
        // Optional properties accept null and still clear their bit, so an explicit null counts as
        // present and overrides any constructor default.
        5 -> {
          playbackMode = nullablePlaybackModeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          eventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          initialPlaybackPositionMs = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("initialPlaybackPositionMs", "initialPlaybackPositionMs", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          urlParameters = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
      }
    }
    reader.endObject()
    // All optional properties (bits 5 to 10) were present.
    if (mask0 == 0xfffff81f.toInt()) {
      return CastPlatformAsset(
          mediaID = mediaID ?: throw Util.missingProperty("mediaID", "mediaID", reader),
          consumptionType = consumptionType ?: throw Util.missingProperty("consumptionType",
              "consumptionType", reader),
          catalogType = catalogType ?: throw Util.missingProperty("catalogType", "catalogType",
              reader),
          mediaType = mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
          drmScheme = drmScheme ?: throw Util.missingProperty("drmScheme", "drmScheme", reader),
          playbackMode = playbackMode,
          eventId = eventId,
          startTime = startTime,
          endTime = endTime,
          initialPlaybackPositionMs = initialPlaybackPositionMs,
          urlParameters = urlParameters
      )
    } else {
      // The parameter list matches Kotlin's default-argument constructor: the eleven properties,
      // then the Int mask and the marker type; the lookup happens on the first object with an
      // optional property missing and is reused afterwards.
      val localConstructor: Constructor<CastPlatformAsset> = this.constructorRef ?:
          CastPlatformAsset::class.java.getDeclaredConstructor(String::class.java,
          ConsumptionType::class.java, String::class.java, MediaType::class.java,
          DrmType::class.java, PlaybackMode::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required properties are checked here too, so a missing one throws missingProperty before
      // the constructor runs; mask0 tells the constructor which arguments to replace with
      // defaults, and the marker slot always receives null.
      return localConstructor.newInstance(
          mediaID ?: throw Util.missingProperty("mediaID", "mediaID", reader),
          consumptionType ?: throw Util.missingProperty("consumptionType", "consumptionType",
              reader),
          catalogType ?: throw Util.missingProperty("catalogType", "catalogType", reader),
          mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
          drmScheme ?: throw Util.missingProperty("drmScheme", "drmScheme", reader),
          playbackMode,
          eventId,
          startTime,
          endTime,
          initialPlaybackPositionMs,
          urlParameters,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eleven names in the same order as options; nullable properties are passed to their
   * adapters even when null, and the writer's null handling decides how they appear.
   */
  override fun toJson(writer: JsonWriter, value: CastPlatformAsset?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediaID")
    stringAdapter.toJson(writer, value.mediaID)
    writer.name("consumptionType")
    consumptionTypeAdapter.toJson(writer, value.consumptionType)
    writer.name("catalogType")
    stringAdapter.toJson(writer, value.catalogType)
    writer.name("mediaType")
    mediaTypeAdapter.toJson(writer, value.mediaType)
    writer.name("drmScheme")
    drmTypeAdapter.toJson(writer, value.drmScheme)
    writer.name("playbackMode")
    nullablePlaybackModeAdapter.toJson(writer, value.playbackMode)
    writer.name("eventId")
    nullableStringAdapter.toJson(writer, value.eventId)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value.endTime)
    writer.name("initialPlaybackPositionMs")
    longAdapter.toJson(writer, value.initialPlaybackPositionMs)
    writer.name("urlParameters")
    nullableMapOfStringStringAdapter.toJson(writer, value.urlParameters)
    writer.endObject()
  }
}
