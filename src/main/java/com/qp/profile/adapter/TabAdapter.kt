/*
 * Supplies a view pager with fragments and their tab titles, held in two parallel lists that
 * addFragment fills in insertion order, so index n in both lists is the same page.
 */
package com.qp.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Renames an existing tab; the position must already have been added, or the list access
     * throws.
     */
    fun setTitle(position: Int, title: String) {
        titles[position] = title
    }
}
