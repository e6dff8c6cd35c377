/*
 * Collects read-status results into the one flow handed to it. Success becomes Success with the
 * payload, and failure becomes Failure with its exception.
 */
package com.qp.notification.viewModel

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.IsReadNotification
import com.qp.notification.viewState.IsReadNotificationViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class IsReadNotificationCollector(private val data: MutableStateFlow<IsReadNotificationViewState>) :
    FlowCollector<ResultFromApi<IsReadNotification>> {
    override suspend fun emit(value: ResultFromApi<IsReadNotification>) {
        // Every emission overwrites the flow's value, so observers see only the latest result, not
        // a history.
        when (value) {
            is ResultFromApi.Success -> {
                val data = value.value
                this.data.value = IsReadNotificationViewState.Success(
                    data
                )
            }
            is ResultFromApi.Failure -> {
                this.data.value = IsReadNotificationViewState.Failure(value.exception)
            }
        }
    }

}
