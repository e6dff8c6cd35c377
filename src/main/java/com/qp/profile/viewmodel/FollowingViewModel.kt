/*
 * Exposes the followings list and the follow request as state flows, using the same per-call flow
 * pattern as FollowerViewModel but without the followers use case. Each method returns a new
 * MutableStateFlow already set to Loading and fills it from a coroutine in viewModelScope, so no
 * results are written after the ViewModel is cleared.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.profile.UserFollowingsUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.profile.viewstate.FollowingViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FollowingViewModel(
    private val userFollowingsUseCase: UserFollowingsUseCase,
    private val userFollowUseCase: UserFollowUseCase
) : ViewModel() {

    fun getUserFollowings(profileParams: ProfileParams): MutableStateFlow<FollowingViewState> {
        val viewState: MutableStateFlow<FollowingViewState> =
            MutableStateFlow(FollowingViewState.Initial)

        viewState.value = FollowingViewState.Loading

        viewModelScope.launch {
            // Success carries its payload as result.value and Failure its exception, and each is
            // wrapped in the matching FollowingViewState.
            userFollowingsUseCase.execute(profileParams).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        viewState.value = FollowingViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        viewState.value = FollowingViewState.Failure(result.exception)
                    }
                }
            }
        }

        return viewState
    }




    fun getUserFollow(userFollowReqDto: UserFollowReqDto): MutableStateFlow<UserFollowViewState> {
        val viewState: MutableStateFlow<UserFollowViewState> =
            MutableStateFlow(UserFollowViewState.Initial)

        viewState.value = UserFollowViewState.Loading

        viewModelScope.launch {
            // Collection runs until the use case's flow completes or viewModelScope is cancelled;
            // a second getUserFollow call does not cancel the first, so both may update their own
            // flows.
            userFollowUseCase.execute(userFollowReqDto).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        viewState.value = UserFollowViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        viewState.value = UserFollowViewState.Failure(result.exception)
                    }
                }
            }
        }

        return viewState
    }

}
