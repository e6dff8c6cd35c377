/*
 * Shows a user profile: a shimmer placeholder covers the screen until the view model's
 * user-details flow emits, and then the header, the toolbar and a tabbed pager are filled from the
 * returned data. Each onResume starts a new collection of that flow. The first Success builds the
 * pager and its tabs, and later emissions only rewrite the counters inside the existing tab views.
 * A collapsing app bar switches a compact toolbar on and off, and resumeLiveData passes resume
 * events to the pager adapter.
 */
package com.qp.profile.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.profile.TimelineUserData
import com.qp.presentation.networkImage.FrescoInitializer
import com.qp.presentation.utils.AppBarStateChangeListener
import com.qp.presentation.utils.extensions.createBackgroundGradientDrawable
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.profile.R
import com.qp.profile.adapter.TimelineProfilePagerAdapter
import com.qp.profile.databinding.ProfilePrivateProfileBinding
import com.qp.profile.viewmodel.TimelineProfileInteractionViewModel
import com.qp.profile.viewstate.TimelineUserDetailsViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class PrivateProfileFragment : Fragment() {
    private val viewModel: TimelineProfileInteractionViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through safe
     * calls.
     */
    private var binding: ProfilePrivateProfileBinding? = null
    private var pagerAdapter: TimelineProfilePagerAdapter? = null
    /**
     * Becomes true on the first Success for the current view and decides whether a later emission
     * builds the pager or only refreshes the counters.
     */
    private var detailsLoaded = false
    /**
     * Updated by the tab listener with the position of the most recently selected tab.
     */
    private var selectedTab = 0
    /**
     * Passed to the pager adapter and set to true on every resume.
     */
    private val resumeLiveData = MutableLiveData<Boolean>()
    private var detailsJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfilePrivateProfileBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fresco setup runs here, before any view calls setImageURI, and the hasBeenInitialized
        // check means it runs only once per process.
        activity?.application?.let { application ->
            // Ensure Fresco is initialized at application level
            if (!Fresco.hasBeenInitialized()) {
                FrescoInitializer.initialize(WeakReference(application), false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
        pagerAdapter = null
        detailsLoaded = false
    }


    override fun onResume() {
        super.onResume()
        // The details are fetched again each time the fragment resumes. Collecting the flow never
        // completes, so each resume replaces the collection of the one before.
        detailsJob?.cancel()
        detailsJob = lifecycleScope.launch {
            // load data
            executeProfileDetails().collect { onProfileDetailViewState(it) }
        }
        // postValue hands the value to the main thread asynchronously, so observers see it after
        // this method returns.
        resumeLiveData.postValue(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The back arrows are styled only outside vertical-player mode, and both still close the
        // screen through the click listeners set below.
        if (!DataHolder.isVerticalPlayer) {
            //setup top toolbar
            binding?.imgBack?.setImageResource(R.drawable.presentation_back)
            binding?.toolbarBack?.setImageResource(R.drawable.presentation_back)
            binding?.imgBack?.alpha = 1f
            binding?.toolbarBack?.alpha = 1f
        }
        binding?.appbarLayout?.setBackgroundDrawable(requireContext().createBackgroundGradientDrawable())

        binding?.toolbar?.setBackgroundDrawable(requireContext().createBackgroundGradientDrawable())

        //setup tab
        val mLinearTabLayout = binding?.qpProfileTab?.getChildAt(0) as LinearLayout
        mLinearTabLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#80F4F2F2"))
        // A 3-by-1 divider is drawn between tabs, with 60 px of padding at both of its ends.
        drawable.setSize(3, 1)
        mLinearTabLayout.dividerPadding = 60
        mLinearTabLayout.dividerDrawable = drawable

        // The shimmer shows and the app bar stays hidden until hideShimmer reveals it.
        binding?.shimmerProfile?.visibility = View.VISIBLE
        binding?.appbarLayout?.visibility = View.GONE
        binding?.shimmerProfile?.startShimmer()

        val onOffsetChangedListener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // The compact toolbar appears only when the bar is fully collapsed and hides in
                // every other state, including a null state.
                if (state == State.COLLAPSED) {
                    binding?.toolbar?.visibility = View.VISIBLE
                } else {
                    binding?.toolbar?.visibility = View.GONE
                }
            }

            override fun onOffsetChanged(state: State?, offset: Float) {
            }
        }
        binding?.appbarLayout?.addOnOffsetChangedListener(onOffsetChangedListener)

        binding?.toolbarBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding?.imgBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Returns the flow that onResume collects.
     */
    private fun executeProfileDetails() = viewModel.getUserDetails()

    private fun onProfileDetailViewState(state: TimelineUserDetailsViewState) {
        // Only Success and Failure change the screen, and Failure simply removes the placeholder.
        if (state is TimelineUserDetailsViewState.Success) {
            val userData = state.userVideos.timelineUserDataDto
            val fullName = userData.fullName
            binding?.qpProfileUserName?.text = fullName
            binding?.tvToolbarTitle?.text = fullName
            // Images and the pager are set up only once, and the pager keeps the data from this
            // first emission.
            if (!detailsLoaded) {
                binding?.imgUserProfile?.setImageURI(userData.profileImageUrl)
                binding?.imgToolUserProfile?.setImageURI(userData.profileImageUrl)
                detailsLoaded = true
                setupPager(userData)
            } else {
                // Refresh the counters shown in the existing tabs
                val tabCount = binding?.qpProfileTab?.tabCount ?: 0
                // Tab index 0 shows likes, 1 shows comments and 2 shows shares, and any further
                // tabs are left alone. For example, a likeCount of 12 shows "12", while 0 or -3
                // shows "0".
                for (i in 0 until tabCount) {
                    val customView = binding?.qpProfileTab?.getTabAt(i)?.customView
                    val count = customView?.findViewById<TextView>(R.id.qp_profile_count)
                    when (i) {
                        0 -> count?.text =
                            if (userData.likeCount > 0) userData.likeCount.toString() else "0"
                        1 -> count?.text =
                            if (userData.commentCount > 0) userData.commentCount.toString() else "0"
                        2 -> count?.text =
                            if (userData.shareCount > 0) userData.shareCount.toString() else "0"
                    }
                }
            }
            hideShimmer()
        } else if (state is TimelineUserDetailsViewState.Failure) {
            hideShimmer()
        }
    }

    private fun setupPager(data: TimelineUserData) {
        pagerAdapter =
            TimelineProfilePagerAdapter(
                requireContext(),
                childFragmentManager,
                lifecycle,
                data,
                resumeLiveData,
            )
        binding?.qpProfilePager?.adapter = pagerAdapter
        val tabLayout = binding?.qpProfileTab
        val viewPager = binding?.qpProfilePager
        // A mediator is created only when both views exist; otherwise no tabs are generated.
        val tabLayoutMediator: TabLayoutMediator? =
            if (tabLayout == null || viewPager == null)
                {
                    null
                } else {
                TabLayoutMediator(tabLayout,
                                  viewPager,
                                  TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> tab.setCustomView(pagerAdapter?.getTabView(position)) })
                }

        binding?.qpProfileTab?.setSelectedTabIndicatorColor(Color.parseColor(requireContext().getDefaultColor()))

        // Attaching after the adapter is set makes the mediator create one tab per page.
        tabLayoutMediator?.attach()
        // The listener is added after attach, so the initial selection is not reported here. Later
        // changes set the selected tab to full opacity and dim the others to half.
        binding?.qpProfileTab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding?.qpProfileTab?.selectedTabPosition?.let { position ->
                    selectedTab = position
                }

                //for alpha
                val view = tab?.customView
                val title = view?.findViewById<TextView>(R.id.qp_profile_title)
                title?.alpha = 1f
                val count = view?.findViewById<TextView>(R.id.qp_profile_count)
                count?.alpha = 1f
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                //for alpha
                val view = tab?.customView
                val title = view?.findViewById<TextView>(R.id.qp_profile_title)
                title?.alpha = .5f
                val count = view?.findViewById<TextView>(R.id.qp_profile_count)
                count?.alpha = .5f
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * The app bar is revealed only while the shimmer is still running, so the first call reveals
     * it and later calls just keep the shimmer invisible.
     */
    private fun hideShimmer() {
        binding?.shimmerProfile?.visibility = View.INVISIBLE
        if (binding?.shimmerProfile?.isShimmerStarted == true) {
            binding?.shimmerProfile?.stopShimmer()
            binding?.appbarLayout?.visibility = View.VISIBLE
        }
    }
}
