/*
 * Holds the hashtag video list for a RecyclerView and binds each item to one of two row layouts.
 * The layout is picked from the global DataHolder.isVerticalPlayer flag when a holder is created.
 * Callers either replace the whole list or append a page to it. Like counts are patched in place
 * by index. Taps on a row go to the registered HashtagClickListener with that row's position and
 * item.
 */
package com.qp.hashtag.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.feed.VideoInfo
import com.qp.hashtag.interfaces.HashtagClickListener
import com.qp.hashtag.viewHolder.HashtagDetailHolder
import com.qp.presentation.hashtag.databinding.HashtagDetailListviewBinding
import com.qp.presentation.hashtag.databinding.HashtagDetailVerticalListviewBinding
import kotlin.Pair

class HashtagDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every adapter operation; getAllVideo returns this same list object rather
     * than a copy.
     */
    private val videoList = ArrayList<VideoInfo>()


    override fun getItemCount(): Int = videoList.size

    fun getAllVideo(): List<VideoInfo> = videoList


    private var listener: HashtagClickListener? = null
    /**
     * The runtime holder class picks the bind branch. Each click lambda captures the position and
     * item from this bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = videoList[position]
        if (holder is HashtagDetailVerticalHolder) {
            holder.onBind(videoList[position])
            holder.itemView.setOnClickListener {
                listener?.onVideoItemClick(position, data)
            }
        } else if (holder is HashtagDetailHolder) {
            holder.onBind(videoList[position])
            holder.itemView.setOnClickListener {
                listener?.onVideoItemClick(position, data)
            }
        }
    }

    /**
     * viewType is ignored, so every holder follows the flag's value at the moment it is created.
     * Rows are inflated without a parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: HashtagDetailListviewBinding
        val itemVerticalBinding: HashtagDetailVerticalListviewBinding
        if (DataHolder.isVerticalPlayer) {
            itemVerticalBinding = HashtagDetailVerticalListviewBinding.inflate(inflater)
            return HashtagDetailVerticalHolder(itemVerticalBinding)
        } else {
            itemBinding = HashtagDetailListviewBinding.inflate(inflater)
            return HashtagDetailHolder(itemBinding)
        }
    }

    /**
     * Swaps in the full new list and forces a complete redraw, so it suits first loads and
     * refreshes.
     */
    fun resetDataList(list: List<VideoInfo>) {
        videoList.clear()
        videoList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Size is read before addAll so the insert range starts at the old end. For example, 10
     * existing plus 5 new gives an insert at 10 with count 5.
     */
    fun setDataList(list: List<VideoInfo>) {
        val size = videoList.size
        videoList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    fun setListener(onClickAction: HashtagClickListener) {
        listener = onClickAction
    }

    /**
     * first is the row index and second is the new like count. A null pair, a count of -1, or an
     * index at or past the end changes nothing. For example, Pair(3, 42) on 5 items sets item 3's
     * likeCount to 42 and redraws only row 3.
     */
    fun updateLikes(likeData: Pair<Int, Int>?) {
        if (likeData != null) {
            if (likeData.second != -1) {
                if (videoList.size > likeData.first) {
                    val itemData = videoList[likeData.first]
                    itemData.likeCount = likeData.second
                    notifyItemChanged(likeData.first)
                }
            }
        }
    }


}
