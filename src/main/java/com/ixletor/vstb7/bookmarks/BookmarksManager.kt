/*
 * Declares what a bookmarks component exposes: the ComposablePlayer it is bound to and an optional
 * configuration, which may be null. The nested configuration needs only the asset ID and endpoint
 * URL. Every other field has a default: the sync interval is 10000 ms (ten seconds), the delete
 * threshold is 1.0f (the top of its documented range), and the season, episode, music, mode and
 * next-episode fields are null.
 */
package com.ixletor.vstb7.bookmarks

import com.ixletor.vstb7.bookmarks.model.BookmarksPutRecord
import com.ixletor.vstb7.bookmarks.model.Mode
import com.ixletor.vstb7.player.ComposablePlayer

interface BookmarksManager {
    val player: ComposablePlayer
    val bookmarksConfiguration: BookmarksConfiguration?

    /**
     * Data class which holds configuration for bookmarks module
     *
     * @property assetID is assetID of the player source.
     * @property bookmarksEndPointURL BookmarksEndPoint URL for bookmarks module
     * @property bookmarkSyncIntervalMs Bookmarks position will be saved in Milliseconds
     * @property bookmarkDeleteThreshold bookmark considered completed above threshold ( 0.0 to 1.0 )
     * @property seasonId external seasonId for episodes
     * @property episodeId external episodeId for episodes
     * @property musicId external musicId for music
     * @property mode mode of content
     */
    data class BookmarksConfiguration(
        val assetID: String,
        val bookmarksEndPointURL: String,
        val bookmarkSyncIntervalMs: Long = 10000L,
        val bookmarkDeleteThreshold: Float = 1.0f,
        val seasonId: String? = null,
        val episodeId: String? = null,
        val musicId: String? = null,
        val mode: Mode? = null,
        val nextEpisodeDetails: BookmarksPutRecord? = null,
    )
}
