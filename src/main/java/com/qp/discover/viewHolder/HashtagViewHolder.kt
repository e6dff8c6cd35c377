/*
 * Binds one hashtag rail chip. It prefers the rail item's display name and falls back to the
 * hashtag's own title.
 */
package com.qp.discover.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.databinding.DiscoverHashtagItemBinding

class HashtagViewHolder(val binding: DiscoverHashtagItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RailItem, position: Int, size: Int) {
        with(binding){
            // Either name is trimmed and prefixed with #. When both are empty, the text is left
            // unchanged.
            if (item.displayName.isNotEmpty()){
                qpDiscoverTitleHashtag.setText("#"+item.displayName.trim())
            }else if (item.hashtag.title.isNotEmpty()){
                qpDiscoverTitleHashtag.setText("#"+item.hashtag.title.trim())
            }
        }
    }
}
