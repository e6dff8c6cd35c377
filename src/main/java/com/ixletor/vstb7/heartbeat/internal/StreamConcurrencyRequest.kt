/*
 * A stream record of the heartbeat's stream counting: the device and what it plays.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamConcurrencyRequest(
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "itemId") val contentId: String? = null,
    @Json(name = "cty") val catalogType: String? = null,
    @Json(name = "prid") val primaryContentId: String? = null
)
