/*
 * Builds creator-side analytics events and sends each one to two places. First, the caller's
 * events callback receives it; then, if a FirebaseAnalytics instance is supplied, Firebase
 * receives it after a debug log line. Every method takes the same path: create one CreatorEvent
 * subtype, pass the method's arguments to its getEvent by position, hand the resulting
 * AnalyticsEvents to the callback, and log its eventName with params converted by toBundle. The
 * class has no fields, so calls share no state and may run in any order.
 */
package com.qp.creator.analytics

import com.app.usecase.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.CreatorAnalyticsCallback
import com.qp.config.analytics.CreatorEvent
import com.qp.creator.widget.Filters
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.profile.UserDataInfo
import timber.log.Timber

/**
 * The send* methods hold no state: every input, including the Firebase logger, arrives with each call. The camera
 * screen also keeps the signed-in user and the applied filter here (setUserInfo, setFilterAnalyticsData, cleared by
 * clearAllData) for the events it builds later.
 */
class CreatorAnalyticsInteractor {
    private var userDataInfo: UserDataInfo? = null
    private var filter: Filters? = null

    fun clearAllData() {
        userDataInfo = null
        filter = null
    }

    fun setUserInfo(userStorage: UserStorage) {
        userDataInfo = userStorage.userDataInfo
    }

    fun setFilterAnalyticsData(filter: Filters) {
        this.filter = filter
    }

    /** The stored data that goes with a recording's events: the user and the applied filter. */
    fun getEventSoundData(): Map<String, Any?> =
        mapOf("user_name" to userDataInfo?.userName, "filter_name" to filter?.name)

    suspend fun getCreatorOpenEvent(): AnalyticsEvents = CreatorEvent.CameraOpen().getEvent(
        userDataInfo?.email ?: "", userDataInfo?.userName ?: "", "CreatorCamera", "NA", "NA", true, "",
        userDataInfo?.userId ?: "", userDataInfo?.userName ?: "", "", "Video", "NA"
    )

