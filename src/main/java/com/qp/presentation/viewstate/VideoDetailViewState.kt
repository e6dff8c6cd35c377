/*
 * Models fetching a video detail, where Success holds a notification detail; Initial and Loading
 * are objects because they carry no data.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.notification.NotificationDetail

sealed class VideoDetailViewState {

    data class Failure(val throwable: Throwable) : VideoDetailViewState()
    data class Success(val videoDetail: NotificationDetail) : VideoDetailViewState()
    object Loading : VideoDetailViewState()
    object Initial : VideoDetailViewState()

}
