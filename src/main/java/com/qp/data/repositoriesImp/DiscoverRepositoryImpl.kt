/*
 * Repository methods that fetch Discover data (categories, videos, challenges, hashtags, profiles
 * and sounds) from DiscoverApi and return domain results. Each method picks fields from a
 * DiscoverRequest and calls one API endpoint. On success it rebuilds a NetworkResponse.Success
 * with the mapped value, then converts it with toResult and flatten. Failures skip the mapper. The
 * shared dispatcher is only handed to the mappers, and every method is an independent suspend call
 * with no shared mutable state.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.ObjectToStringMapper
import com.qp.data.mappers.discover.AllCategoriesMapper
import com.qp.data.mappers.discover.AllVideoMapper
import com.qp.data.mappers.discover.DiscoverChallengesMapper
import com.qp.data.mappers.discover.DiscoverHashtagMapper
import com.qp.data.mappers.discover.DiscoverMapper
import com.qp.data.network.api.DiscoverApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.AllCategories
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.entities.discover.sounds.DiscoverSoundsData
import com.qp.domain.flatten
import com.qp.domain.repositories.DiscoverRepository
import com.quabeVel.data.mappers.discover.DiscoverSoundsMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds only the API client and the dispatcher, both fixed at construction, so one instance can
 * serve concurrent calls; this class never switches context itself and leaves dispatcher use to
 * each mapper.
 */
class DiscoverRepositoryImpl(
    private val api: DiscoverApi,
    private val dispatcher: CoroutineDispatcher
) : DiscoverRepository {
    /**
     * Sends only the search term. The request's paging, category and type fields are ignored here.
     */
    override suspend fun getAllCategories(discoverReq: DiscoverRequest): ResultFromApi<AllCategories> {
        val response = api.getAllCategories(search = discoverReq.search)
        // The status code and headers are copied into a new Success so only the body changes type.
        // A Failure is returned as is, which means a failed call never reaches the mapper. The
        // mapper's own result ends up nested inside the success, and flatten folds the two layers
        // into the single ResultFromApi this method returns.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                AllCategoriesMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Sends the search term together with limit and offset, which gives paged results.
     */
    override suspend fun getAllVideos(discoverReq: DiscoverRequest): ResultFromApi<AllVideoInfo> {
        val response = api.getAllVideos(
            search = discoverReq.search,
            limit = discoverReq.limit,
            offset = discoverReq.offset
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                with(AllVideoMapper) { response.value.map(dispatcher, discoverReq) }
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Unlike the other methods, this one has no Success/Failure branch. The whole raw response,
     * failure included, goes straight to ObjectToStringMapper, which must therefore handle both
     * cases and build the String result itself.
     */
    override suspend fun getAllVideosInString(discoverReq: DiscoverRequest): ResultFromApi<String> {
        val response = api.getAllVideosInString(
            search = discoverReq.search,
            limit = discoverReq.limit,
            offset = discoverReq.offset
        )
        return ObjectToStringMapper.map(response, dispatcher)
    }

    /**
     * Looks up by category id alone, with no search or paging, and maps through the same
     * DiscoverMapper as the category-wise, fresh-arrival and profile methods.
     */
    override suspend fun getCategories(discoverReq: DiscoverRequest): ResultFromApi<DiscoverInfo> {
        val response = api.getCategories(categoryId = discoverReq.categoryId)
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Sends category id and type but not search, limit or offset, so each call is answered as a
     * single unpaged request.
     */
    override suspend fun getCategoryWiseVideo(discoverReq: DiscoverRequest): ResultFromApi<DiscoverInfo> {
        val response = api.getCategoryWiseVideo(search = discoverReq.categoryId, type = discoverReq.type)
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Shares its parameters and mapper with getChallengesSearch. The only difference is the
     * endpoint, getChallenges here and getChallengeSearch there.
     */
    override suspend fun getChallenges(discoverReq: DiscoverRequest): ResultFromApi<DiscoverChallenges> {
        val response = api.getChallenges(
            search = discoverReq.search,
            limit = discoverReq.limit,
            offset = discoverReq.offset
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverChallengesMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Calls the search endpoint with the same search, limit and offset, and maps through
     * DiscoverChallengesMapper, so callers get the same DiscoverChallenges type from both methods.
     */
    override suspend fun getChallengesSearch(discoverReq: DiscoverRequest): ResultFromApi<DiscoverChallenges> {
        val response = api.getChallengeSearch(
            title = discoverReq.search,
            limit = discoverReq.limit,
            offset = discoverReq.offset
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverChallengesMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Out of all the methods, only this one forwards search, paging and type together.
     */
    override suspend fun getFreshArrival(discoverReq: DiscoverRequest): ResultFromApi<DiscoverInfo> {
        val response = api.getFreshArrival(
            search = discoverReq.search,
            limit = discoverReq.limit,
            offset = discoverReq.offset,
            type = discoverReq.type
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Paired with getHashtagSearch: both send search, limit and offset and map through
     * DiscoverHashtagMapper, and they differ only in the endpoint called.
     */
    override suspend fun getHashtag(discoverReq: DiscoverRequest): ResultFromApi<DiscoverHashtagInfo> {
        val response = api.getHashtag(
            search = discoverReq.search,
            limit = discoverReq.limit,
            offset = discoverReq.offset
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverHashtagMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Search variant of getHashtag, returning the same DiscoverHashtagInfo type.
     */
    override suspend fun getHashtagSearch(discoverReq: DiscoverRequest): ResultFromApi<DiscoverHashtagInfo> {
        val response = api.getHashtagSearch(
            search = discoverReq.search,
            limit = discoverReq.limit,
            offset = discoverReq.offset
        )
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverHashtagMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Calls the getTopProfiles endpoint with only the search term, and the result is mapped into
     * DiscoverInfo rather than a separate profile type.
     */
    override suspend fun getProfile(discoverReq: DiscoverRequest): ResultFromApi<DiscoverInfo> {
        val response = api.getTopProfiles(search = discoverReq.search)
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

    /**
     * Paged like the other list methods. The body is mapped by DiscoverSoundsMapper, which comes
     * from a different package from the rest of the mappers.
     */
    override suspend fun getSounds(discoverReq: DiscoverRequest): ResultFromApi<DiscoverSoundsData> {
        val response = api.getSounds(search = discoverReq.search, limit = discoverReq.limit, offset = discoverReq.offset)
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                DiscoverSoundsMapper.map(response.value, dispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }

}
