/*
 * Turns Discover screen interactions (joining a challenge, viewing the screen, searching, tapping
 * a thumbnail, tapping view more) into analytics events. Each method asks a matching
 * DiscoverEvents builder for an AnalyticsEvents object. It hands that object to the caller's
 * events callback first, then sends it to Firebase if an instance was supplied. The class keeps no
 * state, so every call stands on its own and the methods can be called in any order.
 */
package com.qp.discover.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.DiscoverEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

class DiscoverAnalyticsInteractor {

    suspend fun sendJoinChallengeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        success: Boolean,
        failureReason: String?,
        element: String?,
        buttonType: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // Arguments are passed by position and most are nullable Strings, so swapping two of them
        // still compiles but files values under the wrong keys; keep this order in step with
        // getEvent's parameters.
        val event = DiscoverEvents.JoinChallenge().getEvent(
            userEmail.orEmpty(),
            userName.orEmpty(),
            pageName.orEmpty(),
            tabName.orEmpty(),
            success,
            failureReason.orEmpty(),
            element.orEmpty(),
            buttonType.orEmpty()
        )
        // The callback runs before the Firebase check, so the caller receives the event even when
        // firebaseAnalytics is null.
        events(event)
        // A null firebaseAnalytics skips both the debug log and the Firebase send; nothing else is
        // affected.
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            // Firebase takes a Bundle, so the event's params are converted with the toBundle
            // extension before logging.
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String?,
        journeyPoint: String?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // Here source and journeyPoint come first, ahead of the user fields, unlike the order in
        // sendJoinChallengeEvent.
        val event = DiscoverEvents.ScreenView().getEvent(
            source.orEmpty(),
            journeyPoint.orEmpty(),
            userEmail.orEmpty(),
            userName.orEmpty(),
            pageName.orEmpty()
        )
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendSearchButtonEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        success: Boolean,
        failureReason: String?,
        searchQuery: String?,
        resultsReturned: Boolean,
        events: (AnalyticsEvents) -> Unit
    ) {
        // success and resultsReturned are both Booleans, so mixing up their positions would go
        // unnoticed by the compiler.
        val event = DiscoverEvents.SearchButtonClick().getEvent(
            userEmail.orEmpty(),
            userName.orEmpty(),
            pageName.orEmpty(),
            tabName.orEmpty(),
            success,
            failureReason.orEmpty(),
            searchQuery.orEmpty(),
            resultsReturned
        )
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendThumbnailClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        verticalIndex: String?,
        horizontalIndex: String?,
        element: String?,
        contentType: String?,
        contentGenre: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // The vertical and horizontal indexes travel as Strings in that order; passing them
        // swapped would record the wrong grid position.
        val event = DiscoverEvents.ThumbnailClick().getEvent(
            userEmail.orEmpty(),
            userName.orEmpty(),
            pageName.orEmpty(),
            tabName.orEmpty(),
            verticalIndex.orEmpty(),
            horizontalIndex.orEmpty(),
            element.orEmpty(),
            contentType.orEmpty(),
            contentGenre.orEmpty()
        )
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendViewMoreEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String?,
        journey: String?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        element: String?,
        buttonType: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // source and journey lead here, as in the screen view event, before the shared user and
        // page fields.
        val event = DiscoverEvents.ViewMore().getEvent(
            source.orEmpty(),
            journey.orEmpty(),
            userEmail.orEmpty(),
            userName.orEmpty(),
            pageName.orEmpty(),
            tabName.orEmpty(),
            element.orEmpty(),
            buttonType.orEmpty(),
        )
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }

}
