/*
 * Builds signup analytics events from SignupEvent builders and delivers each one twice: first to
 * the caller's events callback, then to Firebase only when a FirebaseAnalytics instance is
 * supplied. Every method follows the same order of building the event, invoking the callback, then
 * logging to Firebase with a debug line and params converted to a Bundle by toBundle. The class
 * holds no state, so one instance can serve any screen.
 */
package com.qp.signup.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.SignupEvent
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

class SignupAnalyticsInteractor {

    /**
     * The callback runs before the null check, so callers still receive the event when
     * firebaseAnalytics is null; only the Timber line and the Firebase call are skipped.
     */
    suspend fun sendLoginClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        pageName: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        val analyticsEvents = SignupEvent.LoginClick().getEvent(
            pageName = pageName
        )
        events(analyticsEvents)
        // With a null firebaseAnalytics, no Timber line is written and nothing reaches Firebase,
        // so the callback is the only delivery path.
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            firebaseAnalytics.logEvent(analyticsEvents.eventName, analyticsEvents.params.toBundle())
        }
    }

    /**
     * Passes the caller's email, name, follow flag and follower and following counts through to
     * the RegisterClick builder unchanged; no counts are checked or clamped here.
     */
    suspend fun sendRegisterClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        isFollow: Boolean,
        followerCount: Int,
        followingCount: Int,
        events: (AnalyticsEvents) -> Unit
    ) {
        val analyticsEvents = SignupEvent.RegisterClick().getEvent(
            userEmail = userEmail,
            userName = userName,
            pageName = pageName,
            isFollow = isFollow,
            followerCount = followerCount,
            followingCount = followingCount
        )
        events(analyticsEvents)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            firebaseAnalytics.logEvent(analyticsEvents.eventName, analyticsEvents.params.toBundle())
        }
    }

    /**
     * Source and journeyPoint go to the ScreenView builder alongside user and page details, and
     * they are delivered the same way as the click events.
     */
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String,
        journeyPoint: String,
        userEmail: String,
        userName: String,
        pageName: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        val analyticsEvents = SignupEvent.ScreenView().getEvent(
            source = source,
            journeyPoint = journeyPoint,
            userEmail = userEmail,
            userName = userName,
            pageName = pageName
        )
        events(analyticsEvents)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            firebaseAnalytics.logEvent(analyticsEvents.eventName, analyticsEvents.params.toBundle())
        }
    }

    /**
     * Takes only the page name, like sendLoginClickEvent, so the SkipLogin event gets no user
     * details from this method.
     */
    suspend fun sendSkipLoginEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        pageName: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        val analyticsEvents = SignupEvent.SkipLogin().getEvent(
            pageName = pageName
        )
        events(analyticsEvents)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            firebaseAnalytics.logEvent(analyticsEvents.eventName, analyticsEvents.params.toBundle())
        }
    }
}
