/*
 * Scrolls the comment list after a half-second pause. With a child position, it stores it on the
 * CommentInfo, rebinds that row, jumps to it and scrolls on; otherwise it only scrolls by the
 * anchor's offset.
 */
package com.qp.presentation.activities

import android.view.View

import com.qp.domain.entities.feed.comment.CommentInfo

import kotlinx.coroutines.delay

internal suspend fun CommentActivity.scrollToReply(scrollTo: Int,
                                                   commentInfo: CommentInfo,
                                                   adapterPosition: Int,
                                                   anchorView: View) {
  // Suspends for 500 ms without blocking the thread before touching the list.
  delay(500)
  // -1 means there is no child position to scroll to
  if (scrollTo != -1) {
    commentInfo.scrollToPosition = scrollTo
    commentAdapter?.notifyItemChanged(adapterPosition)
    val linearLayoutManager = binding?.commentRecyclerView?.layoutManager
    linearLayoutManager?.scrollToPosition(adapterPosition)
    // Scrolls past the anchor's bottom edge; e.g. y 300 and height 120 give a 420 px scroll.
    val scrollYCoordinate = anchorView.y.toInt() + anchorView.height
    binding?.commentRecyclerView?.smoothScrollBy(0, scrollYCoordinate)
  } else {
    val scrollYCoordinate = anchorView.y.toInt()
    binding?.commentRecyclerView?.smoothScrollBy(0, scrollYCoordinate)
  }
}
