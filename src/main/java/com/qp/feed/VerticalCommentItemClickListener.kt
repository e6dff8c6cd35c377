/*
 * Receives taps from a comment list whose rows can be top-level comments or replies, with
 * positions locating the tapped row.
 */
package com.qp.feed

import android.view.View
import android.widget.ImageView
import com.qp.domain.entities.feed.comment.CommentInfo

interface VerticalCommentItemClickListener {
    fun onMoreImageClick(
        commentInfo: CommentInfo,
        view: ImageView,
        position: Int,
        childPosition: Int,
        isReply: Boolean,
    )


    fun onReplyClick(
        commentInfo: CommentInfo,
        parentPosition: Int,
        childPosition: Int,
        userName: String?,
        fullName: String?,
        view: View,
        replayId: String
    )


    fun onReplyListClick(commentInfo: CommentInfo, position: Int)
    fun onProfileClick(userId: String)
    /**
     * Positions come child first, then parent, the reverse of onReplyClick.
     */
    fun onCommentEditClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo)
    fun onCommentDeleteClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo)
}
