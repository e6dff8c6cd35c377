/*
 * Builds home-screen analytics events: app launch, app session and tab click. Each event goes
 * first to the caller's callback, and then to FirebaseAnalytics only when an instance is given,
 * with its params turned into a Bundle. The three methods share one shape and keep no state, so
 * they can run in any order.
 */
package com.qp.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.HomeEvent
import com.qp.data.persistence.analytics.AnalyticsEvents

import timber.log.Timber

internal class HomeAnalyticsInteractor {
    suspend fun sendAppLaunchEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        events: (AnalyticsEvents) -> Unit
    ) {
        HomeEvent.AppLaunch().getEvent().apply {
            // The callback always sees the event, even when firebaseAnalytics is null and nothing
            // reaches Firebase.
            events(this)
            firebaseAnalytics?.let {
                Timber.d("Event Name: $eventName, Params: $params")
                it.logEvent(eventName, params.toBundle())
            }
        }
    }

    suspend fun sendAppSessionEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        events: (AnalyticsEvents) -> Unit
    ) {
        HomeEvent.AppSession().getEvent().apply {
            events(this)
            firebaseAnalytics?.let {
                Timber.d("Event Name: $eventName, Params: $params")
                it.logEvent(eventName, params.toBundle())
            }
        }
    }

    suspend fun sendTabClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        tabName: String?,
        source : String,
        pageName : String,
        journey : String,
        userEmail : String,
        userName : String,
        events: (AnalyticsEvents) -> Unit
    ) {
        // tabName may be null and is passed to getEvent as is. Here pageName comes before source,
        // not in this method's parameter order.
        HomeEvent.TabClick().getEvent(tabName,pageName, source, journey, userEmail, userName).apply {
            events(this)
            firebaseAnalytics?.let {
                Timber.d("Event Name: $eventName, Params: $params")
                it.logEvent(eventName, params.toBundle())
            }
        }
    }

}
