/*
 * Declares profile analytics hooks for screen loads, thumbnails and follow changes, each taking a
 * built event.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface ProfileAnalyticsCallback {
    fun screenView(event: AnalyticsEvents)
    fun thumbnailClick(event: AnalyticsEvents)
    fun userFollow(event: AnalyticsEvents)
    fun userUnfollow(event: AnalyticsEvents)
}
