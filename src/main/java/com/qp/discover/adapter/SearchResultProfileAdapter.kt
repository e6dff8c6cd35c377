/*
 * Lists profile search results, each bound by SearchResultProfileViewHolder from the profile item
 * layout. add replaces the whole list, removeDataFromList empties it, and a row tap is reported
 * only to click tracking through the companion helper.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.SearchResultProfileViewHolder
import com.qp.domain.entities.discover.RailItem
import com.qp.presentation.discover.databinding.DiscoverProfileItemBinding

import java.util.ArrayList

class SearchResultProfileAdapter(context: Context) : RecyclerView.Adapter<SearchResultProfileViewHolder>() {

    private val items = ArrayList<RailItem>()
    var clickListener: DiscoverClickListener? = null

    fun add(data: List<RailItem>) {

        // Read before clear so that the removal notice covers every old row. The new rows, from 0
        // to itemSize, are then reported as inserted.
        val previousSize = items.size
        items.clear()
        items.addAll(data)
        val itemSize = items.size
        notifyItemRangeRemoved(0, previousSize)
        notifyItemRangeInserted(0, itemSize)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Empties the list and redraws everything, leaving zero rows.
     */
    fun removeDataFromList() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setListener(onClickListener: DiscoverClickListener) {
        this.clickListener = onClickListener
    }

    override fun onBindViewHolder(holder: SearchResultProfileViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
        // Reassigned on every bind. The tap goes only to ViewInstrumentation.onClick, through the
        // companion helper.
        holder.itemView.setOnClickListener {
            onProfileItemClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultProfileViewHolder {
        return SearchResultProfileViewHolder(DiscoverProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        private fun onProfileItemClick(view: View) {
            ViewInstrumentation.onClick(view)
        }
    }

}
