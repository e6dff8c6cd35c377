/*
 * Binds one discover widget as a titled section holding a horizontal rail of its items. bind picks
 * a layout manager from the widget type and sets header and see-more visibility. It then builds a
 * fresh RailAdapter, fills it with the widget's data and hands it the user and config details. The
 * adapter and layout manager are recreated on every bind and kept in fields, along with the
 * listener.
 */
package com.qp.discover.viewHolder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigModel
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.RailAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.discover.databinding.DiscoverWidgetBinding
import com.qp.presentation.emum.WidgetType

class WidgetViewHolder(private val binding: DiscoverWidgetBinding, var width: Int) : RecyclerView.ViewHolder(binding.root) {
    
    private var clickListener: DiscoverClickListener? = null
    private var adapter: RailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    
    fun bind(
        context: Context,
        widget: WidgetData,
        position: Int,
        listener: DiscoverClickListener?,
        widgetData: List<WidgetData>,
        userStorage: UserStorage,
        configModel: ConfigModel,
        configResultData: ConfigResultData,
    ) {
        clickListener = listener
        val data = widget.data
        binding.qpDiscoverTitle.text = widget.railName
        // See-more starts hidden on each bind and only the challenge and hashtag types turn it
        // back on, so a recycled holder does not carry it over from an earlier widget.
        binding.qpDiscoverSeeMore.visibility = View.GONE
        binding.qpDiscoverSeeMore.setOnClickListener { view ->
            ViewInstrumentation.onClick(view)
            listener?.onSeeMoreClick(position, widget)
        }
        
        // The two-line circular type uses a two-row horizontal grid, so items fill the top and
        // bottom rows before moving right; hashtag uses a one-row grid.
        if (widget.type == WidgetType.TOW_LINE_CIRCULAR.value) {
            layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        } else if (widget.type == WidgetType.CHALLENGE.value) {
            binding.qpDiscoverSeeMore.visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            if (widget.data.isEmpty()) {
                binding.qpDiscoverHeader.visibility = View.GONE
            } else {
                binding.qpDiscoverHeader.visibility = View.VISIBLE
            }
        } else if (widget.type == WidgetType.VIDEO.value || widget.type == WidgetType.BANNER.value) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else if (widget.type == WidgetType.HASHTAG.value) {
            binding.qpDiscoverSeeMore.visibility = View.VISIBLE
            layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        } else {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        
        // This final rule decides header visibility for every type: the header hides when the
        // widget has no items or the rail name is blank, for example a name made only of spaces.
        binding.qpDiscoverHeader.visibility = if (widget.data.isEmpty() || widget.railName.trim().isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        
        adapter = RailAdapter(widget.type, widget.contentType, context, listener, width)
        // Every branch above assigns layoutManager, so this block always attaches the new adapter,
        // then loads the items and user details into it.
        layoutManager?.let {
            binding.qpDiscoverRailRecyclerView.layoutManager = it
            binding.qpDiscoverRailRecyclerView.adapter = adapter
            adapter?.add(data)
            adapter?.setUserDetails(userStorage, configResultData, configModel)
        }
    }
}
