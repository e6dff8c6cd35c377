/*
 * Represents posting a comment as one of four exclusive states: Success holds the response, and
 * Failure holds the thrown error.
 */
package com.qp.notification.viewState

import com.qp.domain.entities.notification.PostCommentResponse

sealed class PostCommentViewState {
    object Initial : PostCommentViewState()
    object Loading : PostCommentViewState()
    data class Success(val detail: PostCommentResponse) : PostCommentViewState()
    data class Failure(val throwable: Throwable) : PostCommentViewState()
}
