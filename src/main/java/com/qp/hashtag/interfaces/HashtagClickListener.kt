/*
 * Callbacks fired when a hashtag or a listed video item is tapped.
 */
package com.qp.hashtag.interfaces

import com.qp.domain.entities.feed.VideoInfo

interface HashtagClickListener {
    fun onHashTagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String)
    fun onVideoItemClick(position: Int, videoInfo: VideoInfo)
}
