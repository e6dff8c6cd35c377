/*
 * Supplies a ViewPager2 with one PlayerFragment per VideoInfo, passing the shared callbacks and
 * the deep-link flag to each. The list only grows by appending or is cleared, and each change is
 * reported to the pager.
 */
package com.qp.feed.vertical.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.vertical.PlayerFragment
import com.qp.feed.vertical.PlayerScreenCallback
import com.qp.presentation.player.callback.VerticalFeedCallback

class VerticalFeedPagerAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    private val feedCallback: VerticalFeedCallback,
    private val playerScreenCallback: PlayerScreenCallback
) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    private val videos: ArrayList<VideoInfo> = arrayListOf()
    /**
     * Read when a fragment is created, so a page takes the flag from the latest updateList call.
     */
    var fromDeepLink: Boolean = false

    override fun createFragment(position: Int): Fragment {
        return PlayerFragment.newInstance(
            videos[position],
            feedCallback,
            playerScreenCallback,
            fromDeepLink
        )
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    fun removeAll() {
        videos.clear()
        notifyDataSetChanged()
    }

    fun updateList(data: List<VideoInfo>, isFromDeepLink: Boolean = false) {
        fromDeepLink = isFromDeepLink
        // The old size is the first inserted index; appending 3 videos to 5 reports positions 5 to
        // 7.
        val start = videos.size
        videos.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }
}
