/*
 * Tells the feed callback about a follow, passing a copy of the video info with position and
 * duration truncated to whole seconds.
 */
package com.qp.feed.vertical

import java.util.concurrent.TimeUnit

internal suspend fun PlayerFragment.userFollowNotifier(currentPosition: Long, videoDuration: Long) {
    val info = videoInfo?.copy()?.apply {
        playDuration = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
        duration = TimeUnit.MILLISECONDS.toSeconds(videoDuration).toInt()
    }
    verticalFeedCallback?.onUserFollow(info)
}
