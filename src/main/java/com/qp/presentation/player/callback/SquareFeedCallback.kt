/*
 * Declares the events a square-style feed player sends to its host: playback milestones,
 * scrolling, comments, likes, shares, follows, navigation to profiles, hashtags and sign-up,
 * account changes, and API and player errors. Most methods receive the current VideoInfo so the
 * host can act on the item on screen. The interface has no default bodies, so an implementation
 * must handle every event, even if it does nothing.
 */
package com.qp.presentation.player.callback

import com.qp.base.presentation.utils.APIName
import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.player.exceptions.PlayerException

interface SquareFeedCallback {
    fun onCommentClick(currentFeedItem: VideoInfo)
    fun videoStarted(currentFeedItem: VideoInfo)
    fun onCommentSubmitted(currentFeedItem: VideoInfo)
    fun videoWatched(currentFeedItem: VideoInfo)
    fun mediaReady(currentFeedItem: VideoInfo)
    fun scrollToNextVideo(currentFeedItem: VideoInfo)
    fun scrolledToPreviousVideo(currentFeedItem: VideoInfo)
    fun shareAction(currentFeedItem: VideoInfo)
    fun likeAction(currentFeedItem: VideoInfo, like: Boolean)
    fun navigateToUserProfileScreen(userId: String)
    fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo)
    /**
     * throwable defaults to null, so a caller can report an API failure by its APIName alone.
     */
    fun onApiError(apiName: APIName, throwable: Throwable? = null)
    fun onVideoEnd(currentFeedItem: VideoInfo)
    fun onCommentBottomSheetDismiss()
    fun onContentStopPlayEvent(currentFeedItem: VideoInfo)
    fun onCommentDelete(currentFeedItem: VideoInfo)
    fun onCommentEdit(currentFeedItem: VideoInfo)
    fun onShoppableItemClick(product: Product, position: Int)
    fun onVideoRestarted(currentFeedItem: VideoInfo)
    fun navigateToSignUp(currentFeedItem: VideoInfo)
    fun onBusinessAccountDelete()
    fun onUserDeactivate()
    fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo)
    fun onTaggedUserProfile(userId: String)
    fun onTopProfileClick(profileInfo: Profile)
    fun onBackPressCall()
    fun onUserFollow(currentFeedItem: VideoInfo)
    /**
     * Carries the new playing state together with the item in one call, where
     * PlayPauseVideoListener splits play and pause into two methods.
     */
    fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo)

}
