/*
 * One ad break as Moshi reads it: integer start and end, a position type, a provider and a url,
 * all non-null and required.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdMetadata(
    @Json(name = "start")
    val start: Int,
    @Json(name = "end")
    val end: Int,
    @Json(name = "type")
    val type: AdContentPosition,
    @Json(name = "provider")
    val provider: String,
    @Json(name = "url")
    val url: String
)
