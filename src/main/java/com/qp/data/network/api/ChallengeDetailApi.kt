/*
 * Retrofit endpoint that pages through a challenge's detail. The parameter named search is sent as
 * the hashtagId query, and limit and offset select the page.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.challengeDetail.ChallengeDetailDto
import com.qp.data.network.response.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ChallengeDetailApi {

    @GET("v1/challenges/detail")
    suspend fun getChallengeDetail(
        @Query("hashtagId") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<ChallengeDetailDto>

}
