/*
 * Forwards a block-user view state and its user id to CommentActivity's onBlockUserViewState
 * unchanged.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.BlockUserViewState

internal suspend fun CommentActivity.handleBlockUserViewState(state: BlockUserViewState, userId: String) {
  onBlockUserViewState(state, userId)
}
