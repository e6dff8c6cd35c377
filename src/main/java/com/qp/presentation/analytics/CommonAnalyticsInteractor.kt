/*
 * Builds analytics events from screen and user details and hands each one to a caller-supplied
 * callback; most methods also log the event to Firebase Analytics. Each method gets an
 * AnalyticsEvents value from a CommonEvent or SignupEvent builder and passes it to events first.
 * Then, only if a FirebaseAnalytics instance was passed, it writes a debug line and logs the event
 * name with its params converted to a Bundle. A null firebaseAnalytics skips only the Firebase
 * step. The class keeps no state, so the methods can be called in any order.
 */
package com.qp.presentation.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.CommonEvent
import com.qp.config.analytics.SignupEvent
import com.qp.data.persistence.analytics.AnalyticsEvents
import timber.log.Timber

/**
 * Holds no fields, so each call depends only on its arguments.
 */
class CommonAnalyticsInteractor{

    suspend fun sendPopupLaunchEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        tabName: String?,
        pageName: String?,
        userEmail:String?,
        userName:String?,
        popupName:String?,
        events: (AnalyticsEvents) -> Unit,
    ){

        // tabName goes last here, after popupName, not in parameter order. All of these arguments
        // are nullable Strings, so a mismatch with getEvent's order would still compile.
        val event = CommonEvent.PopupLaunch().getEvent(
            userEmail,
            userName,
            pageName,
            popupName,
            tabName
        )

        // The callback runs before the Firebase step, so it gets the event even when
        // firebaseAnalytics is null.
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName,event.params.toBundle())

        }
    }

    suspend fun sendBitsReportedEvent(
        contentId:String?,
        bitTitle:String?,
        bitPublisherUserName:String?,
        reporterUserName:String?,
        reportReason:String?,
        events: (AnalyticsEvents) -> Unit,
    ){
        // This method takes no FirebaseAnalytics, so the event reaches only the callback.
        val bitsReportedEvent = CommonEvent.BitsReportedEvent().getEvent(
            contentId,
            bitTitle,
            bitPublisherUserName,
            reporterUserName,
            reportReason
        )
        events(bitsReportedEvent)
    }

    suspend fun sendPopupCTAEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        tabName: String?,
        source: String?,
        pageName: String?,
        userEmail:String?,
        userName:String?,
        popupName:String?,
        buttonType:String?,
        element:String?,
        events: (AnalyticsEvents) -> Unit,
    ){
        // source comes first and tabName last here, which differs from the parameter order.
        val event = CommonEvent.PopupCTA().getEvent(
            source,
            userEmail,
            userName,
            pageName,
            popupName,
            buttonType,
            element,
            tabName
        )
        events(event)
        // Inside apply, firebaseAnalytics is the receiver, so logEvent below calls Firebase's
        // method.
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName,event.params.toBundle())

        }
    }

    suspend fun sendLoginClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        pageName:String?,
        events: (AnalyticsEvents)->Unit
    ){
        val event = SignupEvent.LoginClick().getEvent(pageName)
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName,event.params.toBundle())

        }
    }

    suspend fun sendVerifyNumberClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        pageName:String?,
        events: (AnalyticsEvents)->Unit
    ){
        val event = SignupEvent.VerifyNumberClick().getEvent(pageName)
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName,event.params.toBundle())

        }
    }

    suspend fun sendSkipLoginEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        pageName: String?,
        events: (AnalyticsEvents) -> Unit
    ) {
        val event = SignupEvent.SkipLogin().getEvent(pageName)
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())

        }
    }
    /**
     * isFollow and both counts are non-null, so callers must pass concrete values such as false, 0
     * and 0 even when no profile data is known.
     */
    suspend fun sendRegisterClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String?,
        userName: String?,
        pageName: String?,
        isFollow: Boolean,
        followerCount:Int,
        followingCount:Int,
        events: (AnalyticsEvents) -> Unit
    ) {
        val event = SignupEvent.RegisterClick().getEvent(
            userEmail,
            userName,
            pageName,
            isFollow,
            followerCount,
            followingCount
        )
        events(event)
        firebaseAnalytics?.apply {
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())

        }
    }

}
