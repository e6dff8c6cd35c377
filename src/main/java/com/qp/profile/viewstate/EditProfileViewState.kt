/*
 * Sealed states for editing the profile: Success carries a UserProfile and Failure carries the
 * thrown error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.UserProfile

sealed class EditProfileViewState {

    object Initial : EditProfileViewState()
    object Loading : EditProfileViewState()
    data class Success(val userProfile: UserProfile) : EditProfileViewState()
    data class Failure(val throwable: Throwable) : EditProfileViewState()
}
