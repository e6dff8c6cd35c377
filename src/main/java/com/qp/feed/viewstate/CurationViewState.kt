/*
 * Tracks a widget request: Initial and Loading are stateless singletons, while Success and Failure
 * carry the response or the error.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.curation.WidgetResponse

sealed class CurationViewState {
    object Initial: CurationViewState()
    object Loading: CurationViewState()
    data class Success(val widgetResponse: WidgetResponse): CurationViewState()
    data class Failure(val throwable: Throwable): CurationViewState()
}
