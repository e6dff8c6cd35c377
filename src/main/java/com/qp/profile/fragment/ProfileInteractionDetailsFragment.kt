/*
 * Shows a grid of timeline videos for one event type and loads them page by page through the view
 * model. Each request builds params from the shared `page` field and collects a flow of view
 * states. Successful pages are appended to the adapter, or replace its items when a refresh is
 * running. A scroll listener advances `page` while it is below `totalPages`, and the `loading`
 * flag blocks repeat requests until a Success or Failure arrives. Tapping a video opens a deep
 * link that carries the paging state.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.domain.entities.profile.TimelineVideoData
import com.qp.presentation.listeners.GridPageScrollListener
import com.qp.presentation.tooltip.SimpleTooltip
import com.qp.presentation.utils.DataUtility
import com.qp.profile.R
import com.qp.profile.adapter.TimelineVideoAdapter
import com.qp.profile.callbacks.TimelineVideoItemClickListener
import com.qp.profile.databinding.ProfileTimelineVideoListBinding
import com.qp.profile.viewmodel.TimelineProfileInteractionViewModel
import com.qp.profile.viewstate.TimelineVideolistViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ProfileInteractionDetailsFragment : Fragment(), TimelineVideoItemClickListener {
    companion object {
        @JvmStatic
        internal fun newInstance(eventType: String, refreshTabs: MutableLiveData<Boolean>) =
            ProfileInteractionDetailsFragment().apply {
                this.eventType = eventType
                this.refreshTabs = refreshTabs
            }

    }

    private var binding: ProfileTimelineVideoListBinding? = null
    private var eventType: String? = null
    private var totalPages: Int = 0
    private var loading: Boolean = false
    private var adapter: TimelineVideoAdapter? = null
    private var refreshTabs: MutableLiveData<Boolean>? = null
    private val viewModel by viewModel<TimelineProfileInteractionViewModel>()
    private val firstPage: Int = 1
    /**
     * Current 1-based page. Loads advance it before the request, a failure rolls it back, and a
     * refresh or a video click resets it to `firstPage`.
     */
    private var page: Int = firstPage
    private val pageSize: Int = 10
    /**
     * Never changes, so paging stops only through the `page < totalPages` check in
     * `loadMoreItems`.
     */
    private val isLastPage: Boolean = false
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    /**
     * The posted value is ignored. Any emission reloads from page 1, and that result replaces the
     * adapter's items.
     */
    private fun onRefreshRequested(request: Boolean?) {
        page = firstPage
        lifecycleScope.launch {
            executeUserVideos()?.collect { onUserVideoViewState(it, true) }
        }
    }

    internal fun getMoreItems() {
        lifecycleScope.launch {
            executeUserVideos()?.collect { onUserVideoViewState(it, false) }
        }
    }

    /**
     * Reads `page` when called, so callers must update `page` first. Returns null when `eventType`
     * is null, and then nothing is collected.
     */
    private fun executeUserVideos() =
        eventType?.let { TimelineProfileParams(it, pageSize, page) }
            ?.let { viewModel.getUserVideo(it) }

    private fun onUserVideoViewState(state: TimelineVideolistViewState, isRefresh: Boolean) {
        if (state is TimelineVideolistViewState.Success) {
            // `totalPages` is taken only from a first-page response, so later pages do not change
            // it.
            if (page == firstPage) {
                totalPages = DataUtility.getTotalPages(state.userVideos.total, pageSize)
            }
            loading = false
            val userVideos = state.userVideos
            // The empty-state text appears only when page 1 has no items. An empty later page
            // leaves the grid showing.
            if (page == firstPage && userVideos.data.isEmpty()) {
                binding?.qpProfileRecyclerView?.visibility = View.GONE
                binding?.qpProfileTvNoData?.visibility = View.VISIBLE
            } else {
                binding?.qpProfileRecyclerView?.visibility = View.VISIBLE
                binding?.qpProfileTvNoData?.visibility = View.GONE
            }
            if (userVideos.data.isNotEmpty()) {
                val data = userVideos.data
                // A refresh replaces the current items instead of appending to them
                if (isRefresh) {
                    adapter?.removeAll()
                }
                // Appends the new page in arrival order after any items already in the adapter.
                adapter?.addData(data as MutableList<TimelineVideoData>)
            }
            binding?.progressBar?.visibility = View.INVISIBLE
            binding?.shimmerProfile?.visibility = View.INVISIBLE
            if (binding?.shimmerProfile?.isShimmerStarted == true) {
                binding?.shimmerProfile?.stopShimmer()
            }
        } else if (state is TimelineVideolistViewState.Failure) {
            // Roll back the page that failed to load
            if (page > firstPage) {
                page -= 1
            }
            loading = false
            binding?.progressBar?.visibility = View.INVISIBLE
            binding?.shimmerProfile?.visibility = View.INVISIBLE
            if (binding?.shimmerProfile?.isShimmerStarted == true) {
                binding?.shimmerProfile?.stopShimmer()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileTimelineVideoListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Drops the binding and the held references so the destroyed fragment keeps no views or
     * adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        eventType = null
        adapter = null
        refreshTabs = null
    }

    override fun onInactiveImageClick(view: ImageView, position: Int) {
        // The builder is null when the fragment has no context, and then no tooltip is shown. The
        // tooltip is modal, sits below the tapped image and closes only on an outside touch.
        // `position` is not used.
        val tooltipForShowingPopUp = context?.let { SimpleTooltip.Builder(it) }
            ?.anchorView(view)
            ?.gravity(Gravity.BOTTOM)
            ?.dismissOnOutsideTouch(true)
            ?.dismissOnInsideTouch(false)
            ?.modal(true)
            ?.arrowHeight(20f)
            ?.arrowWidth(30f)
            ?.contentView(R.layout.profile_inactive_tooltip)
            ?.focusable(true)
            ?.build()
        tooltipForShowingPopUp?.show()

    }

    override fun onVideoClick(position: Int, videoInfo: VideoInfo, list: List<TimelineVideoData>) {
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The vertical-player scheme or the regular timeline scheme is chosen by the same
        // `DataHolder.isVerticalPlayer` flag that sets the grid's column count.
        intent.data = if (DataHolder.isVerticalPlayer)
            Uri.parse(
                context?.getString(R.string.qp_presentation_scheme_timeline_vertical)
                    ?.getRedirectionUri(configManager.value.configModel.appContext)
            )
        else
            Uri.parse(
                context?.getString(R.string.qp_presentation_scheme_timeline)
                    ?.getRedirectionUri(configManager.value.configModel.appContext)
            )
        intent.putExtra("VIDEO_POSITION", position)
        intent.putExtra("total_page", totalPages)
        // Hands the clicked list's metadata to the opened screen through the shared `DataHolder`,
        // not through the intent.
        DataHolder.detailData = list.map { it.metakeyData }
        // Sends the last loaded page as "offset", before `page` is reset below.
        intent.putExtra("offset", page)
        intent.putExtra("eventType", eventType)
        startActivity(intent)
        page = firstPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.shimmerProfile?.visibility = View.VISIBLE
        binding?.shimmerProfile?.startShimmer()
        adapter = TimelineVideoAdapter()
        adapter!!.setItemListener(this)
        eventType?.let { adapter?.setEventTypes(it) }
        // The vertical player uses 3 columns and the other layout uses 2.
        val layoutManager = if (DataHolder.isVerticalPlayer) {
            GridLayoutManager(requireContext(), 3)
        } else {
            GridLayoutManager(requireContext(), 2)
        }
        binding?.qpProfileRecyclerView?.layoutManager = layoutManager
        binding?.qpProfileRecyclerView?.adapter = adapter
        val onScrolledListener =
            object : GridPageScrollListener(layoutManager) {
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return loading
                }

                // For example, with `totalPages` 3, scrolling moves page 1 to 2 and then to 3. At
                // that point `page < totalPages` is false and nothing more is loaded. Setting
                // `loading` before the request makes the listener skip further calls until a
                // Success or Failure clears it.
                override fun loadMoreItems() {
                    if (page < totalPages) {
                        loading = true
                        page += 1
                        binding?.progressBar?.visibility = View.VISIBLE
                        getMoreItems()
                    }
                }
            }
        binding?.qpProfileRecyclerView?.addOnScrollListener(onScrolledListener)
        // Each value posted to the shared LiveData starts a reload from the first page.
        refreshTabs?.observe(viewLifecycleOwner) {
            onRefreshRequested(it)
        }
    }

}
