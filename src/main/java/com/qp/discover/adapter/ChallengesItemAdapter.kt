/*
 * Shows up to three video thumbnails of one challenge, choosing a vertical or a regular item
 * layout. The choice is made from the global DataHolder.isVerticalPlayer flag each time a holder
 * is created, and bind checks the holder's type to call the matching bind. A row tap reports the
 * tapped position, the whole video list and the challenge's hashtagId to the listener.
 */
package com.qp.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.ChallengesItemVerticalViewHolder
import com.qp.discover.viewHolder.ChallengesItemViewHolder
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeChildItemBinding
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeChildVirticalItemBinding

class ChallengesItemAdapter(
    private val videos: MutableList<VideoInfo>,
    private val hashtagId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: DiscoverClickListener? = null

    /**
     * When hashtagId is null, the click is still recorded by instrumentation but nothing is
     * forwarded to the listener.
     */
    private fun onChallengesVideoClick(
        position: Int,
        v: View?
    ) {
        ViewInstrumentation.onClick(v)
        hashtagId?.let { listener?.onChallengesVideo(position, videos, it) }
    }

    /**
     * Only the first three videos are shown; 5 videos give 3 rows and 2 videos give 2.
     */
    override fun getItemCount(): Int {
        return if (videos.size <= 3) videos.size else 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = videos[position]
        // Both holder kinds expose bind(info, position). Any other holder type gets no content but
        // still gets the click handler below.
        if (holder is ChallengesItemVerticalViewHolder)
            holder.bind(info, position)
        else if (holder is ChallengesItemViewHolder)
            holder.bind(info, position)
        // The click handler is replaced on each bind and uses the position from that bind.
        holder.itemView.setOnClickListener {
            onChallengesVideoClick(
                position, it
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Holders that already exist keep the layout they were created with, even if the flag
        // changes later.
        return if (DataHolder.isVerticalPlayer) {
            val binding = DiscoverTrendingChallengeChildVirticalItemBinding.inflate(inflater, parent, false)
            ChallengesItemVerticalViewHolder(binding)
        } else {
            val binding = DiscoverTrendingChallengeChildItemBinding.inflate(inflater, parent, false)
            ChallengesItemViewHolder(binding)
        }
    }

    fun setListener(onClickAction: DiscoverClickListener?) {
        this.listener = onClickAction
    }
}
