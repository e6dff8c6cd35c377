package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.MetaIds
import com.qp.feed.viewstate.MetaIdsViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class MetaIdsCollector<T>(
    val flow: MutableStateFlow<MetaIdsViewState>
) : FlowCollector<ResultFromApi<MetaIds>> {

    override suspend fun emit(value: ResultFromApi<MetaIds>) {
        // A success carries the returned meta ids, while a failure carries only the exception.
        flow.value = when (value) {
            is ResultFromApi.Success -> MetaIdsViewState.Success(value.value)
            is ResultFromApi.Failure -> MetaIdsViewState.Failure(value.exception)
        }
    }
}
