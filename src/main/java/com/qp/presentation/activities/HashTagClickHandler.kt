/*
 * Forwards the clicked tag, its hashtag flag, the comment text and the VideoInfo unchanged to
 * CommentActivity's onHashTagClick; HashTagClickHandler adapts the same four-argument function type
 * to VideoDetailActivity.onHashTagClick.
 */
package com.qp.presentation.activities

import com.qp.domain.entities.feed.VideoInfo

internal fun CommentActivity.handleHashTagClick(tag: String,
                                                isHashTag: Boolean,
                                                comment: String,
                                                videoInfo: VideoInfo) {
  onHashTagClick(tag, isHashTag, comment, videoInfo)
}

class HashTagClickHandler(private val receiver: VideoDetailActivity) : (String, Boolean, String, VideoInfo) -> Unit {

    override fun invoke(hashTag: String, isUserPage: Boolean, identifierName: String, videoInfo: VideoInfo) {
        receiver.onHashTagClick(hashTag,isUserPage, identifierName, videoInfo)
    }
}
