/*
 * Shows hashtag search results and passes each row's drawing to HashtagSearchViewHolder. A tap is
 * first recorded by Conviva instrumentation and then reported to the listener with the hashtag
 * title. The position sent is the holder's position at the moment of the tap, not the one from
 * bind.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.HashtagSearchViewHolder
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagItemInfo
import com.qp.presentation.discover.databinding.DiscoverHashtagAllSearchItemBinding

class HashtagSearchAdapter(
    private val context: Context?,
) : RecyclerView.Adapter<HashtagSearchViewHolder>() {

    private var listener: DiscoverClickListener? = null
    private var hashtags = mutableListOf<DiscoverHashtagItemInfo>()

    /**
     * Stores the caller's list object itself, not a copy, and reports the whole list as changed.
     */
    fun add(item: MutableList<DiscoverHashtagItemInfo>) {
        hashtags = item
        notifyDataSetChanged()
    }

    override fun getItemCount() = hashtags.size

    fun setListener(onClickAction: DiscoverClickListener) {
        this.listener = onClickAction
    }

    override fun onBindViewHolder(holder: HashtagSearchViewHolder, position: Int) {
        val info = hashtags[position]
        holder.bind(info, position, context)
        holder.itemView.setOnClickListener {
            onHashtagClick(info, holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagSearchViewHolder {
        val binding = DiscoverHashtagAllSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HashtagSearchViewHolder(binding)
    }

    private fun onHashtagClick(
        model: DiscoverHashtagItemInfo,
        holder: HashtagSearchViewHolder,
        v: View?
    ) {
        ViewInstrumentation.onClick(v)
        val title = model.title
        // absoluteAdapterPosition is read when the click happens, so it follows any moves since
        // bind. RecyclerView returns NO_POSITION (-1) when the holder has no current position.
        listener?.onHashtag(holder.absoluteAdapterPosition, title)
    }
}
