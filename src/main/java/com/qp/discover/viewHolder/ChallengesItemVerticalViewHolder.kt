/*
 * Binds one challenge video tile in a vertical layout. It loads the thumbnail, shows the like
 * count and picks a content-type badge from the kinds of media in the item's content list. All the
 * work happens in bind, which reads only the VideoInfo and the binding's own context.
 */
package com.qp.discover.viewHolder

import android.annotation.SuppressLint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeChildVirticalItemBinding
import com.qp.presentation.utils.enums.ContentType

class ChallengesItemVerticalViewHolder(val binding:DiscoverTrendingChallengeChildVirticalItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(item:VideoInfo,position:Int){
        with(binding){
            // A null or empty thumbnail sets nothing, so the reused view keeps whatever image it
            // already held.
            if (!item.thumbnailUrl.isNullOrEmpty()){
                qpDiscoverPlaceholder.setImageURI(item.thumbnailUrl)
            }
            qpDiscoverLikeCount.setText(item.likeCount.toString())

            // An empty content list sets no badge at all. Mixed media wins over either single
            // type: one IMAGE entry plus one VIDEO entry shows the multi-layer icon, while three
            // VIDEO entries show the play icon.
            if (item.contentUrl.isNotEmpty()){
                val hasImage = item.contentUrl.any { it.type == ContentType.IMAGE.value }
                val hasVideo = item.contentUrl.any { it.type == ContentType.VIDEO.value }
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
