/*
 * Models retrieving a UserProfile through four states; because the class is sealed, its subtypes
 * are fixed at compile time and when checks stay complete.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.UserProfile

sealed class UserDetailsViewState {
    object Initial : UserDetailsViewState()
    object Loading : UserDetailsViewState()
    data class Success(val userProfile: UserProfile) : UserDetailsViewState()
    data class Failure(val throwable: Throwable) : UserDetailsViewState()
}
