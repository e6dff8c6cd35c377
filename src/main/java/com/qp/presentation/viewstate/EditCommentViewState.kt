/*
 * Models an edit-comment request as exactly one of four states at a time.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.comment.EditComment

/**
 * Sealed, so a when over it can be exhaustive.
 */
sealed class EditCommentViewState {
    object Initial : EditCommentViewState()
    object Loading : EditCommentViewState()
    data class Success(val editComment: EditComment) : EditCommentViewState()
    data class Failure(val throwable: Throwable) : EditCommentViewState()
}
