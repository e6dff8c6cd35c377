/*
 * Binds one rail item into a category grid cell. It loads the thumbnail and picks a content-type
 * badge from the types found in the item's content URLs.
 */
package com.qp.discover.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverAllVideoItemBinding
import com.qp.presentation.utils.enums.ContentType

class SelectedCategoryViewHolder(private val binding: DiscoverAllVideoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: RailItem,
        position: Int,
    ) {
        // Everything is nested under the thumbnail check, so an item with an empty thumbnail
        // leaves both the image and the badge as the cell last showed them.
        if (item.thumbnail.isNotEmpty()) {
            binding.qpDiscoverPlaceholder.setImageURI(item.thumbnail)
            if (item.video.contentUrl.isNotEmpty()) {
                val hasImageType = item.video.contentUrl.any { it.type == ContentType.IMAGE.value }
                val hasVideoType = item.video.contentUrl.any { it.type == ContentType.VIDEO.value }
                when {
                    // Having both types wins over either one alone, so one image entry plus one
                    // video entry gives the multi-layer badge; when no entry matches either type,
                    // no badge is set.
                    hasImageType && hasVideoType ->
                        binding.imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_multi_layer),
                        )
                    hasVideoType ->
                        binding.imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_video_play),
                        )
                    hasImageType ->
                        binding.imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_image),
                        )
                }
            }
        }
    }
}
