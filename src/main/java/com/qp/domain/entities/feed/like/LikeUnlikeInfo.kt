/*
 * Carries a single integer like count and nothing else.
 */
package com.qp.domain.entities.feed.like

data class LikeUnlikeInfo(
    var likeCount: Int
)
