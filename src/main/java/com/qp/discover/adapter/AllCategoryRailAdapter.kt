/*
 * Renders a fixed list of RailItem entries, choosing between a vertical video row and a standard
 * rail row from the global DataHolder.isVerticalPlayer flag. onBindViewHolder dispatches on the
 * holder's concrete type, then attaches a click handler that records the tap through
 * ViewInstrumentation.
 */
package com.qp.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.AllCategoryRailVerticalViewHolder
import com.qp.discover.viewHolder.AllCategoryRailViewHolder
import com.qp.domain.entities.curation.RailItem
import com.qp.presentation.discover.databinding.DiscoverAllCategoryRailAdapterBinding
import com.qp.presentation.discover.databinding.DiscoverVideoVerticalItemBinding

class AllCategoryRailAdapter(private val data: List<RailItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: DiscoverClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored and the flag is read only when a holder is created, so rows created
        // after the flag changes follow the new value, while already created holders keep their
        // layout when recycled.
        if (DataHolder.isVerticalPlayer){

            val binding = DiscoverVideoVerticalItemBinding.inflate(inflater, parent, false)
            return AllCategoryRailVerticalViewHolder(binding)
        } else {
            val binding = DiscoverAllCategoryRailAdapterBinding.inflate(inflater, parent, false)
            return AllCategoryRailViewHolder(binding)
        }

    }

    override fun getItemCount(): Int {
        return data.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The type checks mirror onCreateViewHolder; a holder of neither type gets no bind call
        // but still gets the click handler.
        if (holder is AllCategoryRailVerticalViewHolder) {
            holder.bind(item, position)
        } else if (holder is AllCategoryRailViewHolder) {
            holder.bind(item, position)
        }

        // The handler is set again on every bind, so a recycled row carries only the current one;
        // it records the tap and passes no item data.
        holder.itemView.setOnClickListener({
            trackClick(it)
        })
    }

    fun setListener(discoverClickListener: DiscoverClickListener?) {
        this.clickListener = discoverClickListener
    }

    companion object {
        @JvmStatic
        private fun trackClick(view: View) {
            ViewInstrumentation.onClick(view)

        }
    }


}
