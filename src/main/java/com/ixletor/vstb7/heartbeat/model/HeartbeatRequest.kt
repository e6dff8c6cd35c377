/*
 * One heartbeat: the device, the content item and the playhead, with the catalog type and primary
 * content id of an item played inside another.
 */
package com.ixletor.vstb7.heartbeat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatRequest(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "itemId") val itemId: String,
    @Json(name = "offset") val offsetMs: Long? = null,
    @Json(name = "cty") val catalogType: String? = null,
    @Json(name = "prid") val primaryContentId: String? = null
)
