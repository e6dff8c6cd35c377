/*
 * Declares the sinks for creator-flow analytics: screen load, content creation, camera, recording,
 * music, filters, hashtag search and posting. Each takes one built AnalyticsEvents, such as a
 * CreatorEvent result, and returns nothing.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface CreatorAnalyticsCallback {

    fun screenView(
        event: AnalyticsEvents
    )

    fun contentCreation(
        event: AnalyticsEvents
    )

    fun cameraOpen(
        event: AnalyticsEvents
    )

    fun contentPost(
        event: AnalyticsEvents
    )

    fun creatorRecordingDone(
        event: AnalyticsEvents
    )

    fun creatorMusicAdded(
        event: AnalyticsEvents
    )

    fun creatorFilterAdded(
        event: AnalyticsEvents
    )

    fun searchHashtag(
        event: AnalyticsEvents
    )


}
