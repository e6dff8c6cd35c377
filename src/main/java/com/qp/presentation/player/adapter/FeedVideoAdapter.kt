/*
 * Binds a vertical feed of posts and ad slots to a RecyclerView, where each element of itemList is
 * a VideoInfo whose viewType selects a post row, a native ad row or a banner ad row. Post rows
 * hold a horizontal ViewPager2 of media pages driven by FeedPagerAdapter. Each bound row records
 * its PlayPauseVideoListener in a map keyed by adapter position, so the host can play or pause a
 * row by its position. Config read from ConfigStorage when view holders are created gates share,
 * like, comment, download and ads, so setConfigStorage must run before rows are laid out. Row
 * actions go to the VideoClickListener given to setOnClickListener, and product taps go to the
 * SquareFeedCallback.
 */
package com.qp.presentation.player.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.tabBarColor
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedBannerAdsBinding
import com.qp.presentation.databinding.FeedRowNativeAdsBinding
import com.qp.presentation.databinding.FeedVideoItemBinding
import com.qp.presentation.emum.ViewType
import com.qp.presentation.listeners.HomeCallbackListener
import com.qp.presentation.player.Constants
import com.qp.presentation.player.callback.PlayPauseVideoListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.extentions.handleContentText
import com.qp.presentation.player.extentions.handleDescription
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.calculateAspectRatio
import com.qp.presentation.utils.extensions.calculateVideoHeight
import com.qp.presentation.utils.extensions.contentActualHeight
import com.qp.presentation.utils.extensions.disable
import com.qp.presentation.utils.extensions.enable
import com.qp.presentation.utils.extensions.screenWidth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Feed adapter that is also the ShoppableCallback for the product lists it creates, passing
 * product taps on to verticalFeedCallback. The Activity is used for ads, layout sizing and nested
 * pagers, while context supplies the tab color and the ShoppableAdapter.
 */
