/*
 * Closed set of states for an auto-suggestion load, so a when over them can cover every case
 * without else.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo

sealed class AutoSuggestionViewState {

    object Initial : AutoSuggestionViewState()

    object Loading : AutoSuggestionViewState()

    /**
     * Only state that carries AutoSuggestionInfo.
     */
    data class Success(
        val autoSuggestionInfo: AutoSuggestionInfo
    ) : AutoSuggestionViewState()

    data class Failure(val throwable: Throwable) : AutoSuggestionViewState()
}
