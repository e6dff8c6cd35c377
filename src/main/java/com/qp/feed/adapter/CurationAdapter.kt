/*
 * Shows curated items as either video thumbnails or user profiles, with one content type for the
 * whole list. add stores that type and appends items. onCreateViewHolder picks the holder kind
 * from the stored type instead of from viewType. onBindViewHolder binds the matching holder and
 * wires its click to the listener set through setOnClickListener. Video clicks pass the full item
 * list and the clicked position, while profile clicks pass only the item's profile.
 */
package com.qp.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.curation.RailItem
import com.qp.feed.CurationItemClickListener
import com.qp.feed.databinding.FeedTopProfileItemBinding
import com.qp.feed.databinding.FeedTopVideoItemBinding
import com.qp.presentation.emum.WidgetType

class CurationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public backing list; add only appends to it, so repeated add calls accumulate items.
     */
    val items = ArrayList<RailItem>()

    /**
     * Decides the layout for every row; null or any value other than the video widget value yields
     * profile rows.
     */
    private var contentType: String? = null
    private var clickListener: CurationItemClickListener? = null

    /**
     * The new contentType replaces the stored one for all rows, including ones added earlier,
     * because holder kind is read from this single field.
     */
    fun add(data: List<RailItem>, contentType: String) {
        this.contentType = contentType
        items.addAll(data)
        notifyItemRangeChanged(0, items.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoViewHolder -> {
                val item = items[position]
                holder.bind(item)
                holder.itemView.setOnClickListener {
                    ViewInstrumentation.onClick(it)
                    // adapterPosition is read at click time, so the index matches the row's
                    // current place; the listener receives the whole list to look the item up.
                    clickListener?.onCurationItemClick(items, holder.adapterPosition)
                }
            }

            is ProfileViewHolder -> {
                val item = items[position]
                holder.bind(item)
                holder.itemView.setOnClickListener {
                    ViewInstrumentation.onClick(it)
                    // Uses the item captured at bind time and sends only its profile to the
                    // listener.
                    clickListener?.onCurationItemClick(item.profile)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored: every holder gets the same layout, chosen by comparing the stored
        // contentType with the video widget value.
        return if (WidgetType.VIDEO.value == contentType) {
            VideoViewHolder(FeedTopVideoItemBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            ProfileViewHolder(FeedTopProfileItemBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    fun setOnClickListener(itemClickListener: CurationItemClickListener?) {
        this.clickListener = itemClickListener
    }

    class VideoViewHolder(private val binding: FeedTopVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(railItem: RailItem) {
            binding.qpFeedVideoPlaceholder.setImageURI(railItem.thumbnail)
        }
    }

    class ProfileViewHolder(private val binding: FeedTopProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(railItem: RailItem) {
            binding.qpFeedUserPlaceholder.setImageURI(railItem.profile.profileImageUrl)
            binding.qpFeedUserName.text = railItem.profile.userName
        }
    }
}
