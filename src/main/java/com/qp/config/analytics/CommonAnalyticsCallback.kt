/*
 * Declares seven sinks for shared analytics events such as login, registration, verification,
 * reports and popups. Each takes one finished AnalyticsEvents, for instance from CommonEvent, and
 * returns nothing.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface CommonAnalyticsCallback {

    fun skipLogin(
        event: AnalyticsEvents
    )

    fun loginClick(
        event: AnalyticsEvents
    )
    fun registerClick(
        event: AnalyticsEvents
    )
    fun verifyNumberClick(
        event: AnalyticsEvents
    )
    fun bitsReported(
        event: AnalyticsEvents
    )
    fun popupCTA(
        event: AnalyticsEvents
    )
    fun popupLaunch(
        event: AnalyticsEvents
    )

}
