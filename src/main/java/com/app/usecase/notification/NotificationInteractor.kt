/*
 * Loads the notification list and marks one notification as read. Each call first runs the
 * inherited SDK-validation and logged-in checks, and stops if either fails. It then blocks the
 * calling thread with runBlocking until its use case's flow has been fully collected. A collector
 * turns each emitted result into the caller's (error, value) callback.
 */
package com.app.usecase.notification

import com.app.usecase.base.BaseApiInteractor
import com.qp.domain.entities.notification.IsReadNotificationRequest
import com.qp.domain.entities.notification.IsReadNotification
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.domain.entities.notification.NotificationRequest
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject

open class NotificationInteractor : BaseApiInteractor() {

    private val notificationUseCase: NotificationUseCase by inject(NotificationUseCase::class.java)
    private val isReadNotificationUseCase: IsReadNotificationUseCase by inject(IsReadNotificationUseCase::class.java)

    fun getNotificationsList(request: NotificationRequest, result: (Throwable?, NotificationInfo?) -> Unit) {
        if (!isSDKValidated(result) || !isUserLoggedInInternal(result))
            return
        runBlocking {
            val flow = notificationUseCase.execute(request)
            flow.collect(NotificationInfoCollector(result))
        }
    }

    fun updateNotificationStatus(id:String, result: (Throwable?, IsReadNotification?) -> Unit) {
        if (!isSDKValidated(result) || !isUserLoggedInInternal(result))
            return
        runBlocking {
            // The URL is the endpoint with the id appended: id "42" gives "v1/notification/42".
            val request = IsReadNotificationRequest("1",id,isReadURL() + id)
            val flow = isReadNotificationUseCase.execute(request)
            flow.collect(IsReadNotificationCollector(result))
        }
    }

    companion object {
        private val endpoint = "v1/notification/"

        fun isReadURL(): String {
            return endpoint
        }
    }


}
