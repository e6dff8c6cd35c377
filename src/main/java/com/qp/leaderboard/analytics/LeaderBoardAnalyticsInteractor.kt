/*
 * Builds leaderboard analytics events, passes each one to a callback supplied by the caller, and
 * then logs it to Firebase if an analytics instance is given. Both methods follow the same path:
 * build the event, invoke the callback, then log it only when firebaseAnalytics is non-null.
 */
package com.qp.leaderboard.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.LeaderBoardEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

class LeaderBoardAnalyticsInteractor {

    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String,
        journeyPoint: String,
        userEmail: String,
        userName: String,
        pageName: String,
        events: (AnalyticsEvents) -> Unit) {
        val event = LeaderBoardEvents.ScreenView().getEvent(source, journeyPoint, userEmail,
            userName,
            pageName)
        // The callback runs before the null check, so it gets the event even when
        // firebaseAnalytics is null.
        events.invoke(event)
        firebaseAnalytics?.let { analytics ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            // The params are turned into a Bundle with toBundle because logEvent takes a Bundle.
            analytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendViewViewLeaderBoardEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String,
        journeyPoint: String,
        userEmail: String,
        userName: String,
        pageName: String,
        events: (AnalyticsEvents) -> Unit) {
        // The three fixed strings are passed by position after pageName, so every call sends the
        // same values.
        val event = LeaderBoardEvents.ViewLeaderBoard().getEvent(source, journeyPoint, userEmail, userName, pageName, "NA", "CTA", "View Leaderboard")
        events.invoke(event)
        firebaseAnalytics?.let { analytics ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            analytics.logEvent(event.eventName, event.params.toBundle())
        }

    }
}
