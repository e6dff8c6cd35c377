/*
 * Retrofit declarations for the discover screens: top profiles, categories, category and
 * fresh-arrival videos, sounds, trending and searched challenges and hashtags, all-videos search,
 * and curated rails by railId. Most calls take a search string plus limit and offset for paging
 * and return NetworkResponse around a DTO. One all-videos variant instead returns the raw Retrofit
 * Response. Several parameters are sent under query names different from their Kotlin names, so
 * the query annotation decides what the server receives.
 */
package com.qp.data.network.api

import com.qp.data.network.curation.WidgetDetailDataDto
import com.qp.data.network.curation.WidgetResponseDto
import com.qp.data.network.dto.discover.AllCategoriesDto
import com.qp.data.network.dto.discover.WidgetDataDto
import com.qp.data.network.dto.discover.allVideos.AllVideoInfoDto
import com.qp.data.network.dto.discover.challenges.DiscoverChallengesDto
import com.qp.data.network.dto.discover.hashtag.DiscoverHashtagInfoDto
import com.qp.data.network.dto.discover.sounds.DiscoverSoundsDataDto
import com.qp.data.network.response.NetworkResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DiscoverApi {

    @GET("v1/discover/topProfiles")
    suspend fun getTopProfiles(@Query("search") search: String): NetworkResponse<WidgetDataDto>

    @GET("v1/discover/categories/allCategories")
    suspend fun getAllCategories(@Query("search") search: String): NetworkResponse<AllCategoriesDto>

    /**
     * The parameter named search is sent as categoryId, and type is sent as c_type.
     */
    @GET("v1/discover/videos")
    suspend fun getCategoryWiseVideo(
        @Query("categoryId") search: String,
        @Query("c_type") type: String
    ): NetworkResponse<WidgetDataDto>

    /**
     * Combines a search term and paging with the c_type filter, unlike getCategoryWiseVideo, which
     * has no paging.
     */
    @GET("v1/discover/video/freshArrival")
    suspend fun getFreshArrival(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("c_type") type: String
    ): NetworkResponse<WidgetDataDto>

    @GET("v2/sound/list")
    suspend fun getSounds(@Query("search") search: String, @Query("limit") limit: Int, @Query("offset") offset: Int): NetworkResponse<DiscoverSoundsDataDto>

    @GET("v1/challenges/trending")
    suspend fun getChallenges(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<DiscoverChallengesDto>

    @GET("v1/hashtag/trending")
    suspend fun getHashtag(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<DiscoverHashtagInfoDto>

    /**
     * Challenge search filters by the title query, whereas getChallenges sends a search query to
     * the trending path.
     */
    @GET("v1/challenges/list")
    suspend fun getChallengeSearch(
        @Query("title") title: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<DiscoverChallengesDto>

    @GET("v1/hashtag/list")
    suspend fun getHashtagSearch(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<DiscoverHashtagInfoDto>

    @GET("v1/discover/allVideos")
    suspend fun getAllVideos(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<AllVideoInfoDto>

    /**
     * Same path and query as getAllVideos, but it returns Retrofit's Response with an unparsed
     * ResponseBody. The caller must check the status and read the body text itself, because no
     * NetworkResponse handling applies.
     */
    @GET("v1/discover/allVideos")
    suspend fun getAllVideosInString(
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<ResponseBody>

    @GET("v1/discover/categories")
    suspend fun getCategories(
        @Query("categoryId") categoryId: String
    ): NetworkResponse<WidgetDataDto>

    /**
     * The parameter named search is sent under the categoryId query name, and the reply is decoded
     * as WidgetDataDto.
     */
    @GET("v1/user/profile/firebaseToken")
    suspend fun firebaseNotification(
        @Query("categoryId") search: String
    ): NetworkResponse<WidgetDataDto>

    @GET("v1/content/curated/id")
    suspend fun getCurationById(
        @Query("railId") railId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<WidgetDetailDataDto>

    /**
     * Shares the curated path with getCurationById but sends only railId, without limit or offset,
     * and decodes into WidgetResponseDto instead of WidgetDetailDataDto.
     */
    @GET("v1/content/curated/id")
    suspend fun getCurationByIdForCategories(
        @Query("railId") railId: String,
    ): NetworkResponse<WidgetResponseDto>
}
