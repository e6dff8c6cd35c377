/*
 * Maps each API result from the category curation stream onto the view model's state flow,
 * replacing its value with Success or Failure.
 */
package com.qp.discover.viewModel

import com.qp.discover.viewState.CurationViewState
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AllCategoriesResultCollector(private val flow: MutableStateFlow<CurationViewState>) : FlowCollector<ResultFromApi<*>>{
    /**
     * Success must carry a WidgetResponse; the unchecked cast throws otherwise.
     */
    override suspend fun emit(result: ResultFromApi<*>) = when (result) {
        is ResultFromApi.Success<*> -> flow.run { value = CurationViewState.Success(result.value as WidgetResponse) }
        is ResultFromApi.Failure<*> -> flow.run { value = CurationViewState.Failure(result.exception) }
    }
}
