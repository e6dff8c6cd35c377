/*
 * Fills a category tile with its cover image and category name.
 */
package com.qp.discover.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.discover.RailItem
import com.qp.presentation.discover.databinding.DiscoverCategoryItemBinding

class CategoryViewHolder(private val binding: DiscoverCategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RailItem, position: Int) {
        // The cover and the title are both set only when coverImage is non-null; otherwise the
        // tile keeps its current contents.
        if (item.coverImage != null) {
            binding.qpDiscoverCover.setImageURI(item.coverImage)
            binding.qpDiscoverTitle.text = item.categoryName
        }
    }
}
