/*
 * Declares the feed sinks across the content lifecycle: screen load, impression, play, pause,
 * resume, like and unlike, view, comment, share, swipe, stop and replay. Each method takes one
 * finished AnalyticsEvents and returns nothing, so the event must be fully built before the call.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface FeedAnalyticsCallback {

    fun screenView(
        event: AnalyticsEvents
    )

    fun viewImpression(
        event: AnalyticsEvents
    )

    fun contentPlay(
        event: AnalyticsEvents
    )

    fun pause(
        event: AnalyticsEvents
    )

    fun resume(
        event: AnalyticsEvents
    )

    fun contentLike(
        event: AnalyticsEvents
    )

    fun contentUnlike(
        event: AnalyticsEvents
    )

    fun bitViewed(
        event: AnalyticsEvents
    )

    fun bitCommented(
        event: AnalyticsEvents
    )
    fun shareEvent(
        event: AnalyticsEvents
    )
    fun contentSwipeEvent(
        event: AnalyticsEvents
    )
    fun contentStopPlay(
        event: AnalyticsEvents
    )

    fun contentReplay(
        event: AnalyticsEvents
    )


}
