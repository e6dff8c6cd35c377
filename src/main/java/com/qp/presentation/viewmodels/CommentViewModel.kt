/*
 * Runs the comment screen's network work: listing comments and replies, fetching one comment,
 * posting, editing, deleting, sending a user event and blocking a user. Each call starts its use
 * case in viewModelScope, collects the returned ResultFromApi flow and turns each Success or
 * Failure into the matching view-state type. Most methods create a new MutableStateFlow per call
 * and return it, so each caller watches only its own request. Editing is the exception: it writes
 * into one shared flow and also keeps the latest edited comment. All launched work is cancelled
 * when the ViewModel's scope ends.
 */
package com.qp.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.feed.comment.CommentByIdUseCase
import com.app.usecase.feed.comment.CommentListUseCase
import com.app.usecase.feed.comment.CommentReplyListUseCase
import com.app.usecase.feed.comment.DeleteCommentUseCase
import com.app.usecase.feed.comment.EditCommentUseCase
import com.app.usecase.feed.comment.PostCommentUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.EditComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.presentation.viewstate.CommentByIdViewState
import com.qp.presentation.viewstate.DeleteCommentViewState
import com.qp.presentation.viewstate.EditCommentViewState
import com.qp.presentation.viewstate.PostCommentViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.VideoCommentsViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Gets one use case per operation, so each method below stays a thin adapter from a request object
 * to a view-state flow.
 */
