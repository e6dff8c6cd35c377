/*
 * Supplies a three-page ViewPager2 of interaction lists for one profile and builds the custom tab
 * views that label those pages. createFragment and getTabView share one position order: 0 is
 * likes, 1 is comments and 2 is shares. A tab matches its page only while both methods keep that
 * order. Every page gets the same refreshTabs LiveData instance, which is also public on the
 * adapter.
 */
package com.qp.profile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qp.domain.entities.profile.TimelineUserData
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.profile.EventType
import com.qp.profile.R
import com.qp.profile.fragment.ProfileInteractionDetailsFragment

class TimelineProfilePagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val userDetails: TimelineUserData,
    val refreshTabs: MutableLiveData<Boolean>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count is fixed at three, so a new page needs branches in both createFragment and
     * getTabView.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // A position outside 0..2 falls back to the like list, so no position throws.
        return when (position) {
            0 -> ProfileInteractionDetailsFragment.newInstance(EventType.LIKE.event, refreshTabs)
            1 -> ProfileInteractionDetailsFragment.newInstance(EventType.COMMENT.event, refreshTabs)
            2 -> ProfileInteractionDetailsFragment.newInstance(EventType.SHARE.event, refreshTabs)
            else -> ProfileInteractionDetailsFragment.newInstance(EventType.LIKE.event, refreshTabs)
        }
    }

    fun getTabView(pos: Int): View {
        // The view is inflated with a null parent, so the layout params on the XML root are not
        // applied.
        val tabView = LayoutInflater.from(context).inflate(R.layout.profile_timeline_tab, null)
        val tabTitle = tabView.findViewById<TextView>(R.id.qp_profile_title)!!
        val tabCount = tabView.findViewById<TextView>(R.id.qp_profile_count)!!

        //setup default color
        val titleColorString = context.getDefaultColor()
        // The title and the count both take context.getDefaultColor(), and Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        val titleColor = Color.parseColor(titleColorString)

        val countColorString = context.getDefaultColor()
        val countColor = Color.parseColor(countColorString)

        tabTitle.setTextColor(titleColor)
        tabCount.setTextColor(countColor)

        when (pos) {
            0 -> {
                tabTitle.text = context.getString(R.string.qp_profile_liked)
                tabCount.text = userDetails.likeCount.toString()
                // Only the first tab is set fully opaque here, while tabs 1 and 2 keep whatever
                // alpha the layout gives them.
                tabTitle.alpha = 1.0f
                tabCount.alpha = 1.0f
            }
            1 -> {
                tabTitle.text = context.getString(R.string.qp_profile_commented)
                tabCount.text = userDetails.commentCount.toString()
            }
            2 -> {
                tabTitle.text = context.getString(R.string.qp_profile_shares)
                tabCount.text = userDetails.shareCount.toString()
            }
        }
        return tabView
    }

    companion object

}
