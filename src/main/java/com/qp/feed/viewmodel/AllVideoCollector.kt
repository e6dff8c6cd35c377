/*
 * Feeds the flow from getAllVideo: a Success becomes AllVideoViewState.Success with the value cast
 * to AllVideoInfo, and a Failure passes its exception on.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import com.qp.presentation.utils.viewState.AllVideoViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AllVideoCollector(private val flow: MutableStateFlow<AllVideoViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // A value of another type makes the cast throw ClassCastException inside the collecting
        // coroutine.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = AllVideoViewState.Success(result.value as AllVideoInfo)
            is ResultFromApi.Failure<*> -> flow.value = AllVideoViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
