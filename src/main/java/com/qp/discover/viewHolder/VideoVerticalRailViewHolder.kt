/*
 * Binds a rail item into a tall portrait card sized from the screen width, showing its thumbnail,
 * formatted like count and title.
 */
package com.qp.discover.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.databinding.DiscoverVideoVerticalItemBinding
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.ViewUtils

class VideoVerticalRailViewHolder(
    private val binding: DiscoverVideoVerticalItemBinding,
    var width: Int,
) : RecyclerView.ViewHolder(binding.root) {
    val context = binding.root.context

    fun bind(
        item: RailItem,
        position: Int,
        size: Int,
        marginStart: Int,
    ) {
        val displayMetrics = context.resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        // Fits about 3.7 cards across once 44 dp is taken off the screen width; for example, on a
        // 1080 px screen where 44 dp is 132 px, the card is (1080-132)/3.7 = 256 px wide and
        // 256*1.773 = 453 px tall after truncation.
        val width = ((deviceWidth - ViewUtils.dpToPx(context, 44)) / 3.7).toInt()
        binding.qpDiscoverPlaceholder.layoutParams.width = width
        binding.qpDiscoverPlaceholder.layoutParams.height = (width * 1.773).toInt()
        if (item.thumbnail.isNotEmpty()) {
            binding.qpDiscoverPlaceholder.setImageURI(item.thumbnail)
        }
        binding.qpProfileLoveCount.text =
            DataUtility.formatInKMGTPE(binding.qpProfileLoveCount.context, item.likeCount.toString())
        binding.qpBitTitle.text = item.video.title
    }
}
