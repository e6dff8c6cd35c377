/*
 * Single-method callback reporting the tapped list position and its video.
 */
package com.qp.challenges.interfaces

import com.qp.domain.entities.feed.VideoInfo

fun interface ChallengeClickListener {
    fun onVideoItemClick(position: Int, videoInfo: VideoInfo)
}
