/*
 * Shows one user's followers and following lists as two tabs, using a parcelable detail read from
 * the fragment arguments. onCreate copies that detail into fields. onCreateView inflates the
 * binding. onViewCreated colours the tab bar, builds both child fragments with one shared argument
 * bundle, hands them to a TabAdapter behind the pager and selects the starting tab. updateCount
 * rewrites the following tab's title later, and onDestroy drops every held reference.
 */
package com.qp.profile.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.profile.R
import com.qp.profile.adapter.TabAdapter
import com.qp.profile.databinding.ProfileFollowerFollowingFragmentBinding
import com.qp.profile.viewstate.FollowersFollowingDetail

class FollowerFollowingFragment : Fragment() {
    private var binding: ProfileFollowerFollowingFragmentBinding? = null
    private var tabAdapter: TabAdapter? = null
    private var userId: String? = null
    private var tab: Int? = null
    private var followerCount: Int? = null
    private var followingCount: Int? = null
    /**
     * Assigned only in onViewCreated, so reading it before then throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var followingFragment: FollowingFragment
    private var detail: FollowersFollowingDetail? = null

    private fun setBackButtonListener() {
        binding?.apply {
            imgBack.setOnClickListener { onBackButtonClick(it) }
        }
    }

    private fun setupVerticalBackButton() {
        // Outside vertical player mode the layout's own back-button visibility is left unchanged.
        if (DataHolder.isVerticalPlayer) {
            binding?.apply {
                imgBack.visibility = View.GONE
                imgBackVertical.visibility = View.VISIBLE
                imgBackVertical.alpha = 1f
                imgBackVertical.setOnClickListener { onVerticalBackButtonClick(it) }
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    private fun onVerticalBackButtonClick(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field stays null, and the tab titles later render the text
        // "null".
        arguments?.let {
            detail = it.getParcelable("followers_following_info")
            // A null detail or userId still yields the string "null" here, because toString on a
            // null receiver returns that text.
            userId = detail?.userId.toString()
            tab = detail?.tab
            followerCount = detail?.followers
            followingCount = detail?.followings
            detail?.userName
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ProfileFollowerFollowingFragmentBinding.inflate(inflater, container, false)
        binding =
                ProfileFollowerFollowingFragmentBinding.inflate(inflater, container, false).also {
                    binding = it
                }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding and cached values so nothing from this screen is kept after
        // destruction.
        binding?.unbind()
        binding = null
        tabAdapter = null
        userId = null
        tab = null
        followerCount = null
        followingCount = null
        detail = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVerticalBackButton()
        binding?.apply {
            // Color.parseColor throws IllegalArgumentException if the configured colour string
            // cannot be parsed.
            tabLayout.setSelectedTabIndicatorColor(
                    Color.parseColor(requireContext().getTabBarColor())
            )
        }
        binding?.apply {
            tabLayout.setTabTextColors(
                    Color.parseColor(requireContext().getPrimaryColor()),
                    Color.parseColor(requireContext().getTabBarColor())
            )
        }
        tabAdapter = TabAdapter(childFragmentManager)
        // Both child fragments get this same Bundle instance, and FOLLOWING_COUNT is added only
        // when a following count is known.
        val bundle = Bundle().apply {
            putString("USER_ID", userId)
            followingCount?.let { putInt("FOLLOWING_COUNT", it) }
        }

        val followerFragment = FollowerFragment().apply {
            arguments = bundle
        }

        followingFragment = FollowingFragment().apply {
            arguments = bundle
        }
        val followersString = resources.getString(R.string.qp_common_followers)
        val followingString = resources.getString(R.string.qp_common_following)

        // Adding order fixes the indices: followers is index 0 and following is index 1, which
        // updateCount depends on. For example, a followerCount of 5 gives a title of "5 " followed
        // by the followers string.
        tabAdapter?.addFragment(followerFragment, "$followerCount $followersString")
        tabAdapter?.addFragment(followingFragment, "$followingCount $followingString")
        binding?.apply {
            pager.adapter = tabAdapter
            tabLayout.setupWithViewPager(binding?.pager)
        }
        // getTabAt returns null for an index outside the two tabs, so nothing is selected and the
        // pager keeps its first page.
        tab?.let {
            binding?.apply {
                tabLayout.getTabAt(it)?.select()
            }
        }
        setBackButtonListener()
    }

    /**
     * A count of 7 makes the index-1 title "7 " followed by the following string. This does
     * nothing if called before onViewCreated has created tabAdapter.
     */
    fun updateCount(count: Int) {
        val followingString = resources.getString(R.string.qp_common_following)
        tabAdapter?.setTitle(1, "$count $followingString")
        // The TabLayout follows the pager adapter, so this notification makes it rebuild its tabs
        // with the new title.
        tabAdapter?.notifyDataSetChanged()
    }
}
