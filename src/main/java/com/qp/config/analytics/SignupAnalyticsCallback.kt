/*
 * Declares signup analytics hooks for screen loads, login, registration and skipping login, each
 * taking a built event.
 */
package com.qp.config.analytics

import com.qp.data.persistence.analytics.AnalyticsEvents

interface SignupAnalyticsCallback {
    fun screenView(event: AnalyticsEvents)
    fun loginClick(event: AnalyticsEvents)
    fun registerClick(event: AnalyticsEvents)
    fun skipLogin(event: AnalyticsEvents)
    }
