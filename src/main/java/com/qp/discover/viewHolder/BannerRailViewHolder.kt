/*
 * Binds a rail item as a category tile, using the item's own fields first and falling back to its
 * category's.
 */
package com.qp.discover.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.databinding.DiscoverCategoryItemBinding

class BannerRailViewHolder(private val binding: DiscoverCategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(railItem: RailItem, position: Int) {

        // The cover uses the thumbnail if it is non-empty, otherwise the category cover if it is
        // non-null, otherwise it stays unchanged.
        if (railItem.thumbnail.isNotEmpty()){
            binding.qpDiscoverCover.setImageURI(railItem.thumbnail)
        }else if (railItem.category.coverImage != null){
            binding.qpDiscoverCover.setImageURI(railItem.category.coverImage)
        }
        // An empty displayName falls back to the category name, so "" with category "Music" shows
        // "Music".
        if(railItem.displayName.isNotEmpty()){
            binding.qpDiscoverTitle.text = railItem.displayName
        }else{
            binding.qpDiscoverTitle.text = railItem.category.categoryName
        }

    }
}
