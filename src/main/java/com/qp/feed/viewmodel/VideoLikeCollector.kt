/*
 * Publishes like list results on the given LikeViewState flow, with Success holding a
 * VideoLikeList and Failure the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.presentation.player.viewstate.LikeViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class VideoLikeCollector(private val flow: MutableStateFlow<LikeViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // A value of another type makes the cast throw, and non-result emissions throw
        // NoWhenBranchMatchedException.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = LikeViewState.Success(result.value as VideoLikeList)
            is ResultFromApi.Failure<*> -> flow.value = LikeViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
