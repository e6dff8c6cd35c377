/*
 * Analytics sent by the full-screen player: play, pause and replay go through
 * FeedAnalyticsInteractor to Firebase and the host's analytics callback; a product tap is
 * reported to the backend as a product click event on the shown video.
 */
package com.qp.feed.square

import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.ProductEventRequest

private const val PAGE_NAME = "FullScreenPlayer"

internal suspend fun sendVideoPlayEvent(activity: FullScreenPlayerActivity, item: VideoInfo) {
    val user = activity.userStorage.value.userDataInfo
    activity.analyticsInteractor.value.sendResumeEvent(
        activity.firebaseAnalytics, user?.email, user?.userName, item.videoId, PAGE_NAME, null
    ) { activity.qpAnalyticsCallback?.resume(it) }
}

internal suspend fun sendVideoPauseEvent(activity: FullScreenPlayerActivity, item: VideoInfo) {
    val user = activity.userStorage.value.userDataInfo
    activity.analyticsInteractor.value.sendPauseEvent(
        activity.firebaseAnalytics, user?.email, user?.userName, item.videoId, PAGE_NAME, null
    ) { activity.qpAnalyticsCallback?.pause(it) }
}

internal suspend fun sendVideoRestartEvent(activity: FullScreenPlayerActivity, item: VideoInfo) {
    val user = activity.userStorage.value.userDataInfo
    activity.analyticsInteractor.value.sendContentReplayEvent(
        activity.firebaseAnalytics, user?.email, user?.userName, item.videoId, PAGE_NAME, null
    ) { activity.qpAnalyticsCallback?.contentReplay(it) }
}

internal fun sendProductClickEvent(activity: FullScreenPlayerActivity, product: Product) {
    activity.productEvent(ProductEventRequest("product_click", product.id, activity.videoInfo?.videoId ?: ""))
}