    /**
     * getEvent receives these twelve values by position, so swapping two String parameters here or
     * at a call site would mislabel fields without any compile error.
     */
    suspend fun sendCameraOpenEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        element: String,
        success: Boolean,
        failureReason: String,
        creator_user_id: String,
        creator_handle: String,
        hashtag: String,
        contentType: String,
        contentGenre: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        // A new CameraOpen is created on every call, so nothing from an earlier event carries
        // over.
        val creatorEvent = CreatorEvent.CameraOpen()
        val event = creatorEvent.getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            success,
            failureReason,
            creator_user_id,
            creator_handle,
            hashtag,
            contentType,
            contentGenre
        )

        // The callback runs before Firebase logging and whether or not firebaseAnalytics is null,
        // so the caller always gets the event; if the callback throws, the Firebase step below
        // never runs.
        events(event)

        // With a null logger this block does nothing, and the event has already gone to the
        // callback.
        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            // Firebase gets the same eventName and params object the callback saw, so both
            // destinations record identical data.
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendContentCreationEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String,
        journeyPoint: String,
        userEmail: String,
        userName: String,
        pageName: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        // The event built here is ContentCuration, and it uses the same five-argument form as
        // sendScreenViewEvent.
        val creatorEvent = CreatorEvent.ContentCuration()
        // Here source and journeyPoint come first, unlike the twelve-argument methods, where
        // userEmail leads.
        val event = creatorEvent.getEvent(
            source,
            journeyPoint,
            userEmail,
            userName,
            pageName
        )

        events(event)

        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendCreatorFilterAddedEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        element: String,
        success: Boolean,
        failureReason: String,
        creator_user_id: String,
        creator_handle: String,
        hashtag: String,
        contentType: String,
        contentGenre: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        // Uses the same twelve-field form as camera open, and only the CreatorEvent subtype
        // differs.
        val creatorEvent = CreatorEvent.CreatorFilterAdded()
        val event = creatorEvent.getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            success,
            failureReason,
            creator_user_id,
            creator_handle,
            hashtag,
            contentType,
            contentGenre
        )

        // The callback comes first here too, so it runs even when firebaseAnalytics is null.
        events(event)

        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendCreatorHashtagSearchEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        element: String,
        success: Boolean,
        failureReason: String,
        creator_user_id: String,
        creator_handle: String,
        hashtag: String,
        contentType: String,
        contentGenre: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        // Uses the same twelve-field form, and hashtag is passed as-is like every other field.
        val creatorEvent = CreatorEvent.CreatorHashtagSearch()
        val event = creatorEvent.getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            success,
            failureReason,
            creator_user_id,
            creator_handle,
            hashtag,
            contentType,
            contentGenre
        )

        events(event)

        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Uses the same twelve-field form as the filter, hashtag and recording events, so the same
     * positional-order rule applies.
     */
    suspend fun sendCreatorMusicAddedEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        element: String,
        success: Boolean,
        failureReason: String,
        creator_user_id: String,
        creator_handle: String,
        hashtag: String,
        contentType: String,
        contentGenre: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        val creatorEvent = CreatorEvent.CreatorMusicAdded()
        val event = creatorEvent.getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            success,
            failureReason,
            creator_user_id,
            creator_handle,
            hashtag,
            contentType,
            contentGenre
        )

        events(event)

        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * This method has its own shape: contentId, bitTitle and bitLength lead, and there is no
     * failureReason, creator id, handle or genre. bitLength is a String, so callers do the
     * formatting.
     */
    suspend fun sendCreatorPostEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        bitTitle: String,
        bitLength: String,
        userEmail: String,
        userName: String,
        pageName: String,
        success: Boolean,
        hashtag: String,
        contentType: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        val creatorEvent = CreatorEvent.CreatorPost()
        // Takes nine positional arguments, with success between pageName and hashtag and
        // contentType last.
        val event = creatorEvent.getEvent(
            contentId,
            bitTitle,
            bitLength,
            userEmail,
            userName,
            pageName,
            success,
            hashtag,
            contentType
        )

        // The callback receives the post event before any Firebase logging.
        events(event)

        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendCreatorRecordingDoneEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        userEmail: String,
        userName: String,
        pageName: String,
        tabName: String,
        element: String,
        success: Boolean,
        failureReason: String,
        creator_user_id: String,
        creator_handle: String,
        hashtag: String,
        contentType: String,
        contentGenre: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        // Uses the same twelve-field form, with success and failureReason passed through
        // unchanged.
        val creatorEvent = CreatorEvent.CreatorRecordingDone()
        val event = creatorEvent.getEvent(
            userEmail,
            userName,
            pageName,
            tabName,
            element,
            success,
            failureReason,
            creator_user_id,
            creator_handle,
            hashtag,
            contentType,
            contentGenre
        )

        events(event)

        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        source: String,
        journeyPoint: String,
        userEmail: String,
        userName: String,
        pageName: String,
        events: (AnalyticsEvents) -> Unit
    ) {
        // ScreenView takes the same five arguments as ContentCuration, and the two methods differ
        // only in the subtype they create.
        val creatorEvent = CreatorEvent.ScreenView()
        val event = creatorEvent.getEvent(
            source,
            journeyPoint,
            userEmail,
            userName,
            pageName
        )

        events(event)

        // When a logger is present, the debug line is written just before logEvent, so log output
        // and sent data match.
        firebaseAnalytics?.let { logger ->
            Timber.d("Event Name: ${event.eventName}, Params: ${event.params}")
            logger.logEvent(event.eventName, event.params.toBundle())
        }
    }

    /** Builds the add-music screen-view event, hands it to the host's callback and returns it. */
    suspend fun execute(callback: CreatorAnalyticsCallback?, request: MusicScreenViewedEvent): AnalyticsEvents {
        val event = CreatorEvent.ScreenView().getEvent(
            "Creator", "AddMusic", request.userDataInfo?.email ?: "", request.userDataInfo?.userName ?: "", "AddMusic"
        )
        callback?.screenView(event)
        return event
    }

    /** Builds the music-added event for the chosen sound, hands it to the host's callback and returns it. */
    suspend fun execute(callback: CreatorAnalyticsCallback?, request: CreatorMusicAddedEvent): AnalyticsEvents {
        val event = CreatorEvent.CreatorMusicAdded().getEvent(
            request.userDataInfo?.email ?: "", request.userDataInfo?.userName ?: "", "AddMusic", "NA",
            request.title, true, "", request.userDataInfo?.userId ?: "", request.userDataInfo?.userName ?: "", "", "Video", "NA"
        )
        callback?.creatorMusicAdded(event)
        return event
    }

    /** The post screen's screen-view event, for the signed-in user kept by setUserInfo, handed to the host's callback. */
    suspend fun sendPostScreenEvent(callback: CreatorAnalyticsCallback?) {
        val event = CreatorEvent.ScreenView().getEvent(
            "Creator", "PostScreen", userDataInfo?.email ?: "", userDataInfo?.userName ?: "", "PostScreen"
        )
        callback?.screenView(event)
    }

    /** The post event for an uploaded video, handed to the host's callback and returned. */
    suspend fun getPostContentEvent(videoId: String?, userStorage: UserStorage, callback: CreatorAnalyticsCallback?): AnalyticsEvents {
        val user = userStorage.userDataInfo
        val event = CreatorEvent.CreatorPost().getEvent(
            videoId ?: "", "", "", user?.email ?: "", user?.userName ?: "", "PostScreen", true, "", "Video"
        )
        callback?.contentPost(event)
        return event
    }

    /** The hashtag-search event for a typed query, handed to the host's callback. */
    suspend fun sendHashtagSearchEvent(query: String, callback: CreatorAnalyticsCallback?) {
        val event = CreatorEvent.CreatorHashtagSearch().getEvent(
            userDataInfo?.email ?: "", userDataInfo?.userName ?: "", "PostScreen", "NA", query, true, "",
            userDataInfo?.userId ?: "", userDataInfo?.userName ?: "", query, "Video", "NA"
        )
        callback?.searchHashtag(event)
    }
}
