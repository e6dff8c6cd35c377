/*
 * Binds one draft video into the vertical profile grid item. It hides the like count, plain
 * thumbnail and overlay, and shows the draft card in their place. Thumbnail loading and both
 * clicks go to the listener given through setOnClickListener. That listener must be set before
 * bind, since every call through clickListener is skipped while it is null.
 */
package com.qp.profile.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.database.DraftVideo
import com.qp.profile.callbacks.DraftVideoItemClickListener
import com.qp.profile.databinding.ProfileVideoVerticalItemBinding

class DraftVideoVerticalViewHolder(
    private val binding: ProfileVideoVerticalItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var clickListener: DraftVideoItemClickListener? = null

    fun bind(draftVideo: DraftVideo) {
        binding.txtLikeCount.visibility = View.GONE
        binding.imgMore.visibility = View.VISIBLE
        clickListener?.loadThumbnailDraft(draftVideo, binding.imgThumbnailDraft)
        binding.imgThumbnail.visibility = View.GONE
        binding.cardDraft.visibility = View.VISIBLE
        binding.imgOverlay.visibility = View.GONE

        binding.imgMore.setOnClickListener {
            ViewInstrumentation.onClick(it)
            // Passes the holder's position as read at click time, not when the item was bound.
            clickListener?.removeItemClick(draftVideo, position, binding.imgMore)
        }
        itemView.setOnClickListener {
            ViewInstrumentation.onClick(it)
            clickListener?.draftItemClick(draftVideo, position, false)
        }
    }

    fun setOnClickListener(itemClickListener: DraftVideoItemClickListener?) {
        clickListener = itemClickListener
    }
}
