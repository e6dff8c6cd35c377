/*
 * Represents a notification-info load as one of four exclusive states: Success holds the loaded
 * data, and Failure holds the thrown error.
 */
package com.qp.notification.viewState

import com.qp.domain.entities.notification.NotificationInfo

sealed class NotificationViewState {
    object Initial : NotificationViewState()
    object Loading : NotificationViewState()
    data class Success(val notificationInfo: NotificationInfo) : NotificationViewState()
    data class Failure(val throwable: Throwable) : NotificationViewState()
}
