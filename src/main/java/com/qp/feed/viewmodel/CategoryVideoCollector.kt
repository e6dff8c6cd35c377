/*
 * Maps category video results into DiscoverViewState, with Success holding the DiscoverInfo and
 * Failure the exception, the same mapping as FreshArrivalCollector.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.presentation.utils.viewState.DiscoverViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryVideoCollector(private val flow: MutableStateFlow<DiscoverViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Emissions that are not results, null included, end collection by throwing.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = DiscoverViewState.Success(result.value as DiscoverInfo)
            is ResultFromApi.Failure<*> -> flow.value = DiscoverViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
