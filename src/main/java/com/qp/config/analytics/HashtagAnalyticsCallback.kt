/*
 * Declares the hashtag-screen analytics hooks; each non-suspend method receives an already-built
 * AnalyticsEvents.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface HashtagAnalyticsCallback {
    fun screenView(event: AnalyticsEvents)
    fun thumbnailClick(event: AnalyticsEvents)
    fun shareEvent(event: AnalyticsEvents)
    fun useHashtag(event: AnalyticsEvents)
}
