package com.ixletor.vstb7.player.triton.internal.sbm.model

import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * SBM data representation
 */
@JsonClass(generateAdapter = true)
internal data class StreamSidebandMetadata(
    val type: String,
    val name: String,
    @Json(name = "timestamp") val timestampMs: Long,
    @Json(name = "parameters") val cuePointParameters: Map<String, Any>
) : StreamTimelineMetadata
