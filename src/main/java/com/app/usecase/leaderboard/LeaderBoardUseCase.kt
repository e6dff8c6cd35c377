/*
 * Declares the leaderboard use case contract: LeaderboardParams in, a flow of API results holding
 * a LeaderBoardList out.
 */
package com.app.usecase.leaderboard

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.leaderboard.LeaderBoardList
import com.qp.domain.entities.leaderboard.LeaderboardParams
import kotlinx.coroutines.flow.Flow

interface LeaderBoardUseCase : UseCase<LeaderboardParams, Flow<ResultFromApi<LeaderBoardList>>>
