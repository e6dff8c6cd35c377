/*
 * Fills one vertical challenge row with its thumbnail, its like count and a badge icon that sums
 * up the media types in the entry's content list.
 */
package com.qp.challenges.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.challenges.R
import com.qp.challenges.databinding.ChallengesDetailVerticalListviewBinding
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.utils.enums.ContentType

class ChallengeDetailVerticalViewHolder(val binding: ChallengesDetailVerticalListviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(challengeVideoInfo: VideoInfo) {
        binding.plusSawChallengeListviewItem.setImageURI(challengeVideoInfo.thumbnailUrl)
        binding.plusSawChallengeListviewItemLikeCount.text =
            challengeVideoInfo.likeCount.toString()
        binding.imgContentType.setImageDrawable(null)

        // When contentUrl is empty, no badge is set here.
        if (challengeVideoInfo.contentUrl.isNotEmpty()) {
            // Only IMAGE counts as an image here; a GIF entry matches neither flag, so an all-GIF
            // list sets no badge.
            val containsImage =
                challengeVideoInfo.contentUrl.any { it.type == ContentType.IMAGE.value }
            val containsVideo =
                challengeVideoInfo.contentUrl.any { it.type == ContentType.VIDEO.value }

            // Having both kinds wins: one image plus one video gives the multi-layer icon, videos
            // alone give the play icon and images alone give the image icon.
            if (containsImage && containsVideo) {
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.presentation_multi_layer
                    )
                )
            } else if (containsVideo) {
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.presentation_video_play
                    )
                )
            } else if (containsImage) {
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.presentation_image
                    )
                )
            }
        }
    }
}
