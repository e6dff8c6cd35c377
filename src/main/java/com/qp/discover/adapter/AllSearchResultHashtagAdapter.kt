/*
 * Lists hashtag search results, binding each DiscoverHashtagItemInfo together with the context.
 * Taps go through the companion's onHashtagClick, which first records the click with
 * ViewInstrumentation and then calls DiscoverClickListener.onHashtag with the row's position and
 * the hashtag title.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.AllSearchResultHashtagViewHolder
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagItemInfo
import com.qp.presentation.discover.databinding.DiscoverHashtagItemBinding

class AllSearchResultHashtagAdapter(private val context: Context?) :
    RecyclerView.Adapter<AllSearchResultHashtagViewHolder>() {
    /**
     * Public and replaceable; add assigns a new list reference instead of appending to the old
     * one.
     */
    var hashtags = listOf<DiscoverHashtagItemInfo>()

    private var clickListener: DiscoverClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllSearchResultHashtagViewHolder {
        val binding = DiscoverHashtagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllSearchResultHashtagViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return hashtags.size
    }

    override fun onBindViewHolder(holder: AllSearchResultHashtagViewHolder, position: Int) {
        val item = hashtags[position]
        holder.bind(item, position,context)
        // The handler captures the bound item, but the position it reports is read from the holder
        // at tap time, so it reflects the row's current adapter position.
        holder.itemView.setOnClickListener { onHashtagClick(item,this@AllSearchResultHashtagAdapter,holder,it) }
    }

    fun add(item: List<DiscoverHashtagItemInfo>) {
        hashtags = item
        notifyDataSetChanged()
    }

    fun setListener(onClickAction: DiscoverClickListener) {
        this.clickListener = onClickAction
    }

    companion object {
        @JvmStatic
        private fun onHashtagClick(item: DiscoverHashtagItemInfo,adapter: AllSearchResultHashtagAdapter, holder: AllSearchResultHashtagViewHolder,view: View) {
            ViewInstrumentation.onClick(view)
            val title = item.title
            // With no listener set, the tap is still recorded but nothing else happens.
            adapter.clickListener?.onHashtag(holder.adapterPosition, title)
        }
    }
}
