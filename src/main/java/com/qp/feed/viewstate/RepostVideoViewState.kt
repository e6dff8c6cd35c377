/*
 * Tracks a repost request through Initial, Loading, Success with the resulting UploadVideo, or
 * Failure with its Throwable.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.creator.upload.UploadVideo

sealed class RepostVideoViewState {
    object Initial : RepostVideoViewState()
    object Loading : RepostVideoViewState()
    data class Success(val uploadVideo: UploadVideo) : RepostVideoViewState()
    data class Failure(val throwable: Throwable) : RepostVideoViewState()
}
