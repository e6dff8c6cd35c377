/*
 * Fills one grid cell from a TimelineVideoData. The cell shows a views count, a second count whose
 * icon depends on the tab's event type, a Fresco thumbnail and a content-type badge. Each call to
 * bind overwrites only the fields it sets. The overlay's visibility then follows the thumbnail
 * load, which finishes asynchronously. Inactive items also force the overlay and the info icon
 * visible.
 */
package com.qp.profile.adapter

import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qp.domain.entities.profile.TimelineVideoData
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.enums.ContentType
import com.qp.profile.EventType
import com.qp.profile.R
import com.qp.profile.databinding.ProfileTimelineVideoItemBinding

class TimelineVideoViewHolder(private val binding: ProfileTimelineVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TimelineVideoData, eventType: String) {

        // Counts are passed to DataUtility.formatInKMGTPE as strings, and qpProfileCount always
        // shows views, whatever the tab.
        binding.qpProfileCount.text = DataUtility.formatInKMGTPE(binding.qpProfileLoveCount.context, item.metakeyData.viewsCount.toString())

        // The heart icon and like count are set first as the default, so a recycled holder is
        // reset before the comment or share branch replaces them.
        binding.qpProfileIconLove.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.profile_heart))
        binding.qpProfileLoveCount.text = DataUtility.formatInKMGTPE(binding.qpProfileLoveCount.context, item.metakeyData.likeCount.toString())

        if (eventType == EventType.COMMENT.event) {
            binding.qpProfileIconLove.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.profile_comment))
            binding.qpProfileLoveCount.text = DataUtility.formatInKMGTPE(binding.qpProfileLoveCount.context, item.metakeyData.commentCount.toString())
        } else if (eventType == EventType.SHARE.event) {
            binding.qpProfileIconLove.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.profile_share))
            binding.qpProfileLoveCount.text = DataUtility.formatInKMGTPE(binding.qpProfileLoveCount.context, item.metakeyData.shareCount.toString())
        }

        val imageRequestBuilder = Fresco.newDraweeControllerBuilder().apply {
            setUri(item.metakeyData.thumbnailUrl)
            // Passing the previous controller lets Fresco reuse it for this recycled view instead
            // of building a fresh one.
            setOldController(binding.placeholder.controller)
            setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    super.onFailure(id, throwable)
                    // A failed load hides the overlay, while onFinalImageSet below shows it once
                    // the thumbnail is drawn.
                    binding.imgOverlay.visibility = View.GONE

                }

                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    super.onFinalImageSet(id, imageInfo, animatable)
                    binding.imgOverlay.visibility = View.VISIBLE

                }
            })
        }
        binding.placeholder.controller = imageRequestBuilder.build()

        // The inactive marker starts hidden. An empty contentUrl list skips the inactive markers
        // and the badge, which leaves the badge as the previous bind set it.
        binding.infoInactiveImg.visibility = View.GONE
        if (item.metakeyData.contentUrl.isNotEmpty()) {
            val isImagePresent = item.metakeyData.contentUrl.any { it.type == ContentType.IMAGE.value }
            val isVideoPresent = item.metakeyData.contentUrl.any { it.type == ContentType.VIDEO.value }


            if (item.metakeyData.status.equals("inactive",true)) {
                // If onFailure fires later, it still hides imgOverlay, but infoInactiveImg stays
                // visible.
                binding.imgOverlay.visibility = View.VISIBLE
                binding.infoInactiveImg.visibility = View.VISIBLE
            }

            with(isImagePresent) {
                // The badge is chosen from the content types present. For example, one image and
                // one video give the multi-layer icon, video alone gives the play icon and image
                // alone gives the image icon. Items with neither type leave the badge unchanged.
                when {
                    this && isVideoPresent -> {
                        binding.qpProfileContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_multi_layer))
                    }
                    isVideoPresent -> {
                        binding.qpProfileContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_video_play))
                    }
                    this -> {
                        binding.qpProfileContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_image))
                    }
                }
            }

        }

    }
}
