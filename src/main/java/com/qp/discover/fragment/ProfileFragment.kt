/*
 * Shows a vertical list of user profiles that match a search keyword. When the view is created, it
 * builds the adapter and one DiscoverRequest from the keyword, with a fixed limit of 10 and page
 * 1. It then asks the view model to fetch and collects the view model's profile rail StateFlow,
 * switching between shimmer, no-data text and list for each state. On success, profiles of users
 * who blocked the current user are dropped before the rows reach the adapter. A tapped profile
 * opens the user's own profile through the host activity, opens another profile through a
 * deep-link intent, or is handed to a login callback, depending on config.
 */
package com.qp.discover.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.ProfileAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverProfileFragmentBinding
import com.qp.presentation.listeners.HomeCallbackListener
import com.qp.presentation.utils.extensions.gone
import com.qp.presentation.utils.extensions.visible
import com.qp.presentation.utils.viewState.DiscoverViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ProfileFragment : Fragment(), DiscoverClickListener {

    /**
     * Non-null from onCreateView until onDestroy; every view access uses safe calls, so state
     * updates after it is cleared change nothing.
     */
    private var binding: DiscoverProfileFragmentBinding? = null
    /**
     * Read in onViewCreated from the arguments newInstance sets; when null the request is sent
     * with an empty keyword.
     */
    private var keyword: String? = null
    private var adapter: ProfileAdapter? = null
    /**
     * Set in onAttach from the host activity and used only to redirect to the current user's own
     * profile.
     */
    private var listener: HomeCallbackListener? = null

    private val viewModel: DiscoverViewModel by viewModel()

    /**
     * Sent with the single request made in onViewCreated; this class never asks for a later page.
     */
    private val limit = 10
    private val page = 1
    private val userStorage: UserStorage by inject()

    /**
     * Resolved lazily from Koin under the "config_module" qualifier, so the lookup happens on the
     * first read of value.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val blockedUserStorage: Lazy<BlockedUserStorage> =
        KoinJavaComponent.inject(BlockedUserStorage::class.java)

    companion object {
        fun newInstance(keyword: String): ProfileFragment {
            val fragment = ProfileFragment()
            // The keyword is stored in the fragment arguments, so a recreated instance keeps it.
            fragment.arguments = Bundle().apply { putString("keyword", keyword) } // Set the search term
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context is checked; with any other context the listener stays null and
        // redirectToMyProfile calls become no-ops.
        val activity = context as? Activity
        if (activity != null) {
            try {
                listener = activity as HomeCallbackListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$activity must implement MyProfileClickListener")
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DiscoverProfileFragmentBinding.inflate(inflater, container, false)
        // The !! cannot fail because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        keyword = null
        adapter = null
        listener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = arguments?.getString("keyword")
        // The fragment registers itself as the adapter's listener, so row taps arrive in the
        // DiscoverClickListener overrides below.
        adapter = ProfileAdapter(requireContext())
        adapter?.setListener(this)

        binding?.qpDiscoverRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@ProfileFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }

            this.adapter = this@ProfileFragment.adapter
        }

        // For example, keyword "cat" gives DiscoverRequest("cat", "", 10, 1).
        val request = DiscoverRequest(keyword ?: "", "", limit, page)

        // Launch coroutine and load data
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycleScope and is cancelled when the view is
            // destroyed.
            executeProfileRailApi(request).collect { state ->
                onProfileRailApiViewState(state)
            }
        }
    }

    /**
     * Starts the fetch, then returns the shared StateFlow; a new collector first receives the
     * flow's current value.
     */
    private fun executeProfileRailApi(request: DiscoverRequest): StateFlow<DiscoverViewState> {
        viewModel.getProfileRailApi(request)
        return viewModel.profileRailApiResult
    }

    private fun onProfileRailApiViewState(state: DiscoverViewState) {
        when (state) {
            is DiscoverViewState.Loading -> {
                binding?.qpDiscoverCardShimmerView?.visible()
            }

            is DiscoverViewState.Success -> {
                binding?.qpDiscoverCardShimmerView?.gone()
                val discoverInfo = state.discoverInfo
                // Rows are shown only when the status equals DATA_FOUND and the list is non-empty;
                // any other status, or an empty list, shows the no-data text.
                if (discoverInfo.statusCode == HttpStatus.DATA_FOUND.value && discoverInfo.data.isNotEmpty()) {
                    binding?.qpDiscoverTvNoData?.visibility = View.GONE
                    binding?.qpDiscoverRecyclerView?.visibility = View.VISIBLE
                    adapter?.let { profileAdapter ->
                        val items = discoverInfo.data.toMutableList()
                        // For example, results for users A, B and C with blockedByUserIds {B} add
                        // only A and C. The emptiness check runs before this filter, so if every
                        // user is filtered out the list stays visible with no new rows.
                        val blockedByUserIds = blockedUserStorage.value.blockedByUserIds
                        // Hide profiles of users who blocked the current user
                        profileAdapter.add(
                            items.filter { !blockedByUserIds.contains(it.userId) }.toMutableList()
                        )
                    }
                } else {
                    binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                    binding?.qpDiscoverRecyclerView?.visibility = View.GONE
                }
            }

            is DiscoverViewState.Failure -> {
                binding?.qpDiscoverCardShimmerView?.gone()
                binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                binding?.qpDiscoverRecyclerView?.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun onVideoItemClick(position: Int, data: RailItem) {
    }

    override fun onItemClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>,
    ) {
    }

    override fun onJoin(position: Int, data: String) {
    }

    override fun onProfileClick(position: Int, userId: String) {
        if (configManager.value.configModel.isDefaultProfile) {
            // If userDataInfo is null the ids never match, so the tap falls through to the
            // deep-link intent.
            if (userStorage.userDataInfo?.userId == userId) {
                listener?.redirectToMyProfile()
            } else {
                // An implicit VIEW intent limited to this app's package; its data URI comes from
                // the profile scheme string via getRedirectionUri with the configured appContext,
                // and USER_ID carries the tapped id. FLAG_ACTIVITY_NEW_TASK starts it in a new
                // task.
                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    ).setData(
                        Uri.parse(
                            context?.getString(R.string.qp_presentation_scheme_profile)
                                ?.getRedirectionUri(configManager?.value?.configModel?.appContext)
                        )

                    ).putExtra(
                        "USER_ID",
                        userId
                    )

                // When the fragment is detached, context is null and no activity is started.
                context?.startActivity(intent)
            }
        } else {
            // When the default profile is turned off, navigation is left to the configured
            // loginCallback; if it is null the tap does nothing.
            configManager.value.configModel.loginCallback?.onUserProfileClick(userId)
        }
    }

    override fun onChallenges(position: Int, hashtag: String) {
    }

    override fun onChallengesVideo(position: Int, data: List<VideoInfo>, id: String) {
    }

    override fun onHashtag(position: Int, hashtag: String) {
    }

    override fun onFreshArrival(position: Int, data: RailItem) {
    }

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {
    }

    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {
    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {
    }

    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {
    }

    override fun onVideoItemClick(position: Int, data: String) {
    }
}
