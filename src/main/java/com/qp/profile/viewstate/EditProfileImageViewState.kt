/*
 * Sealed states for editing the profile image: Success holds an EditProfileImage in the field
 * named userProfile, and Failure holds the thrown error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.EditProfileImage

sealed class EditProfileImageViewState {

    object Initial : EditProfileImageViewState()
    object Loading : EditProfileImageViewState()
    data class Success(val userProfile: EditProfileImage) : EditProfileImageViewState()
    data class Failure(val throwable: Throwable) : EditProfileImageViewState()
}
