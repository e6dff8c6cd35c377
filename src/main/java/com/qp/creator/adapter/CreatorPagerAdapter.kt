/*
 * Supplies the creator screen's pager pages. The page count is the length of the tab title array.
 * Each position maps to a new fragment: the video creator at 0, the image creator at 1, the text
 * post picker at 2, and the video creator again for any higher position. The two creator fragments
 * learn their mode only from the contentType argument set here.
 */
package com.qp.creator.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qp.creator.ui.square.CreatorFragment
import com.qp.creator.ui.square.SelectTextPostFragment
import com.qp.presentation.utils.enums.ContentType

/**
 * Adapter configuration for creator screen
 *
 */
internal class CreatorPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    tabItem: Array<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val tabTitles = tabItem
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment = CreatorFragment.getInstance()
                // Arguments are set before the fragment is returned, so they are in place when the
                // pager adds the fragment.
                fragment.arguments = bundleOf("contentType" to ContentType.VIDEO.value)
                fragment
            }

            1 -> {
                val fragment = CreatorFragment.getInstance()
                fragment.arguments = bundleOf("contentType" to ContentType.IMAGE.value)
                fragment
            }
            2 -> {
                SelectTextPostFragment.getInstance()
            }

            else -> {
                val fragment = CreatorFragment.getInstance()
                fragment.arguments = bundleOf("contentType" to ContentType.VIDEO.value)
                fragment
            }
        }

    }

    override fun getItemCount(): Int {
        return tabTitles.size
    }
}
