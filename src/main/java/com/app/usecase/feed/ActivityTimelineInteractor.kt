/*
 * Wraps comment, timeline, report and video-event use cases in callback-style calls. Each public
 * method first runs the SDK check from the base interactor, and write methods also run the
 * logged-in check. It then blocks on its use case's flow and turns each ResultFromApi into a
 * callback of the form (error, response), where exactly one side is non-null. Use cases are
 * resolved lazily from Koin and held per instance. This class keeps no other state, so its methods
 * can be called in any order.
 */
package com.app.usecase.feed

import com.app.usecase.base.BaseApiInteractor
import com.app.usecase.feed.comment.CommentListUseCase
import com.app.usecase.feed.comment.CommentReplyListUseCase
import com.app.usecase.feed.comment.DeleteCommentUseCase
import com.app.usecase.feed.comment.EditCommentUseCase
import com.app.usecase.feed.comment.PostCommentUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.profile.ReportResUseCase
import com.app.usecase.profile.TimelineUserDetailsUseCase
import com.app.usecase.profile.TimelineVideoListUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.Comments
import com.qp.domain.entities.feed.comment.DeleteComment
import com.qp.domain.entities.feed.comment.EditComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.comment.PostComment
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.domain.entities.profile.ReportResponse
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.domain.entities.profile.TimelineUserDetails
import com.qp.domain.entities.profile.TimelineVideoList
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject

/**
 * Extends BaseApiInteractor, which supplies isSDKValidated and isUserLoggedInInternal; these two
 * checks gate every method before any use case runs.
 */
class ActivityTimelineInteractor : BaseApiInteractor() {
    /**
     * Koin's inject delegate resolves the binding on first access. A use case missing from the
     * module graph therefore fails only when a method that reads it runs, not when the interactor
     * is built.
     */
    private val timelineUserDetailsUseCase: TimelineUserDetailsUseCase by inject(
        TimelineUserDetailsUseCase::class.java
    )
    private val timelineVideoListUseCase: TimelineVideoListUseCase by inject(
        TimelineVideoListUseCase::class.java
    )
    /**
     * Shared by postContentShareEvent, postContentViewEvent and updateContentLike. All three pass
     * their request to it unchanged, so the request alone tells the calls apart for the use case.
     */
    private val eventActionUseCase: EventActionUseCase by inject(
        EventActionUseCase::class.java
    )
    private val commentListUseCase: CommentListUseCase by inject(
        CommentListUseCase::class.java
    )
    private val postCommentUseCase: PostCommentUseCase by inject(
        PostCommentUseCase::class.java
    )
    private val commentReplyListUseCase: CommentReplyListUseCase by inject(
        CommentReplyListUseCase::class.java
    )

    private val editCommentUseCase: EditCommentUseCase by inject(
        EditCommentUseCase::class.java
    )

    private val deleteCommentUseCase: DeleteCommentUseCase by inject(
        DeleteCommentUseCase::class.java
    )

    private val reportResUseCase: ReportResUseCase by inject(
        ReportResUseCase::class.java
    )

    /**
     * Deletes a comment and reports a DeleteComment on success. It takes the same
     * EditCommentReqDto type that updateContentComment uses.
     */
    fun deleteContentComment(
        request: EditCommentReqDto,
        result: (error: Throwable?, response: DeleteComment?) -> Unit
    ) {
        // The SDK check comes first, and the callback is passed to it as well. When the check
        // returns false, the method returns at once, and neither the login check nor the use case
        // runs.
        if (isSDKValidated(result).not()) return
        // Deletion needs a signed-in user. Read methods such as getCommentList skip this check.
        if (isUserLoggedInInternal(result).not()) return
        // runBlocking holds the calling thread until the flow completes, so the method returns
        // only after every callback has fired. Calling it from a UI thread blocks that thread for
        // the whole request.
        runBlocking {
            val flow = deleteCommentUseCase.execute(request)
            // result is called once per emitted item. A Failure gives (exception, null) and a
            // Success gives (null, value). A flow that emits two items calls result twice, and one
            // that emits none never calls it.
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }

    /**
     * Reads comments for the given CommentParams. Only the SDK check runs, with no login check.
     */
    fun getCommentList(
        request: CommentParams,
        result: (error: Throwable?, response: Comments?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            val flow = commentListUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as getCommentList with the same CommentParams type, but sends the
     * request to the reply-list use case.
     */
    fun getCommentReplyList(
        request: CommentParams,
        result: (error: Throwable?, response: Comments?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            val flow = commentReplyListUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }


    /**
     * Takes no request from the caller. The use case gets a fixed argument, and the outcome
     * arrives as TimelineUserDetails.
     */
    fun getTimeLineDetails(
        result: (error: Throwable?, response: TimelineUserDetails?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            val flow = timelineUserDetailsUseCase.execute("")
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }


    /**
     * Passes videoParams to the use case unchanged. This method adds only the SDK gate and the
     * callback mapping.
     */
    fun getTimeLineVideoList(
        videoParams: TimelineProfileParams,
        result: (error: Throwable?, response: TimelineVideoList?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            val flow = timelineVideoListUseCase.execute(videoParams)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }

    /**
     * Files a report and needs both gates. A caller who fails the login check reaches no use case.
     */
    fun postCommentReport(
        request: ReportReqDto,
        result: (error: Throwable?, response: ReportResponse?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        if (isUserLoggedInInternal(result).not()) return
        runBlocking {
            val flow = reportResUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }

    /**
     * Posts a new comment after both gates pass. The created comment comes back as PostComment.
     */
    fun postContentComment(
        request: PostCommentReqDto,
        result: (error: Throwable?, response: PostComment?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        if (isUserLoggedInInternal(result).not()) return
        runBlocking {
            val flow = postCommentUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }

    /**
     * Records a share without the login check, so it runs for any caller that passes the SDK
     * check.
     */
    fun postContentShareEvent(
        request: VideoEventByUserReq,
        result: (error: Throwable?, response: VideoUserEvent?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            val flow = eventActionUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }


    /**
     * Has the same body as postContentShareEvent. Which event is recorded depends only on the
     * request given.
     */
    fun postContentViewEvent(
        request: VideoEventByUserReq,
        result: (error: Throwable?, response: VideoUserEvent?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            val flow = eventActionUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }


    /**
     * Edits a comment using the same request type as deleteContentComment. The method chosen, not
     * the request, decides whether the edit or the delete use case runs.
     */
    fun updateContentComment(
        request: EditCommentReqDto,
        result: (error: Throwable?, response: EditComment?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        if (isUserLoggedInInternal(result).not()) return
        runBlocking {
            val flow = editCommentUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        // The edited comment is passed back as EditComment. A Failure instead
                        // carries the use case's exception with a null response.
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }

    /**
     * Like the share and view events, a like goes to eventActionUseCase. Unlike them, it must
     * first pass the login check.
     */
    fun updateContentLike(
        request: VideoEventByUserReq,
        result: (error: Throwable?, response: VideoUserEvent?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        if (isUserLoggedInInternal(result).not()) return
        runBlocking {
            // The same use case instance serves all three event methods, so a like, a share and a
            // view each reach it through this one injected field.
            val flow = eventActionUseCase.execute(request)
            flow.collect { apiResult ->
                when (apiResult) {
                    is ResultFromApi.Failure -> result(apiResult.exception, null)
                    is ResultFromApi.Success -> {
                        result(null, apiResult.value)
                    }
                }
            }
        }
    }

}
