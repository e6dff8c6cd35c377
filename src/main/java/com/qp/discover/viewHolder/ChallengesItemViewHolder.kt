/*
 * Binds one challenge tile in the grid and chooses between a media layout and a text-only layout.
 * When the item has content URLs, it hides the text container and sets a badge by media type. With
 * no URLs, it shows the description in the text container, hides the cover image and uses the text
 * badge. Only the VideoInfo and the binding are read.
 */
package com.qp.discover.viewHolder

import android.annotation.SuppressLint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeChildItemBinding
import com.qp.presentation.utils.enums.ContentType

class ChallengesItemViewHolder(val binding: DiscoverTrendingChallengeChildItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(video: VideoInfo, position: Int){
        with(binding){
            // Skipping a null or empty thumbnail keeps any image already on the reused view.
            if (!video.thumbnailUrl.isNullOrEmpty()){
                qpDiscoverCoverImage.setImageURI(video.thumbnailUrl)
            }
            qpDiscoverChallengeLikeCount.setText("${video.likeCount}")
            // The content list decides the layout: a non-empty list means the post has media, and
            // an empty list means it is text only.
            if (video.contentUrl.isNotEmpty()) {
                qpDiscoverClTextContainer.visibility = View.GONE
                qpDiscoverCoverImage.visibility = View.VISIBLE

                val hasImage = video.contentUrl.any { it.type == ContentType.IMAGE.value }
                val hasVideo = video.contentUrl.any { it.type == ContentType.VIDEO.value }
                // An item with both IMAGE and VIDEO entries gets the multi-layer badge, and an
                // item with only one kind gets that kind's badge. Entries of neither type set no
                // badge.
                if (hasImage && hasVideo) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.presentation_multi_layer))
                }else if (hasVideo){
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.presentation_video_play))
                }else if (hasImage){
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.presentation_image))
                }
            }else{
                // A text post shows its description in place of media, so the cover image is
                // hidden and the text container is made visible.
                binding.imgContentType.setImageResource(R.drawable.presentation_text)
                qpDiscoverText.setText(video.description)
                qpDiscoverClTextContainer.visibility = View.VISIBLE
                qpDiscoverCoverImage.visibility = View.GONE
            }
        }
    }
}
