package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.utils.DownloadResponse
import com.qp.presentation.viewstate.DownloadServiceViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class DownloadServiceCollector<T>(
    val flow: MutableStateFlow<DownloadServiceViewState>
) : FlowCollector<ResultFromApi<DownloadResponse>> {

    override suspend fun emit(value: ResultFromApi<DownloadResponse>) {
        // A state flow keeps a single value, so a later emission overwrites the earlier one.
        flow.value = when (value) {
            is ResultFromApi.Success -> DownloadServiceViewState.Success(value.value)
            is ResultFromApi.Failure -> DownloadServiceViewState.Failure(value.exception)
        }
    }
}
