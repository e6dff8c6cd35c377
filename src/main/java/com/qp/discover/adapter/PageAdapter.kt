/*
 * Builds the fragment for each search result tab in ViewPager2, all driven by the same keyword.
 * The page count comes from tabItems, while each page's content is fixed by its position.
 */
package com.qp.discover.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qp.base.presentation.constants.DataHolder
import com.qp.discover.fragment.AllResultFragment
import com.qp.discover.fragment.ChallengeFragment
import com.qp.discover.fragment.HashtagFragment
import com.qp.discover.fragment.ProfileFragment
import com.qp.discover.fragment.SoundsFragment
import com.qp.discover.fragment.VideoFragment
import com.qp.discover.interfaces.OnSeeAllClickListener
import com.qp.presentation.player.square.SubFeedFragment

class PageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val keyword: String,
    private val tabItems: Array<String>,
    private val seeAllListener: OnSeeAllClickListener
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabItems.size

    /**
     * Position 1 is videos, as VideoFragment when the vertical player flag is set or as
     * SubFeedFragment with the "searchPost" source otherwise. Position 2 is sounds, 3 is hashtags,
     * 4 is challenges, 5 is the overview of all results (its "see all" taps go to seeAllListener),
     * and 0 or any other position is profiles. So tabItems must list its labels
     * in that order; with three labels, the pages are profiles, videos and sounds.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> if (DataHolder.isVerticalPlayer) VideoFragment.newInstance(keyword) else SubFeedFragment.newInstance(
                "searchPost", keyword
            )
            2 -> SoundsFragment.newInstance(keyword)
            3 -> HashtagFragment.newInstance(keyword)
            4 -> ChallengeFragment.newInstance(keyword)
            5 -> AllResultFragment.newInstance(keyword, seeAllListener)
            else -> ProfileFragment.newInstance(keyword)
        }
    }
}
