/*
 * Holds a postId and a raw string, and neither can be null.
 */
package com.qp.domain.entities.feed.comment

data class EditCommentInfo(
    val postId: String,
    val raw: String,

)
