/*
 * Declares the Retrofit calls for hashtag screens: a hashtag's detail, a page of its videos and a
 * page of recent hashtags, with the lists paged by limit and offset query parameters. The video
 * and recent lists each come in two forms. One parses the reply into a DTO inside NetworkResponse.
 * The other returns the raw Response, so the caller reads the body text and status code itself.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.feed.FeedVideoResDto
import com.qp.data.network.dto.hashtagDetail.HashtagDetailDto
import com.qp.data.network.dto.hashtagDetail.HashtagRecentDto
import com.qp.data.network.response.NetworkResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HashtagDetailApi {
    @GET("v2/hashtag")
    suspend fun getHashtagDetail(
        @Query("name") hashtagId: String
    ): NetworkResponse<HashtagDetailDto>

    @GET("v2/hashtag/videos")
    suspend fun getHashtagVideos(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("hashtagName") hashtagId: String,
    ): NetworkResponse<FeedVideoResDto>

    /**
     * Same request as getHashtagVideos but without conversion; the caller must read and close the
     * ResponseBody itself.
     */
    @GET("v2/hashtag/videos")
    suspend fun getHashtagVideosInString(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("hashtagName") hashtagId: String,
    ): Response<ResponseBody>

    @GET("v1/hashtag/recent")
    suspend fun getHashtagRecent(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<HashtagRecentDto>

    @GET("v1/hashtag/recent")
    suspend fun getHashtagRecentInString(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<ResponseBody>

}
