/*
 * Binds one rail item into a tile of the horizontal category rail. It shows the item's thumbnail
 * and sets a badge that reflects whether the item's content holds images, videos or both.
 */
package com.qp.discover.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverAllCategoryRailAdapterBinding
import com.qp.presentation.utils.enums.ContentType

class AllCategoryRailViewHolder(private val binding: DiscoverAllCategoryRailAdapterBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RailItem, position: Int) {
        // A null or empty thumbnail skips loading, so the placeholder keeps whatever it showed
        // before.
        if (item.thumbnail != null && item.thumbnail.isNotEmpty()) {
            binding.qpDiscoverPlaceholder.setImageURI(item.thumbnail)

        }
        // Each flag scans the whole content list. Both true selects multi-layer, only video
        // selects play, and only image selects the image badge. If neither type is present, the
        // badge is not touched.
        if (item.video.contentUrl.isNotEmpty()) {
            val hasImage = item.video.contentUrl.any { it.type == ContentType.IMAGE.value }
            val hasVideo = item.video.contentUrl.any { it.type == ContentType.VIDEO.value }
            // Checking the combined case first keeps a mixed item, such as [video, image], from
            // being shown with the single video badge.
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
