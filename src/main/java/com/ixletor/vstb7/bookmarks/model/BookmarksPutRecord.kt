package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data model that represents a *Bookmark* put entity.
 *
 * @param contentId The ID of the media content to which the bookmark belongs to.
 * @param offset The offset time of a media content where the user paused.
 * @param episodeId (Optional) The episode's id.
 * @param mode (Optional) Bookmark mode.
 * @param musicId (Optional) The music ID.
 * @param seasonId (Optional) The season's id.
 * @constructor Creates a [BookmarksPutRecord] instance.
 */
@JsonClass(generateAdapter = true)
data class BookmarksPutRecord internal constructor(
        @Json(name = "itemId")
        val contentId: String,
        @Json(name = "offset")
        val offset: Long = -1,
        @Json(name = "seasonId")
        val seasonId: String?=null,
        @Json(name = "episodeId")
        val episodeId: String?=null,
        @Json(name = "musicId")
        val musicId: String?=null,
        @Json(name = "mode")
        val mode: String?=null
)
