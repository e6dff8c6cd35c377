/*
 * View states for one read-status request. Initial and Loading carry nothing, Success holds the
 * response and Failure holds the error.
 */
package com.qp.notification.viewState

import com.qp.domain.entities.notification.IsReadNotification

sealed class IsReadNotificationViewState {
    object Initial : IsReadNotificationViewState()
    object Loading : IsReadNotificationViewState()
    data class Success(val detail: IsReadNotification) : IsReadNotificationViewState()
    data class Failure(val throwable: Throwable) : IsReadNotificationViewState()
}
