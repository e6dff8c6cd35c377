/*
 * Bundles an event with limit and offset integers for a timeline profile request.
 */
package com.qp.domain.entities.profile

data class TimelineProfileParams(
        val event: String,
        val limit: Int,
        val offset: Int)
