/*
 * Fetches hashtag details, recent hashtags and a hashtag's videos from HashtagDetailApi and
 * converts each reply into a domain result. The typed methods rebuild a successful NetworkResponse
 * around the mapped value, keeping its status code and headers, while failures pass through
 * unmapped; toResult().flatten() then yields one ResultFromApi. The string variants call separate
 * endpoints and hand the whole response to ObjectToStringMapper, which returns the string result
 * directly. Every mapper receives the injected dispatcher.
 */
package com.qp.data.repositoriesImp.hashtag

import com.qp.data.mappers.ObjectToStringMapper
import com.qp.data.mappers.feed.FeedVideoMapper
import com.qp.data.mappers.hashtagDetail.HashtagDetailMapper
import com.qp.data.mappers.hashtagDetail.HashtagRecentMapper
import com.qp.data.network.api.HashtagDetailApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.flatten
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.domain.entities.hashtagDetail.HashtagRecentInfo
import com.qp.domain.repositories.HashtagDetailRepo
import kotlinx.coroutines.CoroutineDispatcher

class HashtagDetailRepoImp(
    private val hashtagDetailApi: HashtagDetailApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : HashtagDetailRepo {

    override suspend fun getHashtagDetail(hashtagId: String): ResultFromApi<HashtagDetailInfo> {
        val response = hashtagDetailApi.getHashtagDetail(hashtagId)
        // Both branches must yield a NetworkResponse for the when to type-check. A Failure keeps
        // its own status and error and never reaches HashtagDetailMapper.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                HashtagDetailMapper.map(response.value, coroutineDispatcher)
            )

            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    override suspend fun getHashtagRecent(recentHashtagRequest: RecentHashtagRequest): ResultFromApi<HashtagRecentInfo> {
        // Only limit and offset are taken from the request, and they are passed in that order.
        val response = hashtagDetailApi.getHashtagRecent(
            recentHashtagRequest.limit,
            recentHashtagRequest.offset
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                HashtagRecentMapper.map(response.value, coroutineDispatcher)
            )

            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    override suspend fun getHashtagRecentInString(recentHashtagRequest: RecentHashtagRequest): ResultFromApi<String> {
        val response = hashtagDetailApi.getHashtagRecentInString(
            recentHashtagRequest.limit,
            recentHashtagRequest.offset
        )
        // There is no success check here: ObjectToStringMapper gets the raw response, failure
        // included, and builds the ResultFromApi<String> itself.
        return ObjectToStringMapper.map(response, coroutineDispatcher)
    }

    override suspend fun getHashtagVideos(
        limit: Int,
        offset: Int,
        hashtagId: String
    ): ResultFromApi<HomeFeed> {
        // Arguments go to the API in the order limit, offset, hashtagId. A successful reply is
        // mapped to HomeFeed through FeedVideoMapper.
        val response = hashtagDetailApi.getHashtagVideos(
            limit,
            offset,
            hashtagId
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FeedVideoMapper.map(response.value, coroutineDispatcher)
            )

            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    override suspend fun getHashtagVideosToString(
        limit: Int,
        offset: Int,
        hashtagId: String
    ): ResultFromApi<String> {
        val response = hashtagDetailApi.getHashtagVideosInString(
            limit,
            offset,
            hashtagId
        )
        // This follows the same raw-response string path as getHashtagRecentInString, but for the
        // video endpoint.
        return ObjectToStringMapper.map(response, coroutineDispatcher)
    }
}
