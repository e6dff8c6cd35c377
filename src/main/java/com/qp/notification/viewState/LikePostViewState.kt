/*
 * States for a like-post request. Only Success and Failure carry data: the response or the error.
 */
package com.qp.notification.viewState

import com.qp.domain.entities.notification.LikePostResponse

sealed class LikePostViewState {
    object Initial : LikePostViewState()
    object Loading : LikePostViewState()
    data class Success(val detail: LikePostResponse) : LikePostViewState()
    data class Failure(val throwable: Throwable) : LikePostViewState()

}
