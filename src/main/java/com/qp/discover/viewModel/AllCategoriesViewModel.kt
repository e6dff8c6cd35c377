/*
 * Starts a curation lookup for one category id and returns a state flow that
 * AllCategoriesResultCollector updates as results arrive.
 */
package com.qp.discover.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.curation.CurationByIdCategoryUseCase
import com.qp.discover.viewState.CurationViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AllCategoriesViewModel(private val curationByIdCategoryUseCase: CurationByIdCategoryUseCase) : ViewModel() {
    /**
     * Every call builds a fresh flow and sets it to Loading before collection starts, so callers
     * must observe the returned instance.
     */
    internal fun getCurationDataById(id: String) = MutableStateFlow<CurationViewState>(CurationViewState.Initial).apply {
        val mutableState: MutableStateFlow<CurationViewState> = this
        value = CurationViewState.Loading
        viewModelScope.launch {
            curationByIdCategoryUseCase.execute(id).collect(AllCategoriesResultCollector(mutableState))
        }
    }
}
