/*
 * Shows a video's comments in a list placed inside a NestedScrollView, fetching further pages as
 * the user scrolls to the bottom, and reports playback and product-click analytics. Success states
 * given to onVideoCommentViewState fill the adapter and set the paging counters. loadMoreData runs
 * from the scroll listener that enablePagination installs; it advances currentPage and calls
 * getVideoComments. The isLoading and isLastPage flags are shared by both paths, keeping one
 * request in flight and stopping at the last page.
 */
package com.qp.presentation.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.FeedAnalyticsCallback
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.viewstate.VideoCommentsViewState
import kotlinx.coroutines.launch

class VideoDetailActivity : FragmentActivity(), CommentItemClickListener , VideoClickListener,
    SquareFeedCallback, ShoppableCallback {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Page size handed to getTotalPages when the first page's total arrives.
     */
    private val limit: Int
    private var totalPages = 0
    private var totalComments = 0
    private var isLoading = false
    private var isLastPage = false
    private var currentPage = 0

    private var linerLayoutManager: LinearLayoutManager? = null
    private var commentAdapter: CommentAdapter? = null

    private var videoId: String? = null

    private val configManager: Lazy<ConfigManager>
    /**
     * Stays -1 until the first page succeeds.
     */
    private var commentCount = -1

    private var paginatedRV: RecyclerView? = null
    private var feedCallback: SquareFeedCallback? = null
    private var binding: FeedVideoDetailLayoutBinding? = null

    private var feedAnalyticsCallback: FeedAnalyticsCallback? = null

    internal fun onVideoCommentViewState(videoCommentViewState: VideoCommentsViewState) {
        when (videoCommentViewState) {
            is VideoCommentsViewState.Loading -> {
            }

            is VideoCommentsViewState.Success -> {
                // Totals are read only from the page 1 response, so later pages never overwrite
                // them.
                if (currentPage == 1) {
                    totalPages = videoCommentViewState.videoComments.total.getTotalPages(limit)
                    totalComments = videoCommentViewState.videoComments.total
                    commentCount = videoCommentViewState.videoComments.commentCount
                }
                val videoComments = videoCommentViewState.videoComments
                commentAdapter?.setDataList(videoComments.listVideo)
                isLoading = false
                // With totalPages 3, loading page 3 sets isLastPage, so loadMoreData never asks
                // for page 4.
                if (currentPage == totalPages) {
                    isLastPage = true
                }
                binding?.bottomProgressBar?.visibility = View.GONE
            }

            is VideoCommentsViewState.Failure -> {
                // Clearing isLoading lets the next scroll to the bottom send another request.
                isLoading = false
                binding?.bottomProgressBar?.visibility = View.GONE
            }
        }
    }

    private fun scrollViewInLastIndex() {
        binding?.commentRecyclerView?.adapter?.let { adapter ->
            binding?.commentRecyclerView?.scrollToPosition(
                adapter.itemCount - 1
            )
        }
    }

    private fun enablePagination(
        nestedScrollView: NestedScrollView?,
        recyclerView: RecyclerView?,
    ) {
        recyclerView?.let {
            // With the list's own scrolling off, the outer NestedScrollView does all the
            // scrolling, so reaching the end is judged from the scroll view's offset.
            ViewCompat.setNestedScrollingEnabled(it, false)
            nestedScrollView?.viewTreeObserver?.addOnScrollChangedListener {
                // Find the list among the scroll view's content children once
                if (paginatedRV == null) {
                    // Requires the scroll view's first child to be a ViewGroup that directly holds
                    // the list, otherwise this cast throws.
                    val group = nestedScrollView.getChildAt(0) as ViewGroup
                    for (i in 0 until group.childCount) {
                        if (group.getChildAt(i).id == it.id) {
                            // Cached in paginatedRV, so the search runs only until the list is
                            // found.
                            paginatedRV = group.getChildAt(i) as RecyclerView
                            break
                        }
                    }
                }
                paginatedRV?.let { recyclerView ->
                    loadMoreData(recyclerView, nestedScrollView)
                }
            }
        }
    }

    private fun loadMoreData(recyclerView: RecyclerView, nestedScrollView: NestedScrollView) {
        // Only when the scroll view has reached the bottom of the list
        if ((recyclerView.bottom - (nestedScrollView.height + nestedScrollView.scrollY)) == 0) {
            val visibleItemCount =
                linerLayoutManager?.childCount
            val totalItemCount = linerLayoutManager?.itemCount
            val firstVisibleItemPosition =
                linerLayoutManager?.findFirstVisibleItemPosition()

            if (!isLoading && !isLastPage) {
                // Passes when the last item is shown: childCount 10 and first visible 40 against
                // itemCount 50 gives 50 >= 50. A null layout manager makes every value 0, so 0 >=
                // 0 also passes.
                if ((visibleItemCount ?: 0) + (firstVisibleItemPosition
                        ?: 0) >= (totalItemCount ?: 0) && (firstVisibleItemPosition
                        ?: 0) >= 0
                ) {
                    // Set before the request so that repeated scroll callbacks while it runs
                    // cannot start a duplicate.
                    isLoading = true
                    currentPage += 1
                    binding?.bottomProgressBar?.visibility = View.VISIBLE
                    getVideoComments()
                }
            }
        }
    }

    /**
     * Starting playback sends a resume event and pausing sends a pause event. A null item sends
     * nothing.
     */
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo?) {
        if (isPlaying) {
            currentFeedItem?.let {
                sendContentResumeEvent(currentFeedItem)
            }
        } else {
            currentFeedItem?.let {
                sendContentPauseEvent(currentFeedItem)
            }
        }
    }

    /**
     * The coroutine runs in lifecycleScope, so it ends with the activity. A missing user email or
     * id is sent as an empty string, and the resulting event goes to feedAnalyticsCallback.pause.
     */
    private fun sendContentPauseEvent(videoItem: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendPauseEvent(
                firebaseAnalytics,
                userDataInfo?.getUserDataInfo()?.email.orEmpty(),
                userDataInfo?.getUserDataInfo()?.userId.orEmpty(),
                videoItem.videoId,
                "ActivityTimeline",
                "NA"
            ) { event ->
                feedAnalyticsCallback?.pause(event)
            }
        }
    }

    /**
     * Same as the pause path, but the event goes to feedAnalyticsCallback.resume.
     */
    private fun sendContentResumeEvent(videoItem: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendResumeEvent(
                firebaseAnalytics,
                userDataInfo?.getUserDataInfo()?.email.orEmpty(),
                userDataInfo?.getUserDataInfo()?.userId.orEmpty(),
                videoItem.videoId,
                "ActivityTimeline",
                "NA"
            ) { event ->
                feedAnalyticsCallback?.resume(event)
            }
        }
    }

    override fun onVideoRestarted(currentFeedItem: VideoInfo?) {
        currentFeedItem?.let { langItem ->
            sendContentReplayEvent(langItem)
        }
    }

    /**
     * Same flow again, with the event forwarded to contentReplay.
     */
    private fun sendContentReplayEvent(videoItem: VideoInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendContentReplayEvent(
                firebaseAnalytics,
                userDataInfo?.getUserDataInfo()?.email.orEmpty(),
                userDataInfo?.getUserDataInfo()?.userId.orEmpty(),
                videoItem.videoId,
                "ActivityTimeline",
                "NA"
            ) { event ->
                feedAnalyticsCallback?.contentReplay(event)
            }
        }
    }

    override fun onShoppableItemClick(product: Product, position: Int) {
        // In SDK launch mode the click goes to feedCallback; if that callback is null, nothing
        // happens.
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            feedCallback?.onShoppableItemClick(product, position)
        } else {
            if (product.shoppableLink.isNotEmpty()) {
                try {
                    // The click event is sent before startActivity, so it is recorded even when
                    // the launch fails. Any exception here, such as no app to handle the link,
                    // shows the invalid-URL toast instead.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink))
                    sendProductClickEvent(product)
                    startActivity(browserIntent)
                } catch (e: Exception) {
                    DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
                }
            } else {
                // An empty link gets the same toast as one that fails to open.
                DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
            }
        }
    }

    private fun sendProductClickEvent(shoppableItem: Product) {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the product event goes out without blocking the browser
            // launch that follows.
            productEvent(
                ProductEventRequest(
                    eventType = QPConstants.EventType.PRODUCT_CLICK.type,
                    productId = shoppableItem.id, videoId = shoppableItem.id
                )
            )
        }
    }
}
