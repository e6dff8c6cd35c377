package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Bookmark record model for episodes.
 *
 * @property seasonId The season identifier of the episode
 * @property episodeId The episode identifier
 * @property mode The mode of the bookmark denoting [Mode.SERIES] or [Mode.EPISODE]
 * @property nextEpisodeDetails The details of the next episode
 */
@JsonClass(generateAdapter = true)
data class EpisodeBookmarkRecord(
    @Json(name = "seasonId") val seasonId: String? = null,
    @Json(name = "episodeId") val episodeId: String? = null,
    @Json(name = "mode") val mode: Mode? = null,
    @Json(name = "nextEpisodeDetails") val nextEpisodeDetails: BookmarksPutRecord? = null,
)
