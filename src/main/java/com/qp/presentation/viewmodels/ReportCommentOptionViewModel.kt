/*
 * Sends a user report through the use case and exposes its progress as a state flow.
 */
package com.qp.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.profile.ReportResUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.presentation.viewstate.ReportResViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportCommentOptionViewModel(private val reportResUseCase: ReportResUseCase) : ViewModel() {

    /**
     * Each call gets its own flow, already set to Loading when returned, then moved to Success or
     * Failure as results arrive in viewModelScope; collection stops when the ViewModel is cleared.
     */
    fun reportUser(input: ReportReqDto): MutableStateFlow<ReportResViewState> {
        val responseFlow = MutableStateFlow<ReportResViewState>(ReportResViewState.Initial)
        responseFlow.value = ReportResViewState.Loading
        viewModelScope.launch {
            reportResUseCase.execute(input).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> responseFlow.value = ReportResViewState.Success(result.value)
                    is ResultFromApi.Failure -> responseFlow.value =
                        ReportResViewState.Failure(result.exception)
                }
            }
        }
        return responseFlow
    }
}
