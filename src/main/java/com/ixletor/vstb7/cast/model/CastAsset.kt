/*
 * Holds the data for casting content: a required user token and platform asset, plus optional
 * headers, analytics, ad data, metadata and bookmark record, all null by default.
 */
package com.ixletor.vstb7.cast.model

import com.ixletor.vstb7.bookmarks.model.EpisodeBookmarkRecord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CastAsset(
    val userAuthToken: String,
    val platformAsset: CastPlatformAsset,
    val headers: Map<String, String>? = null,
    val flAnalyticsData: Map<String, Any>? = null,
    val videoAnalyticsData: Map<String, Any>? = null,
    val customAdMetadata: Map<String, Any>? = null,
    val metadata: Map<String, Any>? = null,
    val bookmarkData: EpisodeBookmarkRecord? = null
)
