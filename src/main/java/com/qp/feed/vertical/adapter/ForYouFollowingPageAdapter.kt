/*
 * Backs a tabbed pager whose page count is the number of tab titles, which are not read otherwise.
 * Position 0 gets a vertical feed fragment, and every other position gets a player fragment built
 * with no arguments.
 */
package com.qp.feed.vertical.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.qp.feed.vertical.PlayerFragment
import com.qp.feed.vertical.VerticalFeedFragment

internal class ForYouFollowingPageAdapter(
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabItems: Array<String>,
) : FragmentStateAdapter(childFragmentManager, lifecycle) {

    override fun getItemCount(): Int =
        tabItems.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0)
            VerticalFeedFragment()
        else
            PlayerFragment()
}
