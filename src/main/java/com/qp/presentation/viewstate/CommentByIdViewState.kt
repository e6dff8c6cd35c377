/*
 * Models the states of loading a CommentByPostId result, with Initial and Loading as singletons
 * alongside Success and Failure.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.comment.CommentByPostId

sealed class CommentByIdViewState {
    data class Success(val comment: CommentByPostId) : CommentByIdViewState()
    data class Failure(val throwable: Throwable) : CommentByIdViewState()
    object Loading : CommentByIdViewState()
    object Initial : CommentByIdViewState()
}
