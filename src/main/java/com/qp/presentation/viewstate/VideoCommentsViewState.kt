/*
 * Models loading a video's comments: Initial, Loading, Success holding the comments, or Failure
 * holding the throwable.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.feed.comment.Comments

sealed class VideoCommentsViewState {
    data class Failure(val throwable: Throwable) : VideoCommentsViewState()
    data class Success(val videoComments: Comments) : VideoCommentsViewState()
    object Loading : VideoCommentsViewState()
    object Initial : VideoCommentsViewState()
}
