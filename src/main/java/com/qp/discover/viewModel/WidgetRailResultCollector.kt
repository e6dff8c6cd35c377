/*
 * Collects the detail curation stream and writes each API result into the rail view model's state
 * flow as Success or Failure.
 */
package com.qp.discover.viewModel

import com.qp.discover.viewState.CurationDetailViewState
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class WidgetRailResultCollector(private val flow: MutableStateFlow<CurationDetailViewState>) : FlowCollector<ResultFromApi<*>>{
    /**
     * Success must carry a WidgetDetailResponse or the cast throws; each emission overwrites the
     * previous state.
     */
    override suspend fun emit(result: ResultFromApi<*>) = when (result) {
        is ResultFromApi.Success<*> -> flow.run { value = CurationDetailViewState.Success(result.value as WidgetDetailResponse) }
        is ResultFromApi.Failure<*> -> flow.run { value = CurationDetailViewState.Failure(result.exception) }
    }
}
