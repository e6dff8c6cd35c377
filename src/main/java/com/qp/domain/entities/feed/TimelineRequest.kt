/*
 * Carries a single mutable search string for a timeline request.
 */
package com.qp.domain.entities.feed

data class TimelineRequest(var search: String)
