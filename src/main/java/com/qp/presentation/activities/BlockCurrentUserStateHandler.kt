/*
 * Forwards each block-user view state to VideoDetailActivity, adding the user id captured when
 * this handler was built.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.BlockUserViewState

internal class BlockCurrentUserStateHandler(
        private val activity: VideoDetailActivity,
        private val userId: String
) : suspend (BlockUserViewState) -> Unit {

    override suspend fun invoke(blockUserViewState: BlockUserViewState) {
        activity.onBlockUserViewState(blockUserViewState, userId)
    }
}
