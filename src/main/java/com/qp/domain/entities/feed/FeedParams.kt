/*
 * Holds a limit and offset pair for paged feed requests.
 */
package com.qp.domain.entities.feed

data class FeedParams(
    val limit: Int,
    val offset: Int
)
