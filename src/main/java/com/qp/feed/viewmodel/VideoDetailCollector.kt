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

class VideoDetailCollector(
    val flow: MutableStateFlow<VideoDetailViewState>
) : FlowCollector<ResultFromApi<NotificationDetail>> {

    override suspend fun emit(value: ResultFromApi<NotificationDetail>) {
        flow.value = when (value) {
            is ResultFromApi.Success -> {
                // The notification detail payload goes unchanged into the success state.
                VideoDetailViewState.Success(value.value)
            }
            is ResultFromApi.Failure -> {
                // A failure replaces any detail already held, so observers lose the earlier
                // payload.
                VideoDetailViewState.Failure(value.exception)
            }
        }
    }
}
