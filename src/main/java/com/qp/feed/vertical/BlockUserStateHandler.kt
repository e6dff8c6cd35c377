/*
 * Forwards each block-user view state to the comment sheet, together with the user id fixed when
 * the handler was built.
 */
package com.qp.feed.vertical

import com.qp.presentation.viewstate.BlockUserViewState

class BlockUserStateHandler(
    private val sheet: VerticalCommentBottomSheet,
    private val userId: String
) : suspend (BlockUserViewState) -> Unit {

    override suspend fun invoke(blockUserState: BlockUserViewState) {
        sheet.onBlockUserViewState(blockUserState, userId)
    }
}
