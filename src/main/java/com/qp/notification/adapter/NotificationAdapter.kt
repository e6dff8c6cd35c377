/*
 * RecyclerView adapter that shows notification rail items, each bound by
 * NotificationRailViewHolder along with an optional click listener. setDataList replaces the whole
 * list and redraws everything. notifyReadItem marks one entry read in place and redraws only that
 * row.
 */
package com.qp.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.notification.NotificationRailIItem
import com.qp.notification.databinding.NotificationBinding
import com.qp.notification.listener.NotificationListener
import com.qp.notification.viewHolder.NotificationRailViewHolder

class NotificationAdapter(val context: Context): RecyclerView.Adapter<NotificationRailViewHolder>() {

    /**
     * This list is the adapter's own copy, so later changes to the caller's list do not show until
     * setDataList is called again.
     */
    private val items = ArrayList<NotificationRailIItem>()
    private var listener: NotificationListener? = null

    fun setDataList(list: List<NotificationRailIItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(notificationListener: NotificationListener) {
        listener = notificationListener
    }

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationRailViewHolder {
        return NotificationRailViewHolder(
            context,
            binding = NotificationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The position must be inside the list or the lookup throws. The read state is stored as the
     * string "1".
     */
    fun notifyReadItem(position: Int) {
        items[position].isRead = "1"
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: NotificationRailViewHolder, position: Int) {
        // The listener is null until setListener has been called.
        holder.bind(items[position], position, listener)
    }

}
