/*
 * Fills one vertical-layout row from a VideoInfo: thumbnail, like count as text, and a badge icon.
 * The badge depends on which content types appear among the item's contentUrl entries. A combined
 * icon is used when both images and video are present, otherwise the single matching icon.
 */
package com.qp.hashtag.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.hashtag.R
import com.qp.presentation.hashtag.databinding.HashtagDetailVerticalListviewBinding
import com.qp.presentation.utils.enums.ContentType

class HashtagDetailVerticalHolder(private val binding: HashtagDetailVerticalListviewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun onBind(hashtagData: VideoInfo) {
        binding.apply {
            plusSawHashtagListviewItem.setImageURI(hashtagData.thumbnailUrl)
            // likeCount is turned into its decimal string; the lint suppression above covers this
            // concatenation-free setText.
            plusSawHashtagListviewItemLikeCount.setText(hashtagData.likeCount.toString())
            // The badge is cleared first, so with an empty contentUrl list imgContentType shows no
            // drawable.
            imgContentType.setImageDrawable(null)
            if (hashtagData.contentUrl.isNotEmpty()) {
                // Check for Image and Video types
                val hasImage =
                    hashtagData.contentUrl.any { it.type == ContentType.IMAGE.value }
                val hasVideo =
                    hashtagData.contentUrl.any { it.type == ContentType.VIDEO.value }

                when {
                    // The combined case must come first; otherwise the hasVideo branch would match
                    // mixed content and show only the video icon.
                    hasImage && hasVideo -> {
                        // Both Image and Video exist
                        imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.presentation_multi_layer
                            )
                        )
                    }

                    hasVideo -> {
                        // Only Video exists
                        imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.presentation_video_play
                            )
                        )
                    }

                    // The when has no else branch. Entries of neither type leave the badge
                    // cleared, just like an empty list.
                    hasImage -> {
                        // Only Image exists
                        imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.presentation_image
                            )
                        )
                    }
                }
            }
        }
    }
}
