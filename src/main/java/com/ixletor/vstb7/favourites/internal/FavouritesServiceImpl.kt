/*
 * Implements FavouritesService by sending HTTP requests about a user's favourites to the base URL
 * given at construction. Every method follows the same path: it picks request and response types,
 * builds a call on the shared favouritesHttpClient, wraps that call in an AuthorizedHttpCall with
 * the platformAuthorizer, awaits it, and resolves the response envelope into a Result. List,
 * lookup and count use GET. Create uses PUT and delete uses DELETE, and both send a
 * FavouritesRequest body holding the content id.
 */
package com.ixletor.vstb7.favourites.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.favourites.FavouritesService
import com.ixletor.vstb7.favourites.internal.model.FavouritesRequest
import com.ixletor.vstb7.bookmarks.internal.model.SortByType
import com.ixletor.vstb7.bookmarks.internal.model.SortOrderType
import com.ixletor.vstb7.favourites.model.FavouritesCount
import com.ixletor.vstb7.favourites.model.FavouritesRecord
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
import java.lang.reflect.Type

internal class FavouritesServiceImpl(
    private val favouriteEndPointURL: String,
    private val platformAuthorizer: PlatformAuthorizer
): FavouritesService {

    override suspend fun getFavourites(
        pageNumber: Int,
        pageSize: Int,
        sortBy: SortByType,
        sortOrder: SortOrderType
    ): Result<List<FavouritesRecord?>, Error> {
        // Only positive page values are sent, so pageNumber 0 with pageSize 20 yields a query of
        // pageSize=20 plus the sort and order entries.
        val queryParams = HashMap<String, String>()
        if (pageNumber > 0) {
            queryParams["pageNumber"] = pageNumber.toString()
        }

        if (pageSize > 0) {
            queryParams["pageSize"] = pageSize.toString()
        }

        queryParams["order"] = sortOrder.name
        queryParams["sort"] = sortBy.type

        // A GET carries no body, so the request type is Unit.
        val requestType: Type = Unit::class.java
        // Builds the runtime generic type MultiDataResponse<FavouritesRecord>, which an erased
        // class literal can't express, so the response can be decoded into records.
        val responseType: Type = Types.newParameterizedType(MultiDataResponse::class.java, FavouritesRecord::class.java)
        // The same client and types go both to the wrapper and to the call it wraps;
        // awaitPlatformResult suspends until the call finishes, and resolveServiceMultiDataResult
        // turns the list envelope into the returned Result.
        return AuthorizedHttpCall(
            platformAuthorizer,
            favouritesHttpClient,
            requestType,
            responseType,
            favouritesHttpClient.callWith<Unit, MultiDataResponse<FavouritesRecord>>(requestType, responseType) {
                url(favouriteEndPointURL)
                pathSegment("user/favorite/list")
                queryParameters(queryParams)
                get()
            }
        ).awaitPlatformResult()
            .resolveServiceMultiDataResult()
    }

    override suspend fun getFavourite(contentId: String): Result<FavouritesRecord, Error> {
        val requestType: Type = Unit::class.java
        val responseType: Type = Types.newParameterizedType(SingleDataResponse::class.java, FavouritesRecord::class.java)
        return AuthorizedHttpCall(
            platformAuthorizer,
            favouritesHttpClient,
            requestType,
            responseType,
            favouritesHttpClient.callWith<Unit, SingleDataResponse<FavouritesRecord>>(requestType, responseType) {
                url(favouriteEndPointURL)
                // The contentId is placed in the path exactly as it is given.
                pathSegment("user/favorite/lookup/$contentId")
                get()
            }
        ).awaitPlatformResult()
            .resolveServiceSingleDataResult()
    }

    override suspend fun putFavourite(contentId: String): Result<Unit, Error> {
        val requestType: Type = FavouritesRequest::class.java
        // Create and delete expect an envelope without data, so success resolves to Unit.
        val responseType: Type = NoDataResponse::class.java
        return AuthorizedHttpCall(
            platformAuthorizer,
            favouritesHttpClient,
            requestType,
            responseType,
            favouritesHttpClient.callWith<FavouritesRequest, NoDataResponse>(requestType, responseType) {
                url(favouriteEndPointURL)
                pathSegment("user/favorite/create")
                // Here the content id travels in the PUT body, not in the path.
                put(FavouritesRequest(contentId))
            }
        ).awaitPlatformResult()
            .resolveServiceNoDataResult()
    }

    override suspend fun deleteFavourite(contentId: String): Result<Unit, Error> {
        val requestType: Type = FavouritesRequest::class.java
        val responseType: Type = NoDataResponse::class.java
        return AuthorizedHttpCall(
            platformAuthorizer,
            favouritesHttpClient,
            requestType,
            responseType,
            favouritesHttpClient.callWith<FavouritesRequest, NoDataResponse>(requestType, responseType) {
                url(favouriteEndPointURL)
                // Delete carries the content id in both the path and the request body.
                pathSegment("user/favorite/delete/$contentId")
                delete(FavouritesRequest(contentId))
            }
        ).awaitPlatformResult()
            .resolveServiceNoDataResult()
    }

    override suspend fun getFavouritesCount(): Result<FavouritesCount, Error> {
        val requestType: Type = Unit::class.java
        // The count is read from a single-data envelope, so it uses the same resolver as the
        // lookup.
        val responseType: Type = Types.newParameterizedType(SingleDataResponse::class.java, FavouritesCount::class.java)
        return AuthorizedHttpCall(
            platformAuthorizer,
            favouritesHttpClient,
            requestType,
            responseType,
            favouritesHttpClient.callWith<Unit, SingleDataResponse<FavouritesCount>>(requestType, responseType) {
                url(favouriteEndPointURL)
                pathSegment("user/favorite/count")
                get()
            }
        ).awaitPlatformResult()
            .resolveServiceSingleDataResult()
    }
}
