/*
 * Builds challenge analytics events and sends each one to two places. Every send method follows
 * the same path. A ChallengesEvents builder turns the caller's arguments into an AnalyticsEvents
 * value, and the events callback receives that value. Then, if a FirebaseAnalytics instance is
 * supplied, the event name and params are logged to Timber and sent to Firebase. The class holds
 * no state, so calls are independent and can come in any order.
 */
package com.qp.challenges.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.ChallengesEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

/**
 * Stateless, so the DI factory can create a fresh instance per injection without losing anything
 * between sends.
 */
class ChallengesAnalyticsInteractor() {

    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String,
        journeyPoint: String,
        userEmail: String,
        userName: String,
        pageName: String,
        events: (AnalyticsEvents) -> Unit,
    ) {
        val event = ChallengesEvents.ScreenView().getEvent(
            source,
            journeyPoint,
            userEmail,
            userName,
            pageName
        )

        // Runs unconditionally and before the Firebase check, so the callback receives every event
        // even when firebaseAnalytics is null.
        events(event)

        // A null instance skips both the debug log and the Bundle conversion.
        firebaseAnalytics?.let {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            // logEvent takes an Android Bundle, so params are converted first; Firebase gets the
            // same name and params the callback received.
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendThumbnailClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        verticalIndex: String,
        horizontalIndex: String,
        element: String,
        contentType: String,
        contentGenre: String,
        events: (AnalyticsEvents) -> Unit,
    ) {
        val event = ChallengesEvents.ThumbnailClick().getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            verticalIndex,
            horizontalIndex,
            element,
            contentType,
            contentGenre
        )

        events(event)

        firebaseAnalytics?.let {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Here source is a Boolean, unlike the String source of the screen-view event, and it goes
     * straight to the builder with failureReason.
     */
    suspend fun sendChallengeJoinEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        element: String,
        source: Boolean,
        failureReason: String,
        events: (AnalyticsEvents) -> Unit,
    ) {
        val event = ChallengesEvents.ChallengeJoin().getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            source,
            failureReason,
            "CTA",
        )

        events(event)

        firebaseAnalytics?.let {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendChallengeShareEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        element: String,
        source: Boolean,
        failureReason: String,
        creatorUserId: String,
        creatorHandle: String,
        events: (AnalyticsEvents) -> Unit,
    ) {
        // Share events also pass the creator's user id and handle to the builder.
        val event = ChallengesEvents.ChallengeShare().getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            source,
            failureReason,
            creatorUserId,
            creatorHandle
        )

        events(event)

        firebaseAnalytics?.let {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }
}
