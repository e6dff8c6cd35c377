/*
 * Declares the Retrofit calls for a sound's page: its detail by soundId and a page of videos using
 * that sound, paged by limit and offset.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.feed.FeedVideoResDto
import com.qp.data.network.dto.soundDetail.SoundDetailDataDto
import com.qp.data.network.response.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface SoundDetailApi {

    /**
     * The soundId query is filled from a parameter named hashtagId.
     */
    @GET("v2/sound/details")
    suspend fun getSoundDetail(
        @Query("soundId") hashtagId: String
    ): NetworkResponse<SoundDetailDataDto>

    @GET("v1/creator/fetchVideoListBySoundId")
    suspend fun getSoundVideos(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("soundId") soundId: String,
    ): NetworkResponse<FeedVideoResDto>

}
