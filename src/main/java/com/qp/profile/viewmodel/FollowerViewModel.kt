/*
 * Turns three profile use cases (following a user, listing followers, listing followings) into
 * per-request state flows for the UI. Each method builds its own MutableStateFlow and moves it to
 * Loading. It then launches a coroutine in viewModelScope that collects the use case's results and
 * maps Success or Failure onto the matching view state, and returns the flow at once so the caller
 * can observe it while the request runs. No state is shared between calls or between methods;
 * repeated calls start independent coroutines, and all of them stop when the ViewModel is cleared.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.profile.UserFollowersUseCase
import com.app.usecase.profile.UserFollowingsUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.profile.viewstate.FollowerViewState
import com.qp.profile.viewstate.FollowingViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FollowerViewModel(
    private val userFollowersUseCase: UserFollowersUseCase,
    private val userFollowingsUseCase: UserFollowingsUseCase,
    private val userFollowUseCase: UserFollowUseCase
) : ViewModel() {
    fun getUserFollow(userFollowReqDto: UserFollowReqDto): MutableStateFlow<UserFollowViewState> {
        val viewState: MutableStateFlow<UserFollowViewState> =
            MutableStateFlow(UserFollowViewState.Initial)

        // Set before the launch and before the return, so a collector never observes Initial: a
        // StateFlow replays only its latest value, which at that point is Loading.
        viewState.value = UserFollowViewState.Loading

        viewModelScope.launch {
            // Every emission overwrites the previous state; if the use case emits several results,
            // only the latest one stays visible to new collectors.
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


    /**
     * Same Loading then Success or Failure pattern as getUserFollow, keyed by ProfileParams; the
     * returned flow stays at Loading until the use case emits.
     */
    fun getUserFollower(profileParams: ProfileParams): MutableStateFlow<FollowerViewState> {
        val viewState: MutableStateFlow<FollowerViewState> = MutableStateFlow(
            FollowerViewState.Initial)
        viewState.value = FollowerViewState.Loading
        viewModelScope.launch {
            userFollowersUseCase.execute(profileParams).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        viewState.value = FollowerViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        viewState.value = FollowerViewState.Failure(result.exception)
                    }
                }
            }
        }
        return viewState
    }

    fun getUserFollowings(profileParams: ProfileParams): MutableStateFlow<FollowingViewState> {
        val viewState: MutableStateFlow<FollowingViewState> =
            MutableStateFlow(FollowingViewState.Initial)

        viewState.value = FollowingViewState.Loading

        viewModelScope.launch {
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
}
