/*
 * The discover tab: a search bar with auto-suggestions, the curated rails of the discover page
 * (paged as the list scrolls) and the search results, which SearchResultFragment shows over the
 * rails in qpDiscoverFragment. Rail taps open the matching screen by in-app deep link and "see
 * all" opens the challenge, hashtag or category page with the extras "id" and "category_name".
 * The paging, debounce, suggestion-click and curation-collect steps live in the helper classes of
 * this package (DiscoverFragmentScrollListener, AutoSuggestionDelayJob,
 * AutoSuggestionItemClickListener, CurationStateCollector).
 */
package com.qp.discover.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.CurationEnum
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.activity.AllCategoriesActivity
import com.qp.discover.activity.ChallengesSeeActivity
import com.qp.discover.activity.HashtagSeeActivity
import com.qp.discover.adapter.AutoSuggestionAdapter
import com.qp.discover.adapter.WidgetAdapter
import com.qp.discover.di.discoverModules
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewState.CurationViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverLayoutDiscoverBinding
import com.qp.presentation.emum.ContentType
import com.qp.presentation.emum.WidgetType
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.viewState.AllVideoViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Implements DiscoverClickListener so the rail taps from WidgetAdapter land here; the internal
 * fields are read and set by the helper classes of this package.
 */
class DiscoverFragment : Fragment(), DiscoverClickListener {

