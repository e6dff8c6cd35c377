/*
 * Shows the hashtag search results for one keyword as a vertical list. Once the view exists, it
 * builds a list adapter that sends clicks back to this fragment. It then sends a one-page search
 * request through the view model and collects the view model's state flow. Each state it receives
 * either fills the list or swaps it for the no-data text. Tapping a hashtag opens an in-app view
 * intent that carries the hashtag, and every other click callback does nothing here.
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
import com.qp.data.network.status.HttpStatus
import com.qp.discover.adapter.HashtagSearchAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewState.HashtagViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverFragmentHashtagBinding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class HashtagFragment : Fragment(), DiscoverClickListener {

    /**
     * Non-null only between onCreateView and onDestroy, so the safe calls below do nothing outside
     * that window.
     */
    private var binding: DiscoverFragmentHashtagBinding? = null
    /**
     * Read in onViewCreated from the arguments newInstance sets; when null, the request falls back
     * to an empty string.
     */
    private var keyword: String? = null
    private val viewModel by viewModel<DiscoverViewModel>()
    private var adapter: HashtagSearchAdapter? = null
    /**
     * Together with page, this fixes the request to the first page of ten results, and no later
     * page is ever requested here.
     */
    private val pageSize = 10
    private val page = 1
    /**
     * Resolved under the "config_module" qualifier on the first read of value, which happens only
     * in onHashtag.
     */
    private val configManager: Lazy<ConfigManager?> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    companion object {
        fun newInstance(keyword: String): HashtagFragment {
            val fragment = HashtagFragment()
            fragment.arguments = Bundle().apply { putString("keyword", keyword) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DiscoverFragmentHashtagBinding.inflate(inflater, container, false)
        // The !! holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        keyword = null
        adapter = null
    }

    override fun onHashtag(position: Int, hashtag: String) {
        // The intent is limited to this app's own package and uses the hashtag scheme string,
        // turned into a URI by getRedirectionUri with the configured app context. The tapped
        // hashtag goes under "hashtag_title". If context is null, nothing starts.
        context?.startActivity(Intent(Intent.ACTION_VIEW)
            .setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_hashtag)?.getRedirectionUri(
                        configManager.value?.configModel?.appContext
                    )
                )
            )
            .putExtra("hashtag_title", hashtag)
        )
    }

    /**
     * This and the callbacks below have empty bodies, so those clicks have no effect in this
     * fragment.
     */
    override fun onChallenges(position: Int, hashtag: String) {
    }

    override fun onJoin(position: Int, data: String) {
    }

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {
    }

    override fun onFreshArrival(position: Int, data: RailItem) {
    }

    override fun onVideoItemClick(position: Int, data: RailItem) {
    }

    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {
    }

    override fun onItemClick(
        position: Int, data: RailItem, contentType: String, listOfRail: List<RailItem>
    ) {
    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {
    }

    override fun onVideoItemClick(position: Int, data: String) {
    }

    override fun onChallengesVideo(position: Int, data: List<VideoInfo>, id: String) {
    }

    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {
    }

    override fun onProfileClick(position: Int, userId: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = arguments?.getString("keyword")
        // Registering this fragment as the listener is what routes hashtag taps to onHashtag.
        adapter = HashtagSearchAdapter(activity).apply {
            this.setListener(this@HashtagFragment)
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL

        binding?.qpDiscoverRecyclerView?.layoutManager = manager
        binding?.qpDiscoverRecyclerView?.adapter = adapter

        // For example, the keyword "travel" gives DiscoverRequest("travel", "", 10, 1).
        val request = DiscoverRequest(keyword ?: "", "", pageSize, page)

        // A StateFlow never completes, so this collection ends only when the view's lifecycleScope
        // is cancelled as the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            executeHashtagSearch(request).collect { state ->
                onHashtagSearchViewState(state)
            }
        }
    }

    // Starts the search and hands back the flow that carries its result
    private fun executeHashtagSearch(request: DiscoverRequest): StateFlow<HashtagViewState> {
        // The search starts before the flow is returned, so the collector first gets the value the
        // flow already holds and then the new result.
        viewModel.getHashtagSearchResult(request)
        return viewModel.hashtagSearchRailApiResult
    }

    private fun onHashtagSearchViewState(state: HashtagViewState) {
        when (state) {
            is HashtagViewState.Success -> {
                val hashtagInfo = state.hashtagInfo
                // The list shows only for a DATA_FOUND status with at least one item; a DATA_FOUND
                // response with empty data still shows the no-data text.
                if (hashtagInfo.statusCode == HttpStatus.DATA_FOUND.value && hashtagInfo.data.isNotEmpty()) {
                    binding?.qpDiscoverTvNoData?.visibility = View.GONE
                    binding?.qpDiscoverRecyclerView?.visibility = View.VISIBLE
                    adapter?.add(hashtagInfo.data.toMutableList())
                } else {
                    binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                    binding?.qpDiscoverRecyclerView?.visibility = View.GONE
                }
            }
            is HashtagViewState.Failure -> {
                binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                binding?.qpDiscoverRecyclerView?.visibility = View.GONE
            }
            else -> {}
        }
    }
}
