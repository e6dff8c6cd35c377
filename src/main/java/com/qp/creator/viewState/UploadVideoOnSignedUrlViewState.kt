/*
 * Closed set of states for uploading a video to a signed URL: idle, in progress, success with the
 * returned info, or failure with its error.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo

sealed class UploadVideoOnSignedUrlViewState {
    object Initial : UploadVideoOnSignedUrlViewState()
    object Loading : UploadVideoOnSignedUrlViewState()
    data class Success(val response: UploadVideoOnSignedUrlInfo) :
        UploadVideoOnSignedUrlViewState()

    data class Failure(val throwable: Throwable) : UploadVideoOnSignedUrlViewState()
}
