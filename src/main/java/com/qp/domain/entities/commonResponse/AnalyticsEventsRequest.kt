/*
 * Pairs an event name with parameters, which default to empty.
 */
package com.qp.domain.entities.commonResponse

data class AnalyticsEventsRequest(
    val eventName: String,
    val params: Map<String, Any?> = mutableMapOf()
)
