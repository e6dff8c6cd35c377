/*
 * Models a comment-deletion request as Initial, Loading, Success with the DeleteComment result, or
 * Failure with its throwable.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.comment.DeleteComment

sealed class DeleteCommentViewState {
    data class Success(val deleteComment: DeleteComment) : DeleteCommentViewState()
    data class Failure(val throwable: Throwable) : DeleteCommentViewState()
    object Loading : DeleteCommentViewState()
    object Initial : DeleteCommentViewState()
}
