/*
 * Turns each ResultFromApi of a report request into a ReportResViewState and stores it in the flow
 * created by ReportUserOptionViewModel.reportUser.
 */
package com.qp.profile.viewmodel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ReportResponse
import com.qp.presentation.viewstate.ReportResViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ReportUserOptionCollector(private val flow: MutableStateFlow<ReportResViewState>) :
    FlowCollector<ResultFromApi<ReportResponse>> {
    override suspend fun emit(value: ResultFromApi<ReportResponse>) {
        // Success carries the ReportResponse, Failure the exception itself, and each emission
        // overwrites the earlier state.
        when (value) {
            is ResultFromApi.Success -> flow.value = ReportResViewState.Success(value.value)
            is ResultFromApi.Failure -> flow.value = ReportResViewState.Failure(value.exception)
        }
    }
}
