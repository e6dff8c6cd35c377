/*
 * States of a category curation request; AllCategoriesViewModel sets Loading and its collector
 * later sets Success or Failure.
 */
package com.qp.discover.viewState

import com.qp.domain.entities.curation.WidgetResponse

sealed class CurationViewState {

    object Loading : CurationViewState()

    object Initial : CurationViewState()

    data class Success(val widgetResponse: WidgetResponse) : CurationViewState()

    data class Failure(val throwable: Throwable) : CurationViewState()
}
