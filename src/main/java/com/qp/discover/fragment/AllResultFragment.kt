/*
 * Runs one keyword search across four sections (videos, hashtags, challenges and profiles) and
 * shows each section in its own list. onViewCreated builds the adapters and layout managers, then
 * launches four coroutines. Each coroutine asks DiscoverViewModel for a StateFlow and sends every
 * emitted state to that section's handler. A handler toggles the section's shimmer and group, adds
 * items to the adapter, sets hasResults when it found data and bumps responseCount.
 * updateNoDataVisibility combines those two shared fields to show the empty message. Item taps
 * arrive through DiscoverClickListener and start ACTION_VIEW intents limited to this app's
 * package, while "See All" taps go to the listener given to newInstance.
 */
package com.qp.discover.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.AllSearchResultHashtagAdapter
import com.qp.discover.adapter.ChallengesAllSearchAdapter
import com.qp.discover.adapter.ProfileAdapter
import com.qp.discover.adapter.VideoAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.interfaces.OnSeeAllClickListener
import com.qp.discover.utils.SeeAllType
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewState.ChallengesViewState
import com.qp.discover.viewState.HashtagViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.databinding.DiscoverFragmentAllResultBinding
import com.qp.presentation.hashtag.R
import com.qp.presentation.listeners.HomeCallbackListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.gone
import com.qp.presentation.utils.extensions.visible
import com.qp.presentation.utils.viewState.AllVideoViewState
import com.qp.presentation.utils.viewState.DiscoverViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * AllResultFragment displays multiple sections (videos, hashtags, challenges, profiles)
 * using corresponding adapters and manages "See All" navigation via a callback.
 */
class AllResultFragment : Fragment(), DiscoverClickListener {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every use goes through ?., so a state
     * that arrives after clearing changes nothing on screen.
     */
    var binding: DiscoverFragmentAllResultBinding? = null

    // Adapters
    private var videoAdapter: VideoAdapter? = null
    private var hashtagAdapter: AllSearchResultHashtagAdapter? = null
    private var challengesAdapter: ChallengesAllSearchAdapter? = null
    private var profileAdapter: ProfileAdapter? = null
    /**
     * Set only by newInstance. If the fragment is created any other way this stays null, and the
     * "See All" buttons do nothing.
     */
    private var seeAllListener: OnSeeAllClickListener? = null

    // Callbacks
    private var homeCallbackListener: HomeCallbackListener? = null

    // Response tracking
    private var responseCount = 0
    /**
     * Becomes true as soon as any section adds at least one item. It is set back to false only
     * when the view is created again, so the empty message cannot reappear while the view lives.
     */
    private var hasResults = false
    /**
     * One Success or Failure is counted per section, so four counted answers are needed before the
     * empty message can show.
     */
    private val responseThreshold = 4 // 4 sections expected

    // Search parameters
    private var keyword: String? = null
    /**
     * limit and offset are never changed here, so all four requests ask for the same first page of
     * up to 10 items.
     */
    private var limit = 10
    private var offset = 1

    // ===== Static factory for creating new instances =====
    companion object {
        /**
         * Builds the fragment with its search keyword and the receiver for "See All" taps.
         */
        fun newInstance(
            keyword: String,
            seeAllListener: OnSeeAllClickListener
        ) = AllResultFragment().apply {
            // Held in the arguments. onViewCreated reads it when building the four requests and
            // falls back to an empty string if it is null.
            arguments = Bundle().apply { putString("keyword", keyword) }
            this.seeAllListener = seeAllListener
        }
    }

    // ===== Lifecycle methods =====
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the Fragment attaches the returned root
        // itself.
        binding = DiscoverFragmentAllResultBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = arguments?.getString("keyword")
        responseCount = 0
        hasResults = false

        // ===== Profile Section =====
        // Purpose: display searched profiles
        profileAdapter = ProfileAdapter(requireContext()).apply { setListener(this@AllResultFragment) }
        // Two spans in horizontal orientation give two rows that scroll sideways. For example, 10
        // profiles fill 5 columns of 2.
        binding?.qpDiscoverProfileRecyclerView?.layoutManager = GridLayoutManager(context, 2).apply { orientation = RecyclerView.HORIZONTAL }
        binding?.qpDiscoverProfileRecyclerView?.adapter = profileAdapter

