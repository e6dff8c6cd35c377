package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.presentation.player.viewstate.LikeViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class LikeCollector<T>(
    val flow: MutableStateFlow<LikeViewState>
) : FlowCollector<ResultFromApi<VideoLikeList>> {

    override suspend fun emit(value: ResultFromApi<VideoLikeList>) {
        // A success holds the like list as returned, while a failure holds only the exception and
        // drops any earlier list from the flow.
        flow.value = when (value) {
            is ResultFromApi.Success -> {
                LikeViewState.Success(value.value)
            }
            is ResultFromApi.Failure -> {
                LikeViewState.Failure(value.exception)
            }
        }
    }
}
