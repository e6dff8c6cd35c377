/*
 * What ReportOptionBottomSheet asks of the shared classes in the form it calls them: the report
 * screens of CommonViewModel, the video's channel, the host callback's logEvent and the
 * interactor's generic event builder. A member of the same name on those classes takes precedence.
 */
package com.qp.feed.vertical

import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.analytics.CommonAnalyticsInteractor
import com.qp.presentation.viewmodels.CommonViewModel

/** One report screen switch: its title is read as a boolean ("true" shows the section). */
data class ReportScreen(val title: String?)

/** The channel a video was published on. */
data class VideoChannelInfo(val channelId: String?)

/**
 * No config or response of the SDK carries report screen switches, so there are none: an empty
 * list leaves the sheet's sections as the user and config set them.
 */
@Suppress("RedundantSuspendModifier", "UnusedReceiverParameter")
suspend fun CommonViewModel.getReportScreens(): List<ReportScreen?>? = emptyList()

/** Videos of the SDK's backend carry no channel. */
@Suppress("UnusedReceiverParameter")
val VideoInfo.channelInfo: VideoChannelInfo? get() = null

/** Hands the report to the host through its report sink, with the parameters as event params. */
fun QPAnalyticsCallback.logEvent(name: String, params: ReportVideoAnalyticsParams) {
    bitsReported(
        AnalyticsEvents(
            name,
            mutableMapOf(
                "user_id" to params.userId,
                "video_id" to params.videoId,
                "feed_type" to params.feedType,
                "channel_id" to params.channelId,
                "user_registered" to params.isRegistered.toString(),
                "report_message" to params.reportMessage
            )
        )
    )
}

@Suppress("UnusedReceiverParameter")
fun CommonAnalyticsInteractor.getAnalyticsEvent(name: String, params: Map<String, Any?>): AnalyticsEvents =
    AnalyticsEvents(name, params.toMutableMap())
