/*
 * Declares home analytics hooks for launch, session and tab clicks, each taking a built event.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface HomeAnalyticsCallback {
    fun appLaunch(event: AnalyticsEvents)
    fun appSession(event: AnalyticsEvents)
    fun tabClick(event: AnalyticsEvents)
}
