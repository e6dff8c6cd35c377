/*
 * Declares the discover-screen sinks for screen load, search, see-all, thumbnail taps and
 * challenge joins. Each takes one built AnalyticsEvents and returns nothing.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface DiscoverAnalyticsCallback {

    fun screenView(
        event: AnalyticsEvents
    )

    fun searchButtonClick(
        event: AnalyticsEvents
    )

    fun viewMore(
        event: AnalyticsEvents
    )

    fun thumbnailClick(
        event: AnalyticsEvents
    )

    fun joinChallenge(
        event: AnalyticsEvents
    )


}
