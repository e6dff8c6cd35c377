/*
 * Callbacks for video items: opening a video with its position and the full list, showing an alert
 * message for an item, and handling a tap on an inactive item's image.
 */
package com.qp.profile.callbacks

import android.widget.ImageView
import com.qp.domain.entities.feed.VideoInfo

interface VideoItemClickListener {
    fun onVideoClick(
        position: Int,
        videoInfo: VideoInfo,
        list: List<VideoInfo>
    )

    fun showAlert(
        position: Int,
        videoInfo: VideoInfo,
        msg: String,
    )

    fun onInactiveImageClick(view: ImageView, position: Int)
}
