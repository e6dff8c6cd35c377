/*
 * Turns each result from the notification-list flow into the callback: a success passes its value
 * with a null error, and a failure passes its exception with a null value.
 */
package com.app.usecase.notification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.NotificationInfo
import kotlinx.coroutines.flow.FlowCollector

class NotificationInfoCollector(private val result: (Throwable?, NotificationInfo?) -> Unit) : FlowCollector<ResultFromApi<NotificationInfo>> {
    override suspend fun emit(value: ResultFromApi<NotificationInfo>) {
        when (value) {
            is ResultFromApi.Success -> { result(null, value.value) }
            is ResultFromApi.Failure -> { result(value.exception, null) }
        }
    }
}
