/*
 * The states a leaderboard request moves through: Initial, Loading, then Success with the list or
 * Failure with its cause.
 */
package com.qp.leaderboard.viewState

import com.qp.domain.entities.leaderboard.LeaderBoardList

sealed class LeaderboardViewState {
    object Initial : LeaderboardViewState()
    object Loading : LeaderboardViewState()
    data class Success(val leaderBoardList: LeaderBoardList) : LeaderboardViewState()
    data class Failure(val throwable: Throwable) : LeaderboardViewState()
}
