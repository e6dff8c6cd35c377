/*
 * Represents fetching one comment as Initial, Loading, Success holding the comment, or Failure
 * holding the error.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.feed.comment.CommentByPostId

sealed class CommentByIdViewState {
    object Initial: CommentByIdViewState()
    object Loading: CommentByIdViewState()
    data class Success(val comment: CommentByPostId): CommentByIdViewState()
    data class Failure(val throwable: Throwable): CommentByIdViewState()
}
