/*
 * Turns video detail results into VideoDetailViewState, with Success carrying the value cast to
 * NotificationDetail and Failure the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.presentation.viewstate.VideoDetailViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class VideoDetailCollector(private val flow: MutableStateFlow<VideoDetailViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Each emission overwrites the previous state, and anything else, null included, throws.
        when (result) {
            is ResultFromApi.Success -> flow.value = VideoDetailViewState.Success(result.value as NotificationDetail)
            is ResultFromApi.Failure -> flow.value = VideoDetailViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
