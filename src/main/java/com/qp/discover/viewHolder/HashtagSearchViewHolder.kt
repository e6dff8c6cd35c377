/*
 * Binds one hashtag search result. It shows the title prefixed with # and a post count whose label
 * depends on the count.
 */
package com.qp.discover.viewHolder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.discover.hashtag.DiscoverHashtagItemInfo
import com.qp.presentation.R
import com.qp.presentation.discover.databinding.DiscoverHashtagAllSearchItemBinding

class HashtagSearchViewHolder (val binding:DiscoverHashtagAllSearchItemBinding):
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DiscoverHashtagItemInfo, position: Int, context: Context?) {
        with(binding){
            qpDiscoverTitle.text = String.format("#%s", item.title)
            val totalPostCount = item.videoCount
            // Only counts above 1 use qp_common_post, while 0 and 1 use qp_common_bit. A count of
            // 5 therefore shows "5 " followed by the post string.
            qpDiscoverViews.text = "$totalPostCount ${context?.getString(if (totalPostCount > 1) R.string.qp_common_post else R.string.qp_common_bit)}"
        }
    }
}
