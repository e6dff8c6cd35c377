/*
 * Binds one rail item into a vertical video tile. It loads the item's thumbnail into the
 * placeholder and picks a content-type badge from the kinds of media in the item's content list.
 * bind is the only entry point and keeps no state between calls.
 */
package com.qp.discover.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverVideoVerticalItemBinding
import com.qp.presentation.utils.enums.ContentType

class AllCategoryRailVerticalViewHolder(private val binding: DiscoverVideoVerticalItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RailItem, position: Int) {

        // The thumbnail is applied only when it is non-null and non-empty; otherwise the
        // placeholder keeps the image it already shows.
        if (item.thumbnail != null && item.thumbnail.isNotEmpty()) {
            binding.qpDiscoverPlaceholder.setImageURI(item.thumbnail)

        }
        // An empty content list, or one whose entries are neither image nor video, leaves the
        // badge unchanged.
        if (item.video.contentUrl.isNotEmpty()) {
            val hasImage = item.video.contentUrl.any { it.type == ContentType.IMAGE.value }
            val hasVideo = item.video.contentUrl.any { it.type == ContentType.VIDEO.value }
            // The mixed case must be tested first, because hasVideo alone would otherwise match:
            // types [image, video] select the multi-layer badge, and [video] alone selects the
            // play badge.
            if (hasImage && hasVideo) {
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.presentation_multi_layer
                    )
                )
            } else if (hasVideo) {
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.presentation_video_play
                    )
                )
            } else if (hasImage) {
                binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.presentation_image
                    )
                )
            }
        }
    }
}
