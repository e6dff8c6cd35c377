/*
 * Declares the single notification-screen hook, which receives a finished AnalyticsEvents.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface NotificationAnalyticsCallback {
    fun screenView(event: AnalyticsEvents)
}
