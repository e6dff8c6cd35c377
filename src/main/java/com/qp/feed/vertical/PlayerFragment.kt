/*
 * One page of the vertical feed: plays a single video with ExoPlayer (looping, through the shared
 * disk cache when it exists) and shows its author, title, description, hashtags, products, sound
 * strip and the right-hand actions (like, comment, share, more options, repost). Player events go
 * to PlayerCallbackListener, the more-options sheet to MoreOptionCallback, the repost sheet to
 * PlayerRepostCallback; every page reports to the host feed through VerticalFeedCallback and
 * hands its player on through PlayerScreenCallback when it becomes the visible page.
 */
package com.qp.feed.vertical

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.feed.ContentUrlPram
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.feed.BottomSheetListener
import com.qp.feed.MoreBottomSheetDialog
import com.qp.feed.R
import com.qp.feed.databinding.FeedAdGamOptionBinding
import com.qp.feed.databinding.FeedPlayerFragmentBinding
import com.qp.feed.vertical.adapter.ShoppableAdapter
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.domain.entities.feed.Product
import androidx.recyclerview.widget.LinearLayoutManager
import com.qp.feed.extentions.getUrl
import com.qp.feed.viewmodel.FeedViewModel
import com.qp.feed.viewstate.RepostVideoViewState
import com.qp.presentation.player.callback.VerticalFeedCallback
import com.qp.presentation.utils.CacheUtils
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.generateSuffix
import com.qp.presentation.utils.extensions.generateUrl
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.utils.extensions.getAppName
import com.qp.presentation.utils.extensions.getVideoNameUsingTimestamp
import com.qp.presentation.utils.extensions.getVideoStorageDir
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.UserFollowViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import java.io.File
import unnamed.VideoReportBottomSheet

/**
 * The fragment is a listener of the comment sheet it opens, which reports new comment totals
 * through onUpdateCommentCount. Only videoInfo is also stored in the arguments; the two callbacks
 * and both flags live only in fields set by newInstance, so on a page the system recreates they
 * are null or false and every call through them is skipped by the safe calls.
 */
class PlayerFragment : Fragment(), BottomSheetListener {
    var binding: FeedPlayerFragmentBinding? = null
    var videoInfo: VideoInfo? = null
    var player: ExoPlayer? = null
    var verticalFeedCallback: VerticalFeedCallback? = null
    private var playerScreenCallback: PlayerScreenCallback? = null
    private var fromDeepLink = false
    private var isForYouFeed = false
    /**
     * Built on first access, so the follow, event and download calls below all share one
     * FeedViewModel instance for this page.
     */
    val viewModel: FeedViewModel by lazy(
        VerticalFeedFragment.FeedViewModelProvider(this, null, null, ViewModelOwnerProvider(this), null)
    )
    val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    val tokenStorage: Lazy<TokenStorage> = KoinJavaComponent.inject(TokenStorage::class.java)
    private val userStorage: Lazy<UserStorage> = lazy(UserStorageProvider(this, null, null))
    /** Index 0 guards like, 1 share, 2 follow, 3 comment: each is cleared a second after a tap. */
    val clickDelayFlags = BooleanArray(4)
    /**
     * Set when a follow request starts and cleared only on failure, so after a successful follow
     * further taps on txtFollow stay ignored even once the one-second click delay has ended.
     */
    var followPending = false
    var videoController: VideoController? = null
    var customFormatAd: NativeCustomFormatAd? = null
    var followingStatus: MutableLiveData<Boolean>? = MutableLiveData(false)
    var adOptionBinding: FeedAdGamOptionBinding? = null
    /**
     * Replaced on every repost tap by onRepostClick before the repost sheet is shown.
     */
    var repostRequest = UploadVideoParams()
    /**
     * Only the failure branch of onDownloadVideoViewState touches this counter, so all downloads
     * started from this page share the same three retries.
     */
    private var downloadCount = 0

