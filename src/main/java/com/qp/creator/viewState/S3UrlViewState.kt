/*
 * States for fetching an S3Url: idle, in progress, succeeded with the URL, or failed.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.upload.S3Url

sealed class S3UrlViewState {

    object Initial : S3UrlViewState()

    object Loading : S3UrlViewState()

    data class Success(
        val s3Url: S3Url
    ) : S3UrlViewState()

    data class Failure(val throwable: Throwable) : S3UrlViewState()

}
