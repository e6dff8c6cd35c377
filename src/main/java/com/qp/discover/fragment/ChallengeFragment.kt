/*
 * Shows a vertical list of challenge search results for a keyword and sends challenge clicks to
 * other screens through deep-link intents. When the view is created, it builds one
 * DiscoverRequest, collects the view model's state flow in the lifecycle scope, and switches
 * between the shimmer, the list and the no-data text according to each state. The adapter reports
 * clicks back through DiscoverClickListener, and only onChallenges and onJoin act on them. Joining
 * first requires a logged-in user and then invite-only creation permission before the creator
 * screen opens with the hashtag title.
 */
package com.qp.discover.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.ChallengeSearchAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewState.ChallengesViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.databinding.DiscoverFragmentChallengeBinding
import com.qp.presentation.hashtag.R
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.gone
import com.qp.presentation.utils.extensions.visible


import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Serves as the click listener for the adapter it creates, which is why most listener methods here
 * are empty.
 */
class ChallengeFragment : Fragment(),
    DiscoverClickListener {


    private val discoverViewModel: DiscoverViewModel by viewModel()
    /**
     * Only page 1 is ever requested, with 10 items, so no further pages are loaded.
     */
    private val pageSize = 10
    private val pageNumber = 1
    private val userStorage: UserStorage by inject()
    /**
     * Resolved lazily with the "config_module" qualifier, so it is first looked up when the
     * adapter is built or a click reads .value.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))
    private val configStorage: ConfigStorage by inject()

    /**
     * Null before onCreateView and after onDestroy, which is why every view access uses safe
     * calls.
     */
    private var binding: DiscoverFragmentChallengeBinding? = null

    /**
     * Read in onViewCreated from the arguments newInstance sets, and a null keyword is sent as an
     * empty string in the request.
     */
    private var keyword: String? = null

    companion object {
        fun newInstance(keyword: String) =
            ChallengeFragment().apply {
                arguments = Bundle().apply { putString("keyword", keyword) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = DiscoverFragmentChallengeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = arguments?.getString("keyword")
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.qpDiscoverRecyclerView?.layoutManager = layoutManager

        // The arguments are the keyword (or ""), an empty second field, a page size of 10 and page
        // 1.
        val request = DiscoverRequest(
            keyword ?: "",
            "",
            pageSize,
            pageNumber
        )
        // The collection runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed, and each emitted state updates the views.
        lifecycleScope.launch {
            executeChallengesSearchApi(request).collect { state ->
                onChallengesSearchApiViewState(state)
            }
        }
    }

    private fun executeChallengesSearchApi(request: DiscoverRequest) =
        discoverViewModel.getChallengesSearchApi(request)

    private fun onChallengesSearchApiViewState(state: ChallengesViewState) {
        when (state) {
            is ChallengesViewState.Loading -> {
                binding?.qpDiscoverCardShimmerView?.visible()
            }
            is ChallengesViewState.Success -> {
                binding?.qpDiscoverCardShimmerView?.gone()
                val challengesInfo = state.challengesInfo
                // The adapter is built only while a context is attached; if there is none, the
                // recycler view gets a null adapter and shows nothing.
                val adapter = context?.let {
                    ChallengeSearchAdapter(
                        challengesInfo.data,
                        it,
                        false,
                        userStorage,
                        configStorage.configResponse,
                        configManager.value.configModel
                    )
                }
                // Routes item clicks back into this fragment's listener methods.
                adapter?.setListener(this)
                binding?.qpDiscoverRecyclerView?.adapter = adapter
                // An empty result hides the list and shows the no-data text, so the user sees the
                // same screen as after a failure.
                if (challengesInfo.data.isNotEmpty()) {
                    binding?.qpDiscoverTvNoData?.visibility = View.GONE
                    binding?.qpDiscoverRecyclerView?.visibility = View.VISIBLE
                } else {
                    binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                    binding?.qpDiscoverRecyclerView?.visibility = View.GONE
                }
            }
            is ChallengesViewState.Failure -> {
                // A failure is shown exactly like an empty result: the shimmer is hidden and the
                // no-data text appears.
                binding?.qpDiscoverCardShimmerView?.gone()
                binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                binding?.qpDiscoverRecyclerView?.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onFreshArrival(position: Int, data: RailItem) {}
    /**
     * Opens the hashtag challenge screen through an ACTION_VIEW intent limited to this app's
     * package. The intent uses NEW_TASK because it is started from a context rather than an
     * activity, and it passes the hashtag as the "hashtag_id" extra. The position argument is
     * unused.
     */
    override fun onChallenges(position: Int, hashtag: String) {
        var deepLinkURI: String? = null
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.let {
                deepLinkURI = it.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_hashtag_challenge).getRedirectionUri(configManager.value.configModel.appContext)
            }
        intent.data = Uri.parse(deepLinkURI)
        intent.putExtra("hashtag_id", hashtag)
        context?.startActivity(intent)

    }
    override fun onChallengesVideo(position: Int, data: List<VideoInfo>, id: String) {}
    override fun onJoin(position: Int, title: String) {
        // If the user data or the flag is null, the user is treated as logged out and sees the
        // login/signup dialog.
        val userLoggedIn = userStorage.userDataInfo?.isUserLoggedIn
        if (userLoggedIn != null && userLoggedIn) {
            openChallengeCreator(title)
        } else {
           activity?.dialogInLoginSignupCase(configManager, "Discover")
        }
    }

    /**
     * Applies a second gate after login. Users without invite-only creation permission get a long
     * toast, and the others are sent to the creator deep link.
     */
    fun openChallengeCreator(hashtag: String) {
        // Challenge creation is limited to users allowed by invite-only creation
        if (!userStorage.inviteOnlyCreation) {
            DialogUtil.showLongToast(
                requireContext(),
                resources.getString(R.string.qp_comman_ristricted_to_authorizeed_users_only)
            )

        } else {
            var deeplinkURI: String? = null
            val intentNavigateUser = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.let {
                // The creator scheme string is turned into a redirection URI using the appContext
                // from the config model.
                deeplinkURI =
                    it.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_creator)
                        .getRedirectionUri(configManager.value.configModel?.appContext)
            }
            intentNavigateUser.data = Uri.parse(deeplinkURI)
            // The title is prefixed with "#", so "dance" is sent as "#dance".
            intentNavigateUser.putExtra("hashtag_title", "#" + hashtag)
            context?.startActivity(intentNavigateUser)
        }
    }

    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {}
    override fun onVideoItemClick(position: Int, data: RailItem) {}
    override fun onVideoItemClick(position: Int, data: String) {}
    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {}
    override fun onHashtag(position: Int, hashtag: String) {}
    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {}
    override fun onSeeMoreClick(position: Int, data: WidgetData) {}
    override fun onProfileClick(position: Int, userId: String) {}
    override fun onItemClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {
    }

    /**
     * Unbinds and releases the binding, then clears the keyword, which leaves the fragment with no
     * view references.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        keyword = null
    }
}
