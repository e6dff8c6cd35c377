/*
 * Shows a vertical list of challenge rails for one hashtag and turns taps on those rails into
 * deep-link launches into the host app. The hashtag comes in through newInstance and feeds the
 * single curation request made from onViewCreated. The view model's StateFlow is collected in
 * lifecycleScope, and each emitted state switches between the shimmer placeholder and the
 * RecyclerView, adding any returned items to ChallengesAdapter. Video, category, challenge and
 * join taps arrive through the DiscoverClickListener callbacks. Each one builds an ACTION_VIEW
 * intent scoped to this package from a scheme string resource, and joining also depends on the
 * user's login state.
 */
package com.qp.discover.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.ChallengesAdapter
import com.qp.discover.analytics.DiscoverAnalyticsInteractor
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewState.CurationDetailViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.presentation.discover.databinding.DiscoverChallengesSeeFragmentBinding
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.hashtag.R
import com.qp.presentation.listeners.PageScrollListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.getPrimaryColor


import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Serves as its own DiscoverClickListener, registered on the adapter in onViewCreated, so every
 * listener method here runs in response to a tap on an adapter row.
 */
class ChallengesSeeFragment : ToolbarFragment(), DiscoverClickListener {
    /**
     * Nullable so onDestroy can release it, which is why every later access goes through a safe
     * call.
     */
    private var binding: DiscoverChallengesSeeFragmentBinding? = null
    private val viewModel: DiscoverViewModel by viewModel()
    private var challengesAdapter: ChallengesAdapter? = null
    private var hashtag: String? = null
    private var discoverAnalyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val userStorage: UserStorage by inject()
    /**
     * Read by the scroll listener through isLoading() to block another page request while one is
     * in flight; only loadMoreItems sets it to true.
     */
    private var isLoading = false
    /**
     * Sent as the page size of every request, so each response holds at most 50 rails.
     */
    private val pageSize: Int = 50
    private var currentPage = 1
    private val analyticsInteractor: DiscoverAnalyticsInteractor by inject()
    /**
     * A Lazy resolved through Koin with the "config_module" qualifier; the ConfigManager is looked
     * up on the first .value access, here in onCreate, not when the fragment is built.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val configStorage: ConfigStorage by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hashtag = arguments?.getString("id")
        // The analytics callback is copied only when the config model has one, so
        // discoverAnalyticsCallback may stay null and is passed as null to the screen tracking in
        // onViewCreated.
        configManager.value.configModel.qpAnalyticsCallback?.let {
            discoverAnalyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DiscoverChallengesSeeFragmentBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let { setToolbar(it) }
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }


    /**
     * Clears the binding, adapter, hashtag and analytics references when the fragment itself is
     * destroyed, not when only its view is. Any view-state emission after this finds a null
     * binding and changes nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        challengesAdapter = null
        hashtag = null
        discoverAnalyticsCallback = null
        firebaseAnalytics = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtHeader?.setText(getString(com.qp.presentation.discover.R.string.qp_discover_trending_challenges))
        // The header colour comes from the activity's primary colour string; Color.parseColor
        // throws if that string is null or not a valid colour.
        txtHeader?.setTextColor(Color.parseColor(activity?.getPrimaryColor()))
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        // The adapter is given the stored config response and the config model so its rows can
        // render from the same configuration this fragment uses for deep links.
        challengesAdapter = ChallengesAdapter(
            activity,
            userStorage,
            configStorage.configResponse,
            configManager.value.configModel
        )
            .apply {
                setListener(this@ChallengesSeeFragment)
            }
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.qpDiscoverRecyclerView?.layoutManager = layoutManager
        binding?.qpDiscoverRecyclerView?.adapter = challengesAdapter
        // Paging hook: PageScrollListener asks isLastPage and isLoading before it calls
        // loadMoreItems near the end of the list.
        binding?.qpDiscoverRecyclerView?.addOnScrollListener(object :
            PageScrollListener(layoutManager) {

            // Always false, so the only thing that stops more loading is the check inside
            // loadMoreItems.
            override fun isLastPage(): Boolean {
                return false
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            // If the guard passes, the flag is set first so that scroll events arriving during the
            // request do not trigger a second call, and the progress bar stays visible until a
            // Success state hides it.
            override fun loadMoreItems() {
                // The total page count is never set, so no further page is requested.
                if (currentPage < 0) {
                    isLoading = true
                    currentPage += 1
                    binding?.qpDiscoverProgressBar?.visibility = View.VISIBLE
                    getAllChallenge()
                }
            }

            override fun onItemIsFirstVisibleItem(index: Int) {
            }
        })
        // Starts the first load as soon as the view exists; the adapter must already be attached
        // so that Success results have a place to go.
        getAllChallenge()
        setupBackListeners()
        // Screen tracking runs in its own coroutine so it does not hold up view setup; it is
        // passed the callback picked up in onCreate.
        lifecycleScope.launch {
            analyticsInteractor.sendScreenViewEvent(
                firebaseAnalytics, null, null, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName,
                "ChallengesSeeAll"
            ) { discoverAnalyticsCallback?.screenView(it) }
        }
    }


    override fun onProfileClick(position: Int, userId: String) {
    }

    override fun onItemClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>,
    ) {
    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {
    }

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {
    }

    /**
     * Opens the timeline deep link for a category video, sending the category id under the USER_ID
     * key, "all video" as the source and the tapped position.
     */
    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {
        context?.startActivity(
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).setData(
                Uri.parse(
                    context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_timeline)
                        ?.let {
                            // getRedirectionUri turns the scheme resource into the final link
                            // using the config model's app context; if the context is gone, the
                            // string and so the URI data are null.
                            it.getRedirectionUri(configManager.value.configModel?.appContext)
                        }
                )
            ).putExtra(
                "USER_ID",
                data.categoryId
            )
                .putExtra("from", "all video")
                .putExtra(
                    "VIDEO_POSITION", position
                )
        )
    }

    override fun onVideoItemClick(position: Int, data: RailItem) {
    }

    /**
     * Same timeline launch as the category-item overload, but the raw string is sent as USER_ID
     * and the source is marked "category".
     */
    override fun onVideoItemClick(position: Int, data: String) {
        context?.startActivity(
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).setData(
                Uri.parse(
                    context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_timeline)
                        ?.let {
                            it.getRedirectionUri(configManager.value.configModel?.appContext)
                        }
                )
            ).putExtra(
                "USER_ID",
                data
            )
                .putExtra("from", "category")
                .putExtra(
                    "VIDEO_POSITION", position
                )
        )
    }

    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {
    }

    override fun onJoin(position: Int, title: String) {
        // Logged-in users go on to the creator flow with the tapped title; everyone else gets the
        // login/signup dialog tagged with "Discover" as the source.
        if (userStorage.userDataInfo?.isUserLoggedIn == true) openCreatorWithHashtag(title) else activity?.dialogInLoginSignupCase(
            configManager,
            "Discover"
        )
    }

    private fun openCreatorWithHashtag(tag: String) {
        // When getInviteOnlyCreation returns false, only a long toast is shown and no activity
        // starts. The creator screen opens only when it returns true.
        if (!userStorage.inviteOnlyCreation) {
            DialogUtil.showLongToast(
                requireContext(),
                resources.getString(R.string.qp_comman_ristricted_to_authorizeed_users_only)
            )
        } else {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW
                ).setPackage(
                    context?.packageName
                )
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    ).setData(
                        Uri.parse(
                            context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_creator)
                                ?.let {
                                    // The tag is sent with a leading hash, so a title "dance"
                                    // arrives as "#dance" under hashtag_title.
                                    it.getRedirectionUri(configManager.value.configModel?.appContext)
                                }
                        )
                    ).putExtra("hashtag_title", "#${tag}")
            )
        }
    }

    override fun onHashtag(position: Int, hashtag: String) {
    }

    override fun onFreshArrival(position: Int, data: RailItem) {
    }

    /**
     * Opens the hashtag challenge screen for the tapped challenge, passing its id as hashtag_id.
     */
    override fun onChallenges(position: Int, hashtag: String) {
        context?.startActivity(
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).setData(
                Uri.parse(
                    context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_hashtag_challenge)
                        ?.let {
                            it.getRedirectionUri(configManager.value.configModel.appContext)
                        }
                )
            ).putExtra("hashtag_id", hashtag)

        )
    }

    /**
     * Starts the player on the tapped video of a challenge rail, choosing the vertical or standard
     * timeline scheme from a process-wide flag in DataHolder.
     */
    override fun onChallengesVideo(position: Int, data: List<VideoInfo>, id: String) {
        val intent = if (DataHolder.isVerticalPlayer) {
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).setData(
                Uri.parse(
                    context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_timeline_vertical)
                        ?.let {
                            it.getRedirectionUri(configManager.value.configModel?.appContext)
                        }
                )
            )
        } else {
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).setData(
                Uri.parse(
                    context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_timeline)
                        ?.let {
                            it.getRedirectionUri(configManager.value.configModel?.appContext)
                        }
                )
            )
        }
        // The video list goes to the player through the shared DataHolder, not the intent, so it
        // has to be set before startActivity; ArrayList(data) copies the list so later changes to
        // the caller's list do not reach it.
        DataHolder.detailData = ArrayList(data)
        intent.putExtra("hashtag_id", id)
            .putExtra("VIDEO_POSITION", position)
        context?.startActivity(intent)
    }

    /**
     * Both toolbar back icons forward to the activity's back handling, and each click is first
     * reported to ViewInstrumentation.
     */
    private fun setupBackListeners() {
        imgBack?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            activity?.onBackPressed()
        }
        signupToolbarBackImage?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            activity?.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String) =
            ChallengesSeeFragment().apply {
                // The hashtag goes into the arguments, so an instance the system rebuilds keeps
                // it; onCreate reads it back.
                arguments = Bundle().apply { putString("id", id) }
            }
    }

    private fun executeChallengesRailApi(): StateFlow<CurationDetailViewState> {
        // A null hashtag is sent as an empty string. Every request asks for page 1 with up to 50
        // items, whatever the current value of currentPage.
        return viewModel.getCurationDataById(CategoryParams(hashtag ?: "", pageSize, 1))
    }

    /**
     * Each call starts a new collector. A StateFlow's collect never completes, so the collector
     * keeps running until lifecycleScope is cancelled when the fragment is destroyed.
     */
    private fun getAllChallenge() {
        lifecycleScope.launch {
            executeChallengesRailApi().collect { onChallengesRailRailApiViewState(it) }
        }
    }

    /**
     * Loading hides the list as INVISIBLE rather than GONE, so its layout space is kept while the
     * shimmer shows. Success and Failure both restore the list.
     */
    private fun onChallengesRailRailApiViewState(state: CurationDetailViewState) {
        if (state is CurationDetailViewState.Loading) {
            binding?.qpDiscoverCardShimmerView?.visibility = View.VISIBLE
            binding?.qpDiscoverRecyclerView?.visibility = View.INVISIBLE
            binding?.qpDiscoverCardShimmerView?.startShimmer()
        } else if (state is CurationDetailViewState.Success) {
            showRecyclerHideShimmer()
            val widgetData = state.widgetData
            // Rows are added only when the status code equals DATA_FOUND and the inner list is
            // non-empty; any other status or an empty list leaves the adapter as it was.
            if (widgetData.statusCode == HttpStatus.DATA_FOUND.value) {
                val items = widgetData.data.data
                if (!items.isNullOrEmpty()) {
                    challengesAdapter?.add(items)
                }
            }
            // The progress bar is hidden on every Success, including ones that add no rows, but
            // not on Failure.
            binding?.qpDiscoverProgressBar?.visibility = View.GONE
        } else if (state is CurationDetailViewState.Failure) {
            showRecyclerHideShimmer()
        }
    }

    private fun showRecyclerHideShimmer() {
        binding?.qpDiscoverCardShimmerView?.visibility = View.INVISIBLE
        binding?.qpDiscoverRecyclerView?.visibility = View.VISIBLE
        // The shimmer is stopped only if it was started, so a Failure that arrives with no Loading
        // before it does not call stopShimmer.
        if (binding?.qpDiscoverCardShimmerView?.isShimmerStarted == true) {
            binding?.qpDiscoverCardShimmerView?.stopShimmer()
        }
    }

}
