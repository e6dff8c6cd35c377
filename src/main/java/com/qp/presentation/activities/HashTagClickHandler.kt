/*
 * Forwards the clicked tag, its hashtag flag, the comment text and the VideoInfo unchanged to
 * CommentActivity's onHashTagClick.
 */
package com.qp.presentation.activities

import com.qp.domain.entities.feed.VideoInfo

internal fun CommentActivity.handleHashTagClick(tag: String,
                                                isHashTag: Boolean,
                                                comment: String,
                                                videoInfo: VideoInfo) {
  onHashTagClick(tag, isHashTag, comment, videoInfo)
}
