/*
 * Models posting a comment as not started, loading, succeeded or failed.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.comment.PostComment

sealed class PostCommentViewState {
    /**
     * Singletons, since these states carry no data.
     */
    object Initial : PostCommentViewState()
    object Loading : PostCommentViewState()
    data class Success(val postComment: PostComment) : PostCommentViewState()
    data class Failure(val throwable: Throwable) : PostCommentViewState()
}
