/*
 * Holds one promo: content id, catalog type, duration, and start and end offsets, read from
 * differently named JSON keys; it is not skippable and skipOffset is -1.0 when JSON omits them.
 */
package com.ixletor.vstb7.player.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Promo(@Json(name = "contentId") val id: String,
                 @Json(name = "catalogType") val type: String,
                 @Json(name = "duration") val duration: Double,
                 @Json(name = "start") val startTimeOffset: Double,
                 @Json(name = "end") val endTimeOffset: Double,
                 @Json(name = "skippable") val isSkippable: Boolean = false,
                 @Json(name = "skipOffset") val skipOffset: Double = -1.0)
