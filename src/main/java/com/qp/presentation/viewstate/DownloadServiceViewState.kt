/*
 * Models a download request's states: Initial and Loading are singletons, while Success and
 * Failure carry the DownloadResponse or throwable.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.utils.DownloadResponse

sealed class DownloadServiceViewState {
    data class Success(val downloadResponse: DownloadResponse) : DownloadServiceViewState()
    data class Failure(val throwable: Throwable) : DownloadServiceViewState()
    object Loading : DownloadServiceViewState()
    object Initial : DownloadServiceViewState()
}
