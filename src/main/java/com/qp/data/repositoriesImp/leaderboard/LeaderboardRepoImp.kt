/*
 * Fetches the leaderboard from LeaderBoardApi, optionally filtered by a search string, and turns
 * the network response into a domain ResultFromApi. On success, LeaderboardMapper maps the raw
 * body using the injected dispatcher, and the result is rewrapped with the original status code
 * and headers before conversion. Failures skip mapping and are converted directly.
 */
package com.qp.data.repositoriesImp.leaderboard

import com.qp.data.mappers.leaderboard.LeaderboardMapper
import com.qp.data.network.api.LeaderBoardApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.leaderboard.LeaderBoardList
import com.qp.domain.flatten
import com.qp.domain.repositories.LeaderBoardRepository
import kotlinx.coroutines.CoroutineDispatcher

class LeaderboardRepoImp (
    private val leaderBoardApi: LeaderBoardApi,
    private val coroutineDispatcher: CoroutineDispatcher,
): LeaderBoardRepository {

    override suspend fun getLeaderboard(
        search: String,
    ): ResultFromApi<LeaderBoardList> {

        return when (val result = leaderBoardApi.getLeaderboard(search)) {
            is NetworkResponse.Success -> {
                // Only the body is replaced, so toResult sees the same statusCode and headers as
                // the raw response.
                val newResult = NetworkResponse.Success(
                    statusCode = result.statusCode,
                    headers = result.headers,
                    LeaderboardMapper.map(result.value, coroutineDispatcher)
                )
                newResult.toResult().flatten()
            }

            is NetworkResponse.Failure -> result.toResult().flatten()
        }
    }

}
