/*
 * The user's favourites on the platform: list (paged and sorted like bookmarks), look up, add,
 * remove and count.
 */
package com.ixletor.vstb7.favourites

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.bookmarks.internal.model.SortByType
import com.ixletor.vstb7.bookmarks.internal.model.SortOrderType
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.favourites.model.FavouritesCount
import com.ixletor.vstb7.favourites.model.FavouritesRecord

interface FavouritesService {
    /**
     * Every operation suspends and returns a Result instead of throwing. By default this asks for
     * page 1 with ten records, sorted by timestamp in descending order. Elements of the returned
     * list may be null.
     */
    suspend fun getFavourites(
        pageNumber: Int = DEFAULT_PAGE_NUM,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        sortBy: SortByType = SortByType.TIMESTAMP,
        sortOrder: SortOrderType = SortOrderType.DESC
    ): Result<List<FavouritesRecord?>, Error>

    /**
     * Looks up a single favourite by content id. The other calls use the same content id form.
     */
    suspend fun getFavourite(contentId: String): Result<FavouritesRecord, Error>

    suspend fun putFavourite(contentId: String): Result<Unit, Error>

    suspend fun deleteFavourite(contentId: String): Result<Unit, Error>

    suspend fun getFavouritesCount(): Result<FavouritesCount, Error>

    /**
     * These constants are the defaults of getFavourites, so callers can pass the same values
     * explicitly.
     */
    companion object {
        const val DEFAULT_PAGE_NUM = 1
        const val DEFAULT_PAGE_SIZE = 10
    }
}
