/*
 * Builds profile analytics events (screen view, thumbnail click, follow, unfollow) with the
 * ProfileEvents builders and sends each one to two places. Every method takes the same path: build
 * an AnalyticsEvents value, pass it to the caller's events callback, then, if a FirebaseAnalytics
 * instance was given, write a Timber debug line and log the event to Firebase. The class holds no
 * state, so its methods can be called in any order and from any instance.
 */
package com.qp.profile.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.ProfileEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

class ProfileAnalyticsInteractor {
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String?,
        journeyPoint: String?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // A new builder is made on each call. The arguments are positional, so their order must
        // match the parameter order of getEvent.
        ProfileEvents.ScreenView().getEvent(
            source,
            journeyPoint,
            userEmail,
            userName,
            pageName
        ).run{
            // The callback runs first and does not depend on Firebase, so the caller still gets
            // the event when firebaseAnalytics is null.
            events(this)
            // When firebaseAnalytics is null, nothing is written to Timber or sent to Firebase.
            firebaseAnalytics?.let {
                Timber.d("Event Name: ${this.eventName}, Params: ${this.params}")
                // logEvent takes a Bundle, so the event's params are converted with toBundle
                // before the event is sent under its own eventName.
                it.logEvent(this.eventName, this.params.toBundle())
            }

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
        events: (AnalyticsEvents) -> Unit
    ) {
        // The indices come in as strings and are passed through without checks or parsing.
        ProfileEvents.ThumbnailClick().getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            verticalIndex,
            horizontalIndex,
            element,
            contentType
        ).run{
            events(this)
            firebaseAnalytics?.let {
                Timber.d("Event Name: ${this.eventName}, Params: ${this.params}")
                it.logEvent(this.eventName, this.params.toBundle())
            }

        }
    }

    suspend fun sendUserFollowEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        isFollow: Boolean,
        followerCount: Int,
        followingCount: Int,
        pageName: String?,
        tabName: String?,
        element: String?,
        success: Boolean,
        failureReason: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // The counts, success flag and failureReason are forwarded exactly as the caller gives
        // them; the method derives or checks none of them.
        ProfileEvents.UserFollow().getEvent(
            userEmail,
            userName,
            isFollow,
            followerCount,
            followingCount,
            tabName,
            pageName,
            element,
            success,
            failureReason,
        ).run{
            events(this)
            firebaseAnalytics?.let {
                Timber.d("Event Name: ${this.eventName}, Params: ${this.params}")
                it.logEvent(this.eventName, this.params.toBundle())
            }
        }
    }

    suspend fun sendUserUnfollowEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        isFollow: Boolean,
        followerCount: Int,
        followingCount: Int,
        pageName: String?,
        tabName: String?,
        element: String?,
        success: Boolean,
        failureReason: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        // The parameters match sendUserFollowEvent, but the event comes from the UserUnfollow
        // builder, so the builder alone tells the two events apart. isFollow is still passed
        // exactly as given.
        ProfileEvents.UserUnfollow().getEvent(
            userEmail,
            userName,
            isFollow,
            followerCount,
            followingCount,
            tabName,
            pageName,
            element,
            success,
            failureReason,
        ).run{
            events(this)
            firebaseAnalytics?.let {
                Timber.d("Event Name: ${this.eventName}, Params: ${this.params}")
                it.logEvent(this.eventName, this.params.toBundle())
            }
        }
    }
}
