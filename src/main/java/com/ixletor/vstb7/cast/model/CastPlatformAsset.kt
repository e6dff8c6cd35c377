/*
 * Holds the asset details sent for casting as a Moshi-serializable value. The ID, consumption,
 * catalog, media type and DRM scheme are required, while the playback mode, event, time window,
 * start position and URL parameters are optional.
 */
package com.ixletor.vstb7.cast.model

import com.ixletor.vstb7.platform.model.ConsumptionType
import com.ixletor.vstb7.platform.model.DrmType
import com.ixletor.vstb7.platform.model.MediaType
import com.ixletor.vstb7.platform.model.PlaybackMode
import com.squareup.moshi.JsonClass

/**
 * Fields that are nullable or have defaults may be absent from the JSON. initialPlaybackPositionMs
 * then stays at -1.
 */
@JsonClass(generateAdapter = true)
data class CastPlatformAsset(
    val mediaID: String,

    val consumptionType: ConsumptionType,

    val catalogType: String,

    val mediaType: MediaType,

    var drmScheme: DrmType,

    var playbackMode: PlaybackMode? = null,

    var eventId: String? = null,

    var startTime: String? = null,

    var endTime: String? = null,

    var initialPlaybackPositionMs: Long = -1,

    val urlParameters: Map<String, String>? = null

)
