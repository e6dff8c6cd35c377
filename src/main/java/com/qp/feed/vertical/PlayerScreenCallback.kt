/*
 * Lets the player screen hand a video and its ExoPlayer to a host, and ask it to hide the follow
 * view.
 */
package com.qp.feed.vertical

import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.qp.domain.entities.feed.VideoInfo

interface PlayerScreenCallback {
    fun playerMeta(videoInfo: VideoInfo, player: ExoPlayer)
    fun hideFollowButton(followView: TextView)
}
