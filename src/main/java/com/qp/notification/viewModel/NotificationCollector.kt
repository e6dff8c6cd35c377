/*
 * Collects notification-list results by writing straight into the view model's shared
 * notificationState. Success carries the payload and failure carries the exception.
 */
package com.qp.notification.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.notification.viewState.NotificationViewState

import kotlinx.coroutines.flow.FlowCollector

class NotificationCollector(private val viewModel: NotificationViewModel) :
    FlowCollector<ResultFromApi<NotificationInfo>> {
    override suspend fun emit(value: ResultFromApi<NotificationInfo>) {
        // Because every collector writes to the same flow, results from overlapping requests
        // overwrite each other in arrival order.
        when (value) {
            is ResultFromApi.Success -> {
                val data = value.value
                viewModel.notificationState.value =
                    NotificationViewState.Success(
                        data
                    )
            }
            is ResultFromApi.Failure -> {
                viewModel.notificationState.value =
                    NotificationViewState.Failure(value.exception)
            }
        }
    }
}
