/*
 * Holds a growing list of VideoInfo items and draws each one as one of two row layouts, chosen by
 * DataHolder.isVerticalPlayer when a holder is created. Callers add pages with setDataList,
 * clear the list with removeAll and change one like count with updateLikes. Each change sends the
 * matching RecyclerView range notification. A row tap first goes through ViewInstrumentation and
 * then reaches whichever ChallengeClickListener is registered at that moment.
 */
package com.qp.challenges.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.challenges.databinding.ChallengesDetailListviewBinding
import com.qp.challenges.databinding.ChallengesDetailVerticalListviewBinding
import com.qp.challenges.interfaces.ChallengeClickListener
import com.qp.domain.entities.feed.VideoInfo

class ChallengeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickListener: ChallengeClickListener? = null
    private val videoList = ArrayList<VideoInfo>()

    /**
     * The count is read before clearing so the removal notice covers every row that was shown;
     * read afterwards it would be zero.
     */
    fun removeAll() {
        val itemCount = getItemCount()
        videoList.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    /**
     * Appends rather than replaces: with 10 rows and 5 new items, positions 10 to 14 are reported
     * as inserted.
     */
    fun setDataList(data: List<VideoInfo>) {
        val positionStart = getItemCount()
        videoList.addAll(data)
        notifyItemRangeInserted(positionStart, data.size)
    }

    /**
     * Returns the backing list itself, so later changes to the adapter show through it.
     */
    fun getAllVideo(): List<VideoInfo> {
        return videoList
    }

    fun setListener(onClickAction: ChallengeClickListener) {
        clickListener = onClickAction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; every new holder gets the layout for the current player mode, and
        // onBindViewHolder dispatches on the holder's class.
        return if (DataHolder.isVerticalPlayer) {
            ChallengesDetailVerticalListviewBinding.inflate(
                LayoutInflater.from(parent.context)
            ).let {
                ChallengeDetailVerticalViewHolder(it)
            }
        } else {
            ChallengesDetailListviewBinding.inflate(
                LayoutInflater.from(parent.context)
            ).let {
                ChallengeDetailsVideoHolder(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoInfo = videoList[position]
        if (holder is ChallengeDetailVerticalViewHolder) {
            holder.bind(videoList[position])
            // The lambda captures the position at bind time, and the listener is looked up only on
            // click, so setListener may come after binding.
            holder.itemView.setOnClickListener { view ->
                onVideoItemClick(position, videoInfo, view)
            }
        } else if (holder is ChallengeDetailsVideoHolder) {
            holder.bind(videoList[position])
            holder.itemView.setOnClickListener { view ->
                onVideoItemClick(position, videoInfo, view)
            }
        }
    }

    private fun onVideoItemClick(
        position: Int, videoInfo: VideoInfo, view: View
    ) {
        ViewInstrumentation.onClick(view)
        clickListener?.onVideoItemClick(position, videoInfo)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * item is (index, new like count); a count of -1 or an index at or past the end is ignored.
     * For example, (3, 42) with 5 rows sets row 3 to 42 and rebinds only that row.
     */
    fun updateLikes(item: Pair<Int, Int>?) {
        if (item != null
            && item.second != -1
            && videoList.count() > item.first
        ) {
            videoList[item.first].likeCount = item.second
            notifyItemChanged(item.first)
        }
    }
}
