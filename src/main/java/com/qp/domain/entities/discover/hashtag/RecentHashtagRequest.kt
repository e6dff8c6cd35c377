/*
 * Paging values for recent hashtags; limit and offset are not range-checked.
 */
package com.qp.domain.entities.discover.hashtag

data class RecentHashtagRequest(
    val limit: Int,
    val offset: Int
)