class CommentViewModel(
    private val commentListUseCase: CommentListUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val editCommentUseCase: EditCommentUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val commentReplyListUseCase: CommentReplyListUseCase,
    private val eventActionUseCase: EventActionUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val commentByIdUseCase: CommentByIdUseCase
) : ViewModel() {
    /**
     * Holds the EditComment from the most recent successful edit and stays null until one
     * succeeds; it is public and mutable, so callers may read or reset it.
     */
    var editComment: EditComment? = null
    /**
     * This single flow is shared by every editComment call and starts at Initial; because it is a
     * StateFlow, a new collector immediately receives the latest state, even a Success left by an
     * earlier edit.
     */
    private val _editCommentState = MutableStateFlow<EditCommentViewState>(EditCommentViewState.Initial)
    fun getEditCommentResult(): StateFlow<EditCommentViewState> = _editCommentState

    /**
     * Initial is replaced by Loading before the flow is returned, so the caller's first observed
     * value is Loading; later emissions overwrite it and only the last one is kept.
     */
    fun getVideos(request: CommentParams): MutableStateFlow<VideoCommentsViewState> {
        val responseFlow = MutableStateFlow<VideoCommentsViewState>(VideoCommentsViewState.Initial)
        responseFlow.value = VideoCommentsViewState.Loading
        // launch returns at once, so this method returns before any result arrives and the result
        // reaches the caller only through the returned flow.
        viewModelScope.launch {
            // collect runs until the use case flow completes, and every value it emits replaces
            // the previous state.
            commentListUseCase.execute(request).collect {
                when (it) {
                    is ResultFromApi.Success -> responseFlow.value = VideoCommentsViewState.Success(it.value)
                    is ResultFromApi.Failure -> responseFlow.value = VideoCommentsViewState.Failure(it.exception)
                }
            }
        }
        return responseFlow
    }

    /**
     * Uses the same per-call pattern as getVideos: a new flow, set to Loading, is filled in later
     * by the posting use case.
     */
    fun postComment(request: PostCommentReqDto): MutableStateFlow<PostCommentViewState> {
        val responseFlow = MutableStateFlow<PostCommentViewState>(PostCommentViewState.Initial)
        responseFlow.value = PostCommentViewState.Loading
        viewModelScope.launch {
            postCommentUseCase.execute(request).collect {
                when (it) {
                    is ResultFromApi.Success -> responseFlow.value = PostCommentViewState.Success(it.value)
                    is ResultFromApi.Failure -> responseFlow.value = PostCommentViewState.Failure(it.exception)
                }
            }
        }
        return responseFlow
    }

    /**
     * Returns nothing, so callers observe getEditCommentResult instead; if edits overlap, they all
     * write to the same flow and whichever emits last decides the shown state.
     */
    fun editComment(request: EditCommentReqDto) {
        _editCommentState.value = EditCommentViewState.Loading
        viewModelScope.launch {
            editCommentUseCase.execute(request).collect {
                when (it) {
                    is ResultFromApi.Success -> {
                        _editCommentState.value = EditCommentViewState.Success(it.value)
                        // The cached comment is assigned after the Success state has been
                        // published.
                        editComment = it.value
                    }
                    is ResultFromApi.Failure -> _editCommentState.value =
                        EditCommentViewState.Failure(it.exception)
                }
            }
        }
    }

    /**
     * Takes the same request type as editComment and returns its own new flow for each call.
     */
    fun deleteComment(request: EditCommentReqDto): MutableStateFlow<DeleteCommentViewState> {
        val responseFlow = MutableStateFlow<DeleteCommentViewState>(DeleteCommentViewState.Initial)
        responseFlow.value = DeleteCommentViewState.Loading
        viewModelScope.launch {
            deleteCommentUseCase.execute(request).collect {
                when (it) {
                    is ResultFromApi.Success -> responseFlow.value = DeleteCommentViewState.Success(it.value)
                    is ResultFromApi.Failure -> responseFlow.value =
                        DeleteCommentViewState.Failure(it.exception)
                }
            }
        }
        return responseFlow
    }

    /**
     * Only sends the block request; the saved blocked-id list changes only when a caller also
     * calls saveBlockUserList.
     */
    fun blockUser(blockUserReqDto: BlockUserReqDto): MutableStateFlow<BlockUserViewState> {
        val responseFlow = MutableStateFlow<BlockUserViewState>(BlockUserViewState.Initial)
        responseFlow.value = BlockUserViewState.Loading
        viewModelScope.launch {
            blockUserUseCase.execute(blockUserReqDto).collect {
                when (it) {
                    is ResultFromApi.Success -> responseFlow.value = BlockUserViewState.Success(it.value)
                    is ResultFromApi.Failure -> responseFlow.value =
                        BlockUserViewState.Failure(it.exception)
                }
            }
        }
        return responseFlow
    }

    /**
     * run only uses viewModelScope as a receiver and launches nothing, so the use case runs inside
     * the caller's coroutine and is cancelled with that coroutine, not with this ViewModel.
     */
    suspend fun saveBlockUserList(userList: List<String>) {
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(userList)
        }
    }

    /**
     * Replies reuse VideoCommentsViewState, so they move through the same Loading, Success and
     * Failure states as top-level comments.
     */
    fun getCommentReply(request: CommentParams): MutableStateFlow<VideoCommentsViewState> {
        val responseFlow = MutableStateFlow<VideoCommentsViewState>(VideoCommentsViewState.Initial)
        responseFlow.value = VideoCommentsViewState.Loading
        viewModelScope.launch {
            commentReplyListUseCase.execute(request).collect {
                when (it) {
                    is ResultFromApi.Success -> responseFlow.value = VideoCommentsViewState.Success(it.value)
                    is ResultFromApi.Failure -> responseFlow.value = VideoCommentsViewState.Failure(it.exception)
                }
            }
        }
        return responseFlow
    }

    /**
     * Sends a user event through the timeline event use case and reports the outcome on a new flow
     * for each call.
     */
    fun userEvent(request: VideoEventByUserReq): MutableStateFlow<UserEventViewState> {
        val responseFlow = MutableStateFlow<UserEventViewState>(UserEventViewState.Initial)
        responseFlow.value = UserEventViewState.Loading
        viewModelScope.launch {
            eventActionUseCase.execute(request).collect {
                when (it) {
                    is ResultFromApi.Success -> responseFlow.value = UserEventViewState.Success(it.value)
                    is ResultFromApi.Failure -> responseFlow.value = UserEventViewState.Failure(it.exception)
                }
            }
        }
        return responseFlow
    }

    /**
     * Fetches a single comment by the given params; each call gets its own flow that starts at
     * Loading.
     */
    fun getCommentById(request: CommentParams): MutableStateFlow<CommentByIdViewState> {
        val responseFlow = MutableStateFlow<CommentByIdViewState>(CommentByIdViewState.Initial)
        responseFlow.value = CommentByIdViewState.Loading
        viewModelScope.launch {
            commentByIdUseCase.execute(request).collect {
                when (it) {
                    is ResultFromApi.Success -> responseFlow.value = CommentByIdViewState.Success(it.value)
                    is ResultFromApi.Failure -> responseFlow.value = CommentByIdViewState.Failure(it.exception)
                }
            }
        }
        return responseFlow
    }
}
