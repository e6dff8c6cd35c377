/*
 * Forwards a tapped username to CommentActivity's onTaggedUserClick unchanged; TaggedUserClickHandler
 * does the same for VideoDetailActivity as a (String) -> Unit.
 */
package com.qp.presentation.activities

internal fun CommentActivity.handleTaggedUserClick(userName: String) {
  onTaggedUserClick(userName)
}

class TaggedUserClickHandler(private val receiver: VideoDetailActivity) : (String) -> Unit {

    override fun invoke(userName: String) {
        receiver.onTaggedUserClick(userName)
    }
}
