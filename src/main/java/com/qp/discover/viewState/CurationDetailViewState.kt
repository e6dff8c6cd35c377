/*
 * States of a curation detail request; WidgetRailViewModel sets Loading, and its collector later
 * sets Success or Failure.
 */
package com.qp.discover.viewState

import com.qp.domain.entities.curation.WidgetDetailResponse

sealed class CurationDetailViewState {

    object Loading : CurationDetailViewState()

    object Initial : CurationDetailViewState()

    data class Success(val widgetData: WidgetDetailResponse) : CurationDetailViewState()

    data class Failure(val throwable: Throwable) : CurationDetailViewState()
}
