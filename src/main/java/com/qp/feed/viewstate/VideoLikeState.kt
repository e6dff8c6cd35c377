/*
 * Initial and Loading are singletons without data, while Success and Failure are data classes that
 * compare by their VideoLikeUnlike or Throwable.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.feed.like.VideoLikeUnlike

sealed class VideoLikeState {
    object Initial : VideoLikeState()
    object Loading : VideoLikeState()
    data class Success(val  videoLikeUnlike: VideoLikeUnlike) : VideoLikeState()
    data class Failure(val throwable: Throwable) : VideoLikeState()
}
