/*
 * Binds one widget as a titled horizontal rail. It sets the rail name as the title, builds a new
 * rail adapter over the widget's items, passes the click listener on to it, and attaches the
 * adapter with a horizontal linear layout manager.
 */
package com.qp.discover.viewHolder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.adapter.AllCategoryRailAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.curation.WidgetData
import com.qp.presentation.discover.databinding.DiscoverAllCategoryAdapterBinding

class AllCategoryViewHolder(private val binding: DiscoverAllCategoryAdapterBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var context: Context? = null
    private var listener: DiscoverClickListener? = null

    fun bind(
        context: Context?,
        widget: WidgetData,
        position: Int,
        listener: DiscoverClickListener?
    ) {
        // A null context keeps the previously stored one, so the layout manager below uses the
        // last non-null context seen.
        context?.let { this.context = it }
        this.listener = listener

        binding.qpDiscoverTitle.text = widget.railName

        val data = widget.data
        // A new adapter and layout manager are created on every bind, so a recycled holder shows
        // only the current widget's items.
        val adapter = AllCategoryRailAdapter(data)
        adapter.setListener(this.listener)
        val layoutManager = LinearLayoutManager(this.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.qpDiscoverWidgetRecyclerView.layoutManager =layoutManager
        binding.qpDiscoverWidgetRecyclerView.adapter = adapter

        // This handler only reports the click to ViewInstrumentation.onClick and starts nothing
        // else.
        binding.qpDiscoverImageview.setOnClickListener {
            ViewInstrumentation.onClick(it)
        }
    }

}
