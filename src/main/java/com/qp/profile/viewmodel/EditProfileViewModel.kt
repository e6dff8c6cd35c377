/*
 * Drives the profile-editing screen by turning three repository-style use cases into per-request
 * view-state flows, and stores signed-in user data. Each request method builds its own
 * MutableStateFlow and sets it to Loading. It then launches a coroutine in viewModelScope that
 * collects the use case's ResultFromApi emissions and maps each one to Success or Failure. The
 * method returns the flow right away, so callers observe the outcome instead of awaiting it. No
 * state is shared between calls.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.profile.EditProfileImageUseCase
import com.app.usecase.profile.EditProfileUseCase
import com.app.usecase.profile.IsUserNameAvailableUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.EditProfileImage
import com.qp.domain.entities.profile.EditProfileImageReqDto
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.profile.UserDetails
import com.qp.domain.entities.profile.UserProfile
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable
import com.qp.presentation.viewstate.IsUserNameAvailableViewState
import com.qp.profile.viewstate.EditProfileImageViewState
import com.qp.profile.viewstate.EditProfileViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds no fields of its own beyond the injected use cases; every result lives in the flow a
 * method returns.
 */
internal class EditProfileViewModel(private val editProfileUseCase: EditProfileUseCase,
                                    private val editProfileImageUseCase: EditProfileImageUseCase,
                                    private val saveUserDataUseCase: SaveUserDataUseCase,
                                    private val isUserNameAvailableUseCase: IsUserNameAvailableUseCase): ViewModel() {

    /**
     * Because each call creates a fresh flow, two quick checks run side by side and neither
     * cancels the other; the caller must drop the old flow to ignore stale results.
     */
    fun checkUsrName(keyword: String): MutableStateFlow<IsUserNameAvailableViewState> {
        val isAvailable: MutableStateFlow<IsUserNameAvailableViewState> =
            MutableStateFlow(IsUserNameAvailableViewState.Initial)
        // Loading is set before the flow is returned, so a collector never sees Initial.
        isAvailable.value = IsUserNameAvailableViewState.Loading
        viewModelScope.launch {
            isUserNameAvailableUseCase.execute(keyword).collect {
                // Every emission overwrites the state, so if the use case emits several results,
                // only the latest stays visible.
                when (it) {
                    is ResultFromApi.Success -> {
                        isAvailable.value = IsUserNameAvailableViewState.Success(it.value as IsUserNameAvailable)
                    }
                    is ResultFromApi.Failure -> {
                        isAvailable.value = IsUserNameAvailableViewState.Failure(it.exception)
                    }
                }
            }
        }
        // The launched collection is tied to viewModelScope and is cancelled when this ViewModel
        // is cleared, leaving the flow at its last value.
        return isAvailable
    }

    /**
     * Follows the same Loading, then Success or Failure pattern as checkUsrName, with the success
     * value cast to UserProfile.
     */
    fun editProfile(editProfileReqDto:EditProfileReqDto):MutableStateFlow<EditProfileViewState> {
        val editProfile: MutableStateFlow<EditProfileViewState> =
            MutableStateFlow(EditProfileViewState.Initial)
        editProfile.value = EditProfileViewState.Loading
        viewModelScope.launch {
            editProfileUseCase.execute(editProfileReqDto).collect {
                when (it) {
                    is ResultFromApi.Success -> {
                        editProfile.value = EditProfileViewState.Success(it.value as UserProfile)
                    }
                    is ResultFromApi.Failure -> {
                        editProfile.value = EditProfileViewState.Failure(it.exception)
                    }
                }
            }
        }
        return editProfile
    }

    /**
     * Same pattern again for the image upload, with the success value cast to EditProfileImage.
     */
    fun editProfileImage(editProfileImageReqDto:EditProfileImageReqDto):MutableStateFlow<EditProfileImageViewState> {
        val editImage: MutableStateFlow<EditProfileImageViewState> =
            MutableStateFlow(EditProfileImageViewState.Initial)
        editImage.value = EditProfileImageViewState.Loading
        viewModelScope.launch {
            editProfileImageUseCase.execute(editProfileImageReqDto).collect {
                when (it) {
                    is ResultFromApi.Success -> {
                        editImage.value = EditProfileImageViewState.Success(it.value as EditProfileImage)
                    }
                    is ResultFromApi.Failure -> {
                        editImage.value = EditProfileImageViewState.Failure(it.exception)
                    }
                }
            }
        }
        return editImage
    }

    suspend fun saveUserDetails(userDetails: UserDetails){
        // run only makes viewModelScope the receiver, so execute runs in the caller's coroutine
        // and the caller waits for it.
        viewModelScope.run {
            // Copies the identity fields from UserDetails and always marks the stored user as
            // logged in, whatever the input holds.
            saveUserDataUseCase.execute(
                UserDataInfo(
                    userId = userDetails.userId,
                    fullName = userDetails.fullName,
                    userName = userDetails.userName,
                    email = userDetails.email,
                    profileImageUrl = userDetails.profileImageUrl,
                    isUserLoggedIn = true
                )
            )
        }
    }

}
