/*
 * The event builders TimelineVerticalActivity asks FeedAnalyticsInteractor for: each returns the
 * AnalyticsEvents for one timeline action, built with the matching FeedEvents builder where one
 * exists, and is then sent by the activity. Events that carry a video take its id, title and
 * author; the page name is the activity timeline's.
 */
package com.qp.feed.vertical

import com.qp.config.analytics.FeedEvents
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.analytics.FeedAnalyticsInteractor

/**
 * Used as the page_name value in the maps built here and passed, in a fixed argument position, to
 * most FeedEvents builders in this file; screenViewEvent and commentSubmittedEvent do not pass it.
 */
private const val TIMELINE_PAGE = "ActivityTimeline"

/**
 * Built as a plain map with page_name as its only key; no FeedEvents builder is used.
 */
suspend fun FeedAnalyticsInteractor.feedLoadedEvent(): AnalyticsEvents =
    AnalyticsEvents("feed_loaded", mutableMapOf("page_name" to TIMELINE_PAGE))

/**
 * The user fields are read through ?., so with no stored user data both keys stay in the map with
 * null values rather than being dropped.
 */
suspend fun FeedAnalyticsInteractor.feedOpenEvent(userStorage: UserStorage): AnalyticsEvents =
    AnalyticsEvents(
        "feed_open",
        mutableMapOf(
            "user_email" to userStorage.userDataInfo?.email,
            "user_name" to userStorage.userDataInfo?.userName,
            "page_name" to TIMELINE_PAGE
        )
    )

/**
 * The caller's screen name is the only value passed; the four arguments before it are null.
 */
suspend fun FeedAnalyticsInteractor.screenViewEvent(name: String): AnalyticsEvents =
    FeedEvents.ScreenView().getEvent(null, null, null, null, name)

/**
 * Swipe and stop carry no video, only the page name, in the third position.
 */
suspend fun FeedAnalyticsInteractor.contentSwipeEvent(): AnalyticsEvents =
    FeedEvents.ContentSwipe().getEvent(null, null, TIMELINE_PAGE, null)

suspend fun FeedAnalyticsInteractor.contentStopEvent(): AnalyticsEvents =
    FeedEvents.ContentStopPlay().getEvent(null, null, TIMELINE_PAGE, null, null)

/**
 * Only the caller's flag is passed, as the fifth argument; no video or page name goes with the
 * comment event.
 */
suspend fun FeedAnalyticsInteractor.commentSubmittedEvent(userComment: Boolean): AnalyticsEvents =
    FeedEvents.BitCommentedEvent().getEvent(null, null, null, null, userComment)

/**
 * product_link is the raw shoppableLink, so an empty link is logged as an empty string, the same
 * value openProductLink turns into the invalid-URL toast.
 */
suspend fun FeedAnalyticsInteractor.productClickEvent(product: Product): AnalyticsEvents =
    AnalyticsEvents(
        "product_click",
        mutableMapOf(
            "product_name" to product.productName,
            "product_link" to product.shoppableLink,
            "page_name" to TIMELINE_PAGE
        )
    )

/**
 * Only the author's follower count comes from the video; the remaining values are the fixed
 * literals shown, with "follow" given twice.
 */
suspend fun FeedAnalyticsInteractor.userFollowEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.UserFollow().getEvent(
        null, null, true, video.user.followersCount, 0,
        TIMELINE_PAGE, null, "follow", "follow", true, null
    )

/**
 * Hashtags are joined with commas and no spaces, so ["a", "b"] becomes "a,b" and an empty list
 * becomes "".
 */
suspend fun FeedAnalyticsInteractor.videoLikeEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.ContentLike().getEvent(
        video.title, video.user.userName, null, null, false, video.user.followersCount,
        0, TIMELINE_PAGE, null, video.videoId, true, null, video.userId,
        video.user.userName, video.hashtagTitles.joinToString(","), video.contentType, "like", "like"
    )

/**
 * Takes the same argument list as videoLikeEvent; only the builder class and the two "unlike"
 * literals differ.
 */
suspend fun FeedAnalyticsInteractor.videoUnlikeEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.ContentUnlike().getEvent(
        video.title, video.user.userName, null, null, false, video.user.followersCount,
        0, TIMELINE_PAGE, null, video.videoId, true, null, video.userId,
        video.user.userName, video.hashtagTitles.joinToString(","), video.contentType, "unlike", "unlike"
    )

/**
 * Pause, resume, replay and play share one shape: the video id third and the page name fourth.
 */
suspend fun FeedAnalyticsInteractor.videoPauseEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.ContentPause().getEvent(null, null, video.videoId, TIMELINE_PAGE, null)

suspend fun FeedAnalyticsInteractor.videoResumeEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.ContentResume().getEvent(null, null, video.videoId, TIMELINE_PAGE, null)

suspend fun FeedAnalyticsInteractor.videoRestartEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.ContentReplay().getEvent(null, null, video.videoId, TIMELINE_PAGE, null)

suspend fun FeedAnalyticsInteractor.videoStartEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.ContentPlay().getEvent(null, null, video.videoId, TIMELINE_PAGE, null)

/**
 * Unlike the like events, the video id comes first here, and "share" appears in two positions.
 */
suspend fun FeedAnalyticsInteractor.videoShareEvent(video: VideoInfo): AnalyticsEvents =
    FeedEvents.ShareContent().getEvent(
        video.videoId, video.title, video.user.userName, null, null, TIMELINE_PAGE, null,
        "share", true, null, video.userId, video.user.userName,
        video.hashtagTitles.joinToString(","), video.contentType, "share", null
    )
