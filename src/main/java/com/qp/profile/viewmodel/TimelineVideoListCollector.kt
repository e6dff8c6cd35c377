/*
 * Maps TimelineVideoList results onto TimelineVideolistViewState and pushes them into the flow
 * returned by getUserVideo.
 */
package com.qp.profile.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineVideoList
import com.qp.profile.viewstate.TimelineVideolistViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TimelineVideoListCollector(private val flow: MutableStateFlow<TimelineVideolistViewState>) :FlowCollector<ResultFromApi<TimelineVideoList>>{
    override suspend fun emit(value: ResultFromApi<TimelineVideoList>) {
        // Only Success and Failure are handled, so the Loading state set by the ViewModel stays
        // until the first emission arrives.
        when(value){
            is ResultFromApi.Success-> flow.value = TimelineVideolistViewState.Success(value.value)
            is ResultFromApi.Failure-> flow.value = TimelineVideolistViewState.Failure(value.exception)
        }
    }
}
