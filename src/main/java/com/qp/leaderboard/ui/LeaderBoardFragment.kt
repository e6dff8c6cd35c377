/*
 * Shows the leaderboard for one hashtag challenge and routes taps on its entries to other screens.
 * It reads the hashtag id from the host activity's intent and collects view states from
 * LeaderBoardViewModel. Those states drive the shimmer placeholder, the header title and image,
 * and the video list. Two collectors pass analytics events from LeaderBoardAnalyticsInteractor to
 * the backend and to the host app's callback. Video and profile taps become in-app deep-link
 * intents built from ConfigManager settings.
 */
package com.qp.leaderboard.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.leaderboard.LeaderboardParams
import com.qp.leaderboard.R
import com.qp.leaderboard.adapter.LeaderBoardAdapter
import com.qp.leaderboard.analytics.LeaderBoardAnalyticsInteractor
import com.qp.leaderboard.databinding.LeaderboardFragmentBinding
import com.qp.leaderboard.interfaces.LeaderBoardClickListener
import com.qp.leaderboard.viewModel.LeaderBoardViewModel
import com.qp.leaderboard.viewState.LeaderboardViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.net.ConnectException
import java.net.UnknownHostException

class LeaderBoardFragment : Fragment(), LeaderBoardClickListener {

    /**
     * Set in onCreateView and cleared in onDestroy; every view access goes through binding with
     * safe calls, so work that runs while it is null touches no views.
     */
    private var _binding: LeaderboardFragmentBinding? = null
    private val binding get() = _binding
    private val viewModel: LeaderBoardViewModel by viewModel()
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: LeaderBoardAdapter? = null
    /**
     * Set only when the activity intent carries a non-empty hashtag_id; it is forwarded to the
     * timeline screen on video taps and stays null otherwise.
     */
    private var hashtagId: String? = null
    /**
     * Resolved through the "config_module" Koin qualifier; it supplies the analytics objects,
     * feature flags and the app context used for redirection URIs.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject(
        ConfigManager::class.java,
        named("config_module")
    )
    private var analyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val analyticsInteractor: LeaderBoardAnalyticsInteractor by inject()
    private val userStorage: UserStorage by inject()

    /**
     * Reads analytics objects from config before any view exists, so the collectors started in
     * onViewCreated already see the host callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.firebaseAnalytics = configManager.configModel.firebaseAnalytics
        // A null callback leaves the field unchanged, so leaderboard events are then dropped by
        // the collector in onViewCreated.
        configManager.configModel.qpAnalyticsCallback?.let { callback ->
            analyticsCallback = callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = LeaderboardFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops every view, adapter and analytics reference the fragment held, so nothing outlives the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        _binding = null
        layoutManager = null
        adapter = null
        hashtagId = null
        analyticsCallback = null
        firebaseAnalytics = null
    }

    /**
     * Both branches build the same intent, restricted to this app's package. They differ only in
     * the scheme resource: the vertical timeline when DataHolder.isVerticalPlayer is true, the
     * regular one otherwise.
     */
    override fun onVideoItemClick(position: Int, videoId: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(context?.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The shared detail list is replaced with a fresh empty list before the timeline screen
        // opens.
        DataHolder.detailData = ArrayList()
        when (DataHolder.isVerticalPlayer) {
            true -> {
                intent.data = Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_timeline_vertical)?.let {
                        it.getRedirectionUri(configManager.configModel.appContext)
                    }
                )
                intent.putExtra("hashtag_id", hashtagId)
                intent.putExtra("VIDEO_POSITION", position)
                context?.startActivity(intent)
            }

            false -> {
                intent.data = Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_timeline)?.let {
                        it.getRedirectionUri(configManager.configModel.appContext)
                    }
                )
                intent.putExtra("hashtag_id", hashtagId)
                intent.putExtra("VIDEO_POSITION", position)
                context?.startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is passed as the top view so full-screen mode can adjust it for the system
        // bars.
        context?.let {
            it.enableFullScreen(rootView = view,
                parentLayout = binding?.toolbarLayout)
        }
        val intent = activity?.intent
        val hashtagExtra = intent?.getStringExtra("hashtag_id")
        // The leaderboard is requested only when the extra is present and non-empty. For example,
        // an empty hashtag_id means no request, no loading state and an empty list.
        if (!hashtagExtra.isNullOrEmpty()) {
            intent?.extras?.let { bundle ->
                val id = bundle.getString("hashtag_id") ?: ""
                hashtagId = id
                val params = LeaderboardParams(id)
                // Collection runs in the fragment's lifecycleScope and feeds each emitted state to
                // onLeaderBoardViewState.
                lifecycleScope.launch {
                    executeLeaderBoardList(params).collect { state -> onLeaderBoardViewState(state) }
                }
            }
        }
        // The fragment registers itself as click listener, so row taps arrive at onVideoItemClick
        // and onProfileClick.
        adapter = LeaderBoardAdapter(userStorage)
        adapter?.setOnClickListener(this)
        layoutManager = LinearLayoutManager(context)
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        binding?.qpLeaderboardRecyclerView?.layoutManager = layoutManager
        binding?.qpLeaderboardRecyclerView?.adapter = adapter
        setupBackButton()
        // Forwards the leaderboard screen event to the backend and to the host app's callback
        lifecycleScope.launch {
            val user = userStorage.userDataInfo
            analyticsInteractor.sendScreenViewEvent(
                firebaseAnalytics, "ChallengeDetail", "NA", user?.email.orEmpty(), user?.userName.orEmpty(), "LeaderBoard"
            ) { event ->
                sendAnalyticsEvent(event)
                analyticsCallback?.screenView(event)
            }
        }
        // Runs after setupBackButton so that in vertical-player mode the regular back button is
        // hidden and the vertical one takes over.
        setupVerticalBackButton()
    }

    private fun executeLeaderBoardList(params: LeaderboardParams) =
        viewModel.getLeaderBoard(params)

    /**
     * Loading shows and starts the shimmer; Success and Failure both stop and hide it before doing
     * their own work.
     */
    private fun onLeaderBoardViewState(state: LeaderboardViewState) {
        when (state) {
            is LeaderboardViewState.Initial -> Unit
            is LeaderboardViewState.Loading -> {
                binding?.shimmerLeaderBoard?.visibility = View.VISIBLE
                binding?.shimmerLeaderBoard?.startShimmer()
            }

            is LeaderboardViewState.Success -> {
                binding?.shimmerLeaderBoard?.visibility = View.GONE
                binding?.shimmerLeaderBoard?.stopShimmer()
                val challenge = state.leaderBoardList.data.challenge
                // The title is the qp_common_hash string resource followed by the challenge title.
                val title = getString(R.string.qp_common_hash) + challenge.title
                binding?.qpLeaderboardTitleTop?.text = title
                binding?.qpLeaderboardUserImgTop?.setImageURI(challenge.image)
                val videos = state.leaderBoardList.data.videos
                // Videos are handed to the adapter's add method after the header is filled.
                adapter?.add(videos)
            }

            is LeaderboardViewState.Failure -> {
                binding?.shimmerLeaderBoard?.visibility = View.GONE
                binding?.shimmerLeaderBoard?.stopShimmer()
                val throwable = state.throwable
                // Connectivity errors are not reported to the user
                if (throwable !is UnknownHostException && throwable !is ConnectException) {
                    Timber.e(throwable)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.qp_common_generic_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Events reach the backend only while the isAnalyticsEvents config flag is on. Each one is
     * sent as its event name and params wrapped in an AnalyticsEventsRequest.
     */
    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.configModel.isAnalyticsEvents) {
            viewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    /**
     * Each tap is first passed to Conviva's ViewInstrumentation, then handed to the activity's
     * back handling.
     */
    private fun setupBackButton() {
        binding?.qpLeaderboardBack?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            activity?.onBackPressed()
        }
    }

    /**
     * Does nothing unless DataHolder.isVerticalPlayer is true. In that case it hides the regular
     * back button, makes the vertical one fully opaque and gives it the same instrumented back
     * action.
     */
    private fun setupVerticalBackButton() {
        if (DataHolder.isVerticalPlayer) {
            binding?.qpLeaderboardBack?.visibility = View.GONE
            binding?.qpLeaderboardBackVertical?.visibility = View.VISIBLE
            binding?.qpLeaderboardBackVertical?.alpha = 1.0f
            binding?.qpLeaderboardBackVertical?.setOnClickListener {
                ViewInstrumentation.onClick(it)
                activity?.onBackPressed()
            }
        }
    }

    override fun onProfileClick(position: Int, userId: String) {
        // With the default profile enabled, a profile deep link is opened with the user id as
        // USER_ID. Otherwise the id goes to the host's login callback, and nothing happens when
        // that callback is null.
        if (configManager.configModel.isDefaultProfile) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(context?.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.parse(
                context?.getString(R.string.qp_presentation_scheme_profile)?.let {
                    it.getRedirectionUri(configManager.configModel.appContext)
                }
            )
            intent.data = uri
            intent.putExtra("USER_ID", userId)
            context?.startActivity(intent)
        } else {
            configManager.configModel.loginCallback?.onUserProfileClick(userId)
        }
    }
}
