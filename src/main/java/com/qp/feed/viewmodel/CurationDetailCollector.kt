/*
 * Fills the curation flow from getCurationDataById, with Success wrapping the value cast to
 * WidgetDetailResponse and Failure wrapping the exception.
 */
package com.qp.feed.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.feed.viewstate.CurationDetailViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class CurationDetailCollector(private val flow: MutableStateFlow<CurationDetailViewState>) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // A Success holding another type throws ClassCastException, and a non-result emission
        // throws NoWhenBranchMatchedException.
        when (result) {
            is ResultFromApi.Success<*> -> flow.value =
                CurationDetailViewState.Success(result.value as WidgetDetailResponse)
            is ResultFromApi.Failure<*> -> flow.value = CurationDetailViewState.Failure(result.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
