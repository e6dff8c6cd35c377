/*
 * Shows one feed video full screen, with its author, description, shoppable products and a cached
 * ExoPlayer. Data comes in through the launching intent: onCreate calls bindVideoData to read
 * VideoInfo and fill the views, and onStart then builds the player from that same VideoInfo, so
 * this order must hold. Playback and navigation events go through feedCallback, which onCreate
 * sets to this activity, so they reach the SquareFeedCallback overrides below, and those launch
 * the analytics coroutines. Taps toggle playback, a leftward fling opens the author's profile, and
 * back returns comment, like and position data to the caller before finishing. onDestroy releases
 * the player and clears every held reference.
 */
package com.qp.feed.square

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.utils.APIName
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.curation.Profile
import com.qp.domain.entities.feed.Product
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.feed.R
import com.qp.feed.databinding.FeedFullPlayerBinding
import com.qp.feed.vertical.adapter.ShoppableAdapter
import com.qp.feed.viewmodel.TimelineViewModel
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.utils.CacheUtils
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.getAppName
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getRedirectionUri
import com.qp.presentation.viewstate.UserEventViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import kotlin.math.abs

class FullScreenPlayerActivity : BaseActivity(), SquareFeedCallback, ShoppableCallback {

    /**
     * Set in onCreate and cleared in onDestroy; every access uses ?. so a call after destroy does
     * nothing to the views.
     */
    private var binding: FeedFullPlayerBinding? = null

    private val TAG = FullScreenPlayerActivity::class.java.name
    /**
     * Created in onStart only when no player exists yet; released in onDestroy through
     * releasePlayer and then set to null.
     */
    private var player: ExoPlayer? = null
    /**
     * Resolved lazily from Koin with the "config_module" qualifier; the first .value read happens
     * in attachBaseContext, before onCreate.
     */
    private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(
        ConfigManager::class.java, named("config_module")
    )

    /**
     * Built in playerListener when playback first reaches STATE_READY on API 26 and above; until
     * then requestAudioFocus has nothing to send.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    internal var videoInfo: VideoInfo? = null
    private var playerView: StyledPlayerView? = null
    private var shoppableAdapter: ShoppableAdapter? = null
    /**
     * Holds this activity itself (see onCreate), so calls made through it run the override methods
     * in this class.
     */
    private var feedCallback: SquareFeedCallback? = null
    internal var firebaseAnalytics: FirebaseAnalytics? = null
    internal var qpAnalyticsCallback: QPAnalyticsCallback? = null
    /**
     * Stays -1 when the intent carries no COMMENT_COUNT; onBackPressed hands it back as
     * UPDATED_COMMENT without changing it.
     */
    private var commentCount = -1
    internal val userStorage: Lazy<UserStorage> = inject()
    private var timeBar: DefaultTimeBar? = null
    internal val analyticsInteractor: Lazy<FeedAnalyticsInteractor> = inject()

    companion object {}

    private val timelineViewModel: TimelineViewModel by viewModel()

