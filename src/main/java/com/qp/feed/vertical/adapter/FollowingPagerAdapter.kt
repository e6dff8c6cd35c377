/*
 * Supplies a ViewPager2 with one player fragment per video, and each fragment gets the same feed
 * and screen callbacks. Callers either swap in a whole list with setDataList or append with
 * updateList. Pages are keyed by the hash code of each video's id, and getItemId and containsItem
 * both use it to decide which fragments to keep.
 */
package com.qp.feed.vertical.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.vertical.PlayerFragment
import com.qp.feed.vertical.PlayerScreenCallback
import com.qp.presentation.player.callback.VerticalFeedCallback

internal class FollowingPagerAdapter(
    fragment: Fragment,
    private val feedCallback: VerticalFeedCallback,
    private val playerCallback: PlayerScreenCallback
) : FragmentStateAdapter(fragment) {
    private var videoList = mutableListOf<VideoInfo>()
    
    fun setDataList(videoInfoList: MutableList<VideoInfo>){
        // Keeps the caller's list reference and sends no change notification, so the pager sees
        // the new contents only after a later notify call.
        videoList = videoInfoList
    }

    fun updateList(list: List<VideoInfo>) {
        val oldListSize: Int = videoList.size + 1
        videoList.addAll(list)

        // oldListSize is the previous size plus one, so it equals 1 only when the list was empty
        // before the append, and then the whole set is refreshed.
        if (oldListSize == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(
                oldListSize - 1,
                (videoList.size - oldListSize) + 1
            )
        }
    }

    override fun getItemCount(): Int = videoList.size

    override fun getItemId(position: Int): Long {
        if (position < 0) return -1
        // The id is the hash code of the video's id widened to Long, and positions past the end give -1.
        return if (position < videoList.size) videoList[position].videoId.hashCode().toLong()
        else -1
    }

    fun removeAllData() {
        videoList.clear()
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (videoList.isNotEmpty()) {
            // Uses the same hashing as getItemId, so FragmentStateAdapter keeps fragments whose
            // videos are still listed and drops the rest.
            videoList.any { it.videoId.hashCode().toLong() == itemId }
        } else
            false
    }

    override fun createFragment(position: Int): Fragment {
        return PlayerFragment.newInstance(videoList[position], feedCallback, playerCallback)
    }

    fun getCurrentItem(position: Int): VideoInfo? {
        if (position < 0) return null
        return when {
            videoList.isEmpty() -> null
            videoList.size > position -> videoList[position]
            else -> null
        }
    }

    fun isDataEmpty(): Boolean {
        return videoList.isEmpty()
    }

    fun getItemSize(): Int {
        return videoList.size
    }

    fun getDataList(): MutableList<VideoInfo> {
        return videoList
    }
}
