/*
 * Adapts the creator-side network API and the local draft-video store to the domain repository
 * interface. Each remote method calls one CreatorApi endpoint and, on success, rebuilds the
 * NetworkResponse with the same status code and headers but a body produced by the matching
 * mapper, which receives the injected dispatcher. The response is then converted with toResult and
 * flattened into the ResultFromApi the domain expects. The one local operation writes a draft
 * through the DAO. Calls share no state beyond the injected collaborators, so they can be made in
 * any order.
 */
package com.qp.data.repositoriesImp.creator

import com.qp.data.mappers.creator.AutoSuggestionMapper
import com.qp.data.mappers.creator.CategoryMapper
import com.qp.data.mappers.creator.CheckRepostVideoMapper
import com.qp.data.mappers.creator.MusicMapper
import com.qp.data.mappers.creator.S3UrlMapper
import com.qp.data.mappers.creator.StickerMapper
import com.qp.data.mappers.creator.UploadVideoMapper
import com.qp.data.network.api.CreatorApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.data.persistence.dao.DraftVideoDao
import com.qp.domain.ResultFromApi
import com.qp.domain.flatten
import com.qp.domain.entities.creator.CheckRepostVideoParams
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import com.qp.domain.entities.creator.category.CategoryList
import com.qp.domain.entities.creator.clipart.StickersList
import com.qp.domain.entities.creator.music.MusicList
import com.qp.domain.entities.creator.tagUser.TagFriendList
import com.qp.domain.entities.creator.upload.CheckRepostVideo
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.SignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.repositories.CreatorRepository
import com.quabeVel.data.mappers.creator.TagFriendMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is never used for context switching here; it is only forwarded to every mapper
 * call.
 */
class CreatorRepositoryImpl(
    private val creatorApi: CreatorApi,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val draftVideoDao: DraftVideoDao,
) : CreatorRepository {

    // Each call maps a successful response body through its mapper, keeping status code and headers;
    // failures are passed through unchanged.
    override suspend fun checkIsVideoReposted(req: CheckRepostVideoParams): ResultFromApi<CheckRepostVideo> {
        // Only videoId is read from the params; nothing else in CheckRepostVideoParams reaches the
        // endpoint.
        val response = when (val networkResponse = creatorApi.checkIsVideoReposted(req.videoId)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                CheckRepostVideoMapper.map(networkResponse.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        // Because each method's declared return type matches the mapper's body type, the mapped
        // body is itself a result, and toResult() wraps it again. flatten() collapses that nesting
        // so a network failure and a mapping outcome both arrive as a single
        // ResultFromApi<CheckRepostVideo>.
        return response.toResult().flatten()
    }

    override suspend fun getAutoSuggestion(params: CreatorParams): ResultFromApi<AutoSuggestionInfo> {
        // search, limit and offset are passed positionally in that order; the whole params object
        // is also handed to AutoSuggestionMapper, so request values are available when building
        // AutoSuggestionInfo.
        val response = when (val networkResponse = creatorApi.getAutoSuggestion(
            params.search, params.limit, params.offset
        )) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                AutoSuggestionMapper.map(networkResponse.value, coroutineDispatcher, params)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        return response.toResult().flatten()
    }

    /**
     * No validation happens here, so an empty search, a zero limit or a negative offset goes to
     * the API unchanged.
     */
    override suspend fun getCategoryList(search: String, limit: Int, offset: Int): ResultFromApi<CategoryList> {
        val response = when (val networkResponse = creatorApi.getCategoryList(search, limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                CategoryMapper.map(networkResponse.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        return response.toResult().flatten()
    }

    /**
     * Same argument order as getCategoryList: search, then limit, then offset.
     */
    override suspend fun getMusicList(search: String, limit: Int, offset: Int): ResultFromApi<MusicList> {
        val response = when (val networkResponse = creatorApi.getMusicList(search, limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                MusicMapper.map(networkResponse.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        return response.toResult().flatten()
    }

    override suspend fun getS3Url(signedUrlParams: SignedUrlParams): ResultFromApi<S3Url> {
        // Only signedUrlParams.type is sent to the endpoint, while the full signedUrlParams object
        // goes to S3UrlMapper along with the response body.
        val response = when (val networkResponse = creatorApi.getS3Url(signedUrlParams.type)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                S3UrlMapper.map(networkResponse.value, coroutineDispatcher, signedUrlParams)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        return response.toResult().flatten()
    }

    override suspend fun getStickersList(offset: Int, limit: Int): ResultFromApi<StickersList> {
        // Unlike the other paged calls, this endpoint takes offset before limit, so keep that
        // order when editing the call.
        val response = when (val networkResponse = creatorApi.getStickersList(offset, limit)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                StickerMapper.map(networkResponse.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        return response.toResult().flatten()
    }

    override suspend fun getTaggedUsers(limit: Int, offset: Int): ResultFromApi<TagFriendList> {
        // Tagged users are fetched from creatorApi.getAllUsers with limit then offset, and
        // TagFriendMapper turns that body into a TagFriendList.
        val response = when (val networkResponse = creatorApi.getAllUsers(limit, offset)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                TagFriendMapper.map(networkResponse.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        return response.toResult().flatten()
    }

    override suspend fun insertDraftVideo(params: DraftVideo) {
        // The DAO insert is the only effect of this method, and it returns Unit; any exception
        // thrown by the insert is not caught here and propagates to the caller.
        draftVideoDao.insert(params)
        Result.success(true)
    }

    override suspend fun uploadVideo(uploadVideoParams: UploadVideoParams): ResultFromApi<UploadVideo> {
        // The entire UploadVideoParams object is passed to the API as the request, unlike the
        // other methods, which unpack individual fields.
        val response = when (val networkResponse = creatorApi.uploadVideo(uploadVideoParams)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                networkResponse.statusCode,
                networkResponse.headers,
                UploadVideoMapper.map(networkResponse.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> networkResponse
        }
        return response.toResult().flatten()
    }
}
