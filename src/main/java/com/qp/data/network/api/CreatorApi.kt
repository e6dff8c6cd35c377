/*
 * Retrofit declarations for the video-creation screens. They cover registering an uploaded video,
 * obtaining a signed URL by type, and PUTting a raw request body to such a URL. They also provide
 * offset-and-limit paged lists of categories, sounds, users, stickers and video suggestions, plus
 * a repost check for one video ID. Every call suspends and returns NetworkResponse around its DTO.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.creator.addMusic.AddMusicResDto
import com.qp.data.network.dto.creator.addStickers.StickersResDto
import com.qp.data.network.dto.creator.autoSuggestion.AutoSuggestionInfoDto
import com.qp.data.network.dto.creator.category.CategoryResDto
import com.qp.data.network.dto.creator.checkRepostVideo.CheckRepostVideoResDto
import com.qp.data.network.dto.creator.s3url.S3UrlResDto
import com.qp.data.network.dto.creator.tagFriend.TagFriendResDto
import com.qp.data.network.dto.creator.uploadVideo.UploadVideoResDto
import com.qp.data.network.dto.creator.uploadVideoOnSingedUrl.UploadVideoOnSignedUrlResDto
import com.qp.data.network.response.NetworkResponse
import com.qp.domain.entities.creator.upload.UploadVideoParams
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface CreatorApi {

    /**
     * The domain UploadVideoParams is serialized directly as the body, so its field names define
     * the request JSON.
     */
    @POST("v2/creator/uploadVideo")
    suspend fun uploadVideo(@Body reqBody: UploadVideoParams): NetworkResponse<UploadVideoResDto>

    @GET("v1/creator/signedUrl")
    suspend fun getS3Url(@Query("type") type: String): NetworkResponse<S3UrlResDto>

    @GET("v1/creator/categories")
    suspend fun getCategoryList(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<CategoryResDto>

    @GET("v1/sound/list")
    suspend fun getMusicList(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<AddMusicResDto>

    @GET("v1/user/list")
    suspend fun getAllUsers(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<TagFriendResDto>

    @GET("v1/creator/video/reposted")
    suspend fun checkIsVideoReposted(@Query("videoId") videoId: String): NetworkResponse<CheckRepostVideoResDto>

    @PUT
    suspend fun uploadVideoOnSignedUrl(
        @Url url: String,
        @Body reqBody: RequestBody
    ): NetworkResponse<UploadVideoOnSignedUrlResDto>

    /**
     * Hits the same v1/discover/allVideos path as DiscoverApi.getAllVideos but decodes the reply
     * as AutoSuggestionInfoDto.
     */
    @GET("v1/discover/allVideos")
    suspend fun getAutoSuggestion(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<AutoSuggestionInfoDto>

    /**
     * Unlike the other paged calls here, offset comes before limit, so positional callers must
     * pass them in that order.
     */
    @GET("v1/creator/stickers")
    suspend fun getStickersList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): NetworkResponse<StickersResDto>

}
