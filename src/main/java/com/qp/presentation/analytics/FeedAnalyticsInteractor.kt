/*
 * Builds feed analytics events and sends them to two places: a callback from the caller and, when
 * one is given, a FirebaseAnalytics instance. Each method passes its arguments unchanged to a
 * FeedEvents builder's getEvent and hands the resulting AnalyticsEvents to the callback. Then,
 * only if the FirebaseAnalytics argument is non-null, it writes a Timber debug line and logs the
 * event name with its params converted by toBundle. The class keeps no state, so calls may come in
 * any order and any number of times. The bit viewed and bit commented methods take no
 * FirebaseAnalytics, so their events reach only the callback.
 */
package com.qp.presentation.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.FeedEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

/**
 * Has no fields; every input, including the Firebase instance and the callback, arrives with each
 * call, so one instance can serve any number of screens or coroutines.
 */
class FeedAnalyticsInteractor {

    /**
     * Records a screen view. The callback always receives the event; a null firebaseAnalytics
     * skips only the Firebase step and never the callback.
     */
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String?,
        journeyPoint: String?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ScreenView()
            .getEvent(
                source = source,
                journeyPoint = journeyPoint,
                userEmail = userEmail,
                userName = userName,
                pageName = pageName
            )
        // The callback runs before Firebase logging, so an exception thrown from it ends the
        // method and nothing is logged to Firebase for this event.
        events(event)
        if (firebaseAnalytics != null) {
            // The debug line is written only on the Firebase path, so an event that goes to the
            // callback alone leaves no Timber trace here.
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            // The name and params come straight from the AnalyticsEvents that getEvent built;
            // params goes through toBundle because logEvent takes a Bundle.
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }

     /**
      * Unlike most methods here, this one has no FirebaseAnalytics parameter, so the built event
      * goes only to the callback.
      */
     suspend fun sendBitViewedEvent(
        contentId: String?,
        bitTitle: String?,
        bitPublisherUserName: String?,
        viewerUserName: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.BitViewedEvent().getEvent(
            contentId = contentId,
            bitTitle = bitTitle,
            bitPublisherUserName = bitPublisherUserName,
            viewerUserName = viewerUserName
        )
        events(event)
    }

    /**
     * userComment is a Boolean flag passed through as is, not comment text; as with the viewed
     * event, the result reaches only the callback.
     */
    suspend fun sendBitCommentedEvent(
        contentId: String?,
        bitTitle: String?,
        bitPublisherUserName: String?,
        userName: String?,
        userComment: Boolean,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.BitCommentedEvent().getEvent(
            contentId = contentId,
            bitTitle = bitTitle,
            bitPublisherUserName = bitPublisherUserName,
            userName = userName,
            userComment = userComment
        )
        events(event)
    }

