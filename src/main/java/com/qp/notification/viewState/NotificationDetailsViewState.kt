/*
 * States for loading notification details. Initial and Loading are data-free singletons, Success
 * holds the detail and Failure holds the throwable.
 */
package com.qp.notification.viewState

import com.qp.domain.entities.notification.NotificationDetail

sealed class NotificationDetailsViewState {
    object Initial : NotificationDetailsViewState()
    object Loading : NotificationDetailsViewState()
    data class Success(val detail: NotificationDetail) : NotificationDetailsViewState()
    data class Failure(val throwable: Throwable) : NotificationDetailsViewState()

}
