/*
 * Response type that carries an EditCommentInfo on top of the BaseResponse fields.
 */
package com.qp.domain.entities.feed.comment

import com.qp.domain.entities.commonResponse.BaseResponse

data class EditComment(
    val commentInfo: EditCommentInfo,
): BaseResponse()
