/*
 * Adapts a four-argument function type to VideoDetailActivity.onHashTagClick and passes the
 * hashtag, user-page flag, identifier name and video through unchanged.
 */
package com.qp.presentation.activities

import com.qp.domain.entities.feed.VideoInfo

class HashTagClickHandler(private val receiver: VideoDetailActivity) : (String, Boolean, String, VideoInfo) -> Unit {

    override fun invoke(hashTag: String, isUserPage: Boolean, identifierName: String, videoInfo: VideoInfo) {
        receiver.onHashTagClick(hashTag,isUserPage, identifierName, videoInfo)
    }
}
