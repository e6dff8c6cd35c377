/*
 * Builds hashtag analytics events and sends them to two places. Each method creates an
 * AnalyticsEvents from the matching HashtagEvents factory, passing its arguments in order. It
 * hands the event to the caller's events callback first. Then, only when a FirebaseAnalytics
 * instance is given, it writes a debug log line and logs the event name with its params converted
 * to a Bundle. All four methods follow this same sequence and differ only in the event type and
 * fields.
 */
package com.qp.hashtag.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.HashtagEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

class HashtagAnalyticsInteractor {

    /**
     * Share event. source is a Boolean here and goes to getEvent positionally, so argument order
     * must match that factory's parameter order.
     */
    suspend fun sendHashtagShareEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        element: String?,
        source: Boolean,
        failureReason: String?,
        creatorUserId: String?,
        creatorHandle: String?,
        hashtag: String?,
        contentType: String?,
        contentGenre: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // Arguments go in by position, not by name. Swapping two String? parameters still compiles
        // but puts values under the wrong fields.
        val analyticEvent : AnalyticsEvents = HashtagEvents.HashtagShare().getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            source,
            failureReason,
            creatorUserId,
            creatorHandle,
            hashtag,
            contentType,
            contentGenre
        )

        // The callback always runs, even when firebaseAnalytics is null. Callers therefore get the
        // event whether or not Firebase logging happens.
        events.invoke(analyticEvent)
        // A null FirebaseAnalytics skips both the debug log and the Firebase call without error.
        firebaseAnalytics?.let { firebase ->
            Timber.d("Event Name: ${analyticEvent.eventName}, Params: ${analyticEvent.params}")
            firebase.logEvent(analyticEvent.eventName, analyticEvent.params.toBundle())
        }
    }

    /**
     * Screen-view event built from source, journey point, user and page fields. It has no tab or
     * content fields.
     */
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String?,
        journeyPoint: String?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        val analyticEvent : AnalyticsEvents = HashtagEvents.ScreenView().getEvent(
            source,
            journeyPoint,
            userEmail,
            userName,
            pageName
        )

        events.invoke(analyticEvent)
        firebaseAnalytics?.let { firebase ->
            Timber.d("Event Name: ${analyticEvent.eventName}, Params: ${analyticEvent.params}")
            firebase.logEvent(analyticEvent.eventName, analyticEvent.params.toBundle())
        }
    }

    /**
     * Thumbnail-click event. The vertical and horizontal indexes are passed as strings, so callers
     * convert positions before calling.
     */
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
        val analyticEvent : AnalyticsEvents = HashtagEvents.ThumbnailClick().getEvent(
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

        events.invoke(analyticEvent)
        firebaseAnalytics?.let { firebase ->
            Timber.d("Event Name: ${analyticEvent.eventName}, Params: ${analyticEvent.params}")
            firebase.logEvent(analyticEvent.eventName, analyticEvent.params.toBundle())
        }
    }

    /**
     * Use-hashtag event. success is a Boolean flag that travels with failureReason to describe the
     * outcome.
     */
    suspend fun sendUseHashtagEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        element: String?,
        success: Boolean,
        failureReason: String?,
        hashtag: String?,
        contentType: String?,
        contentGenre: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        val analyticEvent : AnalyticsEvents = HashtagEvents.UseHashtag().getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            success,
            failureReason,
            hashtag,
            contentType,
            contentGenre
        )

        // Same ordering as the other methods: the callback gets the event before the optional
        // Firebase logging.
        events.invoke(analyticEvent)
        firebaseAnalytics?.let { firebase ->
            Timber.d("Event Name: ${analyticEvent.eventName}, Params: ${analyticEvent.params}")
            firebase.logEvent(analyticEvent.eventName, analyticEvent.params.toBundle())
        }
    }
}
