/*
 * Holds the two comments that Gson reads from the JSON keys replyComment and parentComment; either
 * stays null when its key is missing.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.comment.CommentInfo

data class CommentByIdResultDto(

    @SerializedName("replyComment")
    var replyComment: CommentInfo? = null,

    @SerializedName("parentComment")
    var parentComment: CommentInfo? = null
)
