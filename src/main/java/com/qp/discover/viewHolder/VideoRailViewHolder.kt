/*
 * Binds one rail item into a horizontal rail cell, choosing a content-type badge and, for text
 * content, swapping the thumbnail for a text panel. The item's own contentType string is used
 * first. Only when it is empty does the badge fall back to scanning the types in the video's
 * content URLs, and when those are empty too the cell is shown as text.
 */
package com.qp.discover.viewHolder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverFreshArrivalItemBinding
import com.qp.presentation.utils.enums.ContentType

class VideoRailViewHolder(
    private val binding: DiscoverFreshArrivalItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: RailItem,
        position: Int,
    ) {
        binding.qpDiscoverClTextContainer.visibility = View.GONE
        binding.qpDiscoverPlaceholder.visibility = View.VISIBLE
        // The thumbnail load is independent of the badge logic below, so an item with an empty
        // thumbnail still gets a badge.
        if (item.thumbnail.isNotEmpty()) {
            binding.qpDiscoverPlaceholder.setImageURI(item.thumbnail)
        }
        if (item.contentType.isNotEmpty()) {
            // GIF shares the plain image badge; a contentType that matches none of these branches
            // sets nothing.
            when (item.contentType) {
                ContentType.IMAGE.value,
                ContentType.GIF.value,
                -> binding.imgContentType.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_image),
                )
                ContentType.VIDEO.value ->
                    binding.imgContentType.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.presentation_video_play,
                        ),
                    )
                ContentType.MULTI.value -> {
                    binding.imgContentType.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.presentation_multi_layer,
                        ),
                    )
                }
                // Text items show the description in its container and hide the image placeholder
                // entirely, instead of showing a thumbnail.
                ContentType.TEXT.value -> {
                    binding.imgContentType.setImageResource(R.drawable.presentation_text)
                    binding.qpDiscoverText.text = item.description
                    binding.qpDiscoverClTextContainer.visibility = View.VISIBLE
                    binding.qpDiscoverPlaceholder.visibility = View.GONE
                }
            }
        } else {
            if (item.video.contentUrl.isNotEmpty()) {
                // Here the URL types decide the badge, and an item whose URLs hold both an image
                // and a video entry gets the multi-layer badge, matching the MULTI case above.
                val hasImageType =
                    item.video.contentUrl.any { it.type == ContentType.IMAGE.value || it.type == ContentType.GIF.value }
                val hasVideoType = item.video.contentUrl.any { it.type == ContentType.VIDEO.value }
                when {
                    hasImageType && hasVideoType ->
                        binding.imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.presentation_multi_layer,
                            ),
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
            } else {
                // With no type string and no content URLs, the item is treated as text and gets
                // the same display as the TEXT case.
                binding.imgContentType.setImageResource(R.drawable.presentation_text)
                binding.qpDiscoverText.text = item.description
                binding.qpDiscoverClTextContainer.visibility = View.VISIBLE
                binding.qpDiscoverPlaceholder.visibility = View.GONE
            }
        }
    }
}