class FeedVideoAdapter(
    private val activity: Activity,
    private val context: Context,
    private val verticalFeedCallback: SquareFeedCallback?,
    private val childFragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val viewLifecycleOwner: LifecycleOwner,
    private val currentUserId: String,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ShoppableCallback {
    /**
     * Post rows receive this value as a bind argument and capture it in their click lambdas, so a
     * row bound before setOnClickListener keeps a null listener until it is bound again.
     */
    private var itemClickListener: VideoClickListener? = null
    /**
     * Holds only the most recently created product adapter, because every shoppable post row
     * replaces it.
     */
    private var shoppableAdapter: ShoppableAdapter? = null
    /**
     * Maps an adapter position to the pause listener of the row last bound there. Binding a text
     * post removes the position's entry, so no position keeps the listener of an earlier row.
     */
    private var playPauseVideoListenerMap: MutableMap<Int, PlayPauseVideoListener> = mutableMapOf()
    /**
     * Every element must be a VideoInfo, because getItemViewType, bind and getCurrentItem cast it
     * without checking and a ClassCastException follows for any other type.
     */
    var itemList: MutableList<Any> = mutableListOf()
    /**
     * One slot shared by all native ad rows, so each ad that loads replaces the one before it.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Snapshot of the stored config, refreshed in onCreateViewHolder. While it is null, share,
     * like and comment are hidden and banner ads return early.
     */
    private var configResultData: ConfigResultData? = null
    private var configStorage: ConfigStorage? = null
    private var homeCallbackListener: HomeCallbackListener? = null
    /**
     * User ids followed from this feed. The followingList observer in bind shows the "following"
     * state for these ids, then hides the button and removes the id.
     */
    var followMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Pauses only the row registered at position and ignores positions that have no listener.
     */
    fun pauseAllVideo(position: Int) {
        if (playPauseVideoListenerMap.containsKey(position)) {
            playPauseVideoListenerMap.getValue(position).onPauseVideo()
        }
    }

    /**
     * Pauses every registered row, including rows that are no longer on screen.
     */
    fun pauseAllVideo() {
        playPauseVideoListenerMap.forEach { (_, item) ->
            item.onPauseVideo()
        }
    }

    /**
     * Resumes the row at position if it registered a listener. Text posts never register one, so
     * nothing plays for them.
     */
    fun playCurrentVideo(position: Int) {
        if (playPauseVideoListenerMap.containsKey(position)) {
            playPauseVideoListenerMap.getValue(position).onPlayVideo()
        }
    }

    /**
     * New items are appended, and the notified range starts at the old size: with 10 existing
     * items and 5 new ones, the range starts at 10 with a count of 5.
     */
    fun setDataList(list: List<Any>) {
        val lastSize = itemList.size
        this.itemList.addAll(list)
        notifyItemRangeInserted(lastSize, list.size)
    }

    /**
     * The next followingList update then shows this user's button as "following" for a few seconds
     * before hiding it.
     */
    fun addFollowMap(userId: String) {
        followMap[userId] = true
    }

    /**
     * The config is re-read on every holder creation, and onBindViewHolder passes the field on, so
     * each bind uses the snapshot taken at the latest creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        configResultData = configStorage?.configResponse
        return when (viewType) {
            VIEW_TYPE_VIDEO -> {
                val binding = FeedVideoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HomeFeedViewHolder(binding)
            }

            VIEW_TYPE_ADS -> {
                val binding = FeedRowNativeAdsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NativeAdsHolder(binding)
            }
            VIEW_TYPE_BANNER_ADS -> {
                val binding = FeedBannerAdsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BannerAdsHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Dispatches on the holder's class. For post rows the pause listener is read after bind,
     * because bind is where the pager adapter and its listener are created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeFeedViewHolder -> {
                holder.bind(
                    activity,
                    context,
                    childFragmentManager,
                    lifecycle,
                    itemClickListener,
                    itemList[position],
                    configResultData,
                    verticalFeedCallback
                )
                // This is null for text posts, which drops any earlier entry for this position.
                holder.getCurrentPause()?.let {
                    playPauseVideoListenerMap[position] = it
                } ?: playPauseVideoListenerMap.remove(position)
            }

            is NativeAdsHolder -> {
                // Ad rows start a new ad request on every bind, including rebinds after scrolling.
                holder.onBind(activity)
            }

            is BannerAdsHolder -> {
                holder.onBind(activity)
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder.absoluteAdapterPosition
        super.onViewRecycled(holder)
    }

    /**
     * Only the two ad values map to ad rows, and every other viewType value renders as a post row.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = itemList[position] as VideoInfo
        return when (currentItem.viewType) {
            ViewType.NativeAddType.value -> VIEW_TYPE_ADS
            ViewType.BannerAddType.value -> VIEW_TYPE_BANNER_ADS
            else -> VIEW_TYPE_VIDEO
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Items are cleared before every mapped row is paused. The position map is not cleared here,
     * so its entries stay until new binds overwrite or remove them.
     */
    fun removeAll() {
        itemList.clear()
        pauseAllVideo()
        notifyDataSetChanged()
    }

    /**
     * Post row. As an inner class it reads adapter state such as followMap, configStorage,
     * currentUserId and viewLifecycleOwner directly.
     */
    inner class HomeFeedViewHolder(private val binding: FeedVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind: the pager's listener for media posts and null for text posts.
         */
        private var pauseListener: PlayPauseVideoListener? = null
        private var followingObserver: Observer<List<String>?>? = null
        private var tabLayoutMediator: TabLayoutMediator? = null
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        fun bind(
            requireActivity: Activity,
            context: Context,
            childFragmentManager: FragmentManager,
            lifecycle: Lifecycle,
            itemClickListener: VideoClickListener?,
            feedItem: Any,
            configResultData: ConfigResultData?,
            verticalFeedCallback: SquareFeedCallback?
        ) {
            val currentItem = feedItem as VideoInfo

            // Color.parseColor throws IllegalArgumentException if tabBarColor is not a color
            // string it accepts.
            val selectedColorCode = Color.parseColor(context.tabBarColor)

            // Captured by the page-change callback and by the more-button click, so the more menu
            // gets the page last swiped to since this bind. It stays 0 for text posts.
            var currentPostPosition = 0
            // A text post shows only txtMessage and gets no pager, so it never registers a pause
            // listener.
            if (ContentType.TEXT.value == currentItem.contentType) {
                showTextView(currentItem, true)
                pauseListener = null
            } else {
                showTextView(currentItem, false)
                // Only single-media posts have their container height sized from the aspect ratio,
                // and multi-page posts keep the layout height. The same flag is passed to the
                // pager adapter.
                val singlePageIndicatorsVisible = currentItem.contentUrl.size == 1
                if (singlePageIndicatorsVisible) {
                    setDynamicUI(currentItem, requireActivity, binding.mediaContainer)
                }
                // A new pager adapter is built on every bind and replaces the one left on this
                // recycled holder.
                val feedPagerAdapter = FeedPagerAdapter(
                    childFragmentManager, lifecycle,
                    feedItem,
                    itemClickListener,
                    activity,
                    verticalFeedCallback,
                    false,
                    singlePageIndicatorsVisible
                )
                pauseListener = feedPagerAdapter.playPauseListener
                val contentSize = currentItem.contentUrl.size
                // The tab dots and the page counter appear only when there are at least two pages.
                if (contentSize > 1) {
                    binding.qpFeedTabLayout.isVisible = true
                    binding.qpFeedPageCountContainer.isVisible = true
                } else {
                    binding.qpFeedTabLayout.isVisible = false
                    binding.qpFeedPageCountContainer.isVisible = false
                }
                // The counter starts on page one: three pages show "1/3", and swiping to index 2
                // shows "3/3".
                binding.qpFeedPageCount.text = "1/$contentSize"

                binding.plusFeedViewpager.adapter = feedPagerAdapter

                // Links the dots to the pager, and the empty configurator leaves the tabs without
                // text. The mediator of the previous bind is detached first.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(
                    binding.qpFeedTabLayout,
                    binding.plusFeedViewpager
                ) { _, _ ->
                }.also { it.attach() }
                binding.plusFeedViewpager.offscreenPageLimit = 1
                binding.plusFeedViewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Each bind replaces this pager's callback. On every swipe it keeps the counter,
                // the pager adapter's selected page and currentPostPosition in step.
                pageChangeCallback?.let { binding.plusFeedViewpager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.qpFeedPageCount.text = "${position + 1}/$contentSize"
                            feedPagerAdapter.selectedPosition(position)
                            currentPostPosition = position
                        }
                    }.also { binding.plusFeedViewpager.registerOnPageChangeCallback(it) }

                // A like held in the shared DataHolder map can only set the item to liked; a
                // missing key never clears the flag.
                if (DataHolder.videoLikeMap.containsKey(currentItem.videoId)) {
                    currentItem.isVideoLike = true
                }
                binding.txtDescription.text = currentItem.description

                // Styles hashtags and tagged users in the description with the tab color and
                // routes taps on them to the adapter's onHashtagClick and onTaggedUserClick.
                binding.txtDescription.handleDescription(
                    currentItem,
                    ::onHashtagClick,
                    ::onTaggedUserClick,
                    selectedColorCode
                )
            }
            binding.imgUserProfile.setImageURI(currentItem.user.profileImageUrl)
            binding.txtUserName.text = currentItem.user.fullName.trim()
            binding.txtTitle.text = currentItem.title.trim()
            // Negative counts are clamped to zero and written back into the item, so they show as
            // 0 here and in any later use of the item.
            if (currentItem.likeCount <= 0) {
                currentItem.likeCount = 0
            }
            if (currentItem.commentCount <= 0) {
                currentItem.commentCount = 0
            }
            binding.txtLikeCount.text = currentItem.likeCount.toString()
            binding.txtCommentCount.text = currentItem.commentCount.toString()

            loadShoppableView(binding, currentItem, requireActivity)
            // share is compared with the string "true", while like and comment are booleans. A
            // null config hides all three.
            if (configResultData?.share == "true") {
                binding.imgShare.isVisible = true
            } else {
                binding.imgShare.isVisible = false
            }

            if (configResultData?.like == true) {
                binding.imgLike.isVisible = true
                binding.txtLikeCount.isVisible = true
            } else {
                binding.imgLike.isVisible = false
                binding.txtLikeCount.isVisible = false
            }

            if (configResultData?.comment == true) {
                binding.imgComment.isVisible = true
                binding.txtCommentCount.isVisible = true
            } else {
                binding.imgComment.isVisible = false
                binding.txtCommentCount.isVisible = false
            }

            // A liked post shows the filled heart tinted with the tab color, and otherwise the
            // plain heart is restored for recycled rows.
            if (currentItem.isVideoLike) {
                binding.imgLike.setImageResource(R.drawable.presentation_ic_blue_heart)
                DrawableCompat.setTint(
                    binding.imgLike.drawable,
                    Color.parseColor(requireActivity.tabBarColor)
                )
            } else {
                binding.imgLike.setImageResource(R.drawable.presentation_ic_heart)
            }

            // The more button is hidden only on the viewer's own posts when download is not
            // "true", and other users' posts always show it. This check reads configStorage
            // directly, not the snapshot.
            if (currentUserId == currentItem.user.userId) {
                if (configStorage?.configResponse?.download != "true") {
                    binding.imgMore.visibility = View.GONE
                } else {
                    binding.imgMore.visibility = View.VISIBLE
                }
            } else {
                binding.imgMore.visibility = View.VISIBLE
            }
            // executePendingBindings below applies these data-binding variables at once, so a
            // recycled row does not briefly show the previous item.
            binding.videoInfoModel = currentItem
            binding.index = absoluteAdapterPosition
            // Each bind replaces this row's observer, which is tied to the fragment's view
            // lifecycle. Followed users and the viewer's own posts hide the button. If the id is in
            // followMap, "following" is shown disabled first and hidden three seconds later.
            followingObserver?.let { DataHolder.followingList.removeObserver(it) }
            followingObserver = Observer<List<String>?> {
                if (it?.contains(currentItem.userId) == true || currentUserId == currentItem.userId) {
                    if (followMap.containsKey(currentItem.userId)) {
                        binding.txtFollow.text = binding.root.context.getString(R.string.qp_common_following)
                        binding.txtFollow.disable()
                        // Runs in the lifecycle scope, so it is cancelled when that lifecycle ends
                        // but not when the row is recycled.
                        lifecycleCoroutineScope.launch {
                            delay(Constants.FOLLOW_BTN_DELAY)
                            binding.txtFollow.visibility = View.GONE
                            // Dropping the id makes later followingList updates hide the button
                            // straight away instead of repeating the delay.
                            if (followMap.containsKey(currentItem.userId)) {
                                followMap.remove(currentItem.userId)
                            }
                        }
                    } else {
                        binding.txtFollow.disable()
                        binding.txtFollow.visibility = View.GONE
                    }
                } else {
                    binding.txtFollow.text = binding.root.context.getText(R.string.qp_common_plus_follow)
                    binding.txtFollow.visibility = View.VISIBLE
                    binding.txtFollow.enable()
                }
            }.also { DataHolder.followingList.observe(viewLifecycleOwner, it) }
            binding.executePendingBindings()
            // A view is reported on every bind, so rebinding the same item after a scroll reports
            // it again.
            itemClickListener?.onViewVideo(absoluteAdapterPosition, currentItem)
            // The click lambdas read absoluteAdapterPosition when tapped, not when bound, so they
            // report the row's current position.
            binding.imgLike.setOnClickListener {
                itemClickListener?.onLikeClick(binding.imgLike, binding.txtLikeCount, absoluteAdapterPosition, currentItem)
            }
            binding.txtLikeCount.setOnClickListener {
                itemClickListener?.onLikeClick(binding.imgLike, binding.txtLikeCount, absoluteAdapterPosition, currentItem)
            }
            binding.imgComment.setOnClickListener {
                // Saves the visible page before opening comments. The count tap below does not
                // save it, so the item keeps the page saved last.
                currentItem.currentContentPosition = binding.plusFeedViewpager.currentItem
                itemClickListener?.onCommentClick(
                    currentItem,
                    binding.txtCommentCount,
                    binding.imgLike,
                    binding.txtLikeCount,
                    absoluteAdapterPosition
                )
            }
            binding.txtCommentCount.setOnClickListener {
                itemClickListener?.onCommentClick(
                    currentItem,
                    binding.txtCommentCount,
                    binding.imgLike,
                    binding.txtLikeCount,
                    absoluteAdapterPosition
                )
            }
            binding.imgShare.setOnClickListener {
                itemClickListener?.onShareClick(absoluteAdapterPosition, currentItem)
            }
            binding.imgMore.setOnClickListener {
                // currentPostPosition is the page last selected by a swipe since this bind, or 0
                // if the user has not swiped.
                itemClickListener?.onMoreClick(absoluteAdapterPosition, currentItem, binding.imgMore, currentPostPosition)
            }
            binding.imgUserProfile.setOnClickListener {
                itemClickListener?.onProfileClick(currentItem)
            }
            binding.txtUserName.setOnClickListener {
                itemClickListener?.onProfileClick(currentItem)
            }
            binding.txtFollow.setOnClickListener {
                // The listener gets the button and the progress bar so it can update the follow
                // state itself.
                itemClickListener?.onFollow(currentItem, binding.txtFollow, binding.progressBar)
            }
        }

        /**
         * isHideTextView is true for text posts: media, overlay, title and description hide and
         * txtMessage shows. The message text is filled and styled in both cases.
         */
        private fun showTextView(videoInfo: VideoInfo, isHideTextView: Boolean) {
            binding.mediaContainer.isVisible = !isHideTextView
            binding.imgOverlay.isVisible = !isHideTextView
            binding.txtTitle.isVisible = !isHideTextView
            binding.txtDescription.isVisible = !isHideTextView
            binding.txtMessage.isVisible = isHideTextView
            binding.txtMessage.text = videoInfo.description
            val selectedColorCode = Color.parseColor(context.tabBarColor)
            binding.txtMessage.handleContentText(videoInfo, ::onHashtagClick, ::onTaggedUserClick, selectedColorCode)
        }

        fun setCurrentPosition(position: Int) {
            // When the page changes, the registered page-change callbacks run, which updates the
            // counter and the selected page.
            binding.plusFeedViewpager.currentItem = position
        }

        /**
         * Returns null for text posts and before the first bind.
         */
        fun getCurrentPause(): PlayPauseVideoListener? {
            return pauseListener
        }
    }

    /**
     * Native ad row. Loading is delegated to the adapter so the loaded ad can be kept in the
     * shared nativeAd field.
     */
    inner class NativeAdsHolder(private val binding: FeedRowNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(activity: Activity) {
            loadAds(binding, activity)
        }
    }
    
    /**
     * Only rows bound after this call receive the listener, because bind captures the listener
     * value at that moment.
     */
    fun setOnClickListener(itemClickListener: VideoClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Builds a new loader on each call with the configured native ad unit and starts video ads
     * muted. The ad arrives asynchronously and is drawn into the binding given here, even if the
     * holder has been rebound meanwhile.
     */
    internal fun loadAds(binding: FeedRowNativeAdsBinding, requireActivity: Activity) {
        val adId = configResultData?.adsData?.admob?.nativeAds?.adId ?: ""
        val builder = AdLoader.Builder(requireActivity, adId)
        builder.forNativeAd { ad: NativeAd ->
            val activityDestroyed: Boolean = requireActivity.isDestroyed
            // When the activity is already destroyed, the previously stored ad is destroyed, not
            // the one just delivered, and nothing is drawn.
            if (activityDestroyed) {
                nativeAd?.destroy()
                return@forNativeAd
            }
            nativeAd = ad
            val adView = binding.adView
            populateNativeAdsView(ad, adView)
        }

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Collapses the container to zero size so a failed slot leaves no gap in the feed.
                binding.plusFeedAdsContainer.visibility = View.GONE
                binding.plusFeedAdsContainer.layoutParams.height = 0
                binding.plusFeedAdsContainer.layoutParams.width = 0

            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The container is shown only after a load succeeds.
                binding.plusFeedAdsContainer.visibility = View.VISIBLE

            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Each asset view is registered with the NativeAdView before it is filled, and adView.nativeAd
     * is assigned last so the SDK can link those views for click and impression tracking.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun populateNativeAdsView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // mediaContent is asserted non-null, so an ad without media content throws here.
        adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)

        // A missing body removes its view entirely, while a missing rating below keeps its space
        // by using INVISIBLE.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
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

        // The icon is shown only when the ad supplies one, using the drawable carried by the ad.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating?.toFloat()!!
            adView.starRatingView?.visibility = View.VISIBLE
        }

        // A missing advertiser removes the view, and a present one is filled and shown.
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.GONE

        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE

        }
        adView.nativeAd = nativeAd
        // The check asserts non-null, so it throws when there is no media content. Video ads get a
        // callback object that overrides nothing.
        val vc = nativeAd.mediaContent?.videoController
        if (vc?.hasVideoContent()!!) {
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {}
        }
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder, where any other
     * value throws.
     */
    companion object {
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_ADS = 2
        private const val VIEW_TYPE_BANNER_ADS = 3
    }

    /**
     * Call this before rows are created, or configResultData stays null and every config-gated
     * feature stays off.
     */
    fun setConfigStorage(configStorage: ConfigStorage) {
        this.configStorage = configStorage
    }

    fun setHomeCallbackListener(homeCallbackListener: HomeCallbackListener?) {
        this.homeCallbackListener = homeCallbackListener
    }

    /**
     * Passed by reference to the description and message formatters. It uses the current listener
     * field and does nothing if no listener is set.
     */
    fun onHashtagClick(
        hashtag: String,
        isChallenge: Boolean,
        hashtagTitle: String,
        videoInfo: VideoInfo
    ) {
        itemClickListener?.onHashTagClick(hashtag, isChallenge, hashtagTitle, videoInfo)
    }

    /**
     * Forwards a tapped tag's user id, and does nothing if no listener is set.
     */
    fun onTaggedUserClick(userId: String) {
        itemClickListener?.onTaggedUserClick(userId)
    }

    /**
     * Banner ad row, which loads through the adapter so it can read the banner config snapshot.
     */
    inner class BannerAdsHolder(private val binding: FeedBannerAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(activity: Activity) {
            loadBannerAds(binding, activity)
        }
    }

    /**
     * Returns without loading when no home banner is configured. Otherwise it initializes
     * MobileAds and, once that finishes, loads a request into the layout's qpDiscoverAdView,
     * showing it on success and collapsing it on failure.
     */
    @SuppressLint("VisibleForTests")
    internal fun loadBannerAds(binding: FeedBannerAdsBinding, requireActivity: Activity) {
        val banner = configResultData?.adsData?.admob?.bannerAds?.home ?: return
        MobileAds.initialize(requireActivity) {
            val adView = binding.qpDiscoverAdView
            // A rebound row's view keeps the size and unit id it was given, as each can be set
            // only once.
            if (adView.adSize == null) adView.setAdSize(AdSize.BANNER)
            if (adView.adUnitId.isNullOrEmpty()) adView.adUnitId = banner.adId
            val adRequest = AdRequest.Builder().build()
            binding.qpDiscoverAdView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.qpDiscoverAdView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    binding.qpDiscoverAdView.visibility = View.GONE

                    binding.qpDiscoverAdView.layoutParams.height = 0
                    binding.qpDiscoverAdView.layoutParams.width = 0
                }
            }
            binding.qpDiscoverAdView.loadAd(adRequest)
        }
    }

    /**
     * Pauses a post row as it leaves the screen through the row's own listener, so a row set
     * aside by a data-set change, whose position is NO_POSITION (-1), is paused too.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is HomeFeedViewHolder) {
            // Pause video when ViewHolder is detached from the window
            holder.getCurrentPause()?.onPauseVideo()
        }
    }

    /**
     * Receives product taps both from ShoppableAdapter and from the single call-to-action button.
     */
    override fun onShoppableItemClick(product: Product, position: Int) {
        verticalFeedCallback?.onShoppableItemClick(product, position)
    }

    /**
     * Bounds-checked lookup: with 4 items, positions 0 to 3 return an item, while 4 or -1 return
     * null. Items inside the range are still cast.
     */
    fun getCurrentItem(position: Int): VideoInfo? {
        return if (position in 0 until itemList.size) {
            itemList[position] as VideoInfo
        } else {
            null
        }
    }

    // Sizes the media container from the first content item's aspect ratio; images are shown square
    private fun setDynamicUI(currentItem: VideoInfo, requireActivity: Activity, mediaContainer: ConstraintLayout) {
        val contentUrl = currentItem.contentUrl[0]
        // Images override the computed ratio with 1f, so a 1080x1920 image still gets a square
        // container.
        var mediaRatio = calculateAspectRatio(contentUrl.width, contentUrl.height)
        if (currentItem.contentType == "image") {
            mediaRatio = 1f
        }
        Timber.d(
            "%s%s",
            "FeedVideoAdapter video Height${contentUrl.height.toFloat()}video width",
            contentUrl.width.toFloat()
        )
        // The height comes from the screen width and the ratio, then contentActualHeight adjusts
        // it before it is applied to the container.
        val videoHeight = requireActivity.screenWidth.calculateVideoHeight(mediaRatio)
        val adjustedHeight = requireActivity.contentActualHeight(videoHeight.toInt())
        mediaContainer.layoutParams.height = adjustedHeight
    }

    /**
     * Picks either one call-to-action button or a horizontal product list. A single product counts
     * as a button only if it has call-to-action text, no name, an mrp of 0 and no image: "Shop"
     * with an empty name, mrp 0 and no image gives the button, while the same product with mrp 499
     * gives the list.
     */
    private fun loadShoppableView(
        binding: FeedVideoItemBinding,
        videoInfo: VideoInfo,
        requireActivity: Activity
    ) {
        if (videoInfo.shoppable && videoInfo.products.isNotEmpty()) {
            if (videoInfo.products.size == 1) {
                val product = videoInfo.products[0]

                // Check if the single product is a call-to-action button
                if (product.callToAction.isNotEmpty() && product.productName.isEmpty() && product.mrp == 0 && product.imageUrl.isEmpty()) {
                    showShoppableButton(product, binding)
                } else {
                    showShoppableAdapter(videoInfo.products, binding, requireActivity)
                }
            } else {
                // Multiple products, show adapter
                showShoppableAdapter(videoInfo.products, binding, requireActivity)
            }
        } else {
            // These views are nullable in the binding, so the calls do nothing in a layout that
            // lacks them.
            binding.plusFeedShoppableRecyclerView?.isVisible = false
            binding.qpFeedProductActionBtn?.isVisible = false
        }
    }

    /**
     * A new ShoppableAdapter is created per bind with this adapter as its callback, so product
     * taps reach onShoppableItemClick.
     */
    private fun showShoppableAdapter(productList: List<Product>, binding: FeedVideoItemBinding, requireActivity: Activity) {
        shoppableAdapter = ShoppableAdapter(this, context)
        shoppableAdapter?.add(productList)
        val mLayoutManager = LinearLayoutManager(requireActivity)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL

        binding.plusFeedShoppableRecyclerView?.layoutManager = mLayoutManager
        binding.plusFeedShoppableRecyclerView?.adapter = shoppableAdapter
        binding.plusFeedShoppableRecyclerView?.isVisible = true
        binding.qpFeedProductActionBtn?.isVisible = false
    }

    /**
     * The button and the product list are mutually exclusive, so the list is hidden whenever the
     * button shows.
     */
    private fun showShoppableButton(product: Product, binding: FeedVideoItemBinding) {
        binding.qpFeedProductActionBtn?.text = product.callToAction
        binding.plusFeedShoppableRecyclerView?.isVisible = false
        binding.qpFeedProductActionBtn?.isVisible = true

        // Set OnClickListener to handle the button click
        binding.qpFeedProductActionBtn?.setOnClickListener {
            // Taps report the product with a fixed position of 1.
            onShoppableItemClick(product, 1)
        }
    }

}
