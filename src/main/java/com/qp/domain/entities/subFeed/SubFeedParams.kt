/*
 * Holds the paging and filter values for a sub-feed request; callers must give limit and offset,
 * while id, pageType and userId default to empty strings.
 */
package com.qp.domain.entities.subFeed

data class SubFeedParams(val id: String = "",
                         val limit: Int,
                         val offset: Int,
                         val pageType: String = "",
                         val userId: String = "")
