/*
 * Loads a user's profile data and runs profile actions, each on the view model's coroutine scope.
 * Every loading method builds a new state flow, sets it to Loading, and launches a coroutine that
 * collects the matching use case's flow and turns each result into Success or Failure. The flow is
 * returned at once, before any result arrives, so the caller observes it for the outcome. No state
 * is shared between calls, and the launched coroutines are cancelled when the view model is
 * cleared.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.ProfileDraftVideoUseCase
import com.app.usecase.profile.ProfileRemoveDraftVideoUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.UserDetailsUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.profile.UserVideosUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.presentation.viewstate.UserDetailsViewState
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.profile.viewstate.DraftVideoViewState
import com.qp.profile.viewstate.UserVideosViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserProfileViewModel constructor(
    private val userDetailsUseCase: UserDetailsUseCase,
    private val userVideosUseCase: UserVideosUseCase,
    private val userFollowUseCase: UserFollowUseCase,
    private val profileDraftVideoUseCase: ProfileDraftVideoUseCase,
    private val profileRemoveDraftVideoUseCase: ProfileRemoveDraftVideoUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
) : ViewModel() {

    /**
     * Each call makes its own flow and its own request, so calling twice with the same userId
     * gives two independent flows. Every emission from the use case overwrites the value, so a
     * Success followed by a Failure leaves Failure.
     */
    fun getUserDetails(userId: String): MutableStateFlow<UserDetailsViewState> {
        val vmUserDetailsViewState = MutableStateFlow<UserDetailsViewState>(
            UserDetailsViewState.Initial
        )

        // Loading is set before the flow is returned, so a collector that subscribes after the
        // return sees Loading first and never Initial.
        vmUserDetailsViewState.value = UserDetailsViewState.Loading

        viewModelScope.launch {
            userDetailsUseCase.execute(userId).collect {
                when (it) {
                    is ResultFromApi.Success -> {
                        vmUserDetailsViewState.value = UserDetailsViewState.Success(it.value)
                    }
                    is ResultFromApi.Failure -> {
                        vmUserDetailsViewState.value = UserDetailsViewState.Failure(it.exception)
                    }
                }
            }
        }

        return vmUserDetailsViewState
    }

    /**
     * Works the same way as getUserDetails, but for the video list selected by profileParams.
     */
    fun getUserVideo(profileParams: ProfileParams): MutableStateFlow<UserVideosViewState> {
        val vmUserVideosViewState =
            MutableStateFlow<UserVideosViewState>(UserVideosViewState.Initial)
        vmUserVideosViewState.value = UserVideosViewState.Loading

        viewModelScope.launch {
            userVideosUseCase.execute(profileParams).collect {
                when (it) {
                    is ResultFromApi.Success -> {
                        vmUserVideosViewState.value = UserVideosViewState.Success(it.value)
                    }
                    is ResultFromApi.Failure -> {
                        vmUserVideosViewState.value = UserVideosViewState.Failure(it.exception)
                    }
                }
            }
        }

        return vmUserVideosViewState
    }

    /**
     * Sends the follow request and reports its result through the returned flow, with the same
     * Loading, Success and Failure steps.
     */
    fun getUserFollow(userFollowReqDto: UserFollowReqDto): MutableStateFlow<UserFollowViewState> {
        val _vmUserFollowViewState =
            MutableStateFlow<UserFollowViewState>(UserFollowViewState.Initial)
        _vmUserFollowViewState.value = UserFollowViewState.Loading

        viewModelScope.launch {
            userFollowUseCase.execute(userFollowReqDto).collect {
                when (it) {
                    is ResultFromApi.Success -> {
                        _vmUserFollowViewState.value = UserFollowViewState.Success(it.value)
                    }
                    is ResultFromApi.Failure -> {
                        _vmUserFollowViewState.value = UserFollowViewState.Failure(it.exception)
                    }
                }
            }
        }

        return _vmUserFollowViewState
    }

    /**
     * There is no Failure branch here. Each item the use case emits becomes a new Success that
     * replaces the previous one.
     */
    fun getDraftVideo(): MutableStateFlow<DraftVideoViewState> {
        val _vmDraftVideoStateFlow =
            MutableStateFlow<DraftVideoViewState>(DraftVideoViewState.Initial)
        _vmDraftVideoStateFlow.value = DraftVideoViewState.Loading

        viewModelScope.launch {
            profileDraftVideoUseCase.execute("").collect {
                _vmDraftVideoStateFlow.value = DraftVideoViewState.Success(it)
            }
        }
        return _vmDraftVideoStateFlow
    }

    /**
     * The run call uses viewModelScope only as a receiver and starts no new coroutine. The use
     * case runs in the caller's coroutine, and cancelling that caller also stops it.
     */
    suspend fun removeDraftVideo(id: Int) {
        viewModelScope.run {
            profileRemoveDraftVideoUseCase.execute(id)
        }
    }


    /**
     * Passes the list of user ids to the use case unchanged. As with removeDraftVideo, this runs
     * in the caller's coroutine rather than a launched one.
     */
    suspend fun saveBlockUserList(userList: List<String>) {
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(userList)
        }
    }

    /**
     * The block request follows the shared pattern, and each result replaces the flow's value.
     * This method does not update the stored block list itself.
     */
    fun blockUser(blockUserReqDto: BlockUserReqDto): MutableStateFlow<BlockUserViewState> {

        val vmBlockUserViewState = MutableStateFlow<BlockUserViewState>(BlockUserViewState.Initial)
        vmBlockUserViewState.value = BlockUserViewState.Loading

        viewModelScope.launch {
            blockUserUseCase.execute(blockUserReqDto).collect {
                when (it) {
                    is ResultFromApi.Success -> {
                        vmBlockUserViewState.value = BlockUserViewState.Success(it.value)
                    }
                    is ResultFromApi.Failure -> {
                        vmBlockUserViewState.value = BlockUserViewState.Failure(it.exception)
                    }
                }
            }
        }

        return vmBlockUserViewState
    }

}