        // ===== Hashtag Section =====
        // Purpose: display searched hashtags
        hashtagAdapter = AllSearchResultHashtagAdapter(activity).apply { setListener(this@AllResultFragment) }
        // Same two-row sideways grid as profiles. For example, 7 hashtags fill 4 columns, and the
        // last column holds one item.
        binding?.qpDiscoverHashtagRecyclerView?.layoutManager = GridLayoutManager(context, 2).apply { orientation = RecyclerView.HORIZONTAL }
        binding?.qpDiscoverHashtagRecyclerView?.adapter = hashtagAdapter

        // Both config values are read once here and handed to the challenges adapter.
        // configManager is a Lazy, so .value resolves it on first access.
        val configResponse = configStorage.configResponse
        val configModel = configManager.value.configModel

        // ===== Challenges Section =====
        // Purpose: display found challenges
        challengesAdapter = ChallengesAllSearchAdapter(requireContext(), true, userStorage, configResponse, configModel).apply { setListener(this@AllResultFragment) }
        // Challenges use a single horizontal row instead of a two-row grid.
        binding?.qpDiscoverChallengeRecyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding?.qpDiscoverChallengeRecyclerView?.adapter = challengesAdapter

        // Disable parent scroll when touching challenge list
        binding?.qpDiscoverChallengeRecyclerView?.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                // On ACTION_DOWN the list asks its parent chain not to intercept, so a sideways
                // swipe stays with the challenge list instead of the enclosing scroller. Returning
                // false leaves the gesture to the RecyclerView's normal handling.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        binding?.qpDiscoverChallengeRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }
                // Intercept never returns true, so these callbacks have no work to do.
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
        )

        // ===== Video Section =====
        // Purpose: display searched videos in grid layout
        videoAdapter = VideoAdapter(requireActivity()).apply { setListener(this@AllResultFragment) }
        // Uses the same flag that later picks the player scheme: 3 columns when it is set,
        // otherwise 2. For example, 10 videos make 4 rows (the last holding 1) or 5 full rows.
        binding?.qpDiscoverVideosRecyclerView?.layoutManager = if (DataHolder.isVerticalPlayer) {
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        } else {
            GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        }
        binding?.qpDiscoverVideosRecyclerView?.adapter = videoAdapter

        // ===== Fetch search results from ViewModel =====
        val videosRequest = DiscoverRequest(keyword ?: "", "", limit, offset)
        // Each section is collected in its own coroutine, so one slow request doesn't hold back
        // the others. The view's lifecycleScope cancels all four when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            executeVideosApi(videosRequest).collect { onVideosApiViewState(it) }
        }

        // Each section gets its own request object with the same keyword, limit and offset.
        val hashtagRequest = DiscoverRequest(keyword ?: "", "", limit, offset)
        viewLifecycleOwner.lifecycleScope.launch {
            executeHashtagSearch(hashtagRequest).collect { onHashtagSearchViewState(it) }
        }

        val profileRequest = DiscoverRequest(keyword ?: "", "", limit, offset)
        viewLifecycleOwner.lifecycleScope.launch {
            executeProfileRailApi(profileRequest).collect { onProfileRailApiViewState(it) }
        }

        val challengesRequest = DiscoverRequest(keyword ?: "", "", limit, offset)
        viewLifecycleOwner.lifecycleScope.launch {
            executeChallengesSearchApi(challengesRequest).collect { onChallengesSearchApiViewState(it) }
        }

        // Setup "See All" click listeners
        setSeeAllClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /**
     * Adapters, the host callback and the keyword are dropped together with the binding. Later
     * callbacks then find null and skip their work.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        videoAdapter = null
        hashtagAdapter = null
        challengesAdapter = null
        profileAdapter = null
        homeCallbackListener = null
        keyword = null
    }

    /**
     * Resolved lazily through Koin on first access, which in practice happens inside onViewCreated
     * or the click handlers.
     */
    private val userStorage: UserStorage by inject()
    /**
     * Kept as an explicit Lazy under the "config_module" qualifier. Callers read it through .value
     * each time, and it is also passed whole to the login dialog helper.
     */
    private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val blockedUserStorage: BlockedUserStorage by KoinJavaComponent.inject(BlockedUserStorage::class.java)
    /**
     * Fragment-scoped view model. All four searches share this instance and its result flows.
     */
    private val viewModel: DiscoverViewModel by viewModel()
    private val configStorage: ConfigStorage by inject()

    /**
     * Only an Activity context is checked. If the host doesn't implement HomeCallbackListener, the
     * attach fails with a ClassCastException. For any other context the listener stays null and
     * redirectToMyProfile is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            val hostActivity: Activity = context
            homeCallbackListener = try {
                hostActivity as HomeCallbackListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$hostActivity must implement MyProfileClickListener")
            }
        }
    }

    // ===== Search requests =====
    private fun executeVideosApi(request: DiscoverRequest): StateFlow<AllVideoViewState> {
        // The video and challenge searches return the flow produced by the call itself. The
        // hashtag and profile searches start the call and then return a view model property.
        return viewModel.getAllVideosRailApi(request)
    }

    private fun executeHashtagSearch(request: DiscoverRequest): StateFlow<HashtagViewState> {
        // The request is started before the flow is handed back. Collection then begins with
        // whatever value the StateFlow currently holds.
        viewModel.getHashtagSearchResult(request)
        return viewModel.hashtagSearchRailApiResult
    }

    private fun executeProfileRailApi(request: DiscoverRequest): StateFlow<DiscoverViewState> {
        viewModel.getProfileRailApi(request)
        return viewModel.profileRailApiResult
    }

    private fun executeChallengesSearchApi(request: DiscoverRequest): StateFlow<ChallengesViewState> {
        return viewModel.getChallengesSearchApi(request)
    }

    // ===== Search results =====
    private fun onVideosApiViewState(state: AllVideoViewState) {
        // Loading shows the shimmer. Success and Failure each count once toward the threshold, and
        // any other state is ignored.
        when (state) {
            is AllVideoViewState.Loading -> binding?.qpDiscoverVideoRailShimmer?.visible()
            is AllVideoViewState.Success -> {
                binding?.qpDiscoverVideoRailShimmer?.gone()
                val allVideoInfo = state.allVideoInfo
                // Items are added only for DATA_FOUND. Any other code still counts as an answer
                // but leaves the group's visibility as it was.
                if (allVideoInfo.statusCode == HttpStatus.DATA_FOUND.value) {
                    // Videos whose userId appears in blockedByUserIds are removed. For example, 10
                    // videos with 3 from such users leave 7. If all of them are removed, the group
                    // is hidden even though the server returned data.
                    val blockedByUserIds = blockedUserStorage.blockedByUserIds
                    val videos = allVideoInfo.data.videos.toMutableList()
                        .filter { !blockedByUserIds.contains(it.userId) }
                        .toMutableList()
                    if (videos.isNotEmpty()) {
                        binding?.qpDiscoverVideosGroup?.visibility = View.VISIBLE
                        hasResults = true
                        videoAdapter?.add(videos)
                    } else {
                        binding?.qpDiscoverVideosGroup?.visibility = View.GONE
                    }
                }
                // Counted whether or not items were found, so a search with no videos still moves
                // toward the empty-state check.
                responseCount++
                updateNoDataVisibility()
            }
            is AllVideoViewState.Failure -> {
                binding?.qpDiscoverVideoRailShimmer?.gone()
                binding?.qpDiscoverVideosGroup?.visibility = View.GONE
                responseCount++
                updateNoDataVisibility()
            }
            else -> {}
        }
    }

    /**
     * This flow has no Loading branch here, so the hashtag section shows no shimmer.
     */
    private fun onHashtagSearchViewState(state: HashtagViewState) {
        when (state) {
            is HashtagViewState.Success -> {
                val hashtagInfo = state.hashtagInfo
                // Both a DATA_FOUND status and at least one hashtag are required. Otherwise only
                // the header is hidden.
                if (hashtagInfo.statusCode == HttpStatus.DATA_FOUND.value && hashtagInfo.data.size > 0) {
                    binding?.qpDiscoverHashtagGroup?.visibility = View.VISIBLE
                    hasResults = true
                    hashtagAdapter?.add(hashtagInfo.data)
                } else {
                    binding?.qpDiscoverHashtagHeader?.visibility = View.GONE
                }
                responseCount++
                updateNoDataVisibility()
            }
            is HashtagViewState.Failure -> {
                binding?.qpDiscoverHashtagHeader?.visibility = View.GONE
                responseCount++
                updateNoDataVisibility()
            }
            else -> {}
        }
    }

    /**
     * Loading shows the profile shimmer. That shimmer is hidden only after the result has been
     * applied and counted.
     */
    private fun onProfileRailApiViewState(state: DiscoverViewState) {
        when (state) {
            is DiscoverViewState.Loading -> binding?.qpDiscoverProfileShimmerView?.visible()
            is DiscoverViewState.Success -> {
                val discoverInfo = state.discoverInfo
                // The check needs at least one profile that passes the blocked filter below, so a
                // list made only of blocked users hides the group and leaves hasResults unset.
                if (discoverInfo.statusCode == HttpStatus.DATA_FOUND.value && discoverInfo.data.any { !blockedUserStorage.blockedByUserIds.contains(it.userId) }) {
                    binding?.qpDiscoverProfileGroup?.visibility = View.VISIBLE
                    hasResults = true
                    profileAdapter?.add(
                        discoverInfo.data.toMutableList()
                            .filter { !blockedUserStorage.blockedByUserIds.contains(it.userId) }
                            .toMutableList()
                    )
                } else {
                    binding?.qpDiscoverProfileGroup?.visibility = View.GONE
                }
                responseCount++
                updateNoDataVisibility()
                binding?.qpDiscoverProfileShimmerView?.gone()
            }
            is DiscoverViewState.Failure -> {
                binding?.qpDiscoverProfileGroup?.visibility = View.GONE
                binding?.qpDiscoverProfileShimmerView?.gone()
                responseCount++
                updateNoDataVisibility()
            }
            else -> {}
        }
    }

    /**
     * Same pattern as videos. The shimmer is hidden first, and the group is shown only for
     * DATA_FOUND with at least one challenge.
     */
    private fun onChallengesSearchApiViewState(state: ChallengesViewState) {
        when (state) {
            is ChallengesViewState.Loading -> binding?.qpDiscoverChallengeRailShimmer?.visible()
            is ChallengesViewState.Success -> {
                binding?.qpDiscoverChallengeRailShimmer?.gone()
                val challengesInfo = state.challengesInfo
                if (challengesInfo.statusCode == HttpStatus.DATA_FOUND.value && challengesInfo.data.isNotEmpty()) {
                    binding?.qpDiscoverChallengeGroup?.visibility = View.VISIBLE
                    hasResults = true
                    challengesAdapter?.add(challengesInfo.data.toMutableList())
                } else {
                    binding?.qpDiscoverChallengeGroup?.visibility = View.GONE
                }
                responseCount++
                updateNoDataVisibility()
            }
            is ChallengesViewState.Failure -> {
                binding?.qpDiscoverChallengeRailShimmer?.gone()
                binding?.qpDiscoverChallengeGroup?.visibility = View.GONE
                responseCount++
                updateNoDataVisibility()
            }
            else -> {}
        }
    }

    // ===== DiscoverClickListener callbacks =====
    override fun onProfileClick(position: Int, userId: String) {
        // With the default profile screen, tapping the signed-in user's own profile goes to the
        // host's profile screen, and any other user opens a deep link. Without it, the tap is
        // passed to the configured loginCallback, and nothing happens if that callback is null.
        if (configManager.value.configModel.isDefaultProfile) {
            if (userStorage.userDataInfo?.userId == userId) {
                homeCallbackListener?.redirectToMyProfile()
            } else {
                // setPackage keeps resolution inside this app. NEW_TASK lets the start work from
                // whatever context is current.
                val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK)
                // The profile scheme string is turned into a full URI by getRedirectionUri using
                // the configured appContext.
                val uri = Uri.parse(
                    context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_profile)?.let {
                        it.getRedirectionUri(configManager.value.configModel?.appContext)
                    }
                )
                intent.setData(uri)
                // The tapped user's id travels as the "USER_ID" extra.
                intent.putExtra("USER_ID", userId)
                context?.startActivity(intent)
            }
        } else {
            configManager.value.configModel.loginCallback?.onUserProfileClick(userId)
        }
    }

    /**
     * Opens the hashtag screen through its deep link and passes the raw hashtag text as
     * "hashtag_title".
     */
    override fun onHashtag(position: Int, hashtag: String) {
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.parse(
            context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_hashtag)?.let {
                it.getRedirectionUri(configManager.value.configModel?.appContext)
            }
        )
        intent.setData(uri)
        intent.putExtra("hashtag_title", hashtag)
        context?.startActivity(intent)
    }

    /**
     * Builds the URI with getRedirectionUri. The received value is passed as "hashtag_id".
     */
    override fun onChallenges(position: Int, hashtag: String) {
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.parse(
            context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_hashtag_challenge)?.let {
                it.getRedirectionUri(configManager.value.configModel.appContext)
            }
        )
        intent.setData(uri)
        intent.putExtra("hashtag_id", hashtag)
        context?.startActivity(intent)
    }

    /**
     * A logged-in user goes to the creator flow. Everyone else gets the login/signup dialog with
     * "Search" as its source label.
     */
    override fun onJoin(position: Int, title: String) {
        if (userStorage.userDataInfo?.isUserLoggedIn == true) {
            openCreatorWithHashtag(title)
        } else {
            activity?.dialogInLoginSignupCase(configManager, "Search")
        }
    }

    /**
     * This override and the empty ones below exist only because DiscoverClickListener declares
     * them.
     */
    override fun onFreshArrival(position: Int, data: RailItem) {
        // Not used in this screen
    }

    override fun onChallengesVideo(position: Int, data: List<VideoInfo>, id: String) {
        // Not used in this screen
    }

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {
        // Not used in this screen
    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {
        // Not used in this screen
    }

    override fun onVideoItemClick(position: Int, data: RailItem) {
        // Not used here
    }

    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {
        // Not used here
    }

    override fun onVideoItemClick(position: Int, data: String) {
        // Not used here
    }

    override fun onItemClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {
        // Not used here
    }

    /**
     * Opens the player at the tapped item. The scheme is vertical or standard, following the same
     * flag that chose the grid's column count.
     */
    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (DataHolder.isVerticalPlayer) {
            Uri.parse(
                context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_timeline_vertical)?.let {
                    it.getRedirectionUri(configManager.value.configModel?.appContext)
                }
            )
        } else {
            Uri.parse(
                context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_timeline)?.let {
                    it.getRedirectionUri(configManager.value.configModel?.appContext)
                }
            )
        }
        intent.setData(uri)

        // The adapter's whole current list is copied into a new ArrayList, so the player receives
        // every loaded video, not just the tapped one. If the adapter is null, the extra is null.
        intent.putExtra("video_item", videoAdapter?.getVideoList()?.let { ArrayList(it) })
        // Together with "video_item", this index tells the player which entry of the list to start
        // from.
        intent.putExtra("VIDEO_POSITION", position)
        intent.putExtra("CONTENT_ID", data.videoId)
        intent.putExtra("CONTENT_TITLE", data.title)
        intent.putExtra("CONTENT_OWNER_NAME", data.videoOwnerName)

        context?.startActivity(intent)
    }

    /**
     * When inviteOnlyCreation is false, a toast is shown and nothing opens. Only when it is true
     * does the creator screen open.
     */
    private fun openCreatorWithHashtag(hashtag: String) {
        if (!userStorage.inviteOnlyCreation) {
            DialogUtil.showLongToast(
                requireContext(),
                resources.getString(R.string.qp_comman_ristricted_to_authorizeed_users_only)
            )
            return
        } else {
            val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.parse(
                context?.getString(com.qp.presentation.discover.R.string.qp_presentation_scheme_creator)?.let {
                    it.getRedirectionUri(configManager.value.configModel?.appContext)
                }
            )
            intent.setData(uri)
            // A "#" is prefixed here, so "dance" becomes "#dance". onHashtag, by contrast, sends
            // the text unchanged.
            intent.putExtra("hashtag_title", "#$hashtag")
            context?.startActivity(intent)
        }
    }

    // ===== Show "no data" once every section has answered without results =====
    fun updateNoDataVisibility() {
        // Shows the message only when no section found anything and all four have answered. With 3
        // answers it stays hidden. Once any section has results it stays hidden, because
        // responseCount only grows and hasResults resets only when the view is recreated.
        val visibility = if (!hasResults && responseCount >= responseThreshold) View.VISIBLE else View.GONE
        binding?.qpDiscoverTvNoData?.visibility = visibility
    }

    // ===== Set "See All" click listeners =====
    private fun setSeeAllClickListeners() {
        // Each button sends its SeeAllType value. The listener decides what the full list screen
        // shows.
        binding?.qpDiscoverProfileSeeMore?.setOnClickListener { seeAllListener?.onSeeAllClick(SeeAllType.PROFILE.value) }
        binding?.qpDiscoverVideosSeeMore?.setOnClickListener { seeAllListener?.onSeeAllClick(SeeAllType.SEARCHED_VIDEO.value) }
        binding?.qpDiscoverHashtagSeeMore?.setOnClickListener { seeAllListener?.onSeeAllClick(SeeAllType.HASHTAG.value) }
        binding?.qpDiscoverChallengeSeeMore?.setOnClickListener { seeAllListener?.onSeeAllClick(SeeAllType.CHALLENGE.value) }
    }
}