    /**
     * Passes all eighteen arguments to ContentUnlike without checking or defaulting them. Nulls, a
     * followerCount of 0, or success true alongside a non-null failureReason are all handed to
     * getEvent exactly as received.
     */
    suspend fun sendContentUnlikeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        bitTitle: String?,
        bitPublisherUserName: String?,
        userEmail: String?,
        userName: String?,
        isFollow: Boolean,
        followerCount: Int,
        followingCount: Int,
        pageName: String?,
        tabName: String?,
        contentId: String?,
        success: Boolean,
        failureReason: String?,
        creatorUserId: String?,
        creatorUserName: String?,
        hashtag: String?,
        contentType: String?,
        element: String?,
        buttonType: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ContentUnlike().getEvent(
            bitTitle = bitTitle,
            bitPublisherUserName = bitPublisherUserName,
            userEmail = userEmail,
            userName = userName,
            isFollow = isFollow,
            followerCount = followerCount,
            followingCount = followingCount,
            pageName = pageName,
            tabName = tabName,
            contentId = contentId,
            success = success,
            failureReason = failureReason,
            creatorUserId = creatorUserId,
            creatorUserName = creatorUserName,
            hashtag = hashtag,
            contentType = contentType,
            element = element,
            buttonType = buttonType
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Takes the same argument list as sendContentUnlikeEvent and sends in the same order; the only
     * difference is the builder, ContentLike instead of ContentUnlike.
     */
    suspend fun sendContentLikeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        bitTitle: String?,
        bitPublisherUserName: String?,
        userEmail: String?,
        userName: String?,
        isFollow: Boolean,
        followerCount: Int,
        followingCount: Int,
        pageName: String?,
        tabName: String?,
        contentId: String?,
        success: Boolean,
        failureReason: String?,
        creatorUserId: String?,
        creatorUserName: String?,
        hashtag: String?,
        contentType: String?,
        element: String?,
        buttonType: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ContentLike().getEvent(
            bitTitle = bitTitle,
            bitPublisherUserName = bitPublisherUserName,
            userEmail = userEmail,
            userName = userName,
            isFollow = isFollow,
            followerCount = followerCount,
            followingCount = followingCount,
            pageName = pageName,
            tabName = tabName,
            contentId = contentId,
            success = success,
            failureReason = failureReason,
            creatorUserId = creatorUserId,
            creatorUserName = creatorUserName,
            hashtag = hashtag,
            contentType = contentType,
            element = element,
            buttonType = buttonType
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Resume, pause, play and replay take the same parameters (email, name, contentId, pageName
     * and tabName) and differ only in the FeedEvents class they build.
     */
    suspend fun sendResumeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        contentId: String?,
        pageName: String?,
        tabName: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ContentResume().getEvent(
            userEmail = userEmail,
            userName = userName, contentId = contentId,
            pageName = pageName, tabName = tabName
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Pause version of sendResumeEvent, built with ContentPause and sent with the same
     * callback-then-Firebase order.
     */
    suspend fun sendPauseEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        contentId: String?,
        pageName: String?,
        tabName: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ContentPause().getEvent(
            userEmail = userEmail,
            userName = userName, contentId = contentId,
            pageName = pageName, tabName = tabName
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Play version of the resume flow, built with ContentPlay; the arguments are forwarded
     * unchanged.
     */
    suspend fun sendContentPlayEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        contentId: String?,
        pageName: String?,
        tabName: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ContentPlay().getEvent(
            userEmail = userEmail,
            userName = userName, contentId = contentId,
            pageName = pageName, tabName = tabName
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Replay version of the resume flow, built with ContentReplay; the callback always fires, and
     * Firebase logs only when an instance is passed.
     */
    suspend fun sendContentReplayEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        contentId: String?,
        pageName: String?,
        tabName: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ContentReplay().getEvent(
            userEmail = userEmail,
            userName = userName, contentId = contentId,
            pageName = pageName, tabName = tabName
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * getEvent receives no contentId here, only the user fields and the page and tab names.
     */
    suspend fun sendViewImpressionEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ViewImpression()
            .getEvent(
                userEmail = userEmail,
                userName = userName,
                pageName = pageName,
                tabName = tabName
            )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Here success is a Boolean, and the creator
     * arrives as creatorHandle rather than creatorUserName. All sixteen values go to ShareContent
     * unchanged.
     */
    suspend fun sendShareEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String?,
        bitTitle: String?,
        bitPublisherUserName: String?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        element: String?,
        success: Boolean,
        failureReason: String?,
        creatorUserId: String?,
        creatorHandle: String?,
        hashtag: String?,
        contentType: String?,
        buttonType: String?,
        genre: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ShareContent().getEvent(
            contentId = contentId,
            bitTitle = bitTitle,
            bitPublisherUserName = bitPublisherUserName,
            userEmail = userEmail,
            userName = userName,
            pageName = pageName,
            tabName = tabName,
            element = element,
            success = success,
            failureReason = failureReason,
            creatorUserId = creatorUserId,
            creatorHandle = creatorHandle,
            hashtag = hashtag,
            contentType = contentType,
            buttonType = buttonType,
            genre = genre,
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }

    }

    /**
     * duration is a String that is forwarded without parsing or formatting, so its unit and format
     * are whatever the caller supplies; no contentId is passed.
     */
    suspend fun sendContentStopPlayEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        duration: String?,
        events: (events: AnalyticsEvents) -> Unit
    ) {
        val event = FeedEvents.ContentStopPlay().getEvent(
            userEmail = userEmail,
            userName = userName, pageName = pageName, tabName = tabName,
            duration = duration,
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * The swipe event is built only from user and page or tab fields, with no content identifier.
     */
    suspend fun sendContentSwipeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        tabName: String?,
        events: (events: AnalyticsEvents) -> Unit,
    ) {
        val event = FeedEvents.ContentSwipe().getEvent(
            userEmail = userEmail,
            userName = userName, pageName = pageName, tabName = tabName
        )
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Reuses the follow-related inputs of the like events (isFollow, the two counts, element,
     * buttonType, success and failureReason) but passes no content or creator fields to
     * UserFollow.
     */
    suspend fun sendUserFollow(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        isFollow: Boolean,
        followerCount: Int,
        followingCount: Int,
        pageName: String?,
        tabName: String?,
        element: String?,
        buttonType: String?,
        success: Boolean,
        failureReason: String?,
        events: (events: AnalyticsEvents) -> Unit,
    ) {
        val event = FeedEvents.UserFollow().getEvent(
            userEmail = userEmail, userName = userName, isFollow = isFollow,
            followerCount = followerCount, followingCount = followingCount,
            pageName = pageName, tabName = tabName, element = element,
            buttonType = buttonType, success = success, failureReason = failureReason
        )
        // As in every method here, the callback fires first and whether or not a Firebase instance
        // was passed.
        events(event)
        if (firebaseAnalytics != null) {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, event.params.toBundle())
        }
    }
}
