/*
 * Shows the products attached to a video, either as a horizontal product list or as a single
 * call-to-action button, and reports product events back to the host app. A product event runs
 * only for a logged-in user. Its view-model state flow is collected in lifecycleScope, and each
 * state goes to onVideoProductViewState. A successful state is forwarded to the configured login
 * callback through sendProductEvent. loadShoppableView decides which of the two product views is
 * visible, and onDestroy drops every held reference.
 */
package com.qp.presentation.activities

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.utils.APIName
import com.qp.config.analytics.FeedAnalyticsCallback
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.event.Data
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.adapter.ShoppableAdapter
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.viewstate.UserEventViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The activity passes itself to ShoppableAdapter as both context and ShoppableCallback, so product
 * taps in the list come back to this class.
 */
class VideoDetailActivity : FragmentActivity(), CommentItemClickListener, VideoClickListener,
    SquareFeedCallback, ShoppableCallback {

    /**
     * Nullable so onDestroy can release it; every access uses a safe call, so a view update after
     * destroy does nothing.
     */
    private var binding: FeedVideoDetailLayoutBinding? = null
    /**
     * Both dependencies are lateinit Lazy wrappers: reading either before assignment throws
     * UninitializedPropertyAccessException, and the wrapped value is resolved on the first .value
     * access.
     */
    private lateinit var tokenStorage: kotlin.Lazy<TokenStorage>
    private lateinit var configManager: kotlin.Lazy<ConfigManager>
    private var paginatedRV: RecyclerView? = null
    private var linerLayoutManager: LinearLayoutManager? = null
    private var commentAdapter: CommentAdapter? = null
    private var videoId: String? = null
    private var videoInfo: VideoInfo? = null
    private var commentInfo: CommentInfo? = null
    private var feedCallback: SquareFeedCallback? = null
    private var feedAnalyticsCallback: FeedAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var shoppableAdapter: ShoppableAdapter? = null

    /**
     * When the user is not logged in, the request is dropped with no callback. launchIn(this)
     * makes the collection a child of the launched coroutine, so it is cancelled along with
     * lifecycleScope when the activity is destroyed.
     */
    private fun productEvent(request: ProductEventRequest) {
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                executeProductEvent(request).onEach { onVideoProductViewState(it) }
                    .launchIn(this)
            }
        }
    }

    /**
     * Returns a StateFlow, so a new collector first receives whatever state the view model holds
     * at subscription time and then each later change.
     */
    private fun executeProductEvent(request: ProductEventRequest): MutableStateFlow<UserEventViewState> {
        return getViewModel().productEvent(request)
    }

    /**
     * Only a Success state whose event is non-null and flagged success reaches the host callback;
     * every other state is ignored.
     */
    private fun onVideoProductViewState(videoEventViewState: UserEventViewState) {
        when (videoEventViewState) {
            is UserEventViewState.Success -> {
                val videoUserEvent = videoEventViewState.videoUserEvent
                if (videoUserEvent != null && videoUserEvent.success) {
                    sendProductEvent(videoUserEvent.result)
                }
            }
            else -> {
            }
        }
    }

    /**
     * If no loginCallback is configured, the safe call sends nothing. The event's eventRefId is
     * reported as externalUserId.
     */
    private fun sendProductEvent(data: Data) {
        configManager.value.configModel.loginCallback?.onProductCTAClicked(
            assetId = data.assetId,
            externalUserId = data.eventRefId
        )
    }

    /**
     * Example: shoppable is true with one product whose callToAction is "Buy", with an empty name,
     * mrp 0 and an empty image, so it shows as a button. Give that same product mrp 499 and it
     * shows in the list instead. If shoppable is false or there are no products, both views are
     * hidden.
     */
    private fun loadShoppableView(videoInfo: VideoInfo) {
        if (videoInfo.shoppable && videoInfo.products.isNotEmpty()) {
            if (videoInfo.products.size == 1) {
                val product = videoInfo.products[0]

                // A single product carrying only a call to action is shown as a button
                if (product.callToAction.isNotEmpty()
                    && product.productName.isEmpty()
                    && product.mrp == 0
                    && product.imageUrl.isEmpty()
                ) {
                    showShoppableButton(product)
                } else {
                    showShoppableAdapter(videoInfo.products)
                }
            } else {
                showShoppableAdapter(videoInfo.products)
            }
        } else {
            binding?.plusFeedShoppableRecyclerView?.visibility = View.GONE
            binding?.qpFeedProductActionBtn?.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh adapter on every call, replacing the previous one. The button is hidden so
     * that only one product view is visible at a time.
     */
    private fun showShoppableAdapter(products: List<Product>) {
        shoppableAdapter = ShoppableAdapter(this, this)
        shoppableAdapter?.add(products)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.plusFeedShoppableRecyclerView?.layoutManager = layoutManager
        binding?.plusFeedShoppableRecyclerView?.adapter = shoppableAdapter
        binding?.plusFeedShoppableRecyclerView?.visibility = View.VISIBLE
        binding?.qpFeedProductActionBtn?.visibility = View.GONE
    }

    /**
     * Each call replaces the previous click listener. A tap reports the product with position 1
     * through this activity's ShoppableCallback handler.
     */
    private fun showShoppableButton(product: Product) {
        binding?.qpFeedProductActionBtn?.text = product.callToAction
        binding?.plusFeedShoppableRecyclerView?.visibility = View.GONE
        binding?.qpFeedProductActionBtn?.visibility = View.VISIBLE
        binding?.qpFeedProductActionBtn?.setOnClickListener {
            onShoppableItemClick(product, 1)
        }
    }

    /**
     * super.onDestroy runs first, then the binding is unbound. Nulling the views, adapters and
     * callbacks keeps the destroyed activity from holding them.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        videoId = null
        videoInfo = null
        commentAdapter = null
        linerLayoutManager = null
        commentInfo = null
        feedCallback = null
        paginatedRV = null
        feedAnalyticsCallback = null
        firebaseAnalytics = null
        shoppableAdapter = null
    }

    /**
     * The SquareFeedCallback events that follow are received here and cause no action in this
     * activity.
     */
    override fun onViewVideo(position: Int, videoInfo: VideoInfo) {
    }

    override fun onBackPressCall() {
    }

    override fun onUserFollow(currentFeedItem: VideoInfo?) {
    }

    override fun onFollow(videoInfo: VideoInfo, followBtn: TextView, progressBar: ProgressBar) {
    }

    override fun onProfileClick(videoInfo: VideoInfo) {
    }

    override fun onTaggedUserProfile(userId: String) {
    }

    override fun videoStarted(currentFeedItem: VideoInfo?) {
    }

    override fun mediaReady(currentFeedItem: VideoInfo?) {
    }

    override fun onTopProfileClick(profileInfo: Profile) {
    }

    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {
    }

    override fun shareAction(currentFeedItem: VideoInfo?) {
    }

    override fun onCommentClick(currentFeedItem: VideoInfo?) {
    }

    override fun onCommentSubmitted(currentFeedItem: VideoInfo) {
    }

    override fun onCommentEdit(currentFeedItem: VideoInfo) {
    }

    override fun onCommentDelete(currentFeedItem: VideoInfo) {
    }

    override fun onCommentBottomSheetDismiss() {
    }

    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo?) {
    }

    override fun navigateToSignUp(currentFeedItem: VideoInfo?) {
    }

    override fun onApiError(apiName: APIName?, throwable: Throwable?) {
    }

    override fun navigateToUserProfileScreen(userId: String) {
    }

    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo?) {
    }

    override fun onUserDeactivate() {
    }

    override fun onBusinessAccountDelete() {
    }

    /**
     * The VideoClickListener player and interaction events from here on are accepted without any
     * effect in this activity.
     */
    override fun onPlayPauseClick(exoPlayer: StyledPlayerView, videoItem: VideoInfo) {
    }

    override fun onCommentClick(
        videoInfo: VideoInfo,
        commentCount: TextView,
        imgLike: ImageView,
        txtLike: TextView,
        feedPosition: Int,
    ) {
    }

    override fun onPlayEvent(videoInfo: VideoInfo) {
    }

    override fun onSoundClick(imageView: ImageView) {
    }

    override fun onLikeClick(
        imgLike: ImageView,
        txtLike: TextView,
        position: Int,
        videoInfo: VideoInfo
    ) {
    }

    override fun onMoreClick(
        position: Int,
        videoInfo: VideoInfo,
        imageView: ImageView,
        postPosition: Int
    ) {
    }

    override fun onShareClick(position: Int, videoInfo: VideoInfo) {
    }

    override fun onFullScreenClick(videoInfo: VideoInfo, feedPosition: Int) {
    }

    /**
     * Player errors passed here are neither shown nor rethrown, so playback failures leave the
     * screen unchanged.
     */
    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo?) {
    }

    override fun onVideoEndEvent(videoInfo: VideoInfo) {
    }

    override fun videoWatched(currentFeedItem: VideoInfo?) {
    }

    override fun onVideoEnd(currentFeedItem: VideoInfo?) {
    }

    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {
    }

    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {
    }
}
