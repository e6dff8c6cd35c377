/*
 * Fetches a leaderboard from the challenge detail path by its hashtagId query, parsed as
 * LeaderboardDto.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.leaderboard.LeaderboardDto
import com.qp.data.network.response.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface LeaderBoardApi {
    @GET("v1/challenges/detail")
    suspend fun getLeaderboard(
        @Query("hashtagId") search: String
    ): NetworkResponse<LeaderboardDto>

}
