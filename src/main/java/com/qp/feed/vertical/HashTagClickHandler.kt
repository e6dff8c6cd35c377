/*
 * Forwards a hashtag tap, with all its arguments unchanged, to the player fragment's
 * onHashTagClick.
 */
package com.qp.feed.vertical

import com.qp.domain.entities.feed.VideoInfo

class HashTagClickHandler(
    private val feed: PlayerFragment
) {

    operator fun invoke(tag: String, setClearTopFlag: Boolean, taggedOn: String?, videoInfo: VideoInfo?) {
        feed.onHashTagClick(tag, setClearTopFlag, taggedOn, videoInfo)
    }

}
