/*
 * Shows a hashtag search result by writing its title with a leading '#'.
 */
package com.qp.discover.viewHolder

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.discover.hashtag.DiscoverHashtagItemInfo
import com.qp.presentation.discover.databinding.DiscoverHashtagItemBinding

class AllSearchResultHashtagViewHolder(private val binding: DiscoverHashtagItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetText18n")
    fun bind(item: DiscoverHashtagItemInfo, position: Int, context: Context?) {

        // A null or empty title leaves the text as it was; a title of "dance" is shown as
        // "#dance".
        if (item.title != null && item.title!!.isNotEmpty()) {
            binding.qpDiscoverTitleHashtag.text = "#" + item.title
        }

    }
}
