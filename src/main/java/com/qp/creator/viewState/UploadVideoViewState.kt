/*
 * Closed states for a video upload: idle, loading, success holding the uploaded video, or failure
 * holding the error.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.upload.UploadVideo

sealed class UploadVideoViewState {
    object Initial : UploadVideoViewState()
    object Loading : UploadVideoViewState()
    data class Success(val uploadVideo: UploadVideo) : UploadVideoViewState()
    data class Failure(val throwable: Throwable) : UploadVideoViewState()
}
