/*
 * Backs a RecyclerView of timeline videos that uses one of two item layouts, picked by
 * DataHolder.isVerticalPlayer. Callers set the event type and the listener, then append pages with
 * addData or clear the list with removeAll. Binding hands the event type to the holder and routes
 * taps to the listener. An inactive item responds only to taps on its info icon, while an active
 * item responds to taps anywhere on the item.
 */
package com.qp.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.profile.TimelineVideoData
import com.qp.profile.R
import com.qp.profile.callbacks.TimelineVideoItemClickListener
import com.qp.profile.databinding.ProfileIgVideoItemBinding
import com.qp.profile.databinding.ProfileTimelineVideoItemBinding

class TimelineVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<TimelineVideoData>()
    private var eventType: String? = null
    private var itemListener: TimelineVideoItemClickListener? = null

    fun setEventTypes(eventType: String) {
        this.eventType = eventType
    }

    fun setItemListener(listener: TimelineVideoItemClickListener) {
        this.itemListener = listener
    }

    /**
     * Returns the backing list itself, not a copy, so later addData or removeAll calls change what
     * the caller holds.
     */
    fun getData(): List<TimelineVideoData> {
        return data
    }

    fun addData(list: List<TimelineVideoData>) {
        val previousItemCount = data.size
        this.data.addAll(list)
        // Inserts are announced from the old end: for example, 10 items plus 5 new ones notify
        // positions 10..14.
        notifyItemRangeInserted(previousItemCount, list.size)
    }

    fun removeAll() {
        if (data.size > 0) {
            data.clear()
        }
        // This notifies even when the list was already empty.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoData = data[position]
        // A missing event type is passed as an empty string, so the holder always receives a
        // non-null value.
        if (holder is TimelineVideoViewHolder) holder.bind(videoData, eventType ?: "")
        else if (holder is IgVideoViewHolder) holder.bind(videoData, eventType ?: "")

        if (videoData.metakeyData.status.equals("inactive",true)) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.findViewById<ImageView>(R.id.info_inactive_img)!!.setOnClickListener {
                this.itemListener?.onInactiveImageClick(holder.itemView.findViewById<ImageView>(R.id.info_inactive_img)!!,position)
            }
        } else {
            holder.itemView.setOnClickListener {
                // The listener receives the tapped position together with the adapter's live
                // backing list.
                this.itemListener?.onVideoClick(position, videoData.metakeyData, data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored. The flag is read each time a holder is created, so holders built
        // before the flag changes keep the old layout.
        val viewHolder = if (DataHolder.isVerticalPlayer) {
            val itemBinding = ProfileTimelineVideoItemBinding.inflate(inflater, parent, false)
            TimelineVideoViewHolder(itemBinding)
        } else {
            val itemBinding = ProfileIgVideoItemBinding.inflate(inflater, parent, false)
            IgVideoViewHolder(itemBinding)
        }
        return viewHolder
    }

}
