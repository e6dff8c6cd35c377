/*
 * Fills one standard challenge row. An entry with content shows its thumbnail and a media-type
 * badge, and the text container is hidden. An entry with no content becomes a text card instead:
 * it shows the description under a text badge, and the thumbnail is hidden.
 */
package com.qp.challenges.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.challenges.R
import com.qp.challenges.databinding.ChallengesDetailListviewBinding
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.utils.enums.ContentType

class ChallengeDetailsVideoHolder(val binding: ChallengesDetailListviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(challengeVideoInfo: VideoInfo) {
        binding.plusSawChallengeListviewItem.setImageURI(challengeVideoInfo.thumbnailUrl)
        binding.plusSawChallengeListviewItemLikeCount.text =
            challengeVideoInfo.likeCount.toString()
        if (challengeVideoInfo.contentUrl.isNotEmpty()) {

            // Hides the text card for media entries; the else branch is the one that shows it.
            binding.qpChallengeClTextContainer.visibility = View.GONE
            binding.plusSawChallengeListviewItem.visibility = View.VISIBLE

            // Unlike the vertical row, GIF entries count as images here.
            val containsImage =
                challengeVideoInfo.contentUrl.any { it.type == ContentType.IMAGE.value || it.type == ContentType.GIF.value }
            val containsVideo =
                challengeVideoInfo.contentUrl.any { it.type == ContentType.VIDEO.value }

            // Mixed media gives the multi-layer icon; for example, a GIF plus a video also
            // produces it.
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
        } else {
            // Text-only challenge: show the description instead of a thumbnail
            binding.imgContentType.setImageResource(R.drawable.presentation_text)
            // The description takes the place of the image as the row's main content.
            binding.qpChallengeText.text = challengeVideoInfo.description
            binding.qpChallengeClTextContainer.visibility = View.VISIBLE
            binding.plusSawChallengeListviewItem.visibility = View.GONE
        }
    }
}
