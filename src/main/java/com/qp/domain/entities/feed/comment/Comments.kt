/*
 * Holds one page of CommentInfo items, with page, perPage, total and commentCount counts.
 */
package com.qp.domain.entities.feed.comment

import com.qp.domain.entities.commonResponse.BaseResponse

data class Comments(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listVideo: MutableList<CommentInfo>,
    val commentCount: Int,
): BaseResponse()
