/*
 * Shows the videos of a chosen category, using a vertical or a standard holder depending on
 * DataHolder.isVerticalPlayer when each holder is created. add replaces all items and redraws the
 * whole list. onBindViewHolder dispatches on the holder's class to bind each item with its
 * position. Row taps go only to click tracking, through the companion helper.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.AllCategoryRailViewHolder
import com.qp.discover.viewHolder.SelectedCategoryVerticalViewHolder
import com.qp.discover.viewHolder.SelectedCategoryViewHolder
import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.databinding.DiscoverAllCategoryVerticalRailAdapterBinding
import com.qp.presentation.discover.databinding.DiscoverAllVideoItemBinding

import java.util.ArrayList

class SelectedCategoryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<RailItem>()
    var clickListener: DiscoverClickListener? = null

    fun add(data: List<RailItem>) {

        // Clearing before addAll makes each call a full replacement, so passing an empty list
        // leaves no rows.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatch is by runtime class, and each holder receives only the item and its bind-time
        // position.
        when(holder){
            is SelectedCategoryVerticalViewHolder -> holder.bind(item,position)
            is AllCategoryRailViewHolder -> holder.bind(item,position)
            is SelectedCategoryViewHolder -> holder.bind(item,position)
        }


        // Reassigned on every bind. The tap reaches only ViewInstrumentation.onClick.
        holder.itemView.setOnClickListener {
            onCategoryItemClick(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row gets the layout chosen by the flag at the moment its
        // holder is made. Changing the flag affects only holders created afterwards.
        return if (DataHolder.isVerticalPlayer) {
                SelectedCategoryVerticalViewHolder(DiscoverAllCategoryVerticalRailAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {

                SelectedCategoryViewHolder(DiscoverAllVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            }

    }

    fun setListener(discoverClickListener: DiscoverClickListener) {
        this.clickListener = discoverClickListener
    }

    companion object {
        fun onCategoryItemClick(view: View) {
            ViewInstrumentation.onClick(view)
        }
    }

}