    /**
     * Applies the configured language to the resources before super runs, because this hook runs
     * before onCreate and before any string is loaded.
     */
    override fun attachBaseContext(newBase: Context) {
        val config = LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language)
        applyOverrideConfiguration(config)
        super.attachBaseContext(newBase)
    }

    private fun executeVideoEvent(request: ProductEventRequest) =
        timelineViewModel.productEvent(request)

    /**
     * Sends the event only for a logged-in user; the flow is collected in lifecycleScope, so
     * collection is cancelled when the activity is destroyed, and each emitted state goes to
     * onVideoEventViewState.
     */
    internal fun productEvent(request: ProductEventRequest) {
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                executeVideoEvent(request).collect { onVideoEventViewState(it) }
            }
        }
    }

    /**
     * Reacts only to a Success state whose event reports success == true; it then passes the
     * result's asset id and event reference id to the host's loginCallback. Loading, error and
     * unsuccessful results are ignored.
     */
    private fun onVideoEventViewState(state: UserEventViewState) {
        if (state is UserEventViewState.Success) {
            val videoUserEvent = state.videoUserEvent
            if (videoUserEvent?.success == true) {
                val result = videoUserEvent.result
                configManager.value.configModel.loginCallback?.onProductCTAClicked(
                    result.assetId,
                    result.eventRefId
                )
            }
        }
    }

    /**
     * Reads the intent extras and fills the header and description views; it must run after the
     * binding is inflated and before onStart reads videoInfo.
     */
    private fun bindVideoData() {
        @Suppress("UNUSED_VARIABLE") val topicId = intent?.getStringExtra("TOPIC_ID")

        @Suppress("UNUSED_VARIABLE") val videoId = intent?.getStringExtra("VIDEO_ID")

        // Both the extra default and the elvis give -1, so a missing intent and a missing extra
        // end the same way.
        commentCount = intent?.getIntExtra("COMMENT_COUNT", -1) ?: -1
        videoInfo = intent?.getParcelableExtra("video_data")
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        // A null analytics callback in the config leaves the field unchanged.
        configManager.value.configModel.qpAnalyticsCallback?.let { qpAnalyticsCallback = it }

        // All view binding below is skipped when the intent has no video_data, which also leaves
        // playerView null.
        videoInfo?.let { videoInfo ->
            playerView = binding?.qpFeedPlayerView
            if (videoInfo.user.profileImageUrl.isNotEmpty()) binding?.qpFeedUserProfile?.setImageURI(
                videoInfo.user.profileImageUrl
            )
            if (videoInfo.user.userName.isNotEmpty()) binding?.qpFeedUserName?.text =
                videoInfo.user.fullName.trim()

            if (videoInfo.title.isNotEmpty()) binding?.qpFeedTitle?.text =
                videoInfo.title.trim()

            // Text holding '@' or '#' gets coloured clickable spans; any other description is set
            // as plain trimmed text.
            if (videoInfo.description.isNotEmpty()) {
                videoInfo?.let { videoInfo ->
                    if (videoInfo.description.contains("@") || videoInfo.description.contains("#")) {
                        binding?.qpFeedDescription?.text = videoInfo.description.trim()
                        val description = videoInfo.description.trim()
                        // spanTxtTag collects the spans. Each step wraps the current spannable in
                        // a new SpannableString, which copies the spans already set, so mention
                        // spans and hashtag spans stack on one text.
                        var spanTxtTag = SpannableString(description)
                        if (videoInfo.description.contains("@")) {
                            val description =
                                binding?.qpFeedDescription?.text.toString().trim()
                            spanTxtTag = SpannableString(description)
                            // For each tagged user, only the first "@userName" found in the
                            // displayed trimmed text is styled. Example: text "hi @ann and @ann"
                            // with tagged user ann gives a span over indices 3 to 7 only.
                            for (j in videoInfo.taggedUsers.indices) {
                                val userNameTag = "@" + videoInfo.taggedUsers[j].userName.trim()
                                val startIndexTag =
                                    binding?.qpFeedDescription?.text.toString().trim()
                                        .indexOf(userNameTag, 0)
                                // indexOf returns -1 when the mention is not in the text, and then
                                // no span is added for that user.
                                if (startIndexTag >= 0) {
                                    val endIndexOfHashTag = startIndexTag + userNameTag.length
                                    spanTxtTag = SpannableString(spanTxtTag)
                                    spanTxtTag.setSpan(
                                        ForegroundColorSpan(
                                            Color.parseColor(
                                                this@FullScreenPlayerActivity.getDefaultColor()
                                            )
                                        ), startIndexTag, endIndexOfHashTag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spanTxtTag.setSpan(
                                        object : ClickableSpan() {
                                            // The user id is captured when the span is created, so
                                            // each span opens the user it was built for.
                                            var userId: String = videoInfo.taggedUsers[j].userId
                                            override fun updateDrawState(ds: TextPaint) {
                                                ds.isUnderlineText = false
                                            }

                                            override fun onClick(v: View) {
                                                onTaggedUserClick(userId)
                                            }
                                        },
                                        startIndexTag,
                                        endIndexOfHashTag,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                // LinkMovementMethod is what passes touches on the text to
                                // ClickableSpan.onClick; without it the spans are only coloured.
                                // Setting the text on each pass shows the latest spannable.
                                binding?.qpFeedDescription?.linksClickable = true
                                binding?.qpFeedDescription?.movementMethod =
                                    LinkMovementMethod.getInstance()
                                binding?.qpFeedDescription?.text = spanTxtTag
                            }
                        }

                        // Hashtag spans are added only when the description holds '#' and the
                        // video has at least one hashtag entry.
                        if (videoInfo.description.contains("#") && videoInfo.hashtags.isNotEmpty()) {

                            for (i in videoInfo.hashtags.indices) {
                                // The search runs on the view's current text; after the mention
                                // pass this is the spanned text, and its toString has the same
                                // characters.
                                val startIndex =
                                    binding?.qpFeedDescription?.text.toString().trim()
                                        .indexOf("#" + videoInfo.hashtags[i].title.trim(), 0)
                                if (startIndex >= 0) {
                                    // The + 1 covers the leading '#'. Example: title "sale" found
                                    // at index 10 gives endIndex 15, so the span covers "#sale".
                                    val endIndex =
                                        startIndex + videoInfo.hashtags[i].title.trim().length + 1
                                    spanTxtTag = SpannableString(spanTxtTag)
                                    spanTxtTag.setSpan(
                                        ForegroundColorSpan(
                                            Color.parseColor(
                                                this@FullScreenPlayerActivity.getDefaultColor()
                                            )
                                        ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spanTxtTag.setSpan(
                                        object : ClickableSpan() {
                                            var hashtagId: String =
                                                videoInfo.hashtags[i].hashtagId
                                            // isChallenge starts false and becomes true only at
                                            // click time, when the hashtag's isChallenge flag
                                            // equals 1.
                                            var isChallenge = false
                                            var hashtagTitle: String =
                                                videoInfo.hashtags[i].title

                                            override fun updateDrawState(ds: TextPaint) {
                                                ds.isUnderlineText = false
                                            }

                                            override fun onClick(v: View) {
                                                if (videoInfo.hashtags[i].isChallenge == 1) {
                                                    isChallenge = true
                                                    hashtagTitle = videoInfo.hashtags[i].title
                                                }
                                                onHashTagClick(
                                                    hashtagId,
                                                    isChallenge,
                                                    hashtagTitle
                                                )
                                            }
                                        },
                                        startIndex,
                                        endIndex,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                binding?.qpFeedDescription?.linksClickable = true
                                binding?.qpFeedDescription?.movementMethod =
                                    LinkMovementMethod.getInstance()
                                binding?.qpFeedDescription?.text = spanTxtTag
                            }
                        }
                    } else {
                        binding?.qpFeedDescription?.text = videoInfo.description.trim()
                    }
                }
            }
        }

        // The on-screen back button goes through onBackPressed, so the result intent is filled the
        // same way as for the system back key.
        binding?.plusFeedBack?.setOnClickListener {
            onBackPressed()
        }


        // Tapping the author's name opens a profile only when the screen was not launched in SDK
        // mode.
        binding?.qpFeedUserName?.setOnClickListener {
            if (configManager.value.configModel.launchType != QPConstants.LaunchType.SDK) {
                openProfileScreen()
            }
        }
    }

    /**
     * Chooses the destination by comparing the logged-in user id with the video owner. A match
     * opens the home scheme with my_profile_fragment set; any other id opens the profile scheme.
     * Both are implicit VIEW intents limited to this app's package by setPackage and started in a
     * new task. When both ids are null they compare equal, and the home branch is taken.
     */
    private fun openProfileScreen() {
        val userId = userStorage.value.userDataInfo?.userId
        if (userId == videoInfo?.userId) {
            val feedIntent = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        getString(R.string.qp_presentation_scheme_home).getRedirectionUri(configManager.value.configModel.appContext)
                    )
                )
            startActivity(
                feedIntent.putExtra("USER_ID", videoInfo?.userId)
                    .putExtra("my_profile_fragment", true)
            )
        } else {
            val intent = Intent(Intent.ACTION_VIEW).setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(configManager.value.configModel.appContext)
                    )
                )
            intent.putExtra("USER_ID", videoInfo?.userId)
            startActivity(intent)
        }

    }

    /**
     * In SDK mode the request goes through feedCallback to this class's
     * navigateToUserProfileScreen override; otherwise the app's own profile screen opens.
     */
    private fun onSwipeRightToLeft() {
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            feedCallback?.navigateToUserProfileScreen(videoInfo?.userId ?: "")
        } else openProfileScreen()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestureDetector() {
        // Returning true from onDown makes the detector keep following the gesture; without it no
        // single tap or fling would be reported.
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(event: MotionEvent): Boolean {
                return true
            }

            // onSingleTapConfirmed fires only after the double-tap timeout has passed, so a double
            // tap does not toggle playback twice.
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                onPlayPauseSingleTap()
                return super.onSingleTapConfirmed(event)
            }

            // The first event may be null, and then its coordinates count as 0.
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                var result = false
                try {
                    val diffY = e2.y - (e1?.y ?: 0f)
                    val diffX = e2.x - (e1?.x ?: 0f)
                    // Horizontal swipe that passes both distance and velocity thresholds
                    if (abs(diffX) > abs(diffY) && abs(diffX) > 100f && abs(velocityX) > 100f) {
                        // Only a leftward fling opens the profile; a rightward one is still
                        // reported as handled. Example: down at x=400, up at x=200, diffY 30,
                        // velocityX -900 gives diffX -200, which passes both 100 thresholds and
                        // triggers onSwipeRightToLeft.
                        if (diffX < 0) {
                            onSwipeRightToLeft()
                        }
                        result = true
                    }

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                return result
            }


        }

        val gestureDetector = GestureDetector(this, gestureListener)
        // Every touch on the player view goes to the gesture detector, and the listener returns
        // the detector's result for that event.
        binding?.qpFeedPlayerView?.setOnTouchListener { _, motionEvent -> gestureDetector.onTouchEvent(
            motionEvent
        ) }
    }

    /**
     * Stores the player's duration in the first contentUrl entry of the in-memory VideoInfo, then
     * returns the comment count, playback position and like state to the caller before finishing.
     */
    override fun onBackPressed() {
        val contentUrl = videoInfo?.contentUrl?.firstOrNull()
        player?.let {
            val duration = it.duration
            contentUrl?.duration = duration
        }
        val intent = Intent()
        intent.putExtra("UPDATED_COMMENT", commentCount)
        intent.putExtra("played_duration", player?.currentPosition)
        intent.putExtra("likeCount", videoInfo?.likeCount)
        intent.putExtra("isVideoLike", videoInfo?.isVideoLike)
        intent.putExtra("pagerPosition", 1)
        // The caller reads these extras under result code 111.
        setResult(111, intent)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated and set before bindVideoData and setupGestureDetector, because
        // both read views through the binding.
        binding = FeedFullPlayerBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The time bar is looked up by the exo_progress id from the player view's root view; if it
        // is not found this stays null, and every later use is a ?. call.
        timeBar = binding?.qpFeedPlayerView?.rootView?.findViewById(R.id.exo_progress)

        feedCallback = this
        bindVideoData()
        setupGestureDetector()

        // A single product that has only a call-to-action (empty name, mrp 0 and no image) is
        // shown as one button; anything else is shown as a horizontal list. Example: one product
        // with CTA "Buy", empty name, mrp 0 and empty image gives the button; the same product
        // with mrp 499 gives the list.
        videoInfo?.let { videoInfo ->
            if (videoInfo.shoppable && videoInfo.products.isNotEmpty()) {

                if ((videoInfo.products.size == 1) && (videoInfo.products[0].callToAction.isNotEmpty()) && (videoInfo.products[0].productName.isEmpty()) && (videoInfo.products[0].mrp == 0) && (videoInfo.products[0].imageUrl.isEmpty())) {
                    showSingleProductAction(videoInfo.products[0])
                } else showShoppableList(videoInfo.products)
            } else {
                binding?.plusFeedShoppableRecyclerView?.isVisible = false
                binding?.qpFeedProductActionBtn?.isVisible = false
            }
        }
    }

    /**
     * Ignored in SDK mode. A challenge hashtag opens the challenge scheme keyed by hashtag_id; any
     * other hashtag opens the hashtag scheme keyed by hashtag_title.
     */
    internal fun onHashTagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String) {
        if (configManager.value.configModel.launchType != QPConstants.LaunchType.SDK) {
            if (isChallenge) {
                val intent =
                    Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.parse(
                                getString(R.string.qp_presentation_scheme_hashtag_challenge).getRedirectionUri(configManager.value.configModel.appContext)
                            )
                        )
                intent.putExtra("hashtag_id", hashtag)
                startActivity(intent)
            } else {
                val intent =
                    Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.parse(
                                getString(R.string.qp_presentation_scheme_hashtag).getRedirectionUri(configManager.value.configModel.appContext)
                            )
                        )
                intent.putExtra("hashtag_title", hashtagTitle)
                startActivity(intent)
            }
        }
    }

    /**
     * The SquareFeedCallback events below that have empty bodies have no effect on this screen.
     */
    override fun onApiError(apiName: APIName, throwable: Throwable?) {}

    override fun onBackPressCall() {}

    override fun onBusinessAccountDelete() {}

    /**
     * Opens the profile scheme for the tapped mention's user id; does nothing in SDK mode.
     */
    internal fun onTaggedUserClick(userId: String) {
        if (configManager.value.configModel.launchType != QPConstants.LaunchType.SDK) {
            val intent =
                Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(configManager.value.configModel.appContext)
                        )
                    )
            intent.putExtra("USER_ID", userId)
            startActivity(intent)
        }
    }

    override fun onCommentBottomSheetDismiss() {}

    override fun onCommentClick(currentFeedItem: VideoInfo) {}

    override fun onCommentDelete(currentFeedItem: VideoInfo) {}

    override fun onCommentEdit(currentFeedItem: VideoInfo) {}

    override fun onCommentSubmitted(currentFeedItem: VideoInfo) {}

    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {}

    /**
     * Releases the player inside a try that catches only ExoPlaybackException, clears the
     * keep-screen-on flag added at STATE_READY, and drops every reference so nothing holds the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            releasePlayer()
        } catch (e: ExoPlaybackException) {
            e.printStackTrace()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocusRequest(it)
            }
        }
        binding?.unbind()
        binding = null
        player = null
        audioFocusRequest = null
        videoInfo = null
        playerView = null
        shoppableAdapter = null
        feedCallback = null
        firebaseAnalytics = null
        qpAnalyticsCallback = null
    }

    /**
     * Pauses without releasing, so onResume can continue from the same position with the same
     * player.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo) {}

    /**
     * Reads isPlaying before changing it. When playing: playWhenReady becomes false, the play icon
     * shows, and videoPlayPause(false) sends a pause event. When paused: playback starts, the icon
     * becomes invisible, and a play event is sent. With no player, only the icon shows and no
     * event is sent.
     */
    internal fun onPlayPauseSingleTap() {
        val isPlaying: Boolean? = player?.isPlaying
        player?.playWhenReady = isPlaying != true
        val play = isPlaying != false
        val color = this@FullScreenPlayerActivity.getTabBarColor()
        binding?.qpFeedPlay?.let {
            timeBar?.setScrubberColor(color.toColorInt())
            it.visibility = if (play) View.VISIBLE else View.INVISIBLE
        }
        if (isPlaying != null) {
            videoInfo?.let { feedCallback?.videoPlayPause(!isPlaying, it) }
        }

        // Asks for audio focus again after every tap; this has no effect until playerListener has
        // built the request.
        requestAudioFocus()
    }

    /**
     * Resumes playback and hides the play icon, so the icon shown by a tap before leaving does not
     * stay on screen.
     */
    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        binding?.qpFeedPlay?.visibility = View.GONE
        playerView?.onResume()
    }

    override fun onShoppableItemClick(product: Product, position: Int) {
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK && feedCallback !== this) {
            feedCallback?.onShoppableItemClick(product, position)
        } else if (product.shoppableLink.isNotEmpty()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink)))
                lifecycleScope.launch {
                    sendProductClickEvent(this@FullScreenPlayerActivity, product)
                }
            } catch (exception: Exception) {
                DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
            }
        } else {
            DialogUtil.showToast(this, getString(R.string.qp_common_invalid_url))
        }
    }

    /**
     * Builds the player only when neither the view nor the field has one; when returning from
     * onStop, the existing player is kept with its position.
     */
    override fun onStart() {
        super.onStart()
        if (binding?.qpFeedPlayerView?.player == null || player == null) {
            val contentUrl = videoInfo?.contentUrl?.firstOrNull()
            var videoUrlHigh = ""
            var videoUrlLow = ""

            videoInfo?.let {
                // Needs a first contentUrl entry whose first URL is non-empty; otherwise no player
                // is built and the screen stays without video.
                if (it.contentUrl.isNotEmpty() && it.contentUrl[0].urls.isNotEmpty() && it.contentUrl[0].urls[0].isNotEmpty()) {
                    // Cuts the URL right after the first ".MP4", ignoring case, which drops
                    // anything after the extension. Example: "a/b.mp4?t=1" becomes "a/b.mp4".
                    videoUrlHigh = it.contentUrl[0].urls[0].subSequence(
                        0, (it.contentUrl[0].urls[0].indexOf(
                            ".MP4", 0, ignoreCase = true
                        ).let { i -> if (i < 0) it.contentUrl[0].urls[0].length else i + 4 })
                    ).toString()
                    // A second URL in the first entry, when present, gives the low-quality source.
                    if (it.contentUrl[0].urls.size >= 2) {
                        videoUrlLow = it.contentUrl[0].urls[1].subSequence(
                            0, (it.contentUrl[0].urls[1].indexOf(
                                ".MP4", 0, ignoreCase = true
                            ).let { i -> if (i < 0) it.contentUrl[0].urls[1].length else i + 4 })
                        ).toString()
                    }

                    // Prefers the low-quality URL when its first 5 MiB (5,242,880 bytes) are
                    // already in the cache, so a cached copy plays without a network fetch.
                    if (videoUrlLow.isNotEmpty() && CacheUtils.simpleCache?.isCached(
                            videoUrlLow,
                            0,
                            (5 * 1024 * 1024).toLong()
                        ) == true
                    ) videoUrlHigh = videoUrlLow

                    // The thumbnail is shown only when the first 2 MiB of the chosen URL are not
                    // cached. When they are cached, or when simpleCache is null (the check gives
                    // null, not false), the thumbnail is hidden.
                    if (CacheUtils.simpleCache?.isCached(videoUrlHigh, 0L, (2 * 1024 * 1024).toLong()) == false) videoInfo?.thumbnailUrl?.let { videoUrl ->
                        if (videoUrl.isNotEmpty()) {
                            binding?.thumbnail?.setImageURI(videoInfo?.thumbnailUrl)
                        }
                    }
                    else binding?.thumbnail?.visibility = View.GONE

                    // The start position is the duration stored on the first contentUrl entry, or
                    // 0 when none is set.
                    val duration = contentUrl?.duration ?: 0L

                    timeBar?.setPlayedColor(Color.parseColor(this.getTabBarColor()))
                    val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                        .setUserAgent(this.getAppName())
                    // With a shared cache, reads go through it to the HTTP source:
                    // FLAG_BLOCK_ON_CACHE waits while another reader holds the cache, and
                    // FLAG_IGNORE_CACHE_ON_ERROR reads straight from the network after a cache
                    // error. The fallback reads straight from the HTTP source.
                    val cacheDataSourceFactory: DataSource.Factory = CacheUtils.simpleCache?.let {
                        CacheDataSource.Factory()
                            .setCache(it)
                            .setUpstreamDataSourceFactory(httpDataSourceFactory)
                            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    } ?: kotlin.run {
                        httpDataSourceFactory
                    }
                    val uri = Uri.parse(
                        videoUrlHigh
                    )

                    // Buffer sizes in milliseconds: at least 10240 and at most 51200 buffered, and
                    // 1024 needed before playback starts or restarts after a rebuffer.
                    val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
                        10240,
                        51200,
                        1024,
                        1024
                    ).build()

                    val trackSelector = DefaultTrackSelector(this)
                    // The player's default media source factory and the explicit progressive
                    // source below both use the same cache-backed factory; setMediaSource uses the
                    // explicit one.
                    player = ExoPlayer.Builder(this).setMediaSourceFactory(
                        DefaultMediaSourceFactory(cacheDataSourceFactory)
                    ).setLoadControl(loadControl).setTrackSelector(trackSelector).build()
                    Timber.i(TAG, "player initialized")
                    val contentMediaItem =
                        MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_MP4).build()

                    val videoSource =
                        ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(
                            contentMediaItem
                        )

                    // A timeout of 0 keeps the controller from hiding by itself, and with
                    // controllerHideOnTouch off a tap does not hide it either.
                    binding?.qpFeedPlayerView?.controllerShowTimeoutMs = 0
                    binding?.qpFeedPlayerView?.controllerHideOnTouch = false

                    binding?.qpFeedPlayerView?.useController = true
                    // resetPosition is true, so seekTo below sets the start. The listener is
                    // attached before prepare so that the first STATE_READY reaches it.
                    player?.setMediaSource(videoSource, true)
                    player?.addListener(playerListener)
                    binding?.qpFeedPlayerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    player?.addAnalyticsListener(EventLogger())
                    binding?.qpFeedPlayerView?.player = player
                    player?.seekTo(duration)
                    player?.playWhenReady = true
                    player?.prepare()
                }

            }
        }
        // Runs on every start, including when the player was kept; playerView is null when
        // bindVideoData had no video.
        playerView?.onResume()

    }

    /**
     * Stops, then releases; the field still points to the released player until onDestroy sets it
     * to null.
     */
    internal fun releasePlayer() {
        player?.stop()
        player?.release()
    }

    /**
     * Only on API 26 and above, and only once playerListener has built the request; otherwise
     * nothing is requested.
     */
    internal fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                (getSystemService(AUDIO_SERVICE) as AudioManager).requestAudioFocus(it)
            }
        }
    }

    override fun mediaReady(currentFeedItem: VideoInfo) {}

    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo) {}

    override fun navigateToSignUp(currentFeedItem: VideoInfo) {}

    override fun navigateToUserProfileScreen(userId: String) {}

    override fun onTaggedUserProfile(userId: String) {}

    override fun onTopProfileClick(profileInfo: Profile) {}

    override fun onUserDeactivate() {}

    override fun onUserFollow(currentFeedItem: VideoInfo) {}

    override fun onVideoEnd(currentFeedItem: VideoInfo) {}

    /**
     * Sends the restart analytics event in lifecycleScope; STATE_ENDED calls this through
     * feedCallback after looping the video.
     */
    override fun onVideoRestarted(currentFeedItem: VideoInfo) {
        lifecycleScope.launch {
            sendVideoRestartEvent(this@FullScreenPlayerActivity, currentFeedItem)
        }
    }

    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {}

    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {}

    override fun shareAction(currentFeedItem: VideoInfo) {}

    /**
     * Called from onPlayPauseSingleTap with the new state: true sends a play event, false sends a
     * pause event, and a null item sends nothing.
     */
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {
        if (isPlaying) {
            if (currentFeedItem != null) {
                lifecycleScope.launch {
                    sendVideoPlayEvent(this@FullScreenPlayerActivity, currentFeedItem)
                }
            }
        } else {
            if (currentFeedItem != null) {
                lifecycleScope.launch {
                    sendVideoPauseEvent(this@FullScreenPlayerActivity, currentFeedItem)
                }
            }
        }
    }

    override fun videoStarted(currentFeedItem: VideoInfo) {}

    override fun videoWatched(currentFeedItem: VideoInfo) {}

    /**
     * STATE_READY keeps the screen on, hides the thumbnail and, on API 26 and above, builds a new
     * focus request and asks for focus. A new request replaces the old one each time the player
     * becomes ready again.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        audioFocusRequest =
                            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                            ).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener { focusChange ->
                                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                                        // After a permanent focus loss while video is still
                                        // playing, focus is requested again; playback is not
                                        // paused here.
                                        if (player?.isPlaying == true) {
                                            requestAudioFocus()
                                        }
                                    }
                                }.build()
                        requestAudioFocus()
                    }
                    binding?.thumbnail?.visibility = View.GONE
                }

                // Loops the video: reports end and watched through feedCallback, seeks to 0 and
                // keeps playing, then reports the restart, which sends the restart event.
                Player.STATE_ENDED -> {
                    videoInfo?.let { feedCallback?.onVideoEnd(it) }
                    videoInfo?.let { feedCallback?.videoWatched(it) }
                    player?.seekTo(0)
                    player?.playWhenReady = true
                    videoInfo?.let { feedCallback?.onVideoRestarted(it) }
                }
            }
        }
    }

    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {

    }

    /**
     * Creates a new adapter on each call, shows the products in a horizontal list and hides the
     * single-action button, so only one of the two is visible.
     */
    private fun showShoppableList(products: List<Product>) {
        shoppableAdapter = ShoppableAdapter(this, this)
        shoppableAdapter?.add(products)
        val layoutManger = LinearLayoutManager(this)
        layoutManger.orientation = RecyclerView.HORIZONTAL
        binding?.plusFeedShoppableRecyclerView?.layoutManager = layoutManger
        binding?.plusFeedShoppableRecyclerView?.adapter = shoppableAdapter
        binding?.plusFeedShoppableRecyclerView?.isVisible = true
        binding?.qpFeedProductActionBtn?.isVisible = false
    }

    /**
     * The button shows the product's call-to-action text and hides the list; a click goes through
     * onShoppableItemClick with position 1.
     */
    private fun showSingleProductAction(product: Product) {
        binding?.qpFeedProductActionBtn?.text = product.callToAction
        binding?.plusFeedShoppableRecyclerView?.isVisible = false
        binding?.qpFeedProductActionBtn?.isVisible = true
        binding?.qpFeedProductActionBtn?.setOnClickListener {
            onShoppableItemClick(product, 1)
        }
    }
}
