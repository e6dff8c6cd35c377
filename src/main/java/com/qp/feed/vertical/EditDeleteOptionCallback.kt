/*
 * Handles the edit and delete choices of the options sheet for one comment. Both paths dismiss the
 * sheet and store the comment and item positions on the parent sheet before acting. Edit launches
 * the editor activity for a result, passing the comment's fields as extras. Delete builds a
 * request and hands it to the parent for confirmation.
 */
package com.qp.feed.vertical

import android.content.Intent

import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.presentation.activities.EditCommentActivity

class EditDeleteOptionCallback(
    private val sheet: EditDeleteOptionBottomSheet,
    private val parent: VerticalCommentBottomSheet,
    private val commentPosition: Int,
    private val itemPosition: Int,
    private val comment: CommentInfo
): EditDeleteOptionBottomSheet.OptionCallback{

    override fun onClickOptionOne() {
        DataHolder.isBindingActive = true
        sheet.dismiss()
        parent.commentPosition = commentPosition
        parent.childPosition = itemPosition
        // The parent's videoId is passed as VIDEO_ID, and the comment reference id is sent as a
        // string.
        val intent = Intent(parent.requireContext(), EditCommentActivity::class.java)
            .putExtra("POST_ID", comment.postId)
            .putExtra("MESSAGE", comment.description)
            .putExtra("PROFILE_URL", comment.profileImageUrl)
            .putExtra("USER_ID", comment.userId)
            .putExtra("VIDEO_ID", parent.videoId)
            .putExtra("COMMENT_REF_ID", comment.commentRefId.toString())
        // The activity is started from the parent fragment with request code 110, so the result
        // returns to that fragment.
        parent.startActivityForResult(intent, 110)
    }

    override fun onClickOptionTwo() {
        sheet.dismiss()
        parent.commentPosition = commentPosition
        parent.childPosition = itemPosition
        var postId: String? = null
        var commentRefId: String? = null
        // An empty postId means the comment is identified by its reference id. Exactly one of
        // postId and commentRefId is filled, and the other stays null.
        if (comment.postId == "") {
            commentRefId = comment.commentRefId.toString()
        } else postId = comment.postId
        val assetId = parent.videoId
        val editText = parent.binding?.edtComment?.text
        // The description is taken from the parent's comment input field, trimmed, rather than
        // from the comment being deleted.
        val description = editText.toString().trim()
        val dto = EditCommentReqDto(assetId, description, postId, commentRefId)
        // The comment's reply count goes to the confirmation step together with the request.
        parent.confirmToDelete(dto, comment.replyCount)
    }
}
