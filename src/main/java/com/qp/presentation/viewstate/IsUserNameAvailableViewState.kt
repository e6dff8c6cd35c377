/*
 * Tracks a user-name availability check through four states, one at a time.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable

sealed class IsUserNameAvailableViewState {
    object Initial: IsUserNameAvailableViewState()
    object Loading: IsUserNameAvailableViewState()
    /**
     * The availability result is carried only in this state.
     */
    data class Success(val data: IsUserNameAvailable) : IsUserNameAvailableViewState()
    data class Failure(val throwable: Throwable) : IsUserNameAvailableViewState()
}
