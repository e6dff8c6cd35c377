/*
 * Implements the bookmarks service as a set of suspending calls against one bookmark endpoint, one
 * call per list, lookup, series, create, delete and count operation. Every method builds its
 * request in the same order: base URL, then path segment, then query, body or headers. It then
 * wraps the call built by callWith in an AuthorizedHttpCall together with the platform authorizer
 * and suspends on awaitPlatformResult. Finally, a resolve helper matched to the response envelope
 * turns the outcome into a Result whose success type is the method's return type. The endpoint URL
 * and the authorizer are the only state, and every request shares them.
 */
package com.ixletor.vstb7.bookmarks.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.bookmarks.BookmarksService
import com.ixletor.vstb7.bookmarks.internal.model.SortByType
import com.ixletor.vstb7.bookmarks.internal.model.SortOrderType
import com.ixletor.vstb7.bookmarks.model.BookmarksCount
import com.ixletor.vstb7.bookmarks.model.BookmarksPutRecord
import com.ixletor.vstb7.bookmarks.model.BookmarksRecord
import com.ixletor.vstb7.bookmarks.model.Mode
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.Request
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.awaitPlatformResult
import com.ixletor.vstb7.platform.internal.AuthorizedHttpCall
import com.ixletor.vstb7.platform.model.MultiDataResponse
import com.ixletor.vstb7.platform.model.NoDataResponse
import com.ixletor.vstb7.platform.model.SingleDataResponse
import com.ixletor.vstb7.platform.resolveServiceMultiDataResult
import com.ixletor.vstb7.platform.resolveServiceNoDataResult
import com.ixletor.vstb7.platform.resolveServiceSingleDataResult
import com.squareup.moshi.Types

import java.util.HashMap

/**
 * Every path in this class starts with this prefix, so the list call, for example, targets
 * "user/bookmark/list" under the endpoint URL.
 */
private const val BOOKMARKS_PATH = "user/bookmark"

/**
 * The endpoint URL is only the base; each method appends its own path segment to it. The
 * authorizer is passed into every AuthorizedHttpCall.
 */
