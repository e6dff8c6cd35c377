/*
 * Turns each result from the read-status flow into the callback: a success gives (null, value) and
 * a failure gives (exception, null). The callback runs once for every emitted item.
 */
package com.app.usecase.notification

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.IsReadNotification
import kotlinx.coroutines.flow.FlowCollector

class IsReadNotificationCollector(private val result: (Throwable?, IsReadNotification?) -> Unit) : FlowCollector<ResultFromApi<IsReadNotification>> {
    override suspend fun emit(value: ResultFromApi<IsReadNotification>) {
        when (value) {
            is ResultFromApi.Success -> { result(null, value.value) }
            is ResultFromApi.Failure -> { result(value.exception, null)  }
        }
    }
}
