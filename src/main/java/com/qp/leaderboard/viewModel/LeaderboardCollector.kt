/*
 * Maps each leaderboard API result onto the LeaderboardViewState flow that the ViewModel returned
 * to its caller.
 */
package com.qp.leaderboard.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.leaderboard.LeaderBoardList
import com.qp.leaderboard.viewState.LeaderboardViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class LeaderboardCollector<T>(private val state: MutableStateFlow<LeaderboardViewState>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emissions are cast to results carrying a LeaderBoardList; a Failure keeps its exception
        // and a Success keeps the list, and each replaces whatever state was there.
        when (val result: ResultFromApi<LeaderBoardList> = value as ResultFromApi<LeaderBoardList>) {
            is ResultFromApi.Failure -> {
                state.value = LeaderboardViewState.Failure(throwable = result.exception)
            }
            is ResultFromApi.Success -> {
                state.value = LeaderboardViewState.Success(result.value)
            }
        }
    }
}
