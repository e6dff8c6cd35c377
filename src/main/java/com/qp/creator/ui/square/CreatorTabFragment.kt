/*
 * Hosts a tab strip linked to a swipeable pager, with one tab per entry in tabTitles. onAttach
 * fills the array with three labels: video, image and text. onViewCreated then cuts it to two when
 * PostContentDataHolder reports isFromPost or isUpdatedMedia. Only after that does it build the
 * pager adapter and the tab mediator. The adapter and configureTab both read tabTitles, so the
 * array must be final before setupTabs runs.
 */
package com.qp.creator.ui.square

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qp.creator.adapter.CreatorPagerAdapter
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorFragmentCreatorTabBinding
import com.qp.presentation.utils.PostContentDataHolder
import kotlinx.coroutines.launch

class CreatorTabFragment : Fragment() {
    private var binding: CreatorFragmentCreatorTabBinding? = null
    /**
     * The adapter receives this same array, and configureTab indexes it by page position, so its
     * size sets the tab count.
     */
    private var tabTitles = arrayOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the three-entry array from onAttach, leaving only the video and image tabs,
        // because the adapter is built after this check.
        if (PostContentDataHolder.isFromPost || PostContentDataHolder.isUpdatedMedia) {
            tabTitles = arrayOf(
                getContext()?.resources?.getString(R.string.qp_common_video) ?: "",
                getContext()?.resources?.getString(R.string.qp_common_image) ?: "",
            )
        }

        setupTabs()
    }

    private fun setupTabs() {
        val adapter = CreatorPagerAdapter(
            childFragmentManager,
            lifecycle,
            tabTitles
        )
        binding?.qpCreatorPagerContainer?.adapter = adapter
        binding?.let {
            // Attaching after the adapter is set lets the mediator create one tab per page and
            // label each through configureTab.
            TabLayoutMediator(
                it.qpCreatorTab,
                it.qpCreatorPagerContainer,
                ::configureTab
            ).attach()
        }
        lifecycleScope.launch {
        }
    }

    fun isTabVisible(isVisible: Boolean) {
        // INVISIBLE keeps the tab strip's space in the layout, and turning off user input stops
        // swiping between pages while the tabs are hidden.
        binding?.qpCreatorTab?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding?.qpCreatorPagerContainer?.isUserInputEnabled = isVisible
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        tabTitles = arrayOf(
            context.resources.getString(R.string.qp_common_video),
            context.resources.getString(R.string.qp_common_image),
            context.resources.getString(R.string.qp_common_text)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CreatorFragmentCreatorTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // For example, with the two-title array, position 1 gives the image label.
        tab.text = tabTitles[position]
    }

    companion object {
        fun getInstance(): CreatorTabFragment {
            return CreatorTabFragment()
        }
    }
}
