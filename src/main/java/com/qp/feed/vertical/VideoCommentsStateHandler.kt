/*
 * Passes every video-comments view state straight to the comment sheet, serving as a suspend
 * function that a state collector can call.
 */
package com.qp.feed.vertical

import com.qp.presentation.viewstate.VideoCommentsViewState

class VideoCommentsStateHandler(
    private val sheet: VerticalCommentBottomSheet
) : suspend (VideoCommentsViewState) -> Unit {

    override suspend fun invoke(videoCommentsState: VideoCommentsViewState) {
        sheet.onVideoCommentViewState(videoCommentsState)
    }
}
