package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.feed.viewstate.CurationViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class CurationCollector<T>(
    val flow: MutableStateFlow<CurationViewState>
) : FlowCollector<ResultFromApi<WidgetResponse>> {

    override suspend fun emit(value: ResultFromApi<WidgetResponse>) {
        // Only the latest result is kept, because each emission replaces the flow's value.
        flow.value = when (value) {
            is ResultFromApi.Success -> CurationViewState.Success(value.value)
            is ResultFromApi.Failure -> CurationViewState.Failure(value.exception)
        }
    }
}
