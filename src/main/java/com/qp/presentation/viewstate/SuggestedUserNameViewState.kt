/*
 * Holds the state of fetching a SuggestedUseName; Initial and Loading are single shared objects,
 * so each instance is always the same one.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.SuggestedUseName

sealed class SuggestedUserNameViewState {
    object Initial : SuggestedUserNameViewState()
    object Loading : SuggestedUserNameViewState()
    data class Success(val data: SuggestedUseName) : SuggestedUserNameViewState()
    data class Failure(val throwable: Throwable) : SuggestedUserNameViewState()
}
