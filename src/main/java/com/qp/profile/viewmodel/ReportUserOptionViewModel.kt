/*
 * Sends a user report built from a ReportReqDto and exposes the outcome as a ReportResViewState
 * flow that ReportUserOptionCollector fills.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.profile.ReportResUseCase
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.presentation.viewstate.ReportResViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportUserOptionViewModel(private  val reportResUseCase: ReportResUseCase):ViewModel() {
    fun reportUser(input: ReportReqDto) =MutableStateFlow<ReportResViewState>(ReportResViewState.Initial).apply {
        value = ReportResViewState.Loading
        // viewModelScope cancels the request when the ViewModel is cleared, and the flow keeps
        // whatever state it last held.
        viewModelScope.launch {
            reportResUseCase.execute(input).collect(ReportUserOptionCollector(this@apply))
        }
    }
}
