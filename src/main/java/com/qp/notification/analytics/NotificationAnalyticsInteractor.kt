/*
 * Builds a notification screen-view analytics event from the source, journey point, user and page
 * details. It hands the event to the caller's events callback, then logs it to Firebase Analytics
 * when an instance is supplied.
 */
package com.qp.notification.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.NotificationEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

class NotificationAnalyticsInteractor {

    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String,
        journeyPoint: String,
        userEmail: String,
        userName: String,
        pageName: String,
        events: (eventModel: AnalyticsEvents) -> Unit
    ) {
        val notificationEvents = NotificationEvents.ScreenView().getEvent(
            source, journeyPoint, userEmail, userName,
            pageName
        )
        // The callback runs before the Firebase log, and it still runs when firebaseAnalytics is
        // null.
        events(notificationEvents)
        firebaseAnalytics?.run {
            Timber.d("Event Name: ${notificationEvents.eventName}, Params: ${notificationEvents.params}")
            // The params are turned into a Bundle, the form that logEvent takes.
            logEvent(
                notificationEvents.eventName,
                notificationEvents.params.toBundle()
            )
        }

    }

}
