/*
 * Declares leaderboard analytics hooks; both take a finished AnalyticsEvents and return nothing.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface LeaderBoardAnalyticsCallback  {
    fun screenView(event: AnalyticsEvents)
    fun viewLeaderBoard(event: AnalyticsEvents)
}