    /**
     * Reading value creates the user storage on first use; the shown code always returns it
     * non-null despite the nullable type.
     */
    fun getUserStorage(): UserStorage? = userStorage.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeedPlayerFragmentBinding.inflate(inflater, container, false)
        // newInstance sets the field directly, so the parcelable argument is read only when the
        // field is empty, as on a fragment recreated by the system.
        if (videoInfo == null) videoInfo = arguments?.getParcelable(ARG_VIDEO)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without video data nothing is bound and no click listener is set, so the page stays
        // blank and inert.
        val info = videoInfo ?: return
        binding?.apply {
            // The full name is shown when it is non-empty, otherwise the user name.
            qpFeedUserName.text = info.user.fullName.ifEmpty { info.user.userName }
            // An empty URL is skipped so the view keeps whatever image it already shows.
            if (info.user.profileImageUrl.isNotEmpty()) qpFeedUserProfile.setImageURI(info.user.profileImageUrl)
            qpFeedTitle.text = info.title.trim()
            qpFeedDescription.text = linkedDescription(info)
            // ClickableSpans from linkedDescription only receive taps when the TextView has a
            // LinkMovementMethod.
            qpFeedDescription.movementMethod = LinkMovementMethod.getInstance()
            txtReposted.visibility = if (info.repost) View.VISIBLE else View.GONE
            soundSection.visibility = if (info.soundName.isNotEmpty()) View.VISIBLE else View.GONE
            gluedInSoundTitle.text = info.soundName
            // The product strip is shown only when the video is flagged shoppable and actually has
            // products.
            qpFeedShoppableView.visibility = if (info.shoppable && info.products.isNotEmpty()) View.VISIBLE else View.GONE
            qpFeedShoppableRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            qpFeedShoppableRecyclerView.adapter = ShoppableAdapter(object : ShoppableCallback {
                override fun onShoppableItemClick(product: Product, position: Int) {
                    verticalFeedCallback?.onShoppableItemClick(product, position)
                }
            }, requireContext()).apply { add(info.products) }
            qpFeedEndContainer.qpFeedLikeCount.text = info.likeCount.toString()
            qpFeedEndContainer.qpFeedCommentCount.text = info.commentCount.toString()
            qpFeedEndContainer.qpFeedShareCount.text = info.shareCount.toString()
            qpFeedEndContainer.qpTvRepost.text = info.repostCount.toString()
            // The selected state of the like icon is how the UI shows liked versus not liked;
            // likeVideo flips it.
            qpFeedEndContainer.qpFeedLike.isSelected = info.isVideoLike
            val own = getUserStorage()?.userDataInfo?.userId == info.userId
            // INVISIBLE rather than GONE keeps the space of the follow button. It is hidden for
            // the viewer's own video and for authors already in the shared following list, which
            // followUser adds to.
            followSection.visibility = if (own || DataHolder.followingList.value?.contains(info.userId) == true) View.INVISIBLE else View.VISIBLE
            setThumbnailImage()
            qpFeedUserProfile.setOnClickListener { verticalFeedCallback?.navigateToUserProfileScreen(info.userId) }
            txtFollow.setOnClickListener { followUser() }
            qpFeedEndContainer.qpFeedLike.setOnClickListener { likeVideo() }
            qpFeedEndContainer.qpFeedComment.setOnClickListener {
                // Flag 3 drops any second tap on comments until ClickDelayResetter clears it.
                if (clickDelayFlags[3]) return@setOnClickListener
                startClickDelay(3)
                verticalFeedCallback?.onCommentClick(info)
                // Registering this fragment as listener is what routes the sheet's comment count
                // updates back to onUpdateCommentCount.
                VerticalCommentBottomSheet.newInstance(info).also { it.setBottomSheetListener(this@PlayerFragment) }
                    .show(childFragmentManager, "comments")
            }
            qpFeedEndContainer.qpFeedShare.setOnClickListener {
                // A new MoreOptionCallback around a fresh dialog is built only to reuse its share
                // handling.
                MoreOptionCallback(this@PlayerFragment, MoreBottomSheetDialog()).onShareClick()
            }
            qpFeedEndContainer.qpFeedMore.setOnClickListener { showMoreOptions() }
            qpFeedEndContainer.qpImgRepost.setOnClickListener { onRepostClick() }
            // A tap anywhere on the gesture area pauses or resumes the player.
            qpGestureArea.setOnClickListener { togglePlay() }
        }
    }

    /**
     * The first content URL is played (the second when the network is excellent), through the
     * shared cache when one was created.
     */
    private fun initPlayer(info: VideoInfo) {
        // An empty URL leaves player null, so every later onResume calls initPlayer again and
        // shows the not-available container again.
        val url = info.contentUrl.getUrl(DataHolder.networkType, 0)
        if (url.isEmpty()) {
            binding?.qpVideoNotAvailableContainer?.visibility = View.VISIBLE
            return
        }
        // With the fragment detached there is no context to build a player, so nothing is created.
        val ctx = context ?: return
        val httpFactory = DefaultHttpDataSource.Factory().setUserAgent(ctx.getAppName())
        // With the shared cache, reads go through it and fall back to HTTP;
        // FLAG_IGNORE_CACHE_ON_ERROR makes a cache read error bypass the cache instead of failing
        // playback. Without a cache, plain HTTP is used.
        val dataSourceFactory = CacheUtils.simpleCache?.let {
            CacheDataSource.Factory().setCache(it).setUpstreamDataSourceFactory(httpFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        } ?: httpFactory
        // The MIME type is fixed to MP4, so the URL's extension is not used to pick the container.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).setMimeType(MimeTypes.APPLICATION_MP4).build()
        player = ExoPlayer.Builder(ctx).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            // Passing true resets the position to the start of the new source.
            setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem), true)
            addListener(PlayerCallbackListener(this@PlayerFragment))
            // playWhenReady makes playback start by itself as soon as prepare finishes buffering.
            playWhenReady = true
            // Volume follows the shared mute flag at creation time.
            volume = if (DataHolder.isMute) 0f else 1f
            prepare()
        }
        // Built-in controls are turned off; taps are handled by togglePlay on the gesture area
        // instead.
        binding?.qpFeedPlayerView?.useController = false
        binding?.qpFeedPlayerView?.player = player
    }

    /**
     * The description with each #hashtag opening its hashtag page and each @name of a tagged user
     * opening that user's profile.
     */
    private fun linkedDescription(info: VideoInfo): CharSequence {
        val text = info.description.trim()
        val spannable = SpannableString(text)
        // For "Hi #fun @ann.b!" the matches are "#fun" and "@ann.b", giving the words "fun" and
        // "ann.b"; a dot is part of a match, so "@ann." looks for a user named "ann." and gets no
        // span when none is tagged.
        Regex("[#@][\\w.]+").findAll(text).forEach { match ->
            val word = match.value.substring(1)
            val span = if (match.value.startsWith("#")) object : ClickableSpan() {
                override fun onClick(widget: View) = HashTagClickHandler(this@PlayerFragment)(word, false, null, info)
            } else info.taggedUsers.firstOrNull { it.userName == word }?.let { user ->
                object : ClickableSpan() {
                    override fun onClick(widget: View) = TaggedUserClickHandler(this@PlayerFragment)(user.userId)
                }
            }
            // setSpan takes an exclusive end, so one is added to the inclusive range end; for
            // "#fun" at 3..6 the span covers 3 until 7.
            span?.let { spannable.setSpan(it, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        return spannable
    }

    /**
     * Only the visible page is resumed by the pager, so the player is built when the page first
     * becomes visible and is handed to the host from then on.
     */
    override fun onResume() {
        super.onResume()
        val info = videoInfo ?: return
        // Building the player here rather than in onViewCreated means only the page the pager
        // resumes holds a prepared player.
        if (player == null) initPlayer(info)
        player?.let { p ->
            playerScreenCallback?.playerMeta(info, p)
            p.playWhenReady = true
            // The play icon is hidden because playWhenReady was just set and playback is expected.
            binding?.qpFeedPlay?.visibility = View.GONE
            VideoStartedReporter(this, info).report()
        }
    }

    override fun onPause() {
        super.onPause()
        // Watch time is reported before pausing; the player is kept, not released, so the next
        // onResume continues from the same position.
        player?.let {
            reportWatchTime()
            it.pause()
        }
    }

    override fun onDestroyView() {
        // The view is detached from the player before release, then both references are cleared so
        // later callbacks see null instead of a released player or a destroyed view.
        binding?.qpFeedPlayerView?.player = null
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }

    private fun togglePlay() {
        val p = player ?: return
        val info = videoInfo ?: return
        if (p.isPlaying) {
            p.pause()
            // The play icon is shown only while paused by the user.
            binding?.qpFeedPlay?.visibility = View.VISIBLE
        } else {
            p.play()
            binding?.qpFeedPlay?.visibility = View.GONE
        }
        // Right after play() the player may still be buffering with isPlaying false, so
        // playWhenReady is also checked to report the intended state.
        verticalFeedCallback?.videoPlayPause(p.isPlaying || p.playWhenReady, info)
    }

    override fun onUpdateCommentCount(count: Int) {
        // The update runs in the fragment's lifecycle scope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { CommentCountUpdater(count, this@PlayerFragment).run() }
    }

    fun startClickDelay(index: Int) {
        // The flag is set synchronously so a tap arriving before the coroutine runs is already
        // blocked.
        clickDelayFlags[index] = true
        lifecycleScope.launch { ClickDelayResetter(this@PlayerFragment, index).run() }
    }

    fun setThumbnailImage() {
        videoInfo?.thumbnailUrl?.takeIf { it.isNotEmpty() }?.let { binding?.thumbnail?.setImageURI(it) }
    }

    /**
     * Reports how far the video was watched as a "watch" event with the played seconds.
     */
    fun reportWatchTime() {
        val info = videoInfo ?: return
        // Integer division drops the remainder: 2750 ms gives 2 seconds, and anything under 1000
        // ms gives 0, which sends nothing.
        val played = (player?.currentPosition ?: 0L) / 1000
        if (played > 0 && tokenStorage.value.isLogin) {
            userEvent(VideoEventByUserReq("watch", info.videoId, info.getMetakeys(), played.toInt()))
        }
    }

    private fun likeVideo() {
        val info = videoInfo ?: return
        // The delay is started before the login check, so a logged-out double tap opens login only
        // once.
        if (clickDelayFlags[0]) return
        startClickDelay(0)
        if (!tokenStorage.value.isLogin) {
            navigateToLogin()
            return
        }
        val like = !info.isVideoLike
        // The host is told first with the new state, then the local model and UI are updated
        // without waiting for the server.
        verticalFeedCallback?.likeAction(info, like)
        info.isVideoLike = like
        // The count never goes below zero: unliking at 0 stays 0, and liking at 4 gives 5.
        info.likeCount = (info.likeCount + if (like) 1 else -1).coerceAtLeast(0)
        binding?.qpFeedEndContainer?.qpFeedLike?.isSelected = like
        binding?.qpFeedEndContainer?.qpFeedLikeCount?.text = info.likeCount.toString()
        userEvent(VideoEventByUserReq(if (like) "like" else "unlike", info.videoId, info.getMetakeys()))
    }

    private fun followUser() {
        val info = videoInfo ?: return
        if (clickDelayFlags[2] || followPending) return
        startClickDelay(2)
        if (!tokenStorage.value.isLogin) {
            navigateToLogin()
            return
        }
        followPending = true
        binding?.progressBarFollow?.visibility = View.VISIBLE
        // Collecting in the view's lifecycle scope stops when the view is destroyed, so results
        // after that are dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUserFollow(UserFollowReqDto(1, info.userId)).collect { state ->
                when (state) {
                    is UserFollowViewState.Success -> {
                        binding?.progressBarFollow?.visibility = View.GONE
                        binding?.txtFollow?.text = getString(R.string.qp_common_following)
                        // Adding to the shared map and list lets other pages hide their follow
                        // section for this author when they bind.
                        DataHolder.followingMap[info.userId] = info.userId
                        // The list is assigned back to value so LiveData observers are notified of
                        // the change.
                        DataHolder.followingList.value = (DataHolder.followingList.value ?: mutableListOf()).apply { add(info.userId) }
                        val p = player
                        // Position and duration fall back to 0 when no player exists, as on a page
                        // that was never resumed.
                        userFollowNotifier(p?.currentPosition ?: 0L, p?.duration ?: 0L)
                        FollowSectionHider(this@PlayerFragment).run()
                    }
                    is UserFollowViewState.Failure -> {
                        binding?.progressBarFollow?.visibility = View.GONE
                        followPending = false
                    }
                    else -> {}
                }
            }
        }
    }

    private fun navigateToLogin() {
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            // In SDK launches the host handles sign-up and receives a copy of the video data.
            verticalFeedCallback?.navigateToSignUp(videoInfo?.copy())
        } else {
            activity?.dialogInLoginSignupCase(configManager, "HomeFeed", videoInfo)
        }
    }

    private fun showMoreOptions() {
        val info = videoInfo ?: return
        val sheet = MoreBottomSheetDialog.getInstance(info)
        // The callback holds both this fragment and the sheet, so its actions can act on the page
        // and close the sheet.
        sheet.setOneCallback(MoreOptionCallback(this, sheet))
        sheet.show(childFragmentManager, "more_options")
    }

    fun userEvent(request: VideoEventByUserReq) {
        viewModel.userEvent(request)
    }

    fun startDownloadVideo() {
        // The download runs in the view's lifecycle scope and stops if the view is destroyed.
        DownloadLauncher(this, viewLifecycleOwner.lifecycleScope).run()
    }

    fun executeDownloadVideo(videoInfo: VideoInfo): Flow<DownloadServiceViewState> {
        val ctx = requireContext()
        // The file type comes from the first content URL entry, or an empty string when there are
        // none.
        val type = videoInfo.contentUrl.firstOrNull()?.type ?: ""
        val fileName = videoInfo.title.getVideoNameUsingTimestamp(videoInfo.user.userName, type)
        // The same URL choice by network type as playback is used, so the downloaded file matches
        // what was played.
        val request = DownloadFileRequest(videoInfo.contentUrl.getUrl(DataHolder.networkType, 0), File(ctx.getVideoStorageDir(), fileName))
        return viewModel.downloadVideo(request)
    }

    fun onDownloadVideoViewState(state: DownloadServiceViewState) {
        when (state) {
            is DownloadServiceViewState.Loading -> activity?.let { CommonProgressDialog.showProgressDialog(it) }
            is DownloadServiceViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                DialogUtil.showToast(activity, getString(com.qp.presentation.R.string.qp_common_download_success))
            }
            is DownloadServiceViewState.Failure -> {
                // With the counter at 0, 1 and 2 the download is restarted, three retries in all;
                // the fourth failure only closes the progress dialog, and no failure toast is
                // shown.
                if (downloadCount++ < 3) startDownloadVideo() else CommonProgressDialog.dismissProgressDialog()
            }
            else -> {}
        }
    }

    fun onRepostClick() {
        val info = videoInfo ?: return
        // Logged-out users go to login and no repost request is built.
        if (!tokenStorage.value.isLogin) {
            navigateToLogin()
            return
        }
        // A repost carries the original's media and links it, as the creator's repost does.
        repostRequest = UploadVideoParams(
            userId = getUserStorage()?.userDataInfo?.userId ?: "",
            s3Url = info.contentUrl.firstOrNull()?.urls?.firstOrNull() ?: "",
            title = info.title,
            thumbnailUrl = info.thumbnailUrl,
            description = info.description,
            contentType = info.contentType,
            visibility = info.visibility,
            categoryId = info.categoryId,
            categoryName = info.categoryName,
            contentUrl = info.contentUrl.mapTo(mutableListOf()) { ContentUrlPram(it.type, it.urls) },
            likeEnabled = true,
            repost = true,
            originalVideoId = info.videoId
        )
        // The sheet's callback receives this fragment and so can read repostRequest.
        val sheet = RepostVideoBottomSheet.getInstance()
        sheet.setOneCallback(PlayerRepostCallback(this, sheet))
        sheet.show(childFragmentManager, "repost")
    }

    fun onRepostVideoViewState(state: RepostVideoViewState) {
        when (state) {
            is RepostVideoViewState.Success -> {
                // Only the local count and label are raised by one; the video data is not fetched
                // again.
                videoInfo?.let { it.repostCount += 1; binding?.qpFeedEndContainer?.qpTvRepost?.text = it.repostCount.toString() }
                DialogUtil.showToast(activity, getString(R.string.qp_feed_repost_success))
            }
            is RepostVideoViewState.Failure -> DialogUtil.showToast(activity, getString(R.string.qp_common_generic_error_message))
            else -> {}
        }
    }

    fun showReportVideo() {
        val info = videoInfo ?: return
        // The two drawables and the colour style the report sheet for this screen.
        VideoReportBottomSheet.getInstance(
            info.videoId, info.title, info.videoOwnerName, info.userId,
            getUserStorage()?.userDataInfo?.userId.orEmpty(), info.videoId,
            com.qp.presentation.R.drawable.presentation_bg_white,
            com.qp.presentation.R.drawable.presentation_bottom_sheet_bar_navigation_black,
            resources.getColor(com.qp.presentation.R.color.qp_presentation_black, null)
        ).show(childFragmentManager, "report")
    }

    /**
     * Shares through the host when default sharing is disabled, otherwise through the system share
     * sheet with a deep link to the video.
     */
    fun shareVideo() {
        val info = videoInfo ?: return
        val model = configManager.value.configModel
        // The system share path runs only when default sharing is not disabled in the config.
        if (model.isDefaultShareDisabled.not()) {
            // A missing deep link authority becomes an empty string.
            val url = info.videoId.generateUrl(QPConstants.MediumType.MEDIUM_CONTENT.type, model.deeplinkAuthority ?: "")
            DataUtility.deeplinkHandler(
                url, requireContext(), info.title, info.description,
                info.shareThumbnail.ifEmpty { info.thumbnailUrl },
                model.appContext?.packageName ?: "", model.deeplinkAuthority ?: ""
            )
        } else {
            // When sharing is disabled the host's login callback gets the share data with only the
            // deep link suffix; if no callback is set nothing happens.
            model.loginCallback?.onShareAction(
                ShareData(
                    title = info.title, description = info.description,
                    deeplink = info.videoId.generateSuffix(QPConstants.MediumType.MEDIUM_CONTENT.type),
                    thumbnail = info.thumbnailUrl, userName = info.user.userName, fullName = info.user.fullName,
                    profileImage = info.user.profileImageUrl
                )
            )
        }
    }

    fun onHashTagClick(tag: String, setClearTopFlag: Boolean, taggedOn: String?, videoInfo: VideoInfo?) {
        // The intent is limited to the app's own package and opens the hashtag page through its
        // scheme URI.
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(getString(R.string.qp_presentation_scheme_hashtag).getRedirectionUri(configManager.value.configModel.appContext)))
            .putExtra("hashtag_title", tag)
        // Clear-top is added only when asked for; the description links pass false.
        if (setClearTopFlag) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The host is notified only when video data is given, but the activity is started in both
        // cases.
        videoInfo?.let { verticalFeedCallback?.navigateToHashtagDetailPage(tag, it) }
        startActivity(intent)
    }

    fun onTaggedUserClick(userId: String) {
        // In SDK launches the host opens the profile and no activity is started here.
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            verticalFeedCallback?.onTaggedUserProfile(userId)
            return
        }
        startActivity(
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("USER_ID", userId)
        )
    }

    companion object {
        private const val ARG_VIDEO = "video_data"

        fun newInstance(
            videoInfo: VideoInfo,
            feedCallback: VerticalFeedCallback,
            playerScreenCallback: PlayerScreenCallback,
            fromDeepLink: Boolean = false,
            isForYouFeed: Boolean = false
        ): PlayerFragment = PlayerFragment().apply {
            // The video is stored both as an argument, for recreation, and as a field, for
            // immediate use; the callbacks and flags are kept only in fields.
            arguments = Bundle().apply { putParcelable(ARG_VIDEO, videoInfo) }
            this.videoInfo = videoInfo
            this.verticalFeedCallback = feedCallback
            this.playerScreenCallback = playerScreenCallback
            this.fromDeepLink = fromDeepLink
            this.isForYouFeed = isForYouFeed
        }
    }
}
