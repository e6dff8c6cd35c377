/*
 * Shows a growing list of WidgetData entries in a RecyclerView, one AllCategoryViewHolder per
 * entry. The adapter's context and its click listener are handed to each holder at bind time, and
 * entries only ever enter through add, which appends them.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.AllCategoryViewHolder
import com.qp.domain.entities.curation.WidgetData
import com.qp.presentation.discover.databinding.DiscoverAllCategoryAdapterBinding

class AllCategoryAdapter(private val context: Context?) : RecyclerView.Adapter<AllCategoryViewHolder>(){

    /**
     * Backing list; it is filled only by add, which appends, so existing positions never shift.
     */
    private val items = ArrayList<WidgetData>()
    private var clickListener : DiscoverClickListener? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllCategoryViewHolder {
        val binding = DiscoverAllCategoryAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AllCategoryViewHolder, position: Int) {
        val item = items[position]
        // The listener is read at bind time, so setListener must run before rows bind for them to
        // receive it.
        holder.bind(context, item, position, clickListener)
    }

    fun setListener(discoverClickListener: DiscoverClickListener) {
        this.clickListener = discoverClickListener
    }

    fun add(data: List<WidgetData>) {
        // Example: with 5 entries and 3 new ones, the insertion is reported at positions 5 to 7.
        val currentSize = items.size
        items.addAll(data)
        notifyItemRangeInserted(currentSize, data.size)
    }

    fun getContext(): Context?{
        return context
    }
}
