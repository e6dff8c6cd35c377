/*
 * Runs as a suspend action that brings one comment into view in the sheet's comment list. The
 * scope argument is never used.
 */
package com.qp.feed.vertical

import android.view.View

import com.qp.domain.entities.feed.comment.CommentInfo

import kotlinx.coroutines.CoroutineScope

class ScrollToCommentAction(
    private val position: Int,
    private val comment: CommentInfo,
    private val sheet: VerticalCommentBottomSheet,
    private val itemPosition: Int,
    private val itemView: View
) : suspend (CoroutineScope) -> Unit {
    // Marks the comment's scroll target and scrolls the comment list to the item.
    override suspend fun invoke(scope: CoroutineScope) {
        // A position of -1 means there is no scroll target. The comment is left unchanged, and the
        // list only scrolls by the item's current top offset.
        if (position != -1) {
            comment.scrollToPosition = position
            sheet.adapter?.notifyItemChanged(itemPosition)
            sheet.binding?.commentRecyclerView?.layoutManager
                ?.scrollToPosition(itemPosition)
            // Scrolls past the item's bottom edge: y 300 and height 120 give 420 pixels. If the
            // adapter or binding is null, that step is skipped.
            val yDelta = itemView.y.toInt() + itemView.height
            sheet.binding?.commentRecyclerView?.smoothScrollBy(0, yDelta)
        } else {
            val yDelta = itemView.y.toInt()
            sheet.binding?.commentRecyclerView?.smoothScrollBy(0, yDelta)
        }
    }
}
