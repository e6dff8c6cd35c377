/*
 * Declares the events a vertical feed player sends to its host. It mirrors SquareFeedCallback, but
 * adds single and double taps and has no top-profile click. Item-level events receive the current
 * VideoInfo, while onCommentSubmitted takes only a flag.
 */
package com.qp.presentation.player.callback

import com.qp.base.presentation.utils.APIName
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.player.exceptions.PlayerException

interface VerticalFeedCallback {
    fun onCommentClick(currentFeedItem: VideoInfo)
    fun videoStarted(currentFeedItem: VideoInfo?)
    /**
     * Receives a Boolean rather than the feed item, so this call alone does not tell an
     * implementation which video was commented on.
     */
    fun onCommentSubmitted(userComment: Boolean)
    fun videoWatched(currentFeedItem: VideoInfo?)
    fun mediaReady(currentFeedItem: VideoInfo?)
    fun scrollToNextVideo(currentFeedItem: VideoInfo)
    fun scrolledToPreviousVideo(currentFeedItem: VideoInfo)
    fun shareAction(currentFeedItem: VideoInfo?)
    fun likeAction(currentFeedItem: VideoInfo, like: Boolean)
    fun navigateToUserProfileScreen(userId: String)
    fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo)
    /**
     * throwable defaults to null, so an error can be reported by its APIName alone.
     */
    fun onApiError(apiName: APIName, throwable: Throwable? = null)
    /**
     * Delivers the tapped item together with the isPlay flag, so the host receives the playback
     * state in the same call.
     */
    fun onSingleTap(currentFeedItem : VideoInfo , isPlay : Boolean)
    fun onDoubleTap(currentFeedItem : VideoInfo)
    fun onVideoEnd(currentFeedItem: VideoInfo?)
    fun onCommentBottomSheetDismiss()
    fun onContentStopPlayEvent(currentFeedItem: VideoInfo)
    fun onCommentDelete(currentFeedItem: VideoInfo)
    fun onCommentEdit(currentFeedItem: VideoInfo)
    fun onShoppableItemClick(product: Product, position: Int)
    fun onVideoRestarted(currentFeedItem: VideoInfo?)
    fun navigateToSignUp(currentFeedItem: VideoInfo?)
    fun onBusinessAccountDelete()
    fun onUserDeactivate()
    fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo?)
    fun onTaggedUserProfile(userId: String)
    fun onBackPressCall()
    fun onUserFollow(currentFeedItem: VideoInfo?)
    fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo)
}
