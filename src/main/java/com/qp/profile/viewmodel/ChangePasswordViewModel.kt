/*
 * Drives the change-password screen: changePassword builds a new state flow for each request, sets
 * it to Loading at once and then lets ViewStateCollector overwrite it as the use case emits
 * results. saveUserDetails and saveLogin write user records through their use cases.
 * viewModelScope.run only runs its block with the scope as receiver, so these writes suspend in
 * the caller's coroutine and are not launched in the background.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.profile.ChangePasswordUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.qp.domain.entities.profile.ChangePasswordReqDto
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.profile.viewstate.ChangePasswordViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
) : ViewModel() {

    suspend fun saveUserDetails() {
        // Stores an empty user record, with every field left at its default
        val userData = UserDataInfo()
        viewModelScope.run { saveUserDataUseCase.execute(userData) }
    }

    suspend fun saveLogin(isLogin: Boolean) {
        viewModelScope.run {
            saveUserLoginUseCase.execute(isLogin)
        }
    }

    fun changePassword(
        changePasswordReqDto: ChangePasswordReqDto,
    ): MutableStateFlow<ChangePasswordViewState> {
        val viewState: MutableStateFlow<ChangePasswordViewState>
        viewState = MutableStateFlow(ChangePasswordViewState.Initial)
        viewState.value = ChangePasswordViewState.Loading

        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared and
        // the flow keeps its last value. Callers must observe the returned flow, because each call
        // creates its own.
        viewModelScope.launch {
            changePasswordUseCase.execute(changePasswordReqDto)
                .collect(ViewStateCollector(viewState))
        }
        return viewState
    }


}