internal class BookmarksServiceImpl(
        private val bookmarkEndPointURL: String,
        private val platformAuthorizer: PlatformAuthorizer
) : BookmarksService {
    /**
     * Retrieve list of bookmarks.
     *
     * @param pageSize  The number of bookmarks per page
     * @param pageNumber The page number to fetch
     * @param sortBy Field to sort the bookmarks by
     * @param sortOrder Sort order of the bookmarks
     */
    override suspend fun getBookmarks(pageNumber: Int, pageSize: Int, sortBy: SortByType, sortOrder: SortOrderType): Result<List<BookmarksRecord>, Error> {
        // Paging values are sent only when positive, so zero or a negative number leaves them out
        // of the query entirely. For example, pageNumber 2 with pageSize 0 sends pageNumber=2,
        // order and sort, but no pageSize. Order is the enum constant's name in lower case, and
        // sort is the sortBy type value.
        val queryMap = HashMap<String, String>().apply {
            if (pageNumber > 0) set("pageNumber", pageNumber.toString())
            if (pageSize > 0) set("pageSize", pageSize.toString())
            set("order", sortOrder.name.lowercase())
            set("sort", sortBy.type)
        }
        // Moshi needs the runtime generic type MultiDataResponse<BookmarksRecord>, because
        // MultiDataResponse::class.java alone carries no element type.
        val responseType = Types.newParameterizedType(
                MultiDataResponse::class.java,
                BookmarksRecord::class.java
        )
        // The same response type is given both to the wrapper and to callWith, so both agree on
        // how the body is parsed. resolveServiceMultiDataResult then yields the list held in the
        // multi-data envelope.
        return AuthorizedHttpCall(
            platformAuthorizer,
            bookmarkHttpClient,
            Unit::class.java,
            responseType,
            bookmarkHttpClient.callWith<Unit, MultiDataResponse<BookmarksRecord>>(
                Unit::class.java,
                responseType
            ) { val builder: Request.Builder<Unit> = this
                builder.url(bookmarkEndPointURL)
                // The sub-path is joined onto the prefix as one segment string, giving
                // "user/bookmark/list".
                builder.pathSegment("$BOOKMARKS_PATH/list")
                // The map carries only the keys set above; paging keys are absent unless positive.
                builder.queryParameters(queryMap)
                builder.get()
            }
        ).awaitPlatformResult()
            .resolveServiceMultiDataResult()
    }

    /**
     * Get specific bookmark by content ID.
     *
     * @param contentId Id of the content
     */
    override suspend fun getBookmark(contentId: String): Result<BookmarksRecord, Error> {
        // The content ID is placed into the path as given, so "abc" targets
        // "user/bookmark/lookup/abc".
        val path = "$BOOKMARKS_PATH/lookup/$contentId"
        // A single-data envelope is used here, so the success value is one BookmarksRecord rather
        // than a list.
        val responseType = Types.newParameterizedType(
            SingleDataResponse::class.java,
            BookmarksRecord::class.java
        )
        return AuthorizedHttpCall(
            platformAuthorizer,
            bookmarkHttpClient,
            Unit::class.java,
            responseType,
            bookmarkHttpClient.callWith<Unit, SingleDataResponse<BookmarksRecord>>(
                Unit::class.java,
                responseType
            ) { val builder: Request.Builder<Unit> = this
                builder.url(bookmarkEndPointURL)
                builder.pathSegment(path)
                builder.get()
            }
        ).awaitPlatformResult()
            .resolveServiceSingleDataResult()
    }

    /**
     * Retrieve bookmarks for episodes within series.
     *
     * @param seriesIdentifier Id of the series
     * @param pageSize  The number of bookmarks per page
     * @param pageNumber The page number to fetch
     * @param sortBy Field to sort the bookmarks by
     * @param sortOrder Sort order of the bookmarks
     */
    override suspend fun getSeriesBookmarks(seriesIdentifier: String, pageNumber: Int, pageSize: Int, sortBy: SortByType, sortOrder: SortOrderType): Result<List<BookmarksRecord>, Error> {
        // The same paging and sorting rules apply as in getBookmarks: non-positive page values are
        // omitted, and order and sort are always sent.
        val queryMap = HashMap<String, String>().apply {
            if (pageNumber > 0) set("pageNumber", pageNumber.toString())
            if (pageSize > 0) set("pageSize", pageSize.toString())
            set("order", sortOrder.name.lowercase())
            set("sort", sortBy.type)
        }
        // The series ID sits between fixed segments, so "s1" targets
        // "user/bookmark/series/s1/episodes".
        val path = "$BOOKMARKS_PATH/series/${seriesIdentifier}/episodes"
        val responseType = Types.newParameterizedType(
                MultiDataResponse::class.java,
                BookmarksRecord::class.java
        )
        return AuthorizedHttpCall(
            platformAuthorizer,
            bookmarkHttpClient,
            Unit::class.java,
            responseType,
            bookmarkHttpClient.callWith<Unit, MultiDataResponse<BookmarksRecord>>(
                Unit::class.java,
                responseType
            ) { val builder: Request.Builder<Unit> = this
                builder.url(bookmarkEndPointURL)
                builder.pathSegment(path)
                builder.queryParameters(queryMap)
                builder.get()
            }
        ).awaitPlatformResult()
            .resolveServiceMultiDataResult()
    }

    /**
     * Add a new bookmark item.
     *
     * @param contentId  Id of the content
     * @param offset  The position within the content
     * @param seasonId Id of the season of a series
     * @param episodeId Id of the episode of a series
     * @param musicId Id of the music of the content
     * @param mode Describes the mode of the bookmark
     */
    override suspend fun putBookmark(contentId: String, offset: Long, seasonId: String?, episodeId: String?, musicId: String?, mode: Mode?): Result<Unit, Error>  {
        // A null mode becomes a null mode type in the record, while a non-null mode contributes
        // its type value. The other optional IDs pass through unchanged.
        val record = BookmarksPutRecord(contentId, offset, seasonId, episodeId, musicId, mode?.type)
        // Only this call sets an explicit accept header; the other methods send no extra headers.
        val headers = mapOf("accept" to "application/json")
        // The request type here is BookmarksPutRecord rather than Unit, because this call carries
        // a body. NoDataResponse means success produces Unit.
        return AuthorizedHttpCall(
            platformAuthorizer,
            bookmarkHttpClient,
            BookmarksPutRecord::class.java,
            NoDataResponse::class.java,
            bookmarkHttpClient.callWith<BookmarksPutRecord, NoDataResponse>(
                BookmarksPutRecord::class.java,
                NoDataResponse::class.java
            ) { val builder: Request.Builder<BookmarksPutRecord> = this
                builder.url(bookmarkEndPointURL)
                builder.pathSegment("$BOOKMARKS_PATH/create")
                // The record is sent as the PUT body, and headers are attached after the method is
                // set.
                builder.put(record)
                builder.headers(headers)
            }
        ).awaitPlatformResult()
            .resolveServiceNoDataResult()
    }

    /**
     * Delete specific bookmark by content ID.
     *
     * @param contentId  Id of the content
     */
    override suspend fun deleteBookmark(contentId: String): Result<Unit, Error> {
        // A body holding only the content ID is built, even though the same ID also appears in the
        // path.
        val record = BookmarksRecord(contentId)
        val path = "$BOOKMARKS_PATH/delete/$contentId"
        // The request type is BookmarksRecord because the DELETE carries that record as its body.
        // resolveServiceNoDataResult yields Unit on success.
        return AuthorizedHttpCall(
            platformAuthorizer,
            bookmarkHttpClient,
            BookmarksRecord::class.java,
            NoDataResponse::class.java,
            bookmarkHttpClient.callWith<BookmarksRecord, NoDataResponse>(
                BookmarksRecord::class.java,
                NoDataResponse::class.java
            ) { val builder: Request.Builder<BookmarksRecord> = this
                builder.url(bookmarkEndPointURL)
                builder.pathSegment(path)
                builder.delete(record)
            }
        ).awaitPlatformResult()
            .resolveServiceNoDataResult()
    }

    /**
     * Retrieve the number of bookmarks.
     */
    override suspend fun getBookmarksCount(): Result<BookmarksCount, Error> {
        // The count arrives wrapped in a single-data envelope, and resolveServiceSingleDataResult
        // unwraps it to a BookmarksCount.
        val responseType = Types.newParameterizedType(
                SingleDataResponse::class.java, BookmarksCount::class.java
        )
        return AuthorizedHttpCall(
            platformAuthorizer,
            bookmarkHttpClient,
            Unit::class.java,
            responseType,
            bookmarkHttpClient.callWith<Unit, SingleDataResponse<BookmarksCount>>(
                Unit::class.java,
                responseType
            ) { val builder: Request.Builder<Unit> = this
                builder.url(bookmarkEndPointURL)
                builder.pathSegment("$BOOKMARKS_PATH/count")
                builder.get()
            }
        ).awaitPlatformResult()
            .resolveServiceSingleDataResult()
    }
}
