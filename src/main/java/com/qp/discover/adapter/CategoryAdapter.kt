/*
 * Displays RailItem categories in a RecyclerView through CategoryViewHolder and records each row
 * tap with ViewInstrumentation. add replaces the whole backing list with the given items rather
 * than appending to it.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.CategoryViewHolder
import com.qp.domain.entities.discover.RailItem
import com.qp.presentation.discover.databinding.DiscoverCategoryItemBinding

class CategoryAdapter(context: Context?) : RecyclerView.Adapter<CategoryViewHolder>() {
    /**
     * Backing list; it is filled only by add, which clears it first.
     */
    private val railItems = ArrayList<RailItem>()
    private var clickListener : DiscoverClickListener? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DiscoverCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return railItems.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = railItems[position]
        holder.bind(item, position)
        // The handler is set again on every bind, so a recycled row keeps a single handler; it
        // only records the tap.
        holder.itemView.setOnClickListener({
            trackClick(it)
        })
    }

    fun setListener(onClickListener: DiscoverClickListener) {
        this.clickListener = onClickListener
    }

    /**
     * After add, the list holds exactly the given items and nothing from earlier calls.
     */
    fun add(list: List<RailItem>) {
        railItems.clear()
        railItems.addAll(list)
        notifyDataSetChanged()
    }



    companion object {
        @JvmStatic
        private fun trackClick(view: View) {
            ViewInstrumentation.onClick(view)

        }
    }

}
