/*
 * Binds one tile in the vertical all-category rail. It shows the rail item's thumbnail and like
 * count, plus a badge for the media kinds in the nested video's content list. Unlike the challenge
 * tiles, the thumbnail and like count come from the RailItem itself, while the media types come
 * from item.video.
 */
package com.qp.discover.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverAllCategoryVerticalRailAdapterBinding
import com.qp.presentation.utils.enums.ContentType

class SelectedCategoryVerticalViewHolder (val binding:DiscoverAllCategoryVerticalRailAdapterBinding):
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RailItem,position:Int){
        with(binding){
            // An empty thumbnail leaves the previous image on the reused view.
            if (item.thumbnail.isNotEmpty()){
                qpDiscoverPlaceholder.setImageURI(item.thumbnail)
            }
            qpDiscoverLikeCount.setText("${item.likeCount}")

            // IMAGE plus VIDEO entries give the multi-layer icon, VIDEO alone gives the play icon
            // and IMAGE alone gives the image icon. An empty list, or entries of other types, set
            // nothing and keep the old badge.
            if (item.video.contentUrl.isNotEmpty()) {

                val hasImage = item.video.contentUrl.any { it.type == ContentType.IMAGE.value }
                val hasVideo = item.video.contentUrl.any { it.type == ContentType.VIDEO.value }
                if (hasImage && hasVideo) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.presentation_multi_layer))
                }else if (hasVideo){
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.presentation_video_play))
                }else if (hasImage){
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.presentation_image))
                }
            }
        }
    }
}
