/*
 * Shows a vertical list of category widgets for one content id and opens a player screen when an
 * item is tapped. Once the view exists, onViewCreated sets up the RecyclerView and adapter and
 * collects the view model's StateFlow. A shimmer placeholder shows while loading, and widget data
 * goes to the adapter on success. The fragment is also the adapter's click listener, but only
 * category "see all", category video and challenge video clicks act. Those clicks start timeline
 * deep links limited to this app's own package. The analytics callback read in onCreate is used
 * later by the screen-view event in onViewCreated.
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
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.activity.AllCategoriesActivity
import com.qp.discover.adapter.AllCategoryAdapter
import com.qp.discover.analytics.DiscoverAnalyticsInteractor
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.AllCategoriesViewModel
import com.qp.discover.viewState.CurationViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverAllCategoriesFragmentBinding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import kotlin.jvm.JvmStatic

class AllCategoriesFragment : Fragment(), DiscoverClickListener {
    /**
     * Created in onViewCreated and cleared in onDestroy, so every use goes through a safe call.
     */
    private var adapter: AllCategoryAdapter? = null
    private val viewModel by viewModel<AllCategoriesViewModel>()
    /**
     * Set in onCreateView and released in onDestroy; the safe calls elsewhere turn into no-ops
     * when it is null.
     */
    private var binding: DiscoverAllCategoriesFragmentBinding? = null
    /**
     * Read in onCreate from the arguments newInstance sets; onViewCreated sends an empty id when
     * it is still null.
     */
    private var contentId: String? = null
    private var analyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val analyticsInteractor: DiscoverAnalyticsInteractor by inject()
    /**
     * Koin lazy bound to the "config_module" qualifier; it is first resolved when onCreate reads
     * value.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val userStorage by inject<UserStorage>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = arguments?.getString("id")
        // If the config has no callback, the field stays null and the screen-view event receives
        // null.
        configManager.value.configModel.qpAnalyticsCallback?.let { callback ->
            this.analyticsCallback = callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscoverAllCategoriesFragmentBinding.inflate(inflater, container, false)
        // The !! cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and nulling these fields after super.onDestroy drops the fragment's references
        // to views, adapter and config objects.
        binding?.unbind()
        binding = null
        adapter = null
        contentId = null
        analyticsCallback = null
        firebaseAnalytics = null
    }

    /**
     * This method sets up the back button for the Qp Discover app bar.
     * It sets an OnClickListener on the back button which triggers the activity's back press when clicked.
     */
    private fun setupBackButton() {
        // Nothing is registered when the binding, app bar or image is missing.
        binding?.qpDiscoverAppBar?.qpSignupToolbarBackImage?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String): AllCategoriesFragment {
            val fragment = AllCategoriesFragment()
            fragment.arguments = Bundle().apply { putString("id", id) }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        // Passing this as the listener routes every adapter click to the overrides below.
        adapter = AllCategoryAdapter(activity)
        adapter?.setListener(this)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.qpDiscoverRecyclerView?.layoutManager = layoutManager
        binding?.qpDiscoverRecyclerView?.adapter = adapter
        // The StateFlow never completes, so this collection runs until lifecycleScope is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            executeAllCategoriesApi(contentId ?: "").collect { state ->
                onAllCategoriesApiViewState(state)
            }
        }

        setupBackButton()

        // This runs in its own coroutine so the screen-view event is not stuck behind the
        // never-ending collect above.
        lifecycleScope.launch {
            analyticsInteractor.sendScreenViewEvent(
                firebaseAnalytics, null, null, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName,
                "CategoryDetail"
            ) { analyticsCallback?.screenView(it) }
        }
    }

    /**
     * A new collector of the returned StateFlow first receives its current value, then each later
     * state.
     */
    private fun executeAllCategoriesApi(id: String): StateFlow<CurationViewState> {
        return viewModel.getCurationDataById(id)
    }

    /**
     * Loading hides the list with INVISIBLE, so it keeps its layout space, and starts the shimmer.
     * Success passes the widget data to the adapter before revealing the list. Failure only
     * reveals the list. Any other state changes nothing.
     */
    private fun onAllCategoriesApiViewState(state: CurationViewState) {
        if (state is CurationViewState.Loading) {
            binding?.qpDiscoverCardShimmerView?.visibility = View.VISIBLE
            binding?.qpDiscoverRecyclerView?.visibility = View.INVISIBLE
            binding?.qpDiscoverCardShimmerView?.startShimmer()
        } else if (state is CurationViewState.Success) {
            val widgetResponse: WidgetResponse = state.widgetResponse
            adapter?.add(widgetResponse.data)
            showContent()
        } else if (state is CurationViewState.Failure) {
            showContent()
        }
    }

    /**
     * Displays content and stops shimmer effect
     */
    private fun showContent() {
        binding?.qpDiscoverCardShimmerView?.visibility = View.INVISIBLE
        binding?.qpDiscoverRecyclerView?.visibility = View.VISIBLE

        // The guard avoids stopping a shimmer that never started, for example when Success or
        // Failure arrives without a prior Loading.
        if (binding?.qpDiscoverCardShimmerView?.isShimmerStarted == true) {
            binding?.qpDiscoverCardShimmerView?.stopShimmer()
        }
    }

    /**
     * These listener callbacks are required by DiscoverClickListener and do nothing on this
     * screen.
     */
    override fun onJoin(position: Int, item: String) {

    }

    override fun onVideoItemClick(position: Int, data: String) {

    }

    override fun onChallenges(position: Int, data: String) {

    }

    override fun onHashtag(position: Int, data: String) {

    }

    override fun onVideoItemClick(position: Int, data: RailItem) {

    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {

    }

    /**
     * The host must be AllCategoriesActivity; any other activity, or a null one, makes this cast
     * throw.
     */
    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {
        (activity as AllCategoriesActivity).loadSelectedCategory(data)
    }

    /**
     * Builds an implicit VIEW intent confined to this package and flagged NEW_TASK.
     * DataHolder.isVerticalPlayer picks the vertical or standard timeline scheme string, and
     * either is expanded through getRedirectionUri with the configured app context.
     */
    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {
        val intent =
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (DataHolder.isVerticalPlayer) {
            val verticalScheme =
                context?.getString(R.string.qp_presentation_scheme_timeline_vertical)
            intent.data =
                Uri.parse(
                    verticalScheme?.getRedirectionUri(
                        configManager.value.configModel?.appContext
                    )
                )

        } else {
            val deeplinkScheme =
                context?.getString(R.string.qp_presentation_scheme_timeline)
            intent.data =
                Uri.parse(
                    deeplinkScheme?.getRedirectionUri(
                        configManager.value.configModel?.appContext
                    )
                )


        }
        // These extras tell the opened screen that it came from a category, which category it was
        // and which position was tapped.
        intent.putExtra("from", "category")
        intent.putExtra("category_id", data.categoryId)
        intent.putExtra("category_name", data.categoryName)
        intent.putExtra("VIDEO_POSITION", position)
        context?.startActivity(intent)

    }

    override fun onItemClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {

    }

    override fun onFreshArrival(position: Int, data: RailItem) {

    }

    override fun onProfileClick(position: Int, userId: String) {

    }

    override fun onChallengesVideo(
        position: Int,
        data: List<VideoInfo>,
        id: String
    ) {
        // Unlike onVideoItemClick, this always uses the standard timeline scheme and ignores
        // DataHolder.isVerticalPlayer.
        val intent = Intent(Intent.ACTION_VIEW)
            .setPackage(context?.packageName)
            .setData(
                Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_timeline)?.getRedirectionUri(
                        configManager.value.configModel?.appContext,
                    )
                )
            )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The video list goes through the shared DataHolder as an ArrayList copy rather than as an
        // intent extra. Only the hashtag id and the position travel in the intent.
        DataHolder.detailData = (data as MutableList<VideoInfo>).toCollection(ArrayList())
        intent.putExtra("hashtag_id", id)
        intent.putExtra("VIDEO_POSITION", position)
        context?.startActivity(intent)
    }

    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {

    }
}