    init {
        // Loads the Koin module at construction, before the viewModel delegate is first read in
        // observeCuration, so DiscoverViewModel can be resolved; each new instance loads it again.
        loadKoinModules(discoverModules)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    internal var binding: DiscoverLayoutDiscoverBinding? = null
    private val viewModel: DiscoverViewModel by viewModel()
    /**
     * Resolved on the first .value read, from the definition qualified "config_module".
     */
    internal val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val userStorage: UserStorage by inject()
    private val configStorage: ConfigStorage by inject()

    private var widgetAdapter: WidgetAdapter? = null
    /**
     * Starts with an empty list in onViewCreated; autoSuggestionApi feeds it each matching answer.
     */
    internal var autoSuggestionAdapter: AutoSuggestionAdapter? = null
    /**
     * Holds only the videos of the latest suggestion answer; cleared and refilled on each one.
     */
    internal val suggestionVideos = ArrayList<VideoInfo>()
    /**
     * Suggestion answers fill the drop-down only while this is true; openSearchResult sets it
     * false, so an answer arriving after a search submit is dropped.
     */
    internal var autoSearch = false
    internal var searchKeyword = ""
    /**
     * The pending suggestion coroutine; each text change cancels it first, so at most one is
     * pending.
     */
    private var suggestionJob: Job? = null

    /**
     * curationPage starts at 1 and is the page sent by observeCuration; totalPages and isLastPage
     * are recomputed on each success, and isLoading is cleared on success or failure.
     */
    internal var isLastPage = false
    internal var isLoading = false
    internal var curationPage = 1
    internal var totalPages = 1
    /**
     * Serves both as the number of suggestions requested and as the rail page size passed to
     * DiscoverParams and getTotalPages.
     */
    internal val maxSuggestions = 10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, so the root has no parent layout params.
        binding = DiscoverLayoutDiscoverBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // With no configResponse stored, the return leaves onViewCreated here: no adapter,
        // listeners, shimmer or curation request get set up.
        widgetAdapter = WidgetAdapter(
            context, userStorage, configManager.value.configModel,
            configStorage.configResponse ?: return, resources.displayMetrics.widthPixels
        ).also { it.clickListener = this }
        binding?.qpDiscoverWidgetRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = widgetAdapter
            it.addOnScrollListener(DiscoverFragmentScrollListener(this))
        }
        autoSuggestionAdapter = AutoSuggestionAdapter(
            context, R.layout.discover_auto_suggestion_adapter_item, R.id.qp_discover_name,
            ArrayList(), AutoSuggestionItemClickListener(this)
        )
        binding?.qpDiscoverSearchText?.setAdapter(autoSuggestionAdapter)
        binding?.qpDiscoverSearchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                suggestionJob?.cancel()
                // Blank text starts no new job, so clearing the box only cancels any pending
                // suggestion request.
                if (!s.isNullOrBlank()) {
                    suggestionJob = lifecycleScope.launch { AutoSuggestionDelayJob(this@DiscoverFragment, s).execute() }
                }
                // The clear button shows for any non-empty text, even whitespace, which the blank
                // check above treats as nothing to look up.
                binding?.qpDiscoverClear?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        // Returning true consumes the search key; false lets the default editor handling run for
        // other actions or blank text.
        binding?.qpDiscoverSearchText?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && textView.text.isNotBlank()) {
                openSearchResult(textView.text.toString())
                true
            } else false
        }
        binding?.qpDiscoverSearch?.setOnClickListener {
            // Blank text is ignored here too, so tapping the search icon on an empty box does
            // nothing.
            binding?.qpDiscoverSearchText?.text?.toString()?.takeIf { it.isNotBlank() }?.let { openSearchResult(it) }
        }
        binding?.qpDiscoverClear?.setOnClickListener {
            // Setting empty text also fires afterTextChanged, which cancels the pending suggestion
            // job and hides the clear button.
            binding?.qpDiscoverSearchText?.setText("")
            onSearchResultBack()
        }
        binding?.qpDiscoverRewards?.setOnClickListener {
            openScheme(R.string.qp_presentation_scheme_rewards)
        }
        // The shimmer runs until the first success or failure stops it.
        binding?.shimmerView?.startShimmer()
        observeCuration()
    }

    /** Asks for the current page of the discover rails; CurationStateCollector hands the states back. */
    internal fun observeCuration() {
        lifecycleScope.launch {
            // Sends the current curationPage, so the page has to be set before each call; every
            // call starts a new collection.
            viewModel.getCurationData(DiscoverParams(CurationEnum.DISCOVER.value, maxSuggestions, curationPage))
                .collect(CurationStateCollector(this@DiscoverFragment))
        }
    }

    internal fun onCurationViewState(state: CurationViewState) {
        // Loading and other states fall through to the empty else branch.
        when (state) {
            is CurationViewState.Success -> {
                isLoading = false
                binding?.shimmerView?.stopShimmer()
                binding?.shimmer?.visibility = View.GONE
                binding?.errorContainer?.visibility = View.GONE
                binding?.qpDiscoverWidgetRecyclerView?.visibility = View.VISIBLE
                // For example, with curationPage 2 and totalPages 2, isLastPage becomes true since
                // 2 >= 2.
                totalPages = state.widgetResponse.total.getTotalPages(maxSuggestions)
                isLastPage = curationPage >= totalPages
                widgetAdapter?.add(state.widgetResponse.data)
            }
            is CurationViewState.Failure -> {
                isLoading = false
                binding?.shimmerView?.stopShimmer()
                binding?.shimmer?.visibility = View.GONE
                // The error view appears only when the first page fails; a failed later page keeps
                // the rails already shown.
                if (curationPage == 1) binding?.errorContainer?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /** Fills the suggestion drop-down with the videos and hashtags found for the keyword. */
    internal fun autoSuggestionApi(keyword: String) {
        lifecycleScope.launch {
            // Asks for up to maxSuggestions matches on page 1; only success answers while
            // autoSearch is still true are used.
            viewModel.getAutoSuggestion(DiscoverRequest(keyword, "", maxSuggestions, 1)).collect { state ->
                if (state is AllVideoViewState.Success && autoSearch) {
                    val data = state.allVideoInfo.data
                    suggestionVideos.clear()
                    suggestionVideos.addAll(data.videos)
                    // The drop-down gets videos followed by hashtags in one list, while
                    // suggestionVideos keeps only the videos, so the first data.videos.size
                    // entries are videos.
                    autoSuggestionAdapter?.add(ArrayList<Any>(data.videos + data.hashtags))
                    binding?.qpDiscoverSearchText?.showDropDown()
                }
            }
        }
    }

    private fun openSearchResult(keyword: String) {
        autoSearch = false
        searchKeyword = keyword
        binding?.qpDiscoverSearchText?.dismissDropDown()
        // Replaced now, so that the old results' onStop (onSearchResultBack) runs before the new results show.
        binding?.qpDiscoverFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(it.id, SearchResultFragment.newInstance(keyword, this))
                .commitNowAllowingStateLoss()
        }
        // Hides the rails and shows the results container; onSearchResultBack does the reverse.
        binding?.qpDiscoverData?.visibility = View.GONE
        binding?.qpDiscoverFragment?.visibility = View.VISIBLE
    }

    /** Called by SearchResultFragment when it stops: the rails show again. */
    internal fun onSearchResultBack() {
        binding?.qpDiscoverFragment?.visibility = View.GONE
        binding?.qpDiscoverData?.visibility = View.VISIBLE
    }

    private fun openScheme(scheme: Int, extras: Intent.() -> Unit = {}) {
        // Builds an implicit VIEW intent limited to this app's package, its URI made from the
        // scheme string by getRedirectionUri with the configured appContext; once the fragment is
        // detached, context is null and nothing starts.
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(getString(scheme).getRedirectionUri(configManager.value.configModel.appContext)))
        // Applies the caller's screen-specific extras before the intent is sent.
        intent.extras()
        context?.startActivity(intent)
    }

    /**
     * Evaluated on each read, so a change to DataHolder.isVerticalPlayer takes effect at the next
     * tap.
     */
    private val timelineScheme: Int
        get() = if (DataHolder.isVerticalPlayer) R.string.qp_presentation_scheme_timeline_vertical
        else R.string.qp_presentation_scheme_timeline

    override fun onItemClick(position: Int, data: RailItem, contentType: String, listOfRail: List<RailItem>) {
        // Maps the rail's content type to a deep link; a type matching no branch does nothing.
        when (contentType) {
            ContentType.CATEGORY.value -> openScheme(timelineScheme) {
                putExtra("category_id", data.category.categoryId).putExtra("from", "category")
                    .putExtra("VIDEO_POSITION", position)
            }
            // User and profile rails both open the profile screen with the item's userId.
            ContentType.USER.value, ContentType.PROFILE.value ->
                openScheme(R.string.qp_presentation_scheme_profile) { putExtra("USER_ID", data.profile.userId) }
            ContentType.VIDEO.value -> openScheme(timelineScheme) {
                // The whole rail's videos go along as an ArrayList extra, with VIDEO_POSITION
                // pointing at the tapped one.
                putExtra("video_item", ArrayList(listOfRail.map { it.video })).putExtra("VIDEO_POSITION", position)
            }
            ContentType.CHALLENGE.value ->
                openScheme(R.string.qp_presentation_scheme_hashtag_challenge) { putExtra("hashtag_id", data.id) }
            ContentType.HASHTAG.value ->
                openScheme(R.string.qp_presentation_scheme_hashtag) { putExtra("hashtag_title", data.hashtag.title) }
        }
    }

    override fun onChallengesVideo(position: Int, data: List<VideoInfo>, id: String) {
        // Unlike the video rail, these videos go through the shared DataHolder.detailData rather
        // than an extra; the intent carries only the hashtag id and position.
        DataHolder.detailData = data.toCollection(ArrayList())
        openScheme(timelineScheme) { putExtra("hashtag_id", id).putExtra("VIDEO_POSITION", position) }
    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {
        // Challenge and hashtag widgets get their own see-all screens; every other widget type
        // falls back to AllCategoriesActivity.
        val activity = when (data.type) {
            WidgetType.CHALLENGE.value -> ChallengesSeeActivity::class.java
            WidgetType.HASHTAG.value -> HashtagSeeActivity::class.java
            else -> AllCategoriesActivity::class.java
        }
        // An explicit intent, unlike openScheme; the rail's id and name travel as "id" and
        // "category_name".
        startActivity(Intent(context, activity).putExtra("id", data.railId).putExtra("category_name", data.railName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before binding is cleared, so a pending suggestion job stops with the view.
        suggestionJob?.cancel()
        binding = null
        // Resets paging so a recreated view starts again from page 1; the adapters are rebuilt in
        // the next onViewCreated.
        curationPage = 1
        isLastPage = false
        isLoading = false
    }
}
