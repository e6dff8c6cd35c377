/*
 * Describes the remote bookmark operations a client can call: saving a playback offset, reading
 * one bookmark, all bookmarks or a series' bookmarks, and counting and deleting them. Every method
 * is a suspend function, so it must be called from a coroutine, and each returns a Result typed
 * with the value and an Error. Both list queries share the same paging and sorting defaults, which
 * give the newest first by timestamp unless overridden. Overriding implementations cannot
 * redeclare default values in Kotlin, so changing a default here changes it for every
 * implementation and caller.
 */
package com.ixletor.vstb7.bookmarks

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.bookmarks.internal.model.SortByType
import com.ixletor.vstb7.bookmarks.internal.model.SortOrderType
import com.ixletor.vstb7.bookmarks.model.BookmarksCount
import com.ixletor.vstb7.bookmarks.model.BookmarksRecord
import com.ixletor.vstb7.bookmarks.model.Mode
import com.ixletor.vstb7.error.Error

/**
 * BookmarksService class is used to configure bookmarks endpoints and perform actions such as adding bookmarks, retrieving bookmarks,
 * deleting bookmarks, etc.
 */
interface BookmarksService {
    /**
     * Adds a bookmark.
     *
     * @param contentId external ID for media
     * @param offset last watched position for media
     * @param seasonId external seasonId for episodes
     * @param episodeId external episodeId for episodes
     * @param musicId external musicId for music
     * @param mode mode of content
     *
     * @return SUCCESS or FAILED
     */
    suspend fun putBookmark(
        contentId: String,
        offset: Long,
        seasonId: String? = null,
        episodeId: String? = null,
        musicId: String? = null,
        mode: Mode? = null
    ): Result<Unit, Error>

    /**
     * Fetches all bookmarks of users.
     *
     * @property pageNumber Gets specific page
     * @property pageSize The total number of results to show on a page
     * @property sortBy The field to sort by
     * @property sortOrder The order in which the response should sort the results
     *
     * @return Returns list of all bookmarks
     */
    suspend fun getBookmarks(
        pageNumber: Int = DEFAULT_PAGE_NUM,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        sortBy: SortByType = SortByType.TIMESTAMP,
        sortOrder: SortOrderType = SortOrderType.DESC
    ): Result<List<BookmarksRecord>, Error>

    /**
     * Fetches how many bookmarks does the user have.
     *
     * @return Returns number of bookmarks
     */
    suspend fun getBookmarksCount(): Result<BookmarksCount, Error>

    /**
     * Fetches bookmark for specified contentId
     *
     * @property contentId Specific content Id
     *
     * @return Returns bookmark details for content
     */
    suspend fun getBookmark(
        contentId: String
    ): Result<BookmarksRecord, Error>

    /**
     * Deletes the bookmark details of the content
     *
     * @property contentId Specific content Id
     *
     * @return SUCCESS or FAILED
     */
    suspend fun deleteBookmark(
        contentId: String
    ): Result<Unit, Error>

    /**
     * Fetches series related bookmarks
     *
     * @property seriesIdentifier is series external Id
     * @property pageNumber Gets specific page
     * @property pageSize The total number of results to show on a page
     * @property sortBy The field to sort by
     * @property sortOrder The order in which the response should sort the results
     *
     * @return Returns list of all episode bookmark for series id
     */
    suspend fun getSeriesBookmarks(
        seriesIdentifier: String,
        pageNumber: Int = DEFAULT_PAGE_NUM,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        sortBy: SortByType = SortByType.TIMESTAMP,
        sortOrder: SortOrderType = SortOrderType.DESC
    ): Result<List<BookmarksRecord>, Error>

    /**
     * Holds the paging defaults that getBookmarks and getSeriesBookmarks both use, so the two list
     * queries change together when these values change.
     */
    companion object {
        // A call that omits pageNumber requests the page numbered 1.
        const val DEFAULT_PAGE_NUM = 1
        // With no paging arguments, a list query asks for at most 10 records per page.
        const val DEFAULT_PAGE_SIZE = 10
    }
}
