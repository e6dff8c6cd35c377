/*
 * Feeds a RecyclerView with a mixed list of feed posts (VideoInfo) and native ads (NativeAd), and
 * picks a view holder from the runtime class of each entry. Post rows host a horizontal ViewPager2
 * of media pages, a like/comment/share/more/follow bar and an optional product strip. Row taps go
 * to the VideoClickListener given through setOnClickListener, while product taps and stop-play
 * events are relayed to the SquareFeedCallback. Each bound media row stores its page adapter's
 * play/pause listener in pauseListeners under its adapter position, so the host can pause or play
 * a row by position, and a row leaving the window is paused. Because bind reads the listener and
 * the config when it runs, setOnClickListener and setConfigData should be called before data is
 * added.
 */
package com.qp.feed.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.APIName
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.feed.R
import com.qp.feed.databinding.FeedTimelineVideoItemBinding
import com.qp.feed.vertical.adapter.ShoppableAdapter
import com.qp.presentation.databinding.FeedRowNativeAdsBinding
import com.qp.presentation.player.Constants
import com.qp.presentation.player.adapter.FeedPagerAdapter
import com.qp.presentation.player.callback.PlayPauseVideoListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VerticalFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.player.extentions.handleContentText
import com.qp.presentation.player.extentions.handleDescription
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.calculateAspectRatio
import com.qp.presentation.utils.extensions.calculateVideoHeight
import com.qp.presentation.utils.extensions.contentActualHeight
import com.qp.presentation.utils.extensions.disable
import com.qp.presentation.utils.extensions.enable
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getScreenWidth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Of the callback interfaces it implements, only onContentStopPlayEvent and onShoppableItemClick
 * do any work, and both relay to feedCallback; every other override has an empty body, so those
 * events stop here.
 */
class TimelineVideoAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val currentUserId: String,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val feedCallback: SquareFeedCallback,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ShoppableCallback,
    VerticalFeedCallback {

    /**
     * Stays null until setOnClickListener is called; every use goes through a safe call, so taps
     * and play events that happen before then are dropped.
     */
    private var videoClickListener: VideoClickListener? = null
    /**
     * Passed into every bind; when it is null, the share, like and comment controls are all hidden
     * because their comparisons fail.
     */
    private var configData: ConfigResultData? = null
    /**
     * Holds only VideoInfo and NativeAd instances; any other class makes getItemViewType throw.
     * Positions count ads as well as posts.
     */
    private var items = ArrayList<Any>()
    /**
     * Replaced by each bind that builds a product strip, so it refers only to the strip bound most
     * recently.
     */
    private var shoppableAdapter: ShoppableAdapter? = null
    /**
     * Keyed by the adapter position at bind time; a later bind at the same position replaces the
     * entry, and rows inserted before an entry move its key with the row.
     */
    private val pauseListeners = mutableMapOf<Int, PlayPauseVideoListener>()
    /**
     * Position of the latest ad slot, stepped by 10 on each addNativeAdsItem call, including calls
     * whose insert is skipped.
     */
    private var adInsertCount = 0
    /**
     * User ids followed during this session; bind's follow observer shows a short-lived
     * "Following" label only for ids in this map.
     */
    var followMap: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val ITEM_DATA = 1
        private const val ITEM_ADS = 2
    }

    /**
     * Marks the user so that the next emission of the following list shows the "Following" label
     * for a few seconds instead of hiding the button at once.
     */
    fun addFollowMap(userId: String) {
        followMap[userId] = true
    }

    /**
     * Example with 25 items: the first call inserts the ad at 10 (size becomes 26), the second
     * inserts at 20 (size 27), and the third computes 30, which is more than 27, so nothing is
     * inserted but the counter stays at 30 and the next call tries 40. Each inserted ad shifts the
     * later entries down by one.
     */
    fun addNativeAdsItem(item: NativeAd) {
        adInsertCount += 10
        if (adInsertCount <= items.size) {
            items.add(adInsertCount, item)
            shiftPauseListeners(adInsertCount, 1)
            notifyItemInserted(adInsertCount)
        }
    }

    /**
     * Moves the stored listeners at or after index by count, so that they stay with their rows
     * when rows are inserted before them without a rebind.
     */
    private fun shiftPauseListeners(index: Int, count: Int) {
        val shifted = pauseListeners.mapKeys { (key, _) -> if (key >= index) key + count else key }
        pauseListeners.clear()
        pauseListeners.putAll(shifted)
    }

    override fun getItemCount() = items.size

    /**
     * Maps each entry's class to a view type; this throws instead of falling back, so the list
     * must hold only the two supported classes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is VideoInfo -> ITEM_DATA
            is NativeAd -> ITEM_ADS
            else -> {
                throw IllegalArgumentException("Invalid type of data $position")
            }
        }
    }

    /**
     * After a post is bound, the holder's current play/pause listener is stored under this
     * position so that pauseAllVideo, playCurrentVideo and onViewDetachedFromWindow can reach it.
     * A text post has none, and any listener stored under this position is dropped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HomeFeedViewHolder -> {
                holder.bind(
                    videoClickListener,
                    items[position],
                    configData,
                    fragmentManager,
                    lifecycle,
                    context,
                    activity
                )
                holder.currentPause?.let {
                    pauseListeners[position] = it
                } ?: pauseListeners.remove(position)
            }
            is NativeAdsHolder -> {
                // The cast holds because NativeAdsHolder is only created for the ITEM_ADS type,
                // which getItemViewType returns only for NativeAd entries.
                holder.onBind(item as NativeAd)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Relays the stop-play event from the pager pages up to the screen's feed callback.
     */
    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {
        feedCallback.onContentStopPlayEvent(currentFeedItem)
    }

    /**
     * Records the tap with ViewInstrumentation, then reports the product with a fixed position of
     * 1, because a single call-to-action button has no list index.
     */
    private fun handleProductClick(adapter: TimelineVideoAdapter, product: Product, view: View) {
        ViewInstrumentation.onClick(view)
        adapter.onShoppableItemClick(product, 1)
    }

    @SuppressLint("SetTextI18n")
    private fun bindSingleProduct(product: Product, binding: FeedTimelineVideoItemBinding) {
        binding.qpFeedProductActionBtn.text = product.callToAction
        binding.plusFeedShoppableRecyclerView.visibility = View.GONE
        binding.qpFeedProductActionBtn.visibility = View.VISIBLE
        binding.qpFeedProductActionBtn.setOnClickListener {
            handleProductClick(this@TimelineVideoAdapter, product, it)
        }
    }

    /**
     * Inflates the post or ad row layout; parent is passed with attachToRoot false so that
     * RecyclerView can attach the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_DATA -> {
                val binding: FeedTimelineVideoItemBinding =
                    FeedTimelineVideoItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HomeFeedViewHolder(binding)
            }
            ITEM_ADS -> {
                val binding: FeedRowNativeAdsBinding =
                    FeedRowNativeAdsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                NativeAdsHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * A previous page is prepended at index 0, and a next page is appended at the end. Prepending
     * does not change adInsertCount, so later ad slots are still counted from the start of the
     * list.
     */
    fun setDataList(list: List<VideoInfo>, isPreviousPage: Boolean) {
        if (isPreviousPage) {
            items.addAll(0, list)
            shiftPauseListeners(0, list.size)
            notifyItemRangeInserted(0, list.size)
        } else {
            val index = items.size
            items.addAll(list)
            notifyItemRangeInserted(index, list.size)
        }
    }

    /**
     * Reached both from the single call-to-action button and from ShoppableAdapter, which receives
     * this adapter as its ShoppableCallback.
     */
    override fun onShoppableItemClick(product: Product, position: Int) {
        feedCallback.onShoppableItemClick(product, position)
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val position = holder.absoluteAdapterPosition
        super.onViewRecycled(holder)
    }

    /**
     * Pauses the detached row through the listener stored at its position. A position with no
     * stored listener, including NO_POSITION, does nothing.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is HomeFeedViewHolder) {
            val position = holder.absoluteAdapterPosition
            if (pauseListeners.containsKey(position)) {
                pauseListeners.getValue(position).onPauseVideo()
            }
        }
    }

    /**
     * Called from the description and message text handlers when a tagged user mention is tapped.
     */
    fun onTaggedUserClick(userId: String) {
        videoClickListener?.onTaggedUserClick(userId)
    }

    /**
     * Called from the description and message text handlers when a hashtag is tapped; isChallenge
     * tells the listener whether the hashtag was found as a challenge.
     */
    fun onHashtagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String, videoInfo: VideoInfo) {
        videoClickListener?.onHashTagClick(hashtag, isChallenge, hashtagTitle, videoInfo)
    }

    /**
     * Pauses only the single row stored at the given position, not every row; an unknown position
     * does nothing.
     */
    fun pauseAllVideo(position: Int) {
        if (pauseListeners.containsKey(position)) {
            pauseListeners.getValue(position).onPauseVideo()
        }
    }

    /**
     * Starts playback in the row stored at position through its pager adapter's listener; an
     * unknown position does nothing.
     */
    fun playCurrentVideo(position: Int) {
        if (pauseListeners.containsKey(position)) {
            pauseListeners.getValue(position).onPlayVideo()
        }
    }

    /**
     * Appends one post and redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: VideoInfo) {
        items.add(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAll() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setConfigData(configResultData: ConfigResultData?) {
        configData = configResultData
    }

    /**
     * Must be set before rows bind, because bind passes the listener into each row's
     * FeedPagerAdapter and click handlers.
     */
    fun setOnClickListener(itemClickListener: VideoClickListener) {
        this.videoClickListener = itemClickListener
    }

    /**
     * An inner class, so that it can reach the adapter's feedCallback, followMap, lifecycleOwner,
     * lifecycleScope, currentUserId and context while binding.
     */
    inner class HomeFeedViewHolder(private val binding: FeedTimelineVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set from the FeedPagerAdapter built in bind; text-only posts reset it to null.
         */
        var currentPause: PlayPauseVideoListener? = null
            private set
        private var followingObserver: Observer<List<String>?>? = null

        /**
         * Jumps the row's media pager straight to the given page index.
         */
        fun setCurrentPosition(position: Int) {
            binding.plusFeedViewpager.setCurrentItem(position)
        }

        /**
         * Binds one post in this order: media or text layout, pager, header and counters, product
         * strip, config-driven visibility, like icon, follow observer, click listeners. It also
         * fires onPlayEvent and onViewVideo on the listener each time it runs, so scrolling back
         * to a row reports the row again.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            itemClickListener: VideoClickListener?,
            item: Any,
            configResultData: ConfigResultData?,
            childFragmentManager: FragmentManager,
            lifecycle: Lifecycle,
            context: Context,
            activity: Activity
        ) {
            val currentFeedItem = item as VideoInfo
            // Tracks the page the user is on; onPageSelected updates it and the more button reads
            // it when tapped.
            var currentPosition = 0
            // Becomes true only for posts with exactly one media URL, and tells FeedPagerAdapter
            // to treat the post as a single item.
            var isVideo = false
            // Text posts hide the media container, title and description and show the message text
            // instead; all of the pager setup below is skipped for them.
            if (ContentType.TEXT.value == currentFeedItem.contentType) {
                bindContentState(currentFeedItem, true)
                currentPause = null
            } else {
                bindContentState(currentFeedItem, false)
                // Only single-media posts get a computed container height; multi-page posts keep
                // the height the container already has.
                if (currentFeedItem.contentUrl.size == 1) {
                    var ratio =
                        calculateAspectRatio(
                            currentFeedItem.contentUrl[0].width,
                            currentFeedItem.contentUrl[0].height
                        )
                    // Image posts ignore their stored width and height and use a ratio of 1f.
                    if (currentFeedItem.contentType == "image") {
                        ratio = 1f
                    }
                    Timber.d("FeedVideoAdapter video Height" + currentFeedItem.contentUrl[0].height.toFloat() + "video width" + currentFeedItem.contentUrl[0].width.toFloat())
                    val finalActualHeight = activity.contentActualHeight(
                        activity.getScreenWidth().calculateVideoHeight(ratio).toInt()
                    )
                    // Height comes from the screen width and the ratio, run through
                    // contentActualHeight for this activity.
                    binding.mediaContainer.layoutParams.height =
                        finalActualHeight
                    isVideo = true
                }
                val pagerAdapter = FeedPagerAdapter(
                    childFragmentManager,
                    lifecycle,
                    item,
                    itemClickListener,
                    context,
                    feedCallback,
                    false, isVideo
                )
                // Exposes the pager adapter's listener so that onBindViewHolder can store it under
                // this row's position.
                currentPause = pagerAdapter.playPauseListener
                val pageCount = currentFeedItem.contentUrl.size
                // A post with zero or one page has nothing to step through, so the counter and tab
                // dots are hidden.
                if (pageCount <= 1) {
                    binding.qpFeedPageCountContainer.visibility = View.GONE
                    binding.qpFeedTabLayout.visibility = View.GONE
                } else {
                    binding.qpFeedPageCountContainer.visibility = View.VISIBLE
                    binding.qpFeedTabLayout.visibility = View.VISIBLE
                }
                // Reset to the first page, because a recycled holder may still show the page text
                // from an earlier post.
                binding.qpFeedPageCount.text = "1" + "/" + "$pageCount"
                binding.plusFeedViewpager.apply {
                    adapter = pagerAdapter
                }
                binding.plusFeedViewpager.adapter = pagerAdapter
                val tabLayout = binding.qpFeedTabLayout
                // The mediator creates one tab per pager page, and onConfigureTab leaves each tab
                // unchanged.
                TabLayoutMediator(tabLayout, binding.plusFeedViewpager) { tab, position ->
                    onConfigureTab(
                        tab,
                        position
                    )
                }.attach()
                binding.plusFeedViewpager.offscreenPageLimit = 1
                binding.plusFeedViewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // On a page change, selecting page index 2 of 5 shows "3/5", tells the pager
                // adapter which page is active, and records the index for the more button.
                binding.plusFeedViewpager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        binding.qpFeedPageCount.setText("${position.plus(1)}" + "/" + "$pageCount")
                        pagerAdapter.selectedPosition(position)
                        currentPosition = position
                    }
                })
                // A like recorded in DataHolder.videoLikeMap during this session overrides the
                // model, so the filled heart appears later in bind.
                if (DataHolder.videoLikeMap.containsKey(currentFeedItem.videoId)) {
                    currentFeedItem.isVideoLike = true
                }
            }

            binding.apply {
                imgUserProfile.setImageURI(currentFeedItem.user.profileImageUrl)
                txtUserName.text = currentFeedItem.user.fullName.trim().toString()
                txtTitle.text = currentFeedItem.title.trim().toString()

                // Mentions and hashtags use the default color in the vertical player and the tab
                // bar color elsewhere; Color.parseColor throws if that string is not a valid
                // color.
                val mentionColor = if (DataHolder.isVerticalPlayer) context.getDefaultColor()
                else context.getTabBarColor()
                txtDescription.handleDescription(currentFeedItem,
                    { hashtag, isFindHashTag, hashtagTitle, videoInfo ->
                        this@TimelineVideoAdapter.onHashtagClick(
                            hashtag,
                            isFindHashTag,
                            hashtagTitle,
                            videoInfo
                        )
                    },
                    { taggedUserName ->
                        this@TimelineVideoAdapter.onTaggedUserClick(taggedUserName)
                    },
                    Color.parseColor(mentionColor)
                )
                // Negative counts are clamped to zero in the model itself, so the listener also
                // sees the clamped values.
                if (currentFeedItem.likeCount <= 0) {
                    currentFeedItem.likeCount = 0
                }
                if (currentFeedItem.commentCount <= 0) {
                    currentFeedItem.commentCount = 0
                }
                txtLikeCount.text = currentFeedItem.likeCount.toString()
                txtCommentCount.text = currentFeedItem.commentCount.toString()

                // Tints the more icon's drawable with the tab bar color.
                DrawableCompat.setTint(imgMore.drawable, Color.parseColor(context.getTabBarColor()))

                // A shoppable post with products shows either a single call-to-action button or a
                // horizontal product strip; otherwise both are hidden.
                if (currentFeedItem.shoppable && currentFeedItem.products.isNotEmpty()) {
                    if (currentFeedItem.products.size == 1) {
                        val product = currentFeedItem.products.first()
                        // A lone product gets the button only when it has a call-to-action and no
                        // name, zero mrp and no image. Any other lone product falls through to the
                        // strip, just like several products do.
                        if (product.callToAction.isNotEmpty() &&
                            product.productName.isEmpty() && product.mrp == 0 && product.imageUrl.isEmpty()
                        ) {
                            bindSingleProduct(product, binding)
                        } else
                            currentFeedItem.products.let {
                                // A new ShoppableAdapter is built on each bind with this adapter
                                // as its callback, so product taps reach onShoppableItemClick.
                                shoppableAdapter = ShoppableAdapter(
                                    this@TimelineVideoAdapter,
                                    this@TimelineVideoAdapter.context
                                ).apply {
                                    add(it)
                                }
                                plusFeedShoppableRecyclerView.apply {
                                    val manager = LinearLayoutManager(context)
                                    manager.orientation = LinearLayoutManager.HORIZONTAL
                                    layoutManager = manager
                                    adapter = shoppableAdapter
                                }
                                plusFeedShoppableRecyclerView.isVisible = true
                                binding.qpFeedProductActionBtn.isVisible = false
                            }

                    } else {
                        currentFeedItem.products.let {
                            shoppableAdapter = ShoppableAdapter(
                                this@TimelineVideoAdapter,
                                this@TimelineVideoAdapter.context
                            ).apply {
                                add(it)
                            }
                            plusFeedShoppableRecyclerView.apply {
                                val manager = LinearLayoutManager(context)
                                manager.orientation = LinearLayoutManager.HORIZONTAL
                                layoutManager = manager
                                adapter = shoppableAdapter
                            }
                            plusFeedShoppableRecyclerView.isVisible = true
                            binding.qpFeedProductActionBtn.isVisible = false
                        }
                    }
                } else {
                    // Both product views are hidden explicitly, because a recycled holder may have
                    // shown them for an earlier post.
                    binding.qpFeedProductActionBtn.isVisible = false
                    plusFeedShoppableRecyclerView.isVisible = false
                }
                // Reports the post as playing each time it is bound.
                itemClickListener?.onPlayEvent(currentFeedItem)
            }
            // Share is enabled only by the exact string "true", while like and comment are Boolean
            // flags; a null config hides all three.
            if (configResultData?.share == "true") {
                binding.imgShare.visibility = View.VISIBLE
            } else {
                binding.imgShare.visibility = View.GONE
            }

            if (configResultData?.like == true) {
                binding.imgLike.visibility = View.VISIBLE
                binding.txtLikeCount.visibility = View.VISIBLE
            } else {
                binding.imgLike.visibility = View.GONE
                binding.txtLikeCount.visibility = View.GONE
            }
            if (configResultData?.comment == true) {
                binding.imgComment.visibility = View.VISIBLE
                binding.txtCommentCount.visibility = View.VISIBLE
            } else {
                binding.imgComment.visibility = View.GONE
                binding.txtCommentCount.visibility = View.GONE
            }
            // The filled heart is tinted with the tab bar color, and the empty heart keeps its own
            // drawable color.
            if (currentFeedItem.isVideoLike) {
                binding.imgLike.setImageResource(R.drawable.presentation_ic_blue_heart)
                DrawableCompat.setTint(binding.imgLike.drawable, Color.parseColor(context.getTabBarColor()))
            } else {
                binding.imgLike.setImageResource(R.drawable.presentation_ic_heart)
            }

            // The more button is hidden only for the current user's own posts that have no content
            // URLs.
            if (currentUserId == currentFeedItem.user.userId && currentFeedItem.contentUrl.isEmpty()) {
                binding.imgMore.visibility = View.GONE
            } else {
                binding.imgMore.visibility = View.VISIBLE
            }
            // Hands the post and its position to the layout's data-binding variables;
            // executePendingBindings below applies them at once.
            binding.videoInfoModel = currentFeedItem
            binding.index = absoluteAdapterPosition
            binding.videoInfoModel = currentFeedItem
            binding.index = absoluteAdapterPosition
            // A post counts as followed when its author's id is in the observed list or the author
            // is the current user. Followed authors in followMap show a disabled "Following" label
            // that hides after the delay; other followed authors have the button hidden at once.
            // Authors not followed get an enabled "+Follow" button.
            followingObserver?.let { DataHolder.followingList.removeObserver(it) }
            followingObserver = Observer<List<String>?> {
                val isFollowing =
                    it?.contains(currentFeedItem.userId) == true ||
                            currentUserId == currentFeedItem.userId
                if (isFollowing) {
                    if (followMap.containsKey(currentFeedItem.userId)) {
                        binding.txtFollow.text = binding.root.context.getString(R.string.qp_common_following)
                        binding.txtFollow.disable()
                        lifecycleScope.launch {
                            // Show 'Following' for 3 seconds, then hide it and drop the user from followMap.
                            delay(Constants.FOLLOW_BTN_DELAY)
                            binding.txtFollow.isVisible = false
                            if (followMap.containsKey(currentFeedItem.userId))
                                followMap.remove(currentFeedItem.userId)
                        }
                    } else {
                        binding.txtFollow.disable()
                        binding.txtFollow.isVisible = false
                    }
                } else {
                    binding.txtFollow.text = binding.root.context.getText(R.string.qp_common_plus_follow)
                    binding.txtFollow.isVisible = true
                    binding.txtFollow.enable()
                }
            }.also { DataHolder.followingList.observe(lifecycleOwner, it) }
            // Forces pending data-binding changes onto the views now rather than on the next
            // frame.
            binding.executePendingBindings()
            // Reports the post as viewed, with its current adapter position.
            itemClickListener?.onViewVideo(
                absoluteAdapterPosition,
                currentFeedItem
            )

            // The heart and the like count share one handler. Each handler reads
            // absoluteAdapterPosition when tapped, not when bound, so later inserts are reflected.
            binding.imgLike.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onLikeClick(
                    binding.imgLike,
                    binding.txtLikeCount,
                    absoluteAdapterPosition,
                    currentFeedItem
                )
            }
            binding.txtLikeCount.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onLikeClick(
                    binding.imgLike,
                    binding.txtLikeCount,
                    absoluteAdapterPosition,
                    currentFeedItem
                )
            }
            // The comment icon and the comment count share one handler, which also passes the like
            // views so the listener can update them.
            binding.imgComment.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onCommentClick(
                    currentFeedItem,
                    binding.txtCommentCount,
                    binding.imgLike, binding.txtLikeCount,
                    absoluteAdapterPosition
                )
            }
            binding.txtCommentCount.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onCommentClick(
                    currentFeedItem,
                    binding.txtCommentCount,
                    binding.imgLike, binding.txtLikeCount,
                    absoluteAdapterPosition
                )
            }
            // Each tap is recorded with ViewInstrumentation before the listener is called.
            binding.imgShare.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onShareClick(absoluteAdapterPosition, currentFeedItem)
            }
            // Passes the currently selected media page along with the row position, so the menu
            // acts on the page the user is viewing.
            binding.imgMore.apply {
                setOnClickListener {
                    ViewInstrumentation.onClick(it)
                    itemClickListener?.onMoreClick(
                        absoluteAdapterPosition,
                        currentFeedItem,
                        binding.imgMore,
                        currentPosition
                    )
                }
            }

            // The avatar and the name both open the author's profile.
            binding.imgUserProfile.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onProfileClick(currentFeedItem)
            }
            binding.txtUserName.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onProfileClick(currentFeedItem)
            }
            // Passes the follow button and the progress bar so the listener can show progress and
            // update the button.
            binding.txtFollow.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onFollow(
                    currentFeedItem,
                    binding.txtFollow,
                    binding.progressBar
                )
            }
        }

        private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        }


        /**
         * A true show value means a text-only post: media, overlay, title and description are
         * hidden, and the message view shows the description with clickable hashtags and mentions.
         */
        private fun bindContentState(currentFeedItem: VideoInfo, show: Boolean) {
            binding.mediaContainer.isGone = show
            binding.imgOverlay.isGone = show
            binding.txtTitle.isGone = show
            binding.txtDescription.isGone = show
            binding.txtMessage.isVisible = show
            binding.txtMessage.text = currentFeedItem.description
            val mentionColor = if (DataHolder.isVerticalPlayer) context.getDefaultColor()
            else context.getTabBarColor()
            binding.txtMessage.handleContentText(currentFeedItem,
                { hashtag, isFindHashTag, hashtagTitle, videoInfo ->
                    onHashtagClick(
                        hashtag,
                        isFindHashTag,
                        hashtagTitle,
                        videoInfo
                    )
                },
                { taggedUserName ->
                    onTaggedUserClick(taggedUserName)
                },
                Color.parseColor(mentionColor)
            )
        }
    }

    /**
     * The VerticalFeedCallback overrides from here on have empty bodies, so these player and
     * navigation events cause no action in this adapter.
     */
    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {
    }

    override fun shareAction(currentFeedItem: VideoInfo?) {
    }

    override fun videoStarted(currentFeedItem: VideoInfo?) {
    }

    override fun videoWatched(currentFeedItem: VideoInfo?) {
    }

    override fun mediaReady(currentFeedItem: VideoInfo?) {
    }

    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {
    }

    override fun onVideoEnd(currentFeedItem: VideoInfo?) {
    }

    override fun onVideoRestarted(currentFeedItem: VideoInfo?) {
    }

    override fun onCommentSubmitted(userComment: Boolean) {
    }

    override fun onCommentBottomSheetDismiss() {
    }

    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo?) {
    }

    override fun onBackPressCall() {
    }

    override fun onDoubleTap(currentFeedItem: VideoInfo) {
    }

    override fun onSingleTap(currentFeedItem: VideoInfo, isPlay: Boolean) {
    }

    override fun onUserDeactivate() {
    }

    override fun onApiError(apiName: APIName, throwable: Throwable?) {
    }

    override fun navigateToSignUp(currentFeedItem: VideoInfo?) {
    }

    override fun onBusinessAccountDelete() {
    }

    override fun onCommentDelete(currentFeedItem: VideoInfo) {
    }

    override fun onCommentEdit(currentFeedItem: VideoInfo) {
    }

    override fun onCommentClick(currentFeedItem: VideoInfo) {
    }

    override fun navigateToUserProfileScreen(userId: String) {
    }

    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo) {
    }

    override fun onTaggedUserProfile(userId: String) {
    }

    override fun onUserFollow(currentFeedItem: VideoInfo?) {
    }

    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {
    }

    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {
    }

    /**
     * Binds a NativeAd into the ad row's native ad view.
     */
    inner class NativeAdsHolder(val binding: FeedRowNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(nativeAd: NativeAd) {
            // Displays a native ad in the app's native ad view.
            // Sizes the ad view as a square with sides equal to the device width held in
            // DataHolder.
            binding.adView.layoutParams = LinearLayout.LayoutParams(
                DataHolder.deviceWidth,
                DataHolder.deviceWidth
            )
            val adView = binding.adView
            // Each asset view is registered with the native ad view before setNativeAd is called,
            // so the SDK knows which views show which assets.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            // Set other ad assets.
            // Some assets are guaranteed to be in every NativeAd.
            (adView.headlineView as TextView).text = nativeAd.headline
            // Headline and media content are set without a null check.
            adView.mediaView?.mediaContent = nativeAd.mediaContent
            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.body == null) {
                // Missing text assets use INVISIBLE, which keeps their layout space, while a
                // missing icon uses GONE and frees its space.
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }

            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad. The SDK will populate the adView's MediaView
            // with the media content from this native ad.
            adView.setNativeAd(nativeAd)
            // When the ad has video, an empty callbacks object is attached, so video lifecycle
            // events are received but cause no action.
            val videoController = nativeAd.mediaContent?.videoController
            if (videoController != null && videoController.hasVideoContent()) {
                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                // VideoController will call methods on this object when events occur in the video
                // lifecycle.
                videoController.videoLifecycleCallbacks =
                    object : VideoController.VideoLifecycleCallbacks() {}
            }
        }
    }

}
