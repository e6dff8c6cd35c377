/*
 * Callbacks that a comment list raises to its host: opening replies, tapping a comment, replying,
 * opening the more menu and viewing a profile. Parent and child positions locate nested replies.
 */
package com.qp.presentation.listeners

import android.view.View
import android.widget.ImageView

import com.qp.domain.entities.feed.comment.CommentInfo

interface CommentItemClickListener {
    fun onReplyListClick(commentInfo: CommentInfo, position: Int)
    fun onCommentClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo)
    fun onReplyClick(commentInfo: CommentInfo, parentPosition: Int, childPosition: Int, userName: String, fullName: String,view:View)
    fun onMoreImageClick(commentInfo: CommentInfo, view: ImageView, childPosition: Int, parentPosition: Int)
    fun onProfileClick(userId: String)
}
