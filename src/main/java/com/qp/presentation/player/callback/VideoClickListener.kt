/*
 * Receives clicks from a feed item's views. Each call passes the item's VideoInfo and positions
 * along with the widgets involved, so the implementation can update those views directly. Examples
 * are the like icon and count, the follow button and its progress bar, and the player view for
 * play and pause.
 */
package com.qp.presentation.player.callback

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo

interface VideoClickListener {
    fun onViewVideo(position: Int, videoInfo: VideoInfo)
    fun onLikeClick(imgLike: ImageView, txtLike: TextView, position: Int, videoInfo: VideoInfo)
    /**
     * Passes the like icon and count along with the comment count view, so all three can be
     * updated from one call.
     */
    fun onCommentClick(
        videoInfo: VideoInfo,
        commentCount: TextView,
        imgLike: ImageView,
        txtLike: TextView,
        feedPosition: Int
    )

    fun onShareClick(position: Int, videoInfo: VideoInfo)
    fun onSoundClick(imageView: ImageView)
    fun onMoreClick(position: Int, videoInfo: VideoInfo, imageView: ImageView, postPosition: Int)
    fun onPlayPauseClick(exoPlayer: StyledPlayerView, videoItem: VideoInfo)
    fun onProfileClick(videoInfo: VideoInfo)
    fun onHashTagClick(
        hashtag: String,
        isChallenge: Boolean,
        hashtagTitle: String,
        videoInfo: VideoInfo
    )

    fun onFollow(videoInfo: VideoInfo, followBtn: TextView, progressBar: ProgressBar)
    fun onTaggedUserClick(userId: String)
    fun onPlayEvent(videoInfo: VideoInfo)
    fun onVideoEndEvent(videoInfo: VideoInfo)
    fun onShoppableItemClicked(product: Product, position: Int)
    fun onFullScreenClick(videoInfo: VideoInfo, feedPosition: Int)
}
