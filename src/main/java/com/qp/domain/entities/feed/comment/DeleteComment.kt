/*
 * Response type that carries a single CommentInfo on top of the BaseResponse fields.
 */
package com.qp.domain.entities.feed.comment

import com.qp.domain.entities.commonResponse.BaseResponse

data class DeleteComment(
   val commentInfo: CommentInfo
):BaseResponse()
