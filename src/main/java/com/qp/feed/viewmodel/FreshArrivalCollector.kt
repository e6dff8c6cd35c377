/*
 * Maps fresh arrival results into DiscoverViewState, with Success holding a DiscoverInfo and
 * Failure its exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.presentation.utils.viewState.DiscoverViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FreshArrivalCollector(private val flow: MutableStateFlow<DiscoverViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // Each emission replaces the flow's value, and anything else, null included, throws.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value = DiscoverViewState.Success(result.value as DiscoverInfo)
            is ResultFromApi.Failure<*> -> flow.value = DiscoverViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
