/*
 * Base type for events that pair a name with a mutable parameter map.
 */
package com.qp.domain.analytics

abstract class BaseAnalyticsEvent(
    val eventName: String,
    val params: MutableMap<String, Any?> = mutableMapOf()
)
