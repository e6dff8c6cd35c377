/*
 * Forwards a tapped username to CommentActivity's onTaggedUserClick unchanged.
 */
package com.qp.presentation.activities

internal fun CommentActivity.handleTaggedUserClick(userName: String) {
  onTaggedUserClick(userName)
}
