/*
 * Exposes account deletion and sign-in to the UI as state flows, and wraps local cleanup use cases
 * as suspend calls. deleteAccount and plusSawLogin each build a new flow per call, set it to
 * Loading, then launch a collector in viewModelScope that overwrites the value with Success or
 * Failure for each result the use case emits. The other methods pass fixed arguments to
 * persistence use cases: a default-constructed UserDataInfo, a login flag, or empty block lists.
 * No state is shared between methods, so callers choose the order.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.profile.ClearDraftVideosUseCase
import com.app.usecase.profile.DeleteAccountUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.sign.signIn.SignInUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.signin.SignInReq
import com.qp.profile.viewstate.DeleteAccountViewState
import com.qp.profile.viewstate.ProfileSignInViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val deleteAccountUseCase: DeleteAccountUseCase,
    val signInUseCase: SignInUseCase,
    val saveUserDataUseCase: SaveUserDataUseCase,
    val saveUserLoginUseCase: SaveUserLoginUseCase,
    val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    val clearDraftVideosUseCase: ClearDraftVideosUseCase
) : ViewModel() {

    /**
     * Returns at once while the request runs in the background; each call creates a separate flow
     * and a separate request.
     */
    fun deleteAccount() : MutableStateFlow<DeleteAccountViewState> {

        val mutableStateFlow: MutableStateFlow<DeleteAccountViewState> =
            MutableStateFlow(DeleteAccountViewState.Initial)

        // Initial is replaced before the flow is returned, so a new collector sees Loading as the
        // first value.
        mutableStateFlow.value = DeleteAccountViewState.Loading

        viewModelScope.launch {
            // Each emitted result overwrites the last state; if nothing is emitted the state stays
            // Loading, and the job is cancelled with the ViewModel.
            deleteAccountUseCase.execute().collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        mutableStateFlow.value = DeleteAccountViewState.Success(resultFromApi.value)
                    }
                    is ResultFromApi.Failure -> {
                        mutableStateFlow.value = DeleteAccountViewState.Failure(resultFromApi.exception)
                    }
                }
            }

        }

        return mutableStateFlow
    }

    suspend fun saveUserDetails() {
        val userData = UserDataInfo()
        // with(viewModelScope) only sets a receiver; the save still runs in, and suspends, the
        // caller's coroutine.
        with(viewModelScope) {
            saveUserDataUseCase.execute(userData)
        }
    }


    /**
     * Follows the same Loading-then-result pattern as deleteAccount, driven by signInUseCase.
     */
    fun plusSawLogin(signInReq: SignInReq): MutableStateFlow<ProfileSignInViewState> {
        val mutableStateFlow: MutableStateFlow<ProfileSignInViewState> =
            MutableStateFlow(ProfileSignInViewState.Initial)
        mutableStateFlow.value = ProfileSignInViewState.Loading
        viewModelScope.launch {
            signInUseCase.execute(signInReq).collect { resultFromApi ->
                when (resultFromApi) {
                    is ResultFromApi.Success -> {
                        mutableStateFlow.value =
                            ProfileSignInViewState.Success(resultFromApi.value)
                    }
                    is ResultFromApi.Failure -> {
                        mutableStateFlow.value =
                            ProfileSignInViewState.Failure(resultFromApi.exception)
                    }
                }
            }
        }
        return mutableStateFlow
    }


    suspend fun saveLogin(isLogin: Boolean) {
        with(viewModelScope) {
            saveUserLoginUseCase.execute(isLogin)
        }
    }

    suspend fun removeBlockedUser() {
        with(viewModelScope) {
            // Passes an empty list, so no blocked-user ids are given to the use case.
            saveBlockUserIdListUseCase.execute(emptyList())
        }
    }

    suspend fun removeBlockByUser() {
        with(viewModelScope) {
            saveBlockUserByIdListUseCase.execute(emptyList())
        }
    }

    suspend fun clearDraftPost() {
        with(viewModelScope) {
            clearDraftVideosUseCase.execute()
        }
    }

    /**
     * Clears what a signed-in account leaves on the device: the login flag, the stored user, both
     * block lists and the drafts.
     */
    suspend fun callSignOutViewModel() {
        saveLogin(false)
        saveUserDetails()
        removeBlockedUser()
        removeBlockByUser()
        clearDraftPost()
    }
}
