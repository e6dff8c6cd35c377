/*
 * Maps each emitted repost upload result onto the shared state flow, overwriting it with Success
 * carrying the UploadVideo or Failure carrying the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.feed.viewstate.RepostVideoViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class RepostVideoStateCollector<T> constructor(
    private val flow: MutableStateFlow<RepostVideoViewState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast only checks ResultFromApi; the UploadVideo type argument is erased at runtime.
        when (val api = value as ResultFromApi<UploadVideo>) {
            is ResultFromApi.Success -> {
                flow.value = RepostVideoViewState.Success(api.value)
            }
            is ResultFromApi.Failure -> {
                flow.value = RepostVideoViewState.Failure(api.exception)
            }
        }
    }
}
