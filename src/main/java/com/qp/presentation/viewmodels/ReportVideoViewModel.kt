/*
 * Loads the report options and posts a video report, each through its own use case. Both methods
 * follow the same pattern: they build a fresh state flow per call, set it to Loading, and collect
 * the use case's results in viewModelScope to map them to Success or Failure. Callers observe the
 * returned flow rather than a shared field.
 */
package com.qp.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.feed.report.PostReportUseCase
import com.app.usecase.feed.report.ReportDataUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.PostReportReqDto
import com.qp.presentation.viewstate.PostReportVideoViewState
import com.qp.presentation.viewstate.ReportDataViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportVideoViewModel(
    private val reportDataUseCase: ReportDataUseCase,
    private val postReportUseCase: PostReportUseCase
) : ViewModel() {

    /**
     * Collectors first see Loading, never Initial, because the value changes before the flow is
     * returned.
     */
    fun getReportData(): MutableStateFlow<ReportDataViewState> {
        val responseFlow = MutableStateFlow<ReportDataViewState>(ReportDataViewState.Initial)
        responseFlow.value = ReportDataViewState.Loading
        viewModelScope.launch {
            // Every emitted result overwrites the state, so the latest Success or Failure is what
            // remains.
            reportDataUseCase.execute().collect { result ->
                when (result) {
                    is ResultFromApi.Success -> responseFlow.value =
                        ReportDataViewState.Success(result.value)

                    is ResultFromApi.Failure -> responseFlow.value =
                        ReportDataViewState.Failure(result.exception)

                    null -> Unit
                }
            }
        }
        return responseFlow
    }

    /**
     * A new flow is made on each call, so repeated posts are tracked apart.
     */
    fun postReportVideo(request: PostReportReqDto): MutableStateFlow<PostReportVideoViewState> {
        val responseFlow = MutableStateFlow<PostReportVideoViewState>(PostReportVideoViewState.Initial)
        responseFlow.value = PostReportVideoViewState.Loading
        // If the ViewModel is cleared before a result arrives, collection is cancelled and the
        // flow stays at Loading.
        viewModelScope.launch {
            postReportUseCase.execute(request).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> responseFlow.value =
                        PostReportVideoViewState.Success(result.value)

                    is ResultFromApi.Failure -> responseFlow.value =
                        PostReportVideoViewState.Failure(result.exception)

                    null -> Unit
                }
            }
        }
        return responseFlow
    }
}
