/*
 * Immutable request of limit, offset, type and id, compared field by field.
 */
package com.qp.domain.entities.feed

data class CarouselFeedRequest(
    val limit: Int,
    val offset: Int,
    val type: String,
    val id: String,
)
