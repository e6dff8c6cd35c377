/*
 * Supplies a ViewPager2 with one player fragment per video, keyed by the hash code of the video's
 * id (the video's own hash changes with its counts) in both getItemId and containsItem. Every
 * append also records whether the data belongs to the For You feed, and fragments created
 * afterwards receive that flag. Callers can reset with clear followed by add, or append with
 * updateList.
 */
package com.qp.feed.vertical.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.vertical.PlayerFragment
import com.qp.feed.vertical.PlayerScreenCallback
import com.qp.presentation.player.callback.VerticalFeedCallback

internal class ForYouPagerAdapter(
    fragment: Fragment,
    private val feedCallback: VerticalFeedCallback,
    private val playerCallback: PlayerScreenCallback
) : FragmentStateAdapter(fragment) {
    private var videoList = mutableListOf<VideoInfo>()

    /**
     * Holds the value from the most recent add or updateList call. Fragments that already exist
     * keep the value they were built with.
     */
    private var forYouFeed = true

    fun setDataList(videoInfoList: MutableList<VideoInfo>){
        videoList = videoInfoList
    }

    fun clear(){
        // Empties the list without notifying, unlike removeAllData, so it must be followed by add
        // or another notify before the pager reads the data again.
        videoList.clear()
    }

    fun add(videos: List<VideoInfo>, isForYouFeed: Boolean) {
        forYouFeed = isForYouFeed
        videoList.addAll(videos)
        // Refreshes every page, which fits refilling the list after clear.
        notifyDataSetChanged()
    }

    fun updateList(list: List<VideoInfo>, isForYouFeed: Boolean) {
        forYouFeed = isForYouFeed
        val oldListSize: Int = videoList.size + 1
        videoList.addAll(list)

        // oldListSize is the previous size plus one, so it is 1 only for an empty list. For
        // example, 0 items plus 5 new ones gives a full refresh.
        if (oldListSize == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(
                oldListSize - 1,
                list.size
            )
        }
    }

    override fun getItemCount(): Int = videoList.size

    override fun getItemId(position: Int): Long {
        if (position < 0) return -1
        return if (position < videoList.size) videoList[position].videoId.hashCode().toLong()
        else -1
    }

    fun removeAllData() {
        videoList.clear()
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (videoList.isNotEmpty()) {
            videoList.any { it.videoId.hashCode().toLong() == itemId }
        } else
            false
    }

    override fun createFragment(position: Int): Fragment {
        // Passes the flag as it stands when the pager asks for this fragment, not as it was when
        // the video was added.
        return PlayerFragment.newInstance(videoList[position], feedCallback, playerCallback, isForYouFeed = forYouFeed)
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
