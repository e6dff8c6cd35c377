/*
 * Tracks a widget detail request through four states; because the class is sealed, a when over it
 * needs no else branch.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.curation.WidgetDetailResponse

sealed class CurationDetailViewState {
    object Initial: CurationDetailViewState()
    object Loading: CurationDetailViewState()
    data class Success(val widgetData: WidgetDetailResponse): CurationDetailViewState()
    data class Failure(val throwable: Throwable): CurationDetailViewState()
}
