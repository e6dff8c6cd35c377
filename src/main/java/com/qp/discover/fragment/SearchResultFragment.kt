/*
 * Hosts the tabbed results for one search keyword. Tab titles are loaded from string resources in
 * onAttach, before onViewCreated builds a PageAdapter over the child fragment manager with the
 * keyword and those titles. TabLayoutMediator then links the tab layout to the ViewPager2. A "see
 * all" tap moves the pager to the tab index it reports. Each time this fragment stops, it notifies
 * the owning DiscoverFragment through onSearchResultBack.
 */
package com.qp.discover.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.qp.discover.adapter.PageAdapter
import com.qp.discover.interfaces.OnSeeAllClickListener
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverSearchResultBinding

class SearchResultFragment : Fragment() {

    private var binding: DiscoverSearchResultBinding? = null
    private var keyword: String? = null
    private var discoverFragment: DiscoverFragment? = null
    /**
     * Six titles in fixed order: profiles, videos, sounds, hashtags, challenges, all; the mediator
     * labels tab n with tabTitles[n].
     */
    private var tabTitles: Array<String> = arrayOf()

    companion object {
        @JvmStatic
        fun newInstance(keyword: String, discoverFragment: DiscoverFragment): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = Bundle().apply { putString("keyword", keyword) }
            fragment.discoverFragment = discoverFragment
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        discoverFragment = discoverFragment ?: parentFragment as? DiscoverFragment
        tabTitles = arrayOf(
            context.resources.getString(R.string.qp_discover_tab_profiles),
            context.resources.getString(R.string.qp_discover_tab_videos),
            context.resources.getString(R.string.qp_discover_tab_sounds),
            context.resources.getString(R.string.qp_discover_tab_hashtags),
            context.resources.getString(R.string.qp_discover_tab_challenges),
            context.resources.getString(R.string.qp_discover_tab_all)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DiscoverSearchResultBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = arguments?.getString("keyword")
        setupViewPager()
    }

    fun setupViewPager() {
        val pageAdapter = PageAdapter(
            childFragmentManager,
            lifecycle,
            keyword ?: "",
            tabTitles,
            object : OnSeeAllClickListener {
                override fun onSeeAllClick(position: Int) {
                    // Jump to the tab that belongs to the clicked "see all"
                    binding?.qpDiscoverViewPager?.setCurrentItem(position, true)
                }
            }
        )
        // The adapter is set before attach() because TabLayoutMediator needs the ViewPager2 to
        // already have an adapter when it attaches.
        binding?.qpDiscoverViewPager?.adapter = pageAdapter

        binding?.let {
            TabLayoutMediator(it.qpDiscoverTabLayout, it.qpDiscoverViewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when the app goes to the background, not only when leaving the results,
        // so the callback fires then too.
        discoverFragment?.onSearchResultBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbind detaches the data binding from its views before the reference is dropped.
        binding?.unbind()
        binding = null
        keyword = null
        discoverFragment = null
    }
}
