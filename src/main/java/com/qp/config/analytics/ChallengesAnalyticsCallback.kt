/*
 * Receives challenge-screen analytics: each method takes one finished AnalyticsEvents, such as a
 * ChallengesEvents result, and returns nothing.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface ChallengesAnalyticsCallback {

    fun screenView(
        event: AnalyticsEvents
    )

    fun thumbnailClick(
        event: AnalyticsEvents
    )

    fun challengeJoin(
        event: AnalyticsEvents
    )

    fun challengeShare(
        event: AnalyticsEvents
    )


}
