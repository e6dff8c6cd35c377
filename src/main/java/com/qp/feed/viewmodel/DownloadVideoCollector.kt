/*
 * Turns download results into DownloadServiceViewState on the flow passed in by downloadVideo,
 * with Success carrying the DownloadResponse and Failure the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.utils.DownloadResponse
import com.qp.presentation.viewstate.DownloadServiceViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class DownloadVideoCollector(private val flow: MutableStateFlow<DownloadServiceViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Each emission overwrites the previous state, and anything else, null included, throws.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = DownloadServiceViewState.Success(result.value as DownloadResponse)
            is ResultFromApi.Failure<*> -> flow.value = DownloadServiceViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
