/*
 * Turns each screen action on a video detail page (loading the video, commenting, likes,
 * downloads, events, blocking and following) into an observable state stream. Every public method
 * except saveBlockUserList creates its own MutableStateFlow, sets it to Loading, starts collecting
 * the matching use case's flow in viewModelScope, and returns the StateFlow to the caller. The
 * ViewModel keeps no result state of its own, so results are seen only through the flow returned
 * from each call.
 */
package com.qp.presentation.viewstate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.feed.VideoDetailUseCase
import com.app.usecase.feed.comment.CommentReplyListUseCase
import com.app.usecase.feed.comment.PostCommentUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.ProductEventUseCase
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.utils.DownloadServiceUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.presentation.player.viewstate.LikeViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each constructor dependency serves exactly one method, and no field is ever reassigned.
 */
class VideoDetailViewModel constructor(
    private val videoDetailUseCase: VideoDetailUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val videoLikeListUseCase: VideoLikeListUseCase,
    private val downloadServiceUseCase:DownloadServiceUseCase,
    private val eventActionUseCase: EventActionUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val commentReplyListUseCase: CommentReplyListUseCase,
    private val userFollowUseCase: UserFollowUseCase,
    private val productEventUseCase: ProductEventUseCase

) : ViewModel() {
    /**
     * Returns a new flow on every call, so two calls run two independent requests, and each caller
     * must collect the flow it received.
     */
    fun getVideoDetails(request: VideoDetailParams)=
        MutableStateFlow<VideoDetailViewState>(VideoDetailViewState.Initial).apply {
            // This runs inside apply before the flow is returned, so a collector starts at Loading
            // and never observes Initial.
            value = VideoDetailViewState.Loading
            // The request is tied to viewModelScope, so clearing the ViewModel cancels collection,
            // and the returned flow then keeps its last value.
            viewModelScope.launch {
                val response=videoDetailUseCase.execute(request)
                // Each emission overwrites the value; a StateFlow keeps only the latest one, so a
                // slow collector can miss states that were replaced quickly.
                response.collect {
                    // This when needs no else branch, so Success and Failure are the only
                    // ResultFromApi cases, and every emission maps to exactly one view state.
                    value = when (it) {
                        is ResultFromApi.Success -> VideoDetailViewState.Success(it.value)
                        is ResultFromApi.Failure -> VideoDetailViewState.Failure(it.exception)
                    }
                }
            }
        }

    /**
     * Follows the same Loading, then Success or Failure, pattern; calling it twice sends the
     * request twice, and each call has its own flow.
     */
    fun postComment(request: PostCommentReqDto) =
        MutableStateFlow<PostCommentViewState>(PostCommentViewState.Initial).apply {
            value = PostCommentViewState.Loading
            viewModelScope.launch {
                postCommentUseCase.execute(request).collect {
                    value = when (it) {
                        is ResultFromApi.Success -> PostCommentViewState.Success(it.value)
                        is ResultFromApi.Failure -> PostCommentViewState.Failure(it.exception)
                    }
                }
            }
        }

    /**
     * The LikeViewState type comes from the player package but moves through the same Loading,
     * then result, sequence.
     */
    fun getVideoLikeByUser(request: VideosLikeRequest) =
        MutableStateFlow<LikeViewState>(LikeViewState.Initial).apply {
            value = LikeViewState.Loading
            viewModelScope.launch {
                videoLikeListUseCase.execute(request).collect {
                    value = when (it) {
                        is ResultFromApi.Success -> {
                            LikeViewState.Success(it.value)
                        }
                        is ResultFromApi.Failure -> {
                            LikeViewState.Failure(it.exception)
                        }
                    }
                }
            }
        }

    /**
     * The download result reaches the caller only through this flow; cancelling viewModelScope
     * also stops observing the download use case.
     */
    fun downloadVideo(request: DownloadFileRequest) =
        MutableStateFlow<DownloadServiceViewState>(DownloadServiceViewState.Initial).apply {
            value = DownloadServiceViewState.Loading
            viewModelScope.launch {
                downloadServiceUseCase.execute(request).collect {
                    value = when (it) {
                        is ResultFromApi.Success -> DownloadServiceViewState.Success(it.value)
                        is ResultFromApi.Failure -> DownloadServiceViewState.Failure(it.exception)
                    }
                }
            }
        }
    /**
     * Shares UserEventViewState with productEvent, so a collector cannot tell from the state type
     * alone which of the two produced it.
     */
    fun userEvent(request: VideoEventByUserReq) =
        MutableStateFlow<UserEventViewState>(UserEventViewState.Initial).apply {
            value = UserEventViewState.Loading
            viewModelScope.launch {
                eventActionUseCase.execute(request).collect {
                    value = when (it) {
                        is ResultFromApi.Success ->
                            UserEventViewState.Success(it.value)
                        is ResultFromApi.Failure ->
                            UserEventViewState.Failure(it.exception)
                    }
                }
            }
        }
    /**
     * Reply results use VideoCommentsViewState, the same state type used for comment lists, so one
     * renderer can handle both.
     */
    fun getCommentReply(request: CommentParams) =
        MutableStateFlow<VideoCommentsViewState>(VideoCommentsViewState.Initial).apply {
            value = VideoCommentsViewState.Loading
            viewModelScope.launch {
                commentReplyListUseCase.execute(request).collect {
                    value = when (it) {
                        is ResultFromApi.Success -> VideoCommentsViewState.Success(it.value)
                        is ResultFromApi.Failure -> VideoCommentsViewState.Failure(it.exception)
                    }
                }
            }
        }

    /**
     * Only reports the outcome of the block request; it does not save the blocked id locally,
     * which is a separate call to saveBlockUserList.
     */
    fun blockUser(blockUserReqDto: BlockUserReqDto)=
        MutableStateFlow<BlockUserViewState>(BlockUserViewState.Initial).apply {
            value = BlockUserViewState.Loading
            viewModelScope.launch {
                val response=blockUserUseCase.execute(blockUserReqDto)
                response.collect {
                    value = when (it) {
                        is ResultFromApi.Success -> BlockUserViewState.Success(it.value)
                        is ResultFromApi.Failure -> BlockUserViewState.Failure(it.exception)
                    }
                }
            }
        }

    /**
     * Unlike the other methods, this suspends in the caller's coroutine instead of launching in
     * viewModelScope, so the caller decides when it runs and when it is cancelled. No state is
     * emitted, and any exception from the use case reaches the caller.
     */
    suspend fun saveBlockUserList(userList: List<String>) {
        saveBlockUserIdListUseCase.execute(userList)
    }

    /**
     * Each follow request gets a fresh flow, so rapid repeated calls can finish out of order on
     * separate flows.
     */
    fun getUserFollow(userFollowReqDto: UserFollowReqDto) =
        MutableStateFlow<UserFollowViewState>(UserFollowViewState.Initial).apply {
            value = UserFollowViewState.Loading
            viewModelScope.launch {
                userFollowUseCase.execute(userFollowReqDto).collect {
                    value = when (it) {
                        is ResultFromApi.Success -> UserFollowViewState.Success(it.value)
                        is ResultFromApi.Failure -> UserFollowViewState.Failure(it.exception)
                    }
                }
            }
        }

    /**
     * Uses UserEventViewState like userEvent, although the request is a ProductEventRequest
     * handled by productEventUseCase.
     */
    fun productEvent(request: ProductEventRequest) =
        MutableStateFlow<UserEventViewState>(UserEventViewState.Initial).apply {
            value = UserEventViewState.Loading
            viewModelScope.launch {
                productEventUseCase.execute(request).collect {
                    value = when (it) {
                        is ResultFromApi.Success ->
                            UserEventViewState.Success(it.value)
                        is ResultFromApi.Failure ->
                            UserEventViewState.Failure(it.exception)
                    }
                }
            }
        }

}
