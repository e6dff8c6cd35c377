/*
 * An immutable response carrying success, message, page counts and a single VideoDetailInfo
 * payload.
 */
package com.qp.domain.entities.feed.detail

data class VideoDetail(
    val success: Boolean,
    val message: String,
    val page: Int,
    val perPage: Int,
    val total: Int,
    val videoDetailInfo: VideoDetailInfo

)
