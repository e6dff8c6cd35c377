/*
 * Bridges six use cases to screen state: each public method takes a request, starts that use
 * case's flow in viewModelScope, and turns every ResultFromApi it emits into a Success or Failure
 * state on a flow created just for that call. The methods share no state, so calling one twice
 * yields two independent flows and two running collections. Callers must keep the returned flow
 * and collect it, because nothing else holds it.
 */
package com.qp.presentation.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.subFeed.SubFeedUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.ProductEventUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.utils.DownloadServiceUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.subFeed.SubFeedParams
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.presentation.player.viewstate.LikeViewState
import com.qp.presentation.player.viewstate.SubFeedViewState
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.UserFollowViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The six use cases are injected through the constructor, and each public method uses exactly one
 * of them.
 */
class SubFeedViewModel(
    private val subFeedUseCase: SubFeedUseCase,
    private val videoLikeListUseCase: VideoLikeListUseCase,
    private val eventActionUseCase: EventActionUseCase,
    private val downloadServiceUseCase: DownloadServiceUseCase,
    private val userFollowUseCase: UserFollowUseCase,
    private val productEventUseCase: ProductEventUseCase
) :
    ViewModel() {
    /**
     * Returns before any result arrives: the caller first observes Loading, then one state per
     * emitted result, in emission order.
     */
    fun getSubFeedVideo(params: SubFeedParams): MutableStateFlow<SubFeedViewState> {
        // Initial is only the constructor value, and the next line replaces it before the flow
        // leaves this method, so collectors never see it.
        val subFeedViewState = MutableStateFlow<SubFeedViewState>(SubFeedViewState.Initial)
        subFeedViewState.value = SubFeedViewState.Loading
        // The collection lives in viewModelScope, so it is cancelled when the ViewModel is
        // cleared. Until then it runs for as long as the use case flow keeps emitting.
        viewModelScope.launch {
            subFeedUseCase.execute(params).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        // Each emission overwrites the previous state. A StateFlow keeps only the
                        // latest value, so a slow collector may skip intermediate results, and
                        // assigning a value equal to the current one does not notify collectors
                        // again.
                        subFeedViewState.value = SubFeedViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        // Setting Failure does not end the collection, so a later Success from the
                        // same flow would replace this Failure.
                        subFeedViewState.value = SubFeedViewState.Failure(result.exception)
                    }
                }
            }
        }
        return subFeedViewState
    }

    /**
     * Same pattern as getSubFeedVideo, driven by videoLikeListUseCase and mapped into
     * LikeViewState.
     */
    fun getLikeByUser(request: VideosLikeRequest): MutableStateFlow<LikeViewState> {
        val likeViewState = MutableStateFlow<LikeViewState>(LikeViewState.Initial)
        likeViewState.value = LikeViewState.Loading
        viewModelScope.launch {
            videoLikeListUseCase.execute(request).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        likeViewState.value = LikeViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        likeViewState.value = LikeViewState.Failure(result.exception)
                    }
                }
            }
        }
        return likeViewState
    }

    /**
     * Follows the same launch-and-map pattern. productEvent reports into this same
     * UserEventViewState type, so a shared observer cannot tell the two apart by type.
     */
    fun userEvent(request: VideoEventByUserReq): MutableStateFlow<UserEventViewState> {
        val userEventViewState = MutableStateFlow<UserEventViewState>(UserEventViewState.Initial)
        userEventViewState.value = UserEventViewState.Loading
        viewModelScope.launch {
            eventActionUseCase.execute(request).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        userEventViewState.value = UserEventViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        userEventViewState.value = UserEventViewState.Failure(result.exception)
                    }
                }
            }
        }
        return userEventViewState
    }

    /**
     * The returned flow reports the outcome of the request as delivered by downloadServiceUseCase,
     * and Loading is the only state set before that use case emits.
     */
    fun downloadVideo(request: DownloadFileRequest): MutableStateFlow<DownloadServiceViewState> {
        val downloadServiceViewState =
            MutableStateFlow<DownloadServiceViewState>(DownloadServiceViewState.Initial)
        downloadServiceViewState.value = DownloadServiceViewState.Loading
        viewModelScope.launch {
            downloadServiceUseCase.execute(request).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        downloadServiceViewState.value = DownloadServiceViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        downloadServiceViewState.value = DownloadServiceViewState.Failure(result.exception)
                    }
                }
            }
        }
        return downloadServiceViewState
    }

    /**
     * Same pattern, mapping userFollowUseCase results into UserFollowViewState.
     */
    fun getUserFollow(userFollowReqDto: UserFollowReqDto): MutableStateFlow<UserFollowViewState> {
        val userFollowViewState = MutableStateFlow<UserFollowViewState>(UserFollowViewState.Initial)
        userFollowViewState.value = UserFollowViewState.Loading
        viewModelScope.launch {
            userFollowUseCase.execute(userFollowReqDto).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        userFollowViewState.value = UserFollowViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        userFollowViewState.value = UserFollowViewState.Failure(result.exception)
                    }
                }
            }
        }
        return userFollowViewState
    }

    /**
     * Reuses UserEventViewState rather than a product-specific state, so callers handle it exactly
     * like the result of userEvent.
     */
    fun productEvent(request: ProductEventRequest): MutableStateFlow<UserEventViewState> {
        val userEventViewState = MutableStateFlow<UserEventViewState>(UserEventViewState.Initial)
        userEventViewState.value = UserEventViewState.Loading
        viewModelScope.launch {
            productEventUseCase.execute(request).collect { result ->
                when (result) {
                    is ResultFromApi.Success -> {
                        userEventViewState.value = UserEventViewState.Success(result.value)
                    }
                    is ResultFromApi.Failure -> {
                        userEventViewState.value = UserEventViewState.Failure(result.exception)
                    }
                }
            }
        }
        return userEventViewState
    }
}
