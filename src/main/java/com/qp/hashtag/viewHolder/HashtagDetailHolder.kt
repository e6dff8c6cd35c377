/*
 * Binds one VideoInfo into a grid cell: thumbnail, like count and a corner icon for the kind of
 * post. Posts with content items get an icon picked from their item types; posts without items are
 * shown as text using the description.
 */
package com.qp.hashtag.viewHolder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.hashtag.R
import com.qp.presentation.hashtag.databinding.HashtagDetailListviewBinding
import com.qp.presentation.utils.enums.ContentType

class HashtagDetailHolder(val binding: HashtagDetailListviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(hashtagData: VideoInfo) {
        binding.qpHashtagListviewItem.setImageURI(hashtagData.thumbnailUrl)
        binding.qpHashtagListviewItemLikeCount.text = hashtagData.likeCount.toString()
        if (hashtagData.contentUrl.isNotEmpty()) {
            binding.qpHashtagClTextContainer.visibility = View.GONE
            binding.qpHashtagListviewItem.visibility = View.VISIBLE
            binding.imgContentType.setImageDrawable(null)
            // Mixed media is checked first: e.g. types IMAGE and VIDEO, or GIF and VIDEO, give the
            // multi-layer icon.
            if (hashtagData.contentUrl.any { it.type == ContentType.IMAGE.value || it.type == ContentType.GIF.value } && hashtagData.contentUrl.any { it.type == ContentType.VIDEO.value }) {
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.presentation_multi_layer
                    )
                )
            } else if (hashtagData.contentUrl.any { it.type == ContentType.VIDEO.value }) {
                // Reached with video items but no image or GIF, e.g. [VIDEO, VIDEO].
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.presentation_video_play
                    )
                )
            } else if (hashtagData.contentUrl.any { it.type == ContentType.IMAGE.value || it.type == ContentType.GIF.value }) {
                // Image or GIF without video, e.g. [GIF]; if no item has any of these types, the
                // icon stays cleared.
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.presentation_image
                    )
                )
            }
        } else {
            // An empty content list marks a text post: the description replaces the thumbnail.
            binding.imgContentType.setImageResource(R.drawable.presentation_text)
            binding.qpHashtagText.text = hashtagData.description
            binding.qpHashtagClTextContainer.visibility = View.VISIBLE
            binding.qpHashtagListviewItem.visibility = View.GONE
        }
    }
}
