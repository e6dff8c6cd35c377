package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data model that represents a *Bookmark* entity.
 *
 * @param contentId The ID of the media content to which the bookmark belongs to.
 * @param offset The offset time of a media content where the user paused.
 * @param episodeId The episode's id.
 * @param musicId The music ID.
 * @param seasonId The season's id.
 * @param timestamp The timestamp of this bookmark.
 * @constructor Creates a [BookmarksRecord] instance.
 */
@JsonClass(generateAdapter = true)
data class BookmarksRecord internal constructor(
        @Json(name = "itemId")
        val contentId: String,
        @Json(name = "offset")
        val offset: Long = -1,
        @Json(name = "ut")
        val timestamp: Long = -1,
        @Json(name = "seasonId")
        val seasonId: String?=null,
        @Json(name = "episodeId")
        val episodeId: String?=null,
        @Json(name = "musicId")
        val musicId: String?=null
)
