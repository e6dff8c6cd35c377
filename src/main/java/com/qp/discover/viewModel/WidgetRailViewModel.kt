/*
 * Starts a curation lookup for a CategoryParams request and returns a state flow that
 * WidgetRailResultCollector updates with the detail result.
 */
package com.qp.discover.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.curation.CurationByIdUseCase
import com.qp.discover.viewState.CurationDetailViewState
import com.qp.domain.entities.feed.timeLine.CategoryParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WidgetRailViewModel(private val curationByIdUseCase: CurationByIdUseCase) : ViewModel() {
    /**
     * Each call creates its own flow and sets Loading before launching, so the returned flow never
     * shows Initial.
     */
    internal fun getCurationById(request: CategoryParams) = MutableStateFlow<CurationDetailViewState>(CurationDetailViewState.Initial).apply {
        val mutableState: MutableStateFlow<CurationDetailViewState> = this
        value = CurationDetailViewState.Loading
        viewModelScope.launch {
            curationByIdUseCase.execute(request).collect(
                WidgetRailResultCollector(mutableState))
        }
    }
}
