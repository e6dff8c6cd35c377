/*
 * Fetches a leaderboard through the repository inside a cold flow that emits one result per
 * collection.
 */
package com.app.usecase.leaderboard

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.leaderboard.LeaderBoardList
import com.qp.domain.entities.leaderboard.LeaderboardParams
import com.qp.domain.repositories.LeaderBoardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LeaderboardUseCaseImpl(
    private val leaderBoardRepository: LeaderBoardRepository
) : LeaderBoardUseCase {
    override suspend fun execute(input: LeaderboardParams): Flow<ResultFromApi<LeaderBoardList>> =
        flow {
            // Only hashtagId is passed on, so other LeaderboardParams content does not affect the
            // request.
            emit(
                leaderBoardRepository.getLeaderboard(
                    input.hashtagId
                )
            )
        }

}
