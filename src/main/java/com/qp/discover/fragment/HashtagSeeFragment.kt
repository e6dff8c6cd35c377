/*
 * Shows a vertical list of hashtags for one curation id, with a shimmer placeholder while it
 * loads. newInstance stores the id and title in the arguments. onCreate reads them back and
 * takes the analytics callback from the config. onCreateView inflates the binding and toolbar,
 * then onViewCreated wires HashtagSearchAdapter, collects DiscoverViewModel view states and sends
 * the see-all analytics event. Each loaded rail item becomes a DiscoverHashtagItemInfo row. A tap
 * on a row opens a hashtag deep link in the app's own package, and every other
 * DiscoverClickListener callback does nothing.
 */
package com.qp.discover.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.usecase.config.ConfigManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.HashtagSearchAdapter
import com.qp.discover.analytics.DiscoverAnalyticsInteractor
import com.qp.discover.di.discoverModules
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewState.CurationDetailViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagItemInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverHashtagSeeFragmentBinding
import com.qp.presentation.fragment.ToolbarFragment

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class HashtagSeeFragment : ToolbarFragment(), DiscoverClickListener {
    private var binding: DiscoverHashtagSeeFragmentBinding? = null
    private var adapter : HashtagSearchAdapter? = null
    private var discoverAnalyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var hashTagId: String? = null
    private var categoryName: String? = null
    /**
     * Passed as the page size, paired with page number 1, so at most the first 50 hashtags are
     * requested.
     */
    private val pageLimit = 50
    private val viewModel: DiscoverViewModel by viewModel()
    private val hashtagItems = ArrayList<DiscoverHashtagItemInfo>()
    private val analyticsInteractor: DiscoverAnalyticsInteractor by inject()
    /**
     * Resolved lazily from Koin under the "config_module" qualifier. The first `.value` access
     * happens in onCreate.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val userStorage: UserStorage by inject()
    /**
     * Runs at construction, so discoverModules is registered before the `by viewModel()` and `by
     * inject()` delegates are first read in the lifecycle methods.
     */
    init {
        loadKoinModules(discoverModules)
    }

    /**
     * A null id is sent as an empty string. For id "abc" the request is CategoryParams("abc", 50,
     * 1), and the returned flow is collected in onViewCreated.
     */
    private fun executeHashtagApi() =
        viewModel.getCurationDataById(CategoryParams(hashTagId ?: "", pageLimit, 1))

    /**
     * Initial shows the running shimmer over a hidden list. Success and Failure both end the
     * shimmer through showContent. Any other state leaves the screen unchanged.
     */
    private fun onHashtagApiViewState(state: CurationDetailViewState) {
        when (state) {
            is CurationDetailViewState.Initial -> {
                binding?.qpDiscoverCardShimmerView?.visibility = View.VISIBLE
                binding?.qpDiscoverHashtagSeeAllRecyclerView?.visibility = View.INVISIBLE
                binding?.qpDiscoverCardShimmerView?.startShimmer()
            }
            is CurationDetailViewState.Success -> {
                showContent()
                // Each rail item fills its thumbnail into three constructor slots and its
                // displayName into three. It also supplies videoCount, assetId and the leading
                // true, and the remaining fields get empty values.
                val list = ArrayList<DiscoverHashtagItemInfo>()
                for (item in state.widgetData.data.data) {
                    list.add(
                        DiscoverHashtagItemInfo(
                            true,
                            item.videoCount,
                            emptyList(),
                            "",
                            item.thumbnail,
                            item.thumbnail,
                            item.thumbnail,
                            item.displayName,
                            item.displayName,
                            item.assetId,
                            item.displayName,
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                }
                // Appends to the adapter, so the rows follow whatever hashtagItems already put
                // there. Nothing is added once the adapter has been nulled.
                adapter?.add(list)
            }
            is CurationDetailViewState.Failure -> {
                // There is no error view, so a failure just reveals the list, which may be empty.
                showContent()
            }
            else -> Unit
        }
    }

    private fun bindToolbarClicks() {
        // Both back images finish through the activity's back handling. Either view may be absent,
        // hence the safe calls.
        imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        signupToolbarBackImage?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Swaps the shimmer for the list. stopShimmer runs only if the shimmer was started, which
     * covers a result that arrives without an Initial state first.
     */
    fun showContent() {
        binding?.qpDiscoverCardShimmerView?.visibility = View.INVISIBLE
        binding?.qpDiscoverHashtagSeeAllRecyclerView?.visibility = View.VISIBLE
        binding?.qpDiscoverCardShimmerView?.let {
            if (it.isShimmerStarted) {
                it.stopShimmer()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hashTagId = arguments?.getString("id")
        categoryName = arguments?.getString("category_name")
        // If the config has no callback, the field stays null and null is what
        // sendHashtagSeeAllEvent receives.
        configManager.value.configModel.qpAnalyticsCallback?.let {
            discoverAnalyticsCallback = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiscoverHashtagSeeFragmentBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let {
            setToolbar(it)
        }
        // The binding was assigned two lines above, so the non-null assertion holds here.
        return binding!!.root
    }

    /**
     * Drops the binding, adapter and cached values when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        adapter = null
        discoverAnalyticsCallback = null
        firebaseAnalytics = null
        hashTagId = null
    }

    override fun onHashtag(position: Int, data: String) {
        // Restricting the ACTION_VIEW intent to this app's package keeps it from resolving to
        // other apps. FLAG_ACTIVITY_NEW_TASK lets any available Context start it.
        Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
            setData(
                Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_hashtag)?.let {
                        // Builds the target URI from the hashtag scheme string and the configured
                        // appContext.
                        it.getRedirectionUri(configManager?.value?.configModel?.appContext)
                    }
                )
            )
        }.also { intent ->
            intent.putExtra("hashtag_title", data)
            // The activity is started only while a context is attached. The tapped text travels
            // under "hashtag_title".
            context?.run {
                startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            it.enableFullScreen(view,
                binding?.toolbarContainer)
        }
        // categoryName from newInstance wins. Otherwise the generic hashtags string is shown.
        txtHeader?.text = categoryName ?: getString(R.string.qp_common_hashtags)
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        adapter = HashtagSearchAdapter(activity)
        adapter?.setListener(this)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.qpDiscoverHashtagSeeAllRecyclerView?.layoutManager = layoutManager
        binding?.qpDiscoverHashtagSeeAllRecyclerView?.adapter = adapter
        // Seeds the adapter with the fragment's own list before any API result arrives.
        adapter?.add(hashtagItems)
        // The collection is tied to lifecycleScope and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            executeHashtagApi().collect {
                onHashtagApiViewState(it)
            }
        }
        bindToolbarClicks()
        // Launched separately because collect on the flow above suspends until it completes.
        // Placed after it in the same coroutine, the event would wait.
        lifecycleScope.launch {
            analyticsInteractor.sendScreenViewEvent(
                firebaseAnalytics, hashTagId, null, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName,
                "HashtagSeeAll"
            ) { discoverAnalyticsCallback?.screenView(it) }
        }
    }

    /**
     * Challenge, rail, profile and see-more callbacks have no meaning on this screen and are
     * ignored.
     */
    override fun onChallenges(position: Int, hashtag: String) = Unit

    override fun onChallengesVideo(
        position: Int,
        data: List<VideoInfo>,
        id: String
    ) = Unit

    override fun onFreshArrival(position: Int, data: RailItem) = Unit

    override fun onItemClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) = Unit

    override fun onJoin(position: Int, data: String) = Unit

    override fun onProfileClick(position: Int, userId: String) = Unit

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) = Unit

    override fun onSeeMoreClick(position: Int, data: WidgetData) = Unit

    /**
     * Defers to whatever the DiscoverClickListener interface defines for sounds.
     */
    override fun onSoundClick(position: Int, data: String) {
        super.onSoundClick(position, data)
    }

    /**
     * None of the video-item overloads react here.
     */
    override fun onVideoItemClick(position: Int, data: RailItem) = Unit
    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) = Unit
    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) = Unit

    override fun onVideoItemClick(position: Int, data: String) = Unit

    companion object {
        @JvmStatic
        fun newInstance(
            hashTagId: String, categoryName: String
        ): HashtagSeeFragment {
            // The id and title go into the arguments, so a recreated instance keeps them. onCreate
            // reads them back for executeHashtagApi, onViewCreated and the analytics event.
            val fragment = HashtagSeeFragment()
            fragment.arguments = Bundle().apply {
                putString("id", hashTagId)
                putString("category_name", categoryName)
            }
            return fragment
        }
    }
}
