/*
 * Callbacks for timeline video items: a video tap passes the item, its position and the whole
 * list, and a separate callback handles taps on inactive images.
 */
package com.qp.profile.callbacks

import android.widget.ImageView
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.profile.TimelineVideoData

interface TimelineVideoItemClickListener {
    fun onVideoClick(position: Int, videoInfo: VideoInfo, list: List<TimelineVideoData>)
    fun onInactiveImageClick(view: ImageView, position: Int)
}
