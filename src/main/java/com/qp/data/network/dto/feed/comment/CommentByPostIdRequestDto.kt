/*
 * Gson writes these under the keys replyCommentId and parentCommentId, even though the properties
 * are named replyComment and parentComment.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName

data class CommentByPostIdRequestDto(

    @SerializedName("replyCommentId")
    var replyComment: String? = null,

    @SerializedName("parentCommentId")
    var parentComment: String? = null
)
