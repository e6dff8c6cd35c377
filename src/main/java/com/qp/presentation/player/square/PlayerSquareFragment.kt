/*
 * Plays a single feed video inside a square feed cell using ExoPlayer, reading through the shared
 * CacheUtils.simpleCache when it exists. onViewCreated sets up the views, wires the click handlers
 * and the mute observer, builds the player through initPlayer and prepareMedia, and then positions
 * the mute button for any shopping overlay. The host pauses and resumes playback through the
 * PlayPauseVideoListener methods. Mute state is shared with other screens through
 * DataHolder.isMuteLiveData, and results go back out through SquareFeedCallback and
 * VideoClickListener. All inputs are assigned by newInstance directly onto fields, so it is the
 * only supported way to create the fragment.
 */
package com.qp.presentation.player.square

import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedPlayerSquareFragmentPlayerBinding
import com.qp.presentation.player.callback.PlayPauseVideoListener
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.utils.CacheUtils
import com.qp.presentation.utils.extensions.calculateAspectRatio
import com.qp.presentation.utils.extensions.getAppName

import timber.log.Timber

class PlayerSquareFragment : Fragment(), PlayPauseVideoListener {

    private val TAG = PlayerSquareFragment::class.java.name
    /**
     * Looked up from the player view's root in initUI. Its scrubber colour switches between the
     * tab-bar colour when paused and a transparent colour while playing.
     */
    internal var exoProgress: DefaultTimeBar? = null
    internal var binding: FeedPlayerSquareFragmentPlayerBinding? = null
    private var videoInfo: VideoInfo? = null
    private var playerView: StyledPlayerView? = null
    private var feedCallback: SquareFeedCallback? = null
    /**
     * Null until prepareMedia builds it and again after releasePlayer. onPlayVideo uses this null
     * check to choose between building a new player and resuming the existing one.
     */
    internal var player: ExoPlayer? = null
    /**
     * Built only on API 26+ once playback first reaches STATE_READY. Until then requestAudioFocus
     * does nothing.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var itemClickListener: VideoClickListener? = null
    /**
     * Kept as the string form of the Int position given to newInstance, so the Integer.parseInt in
     * the full-screen handler always gets a valid number.
     */
    private var tagPosition = "0"
    /**
     * Its duration field is written by onPause and onPauseVideo. restartVideo seeks to it for
     * comment views. releasePlayer clears it.
     */
    private var contentUrl: ContentUrl? = null
    private var isFromComment: Boolean = false
    /**
     * Turns on the aspect-ratio-driven scaling, resize mode and full-screen button logic. When
     * false, the video is always plain fit.
     */
    private var isMultiSizeFeed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FeedPlayerSquareFragmentPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initUI sets playerView and exoProgress, which the click handlers and
        // prepareMedia rely on.
        initUI()
        onEvent()
        initPlayer()
        // Hides the inner layout of the player view when shown from the comments screen.
        playerView?.rootView?.findViewById<ConstraintLayout>(R.id.layout)?.visibility =
            if (isFromComment) View.GONE else View.VISIBLE
        loadShoppingView()
    }

    private fun initPlayer() {
        binding?.qpFeedExoPlayer?.visibility = View.VISIBLE
        // Nothing is played unless the first content URL has at least one non-empty URL. Otherwise
        // no player is built and player stays null.
        videoInfo?.takeIf { !it.contentUrl.isNullOrEmpty()
                && !it.contentUrl[0].urls.isNullOrEmpty()
                && it.contentUrl[0].urls[0].isNotEmpty() }?.run {
            // Trims the URL right after the first ".MP4", ignoring case, so any query string is
            // dropped. For "…/a.mp4?sig=x", indexOf finds the dot and +4 keeps "a.mp4"; a URL
            // without ".MP4" is kept whole.
            var videoUrl = contentUrl[0].urls[0].run {
                subSequence(0, indexOf(".MP4", startIndex = 0, ignoreCase = true).let { if (it < 0) length else it + 4 }).toString()
            }
            // The optional second URL is trimmed the same way. It is empty when the list has fewer
            // than two entries.
            val secondVideoUrl = if (contentUrl[0].urls.size >= 2) contentUrl[0].urls[1].run {
                subSequence(0, indexOf(".MP4", startIndex = 0, ignoreCase = true).let { if (it < 0) length else it + 4 }).toString()
            } else ""
            // The second URL is used instead only when its first 5242880 bytes (5 MiB) are already
            // cached.
            if (secondVideoUrl.isNotEmpty() && CacheUtils.simpleCache?.isCached(secondVideoUrl, 0, 5242880L) == true) {
                videoUrl = secondVideoUrl
            }
            // Show the thumbnail only while the start of the video is not cached yet
            val simpleCache = CacheUtils.simpleCache
            // 2097152 bytes is 2 MiB. When there is no cache at all, the else branch runs and the
            // thumbnail is hidden.
            if (simpleCache != null && !simpleCache.isCached(videoUrl, 0, 2097152L)) {
                // With an empty thumbnail URL, the thumbnail view is left as the layout defines
                // it.
                if(!videoInfo?.thumbnailUrl.isNullOrEmpty()) binding?.thumbnail?.setImageURI(
                    videoInfo?.thumbnailUrl
                )
            } else {
                binding?.thumbnail?.visibility = View.GONE
            }
            prepareMedia(videoUrl)
        }
    }

    private fun muteCurrentPlayingVideo() {
        player?.volume = 0f
    }

    private fun unMuteCurrentPlayingVideo() {
        player?.volume = 1f
    }

    /***
     * Builds the player on a cached data source
     * and starts playing the given media url
     */
    private fun prepareMedia(videoUrl: String) {

        // Does nothing when the fragment has no context, so no player is built in that case.
        context?.run {
            val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(getAppName())

            // Reads go through the cache with HTTP as upstream. FLAG_BLOCK_ON_CACHE waits when the
            // cache span is locked, and FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream if the
            // cache fails.
            val dataSourceFactory = CacheUtils.simpleCache?.let {
                CacheDataSource.Factory().setCache(it)
                    .setUpstreamDataSourceFactory(defaultHttpDataSourceFactory)
                    .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            } ?: defaultHttpDataSourceFactory

            val uri = Uri.parse(videoUrl)
            val trackSelector: DefaultTrackSelector = DefaultTrackSelector(requireContext())
            // The values are, in order: min buffer 10240 ms, max buffer 51200 ms, then 1024 ms
            // needed to start and 1024 ms needed to resume after a rebuffer, so playback begins
            // after about one second of data.
            val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
                10240,
                51200, 1024, 1024
            ).build()
            // The scaling mode is fixed at build time from getVideoScaling, so isMultiSizeFeed and
            // videoInfo must already be set.
            player = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                .setLoadControl(loadControl).setTrackSelector(trackSelector)
                .setVideoScalingMode(getVideoScaling()).build()
            Timber.tag(TAG).i("player initialized")

            // The media source is built explicitly as progressive MP4 over the same data source
            // factory. Because setMediaSource takes it directly, the builder's media source
            // factory is not used for it.
            val mediaItem = MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_MP4).build()
            val mediaSource: MediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

            // Resize mode is only changed for multi-size feeds. Otherwise the view keeps its
            // layout default.
            if (isMultiSizeFeed)
                setResizeMode()
            // A timeout of 0 means the controller never hides on its own. Together with
            // hideOnTouch=false, the time bar stays visible.
            binding?.qpFeedExoPlayer?.controllerShowTimeoutMs = 0
            binding?.qpFeedExoPlayer?.controllerHideOnTouch = false
            binding?.qpFeedExoPlayer?.useController = true

            // true resets the position to the start of the new source.
            player?.setMediaSource(mediaSource, true)
            player?.addListener(playerCallback)
            player?.addAnalyticsListener(EventLogger())
            binding?.qpFeedExoPlayer?.player = player
            // playWhenReady is set before prepare so playback starts as soon as the player reaches
            // STATE_READY.
            player?.playWhenReady = true
            player?.prepare()

            videoInfo?.also {
                itemClickListener?.onPlayEvent(it)
            }
        }
    }

    /**
     * initialise the UI elements
     */
    private fun initUI() {
        playerView = binding?.qpFeedExoPlayer
        exoProgress = playerView?.rootView?.findViewById(R.id.exo_progress)
        // The tab-bar colour is a colour string parsed by Color.parseColor.
        exoProgress?.setPlayedColor(Color.parseColor(context?.getTabBarColor()))
        // Only multi-size feeds decide the full-screen button's visibility from the aspect ratio.
        if (isMultiSizeFeed) {
            setDynamicUI()
        }
    }

    /**
     * Sets the click listeners and observes the mute state
     */
    private fun onEvent() {

        // Flips the shared mute flag and updates the icon and volume at once. The observer
        // registered below reacts to the same change and applies the same icon and volume again.
        binding?.ivMute?.setOnClickListener {
            if (DataHolder.isMuteLiveData.value == true) {
                DataHolder.isMuteLiveData.value = false
                context?.let { _context ->
                    binding?.ivMute?.setImageDrawable(
                        ContextCompat.getDrawable(
                            _context, R.drawable.presentation_ic_unmute_without_circle
                        )
                    )
                }
                unMuteCurrentPlayingVideo()
            } else {
                DataHolder.isMuteLiveData.value = true
                context?.let { _context ->
                    binding?.ivMute?.setImageDrawable(
                        ContextCompat.getDrawable(
                            _context, R.drawable.presentation_ic_mute_without_circle
                        )
                    )
                    muteCurrentPlayingVideo()
                }
            }
        }


        // A tap on the player view toggles between playing and paused UI, based on isPlaying at
        // the moment of the tap. The listener is told first; takeIf guarantees playerView is
        // non-null before the !!.
        binding?.qpFeedExoPlayer?.setOnClickListener { it ->
            videoInfo?.takeIf { playerView != null }?.also {
                itemClickListener?.onPlayPauseClick(playerView!!, it)
            }
            // With no player, isPlaying is null, null == false is false, and the paused branch
            // runs. While buffering with playWhenReady set, isPlaying is false, so this branch
            // re-asserts play.
            if (player?.isPlaying == false) {
                binding?.imgPlay?.visibility = View.GONE
                player?.playWhenReady = true
                binding?.ivMute?.setBackgroundResource(R.drawable.presentation_dark_grey_circle_bg)
                context?.run {
                    exoProgress?.setScrubberColor(
                        ContextCompat.getColor(
                            this, R.color.qp_presentation_text_transparent
                        )
                    )
                }

            } else {
                // Paused state: shows the play icon and uses the full-circle mute or unmute icon
                // that matches the shared mute flag.
                binding?.ivMute?.setBackgroundResource(R.drawable.presentation_transparent_circle_bg)
                binding?.imgPlay?.setImageResource(R.drawable.presentation_ic_play)
                binding?.imgPlay?.visibility = View.VISIBLE
                player?.playWhenReady = false
                binding?.thumbnail?.visibility = View.GONE
                if (DataHolder.isMute) {
                    context?.let { _context ->
                        binding?.ivMute?.setImageDrawable(
                            ContextCompat.getDrawable(
                                _context, R.drawable.presentation_ic_mute
                            )
                        )
                    }
                } else context?.let { _context ->
                    binding?.ivMute?.setImageDrawable(
                        ContextCompat.getDrawable(
                            _context, R.drawable.presentation_ic_unmute
                        )
                    )
                }
                context?.run {
                    exoProgress?.setScrubberColor(Color.parseColor(getTabBarColor()))
                }
            }
        }
        // After any scrub ends, canceled or not, playback resumes and the paused UI is
        // cleared.
        exoProgress?.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                binding?.imgPlay?.visibility = View.GONE
                player?.playWhenReady = true
                binding?.thumbnail?.visibility = View.GONE
                binding?.ivMute?.setBackgroundResource(R.drawable.presentation_dark_grey_circle_bg)
                context?.run {
                    exoProgress?.setScrubberColor(
                        ContextCompat.getColor(
                            this, R.color.qp_presentation_text_transparent
                        )
                    )
                }
            }
        })

        // Bound to the view lifecycle, so it stops with the view. LiveData sends the latest value
        // whenever the view becomes active, which keeps every fragment's volume in step with the
        // global mute flag.
        DataHolder.isMuteLiveData.observe(viewLifecycleOwner) {
            if (it) {
                context?.let { _context ->
                    binding?.ivMute?.setImageDrawable(
                        ContextCompat.getDrawable(
                            _context, R.drawable.presentation_ic_mute_without_circle
                        )
                    )
                }
                muteCurrentPlayingVideo()
            } else {
                context?.let { _context ->
                    binding?.ivMute?.setImageDrawable(
                        ContextCompat.getDrawable(
                            _context, R.drawable.presentation_ic_unmute_without_circle
                        )
                    )
                }
                unMuteCurrentPlayingVideo()
            }
        }

        binding?.qpFeedFullScreen?.setOnClickListener {
            videoInfo?.also {
                // Reports the cell position back as an Int along with the video.
                itemClickListener?.onFullScreenClick(it, Integer.parseInt(tagPosition))
            }
        }
    }

    /**
     * Only on API 26+ and only after focusRequest has been built at STATE_READY. Calls made before
     * that do nothing.
     */
    internal fun requestAudioFocus() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.run {
                val audioManager =
                    requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.requestAudioFocus(this)
            }
        }
    }

    /**
     * Inverts the current state: playing becomes paused, and anything else, including buffering,
     * becomes playing. With no player, the assignments do nothing.
     */
    internal fun onPlayPauseSingleTap() {
        val isPlaying = player?.isPlaying
        player?.playWhenReady = isPlaying != true
        requestAudioFocus()
    }


    override fun onPause() {
        pauseVideo()
            // Stores the current position into contentUrl, for restartVideo. It is 0 with no
            // player.
            contentUrl?.duration = player?.currentPosition ?: 0
        super.onPause()
    }

    /**
     * Crops to fill only for multi-size feeds whose ratio is strictly between 1 and 1.5, or below
     * 0.6. Otherwise it fits. Examples: 1.2 crops, 0.8 fits, 0.5 crops, and missing width or
     * height fits.
     */
    private fun getVideoScaling(): Int {
        if (isMultiSizeFeed) {
            val aspectRatio = videoInfo?.contentUrl?.get(0)?.width?.let {
                videoInfo?.contentUrl?.get(0)
                    ?.height?.let { height ->
                            calculateAspectRatio(it, height)
                    }
            }
            if (aspectRatio != null) {
                if ((aspectRatio > squareRatio && aspectRatio < horizontalRatio) || aspectRatio < verticalRatio
                ) {
                    return C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                }

            }
        }
        return C.VIDEO_SCALING_MODE_SCALE_TO_FIT
    }

    private fun pauseVideo() {
        player?.playWhenReady = false
    }

    private fun playVideo() {
        player?.playWhenReady = true
    }

    /**
     * Stops and releases the player
     */
    private fun releasePlayer() {
        // After release the instance cannot be reused, so player is nulled and onPlayVideo will
        // build a fresh one.
        player?.stop()
        player?.release()
        player = null
        // Clearing contentUrl also drops the stored position, so a later restartVideo seeks to 0.
        contentUrl=null
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Tells the feed callback the video started on every resume, even if playback itself is still
     * paused.
     */
    override fun onResume() {
        super.onResume()
        videoInfo?.also {
            feedCallback?.videoStarted(it)
        }
    }

    /**
     * Host-driven pause. It records the position for restartVideo the same way onPause does.
     */
    override fun onPauseVideo() {
        player?.playWhenReady = false
        player?.also {
            contentUrl?.duration = it.currentPosition
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Resumes only when a player exists and the fragment is visible. Comment views first seek to
     * the position stored in contentUrl, or 0 if it is null.
     */
    private fun restartVideo() {
        player?.let { _ ->
            if (isVisible) {
                if (isFromComment) {
                    player?.seekTo(contentUrl?.duration ?: 0)
                }
                player?.playWhenReady = true
                // In the muted case only the icon changes and the volume is left as the mute
                // observer set it. Unmuting sets volume 1 only when a context is present.
                if (DataHolder.isMuteLiveData.value == true) {
                    context?.let { _context ->
                        binding?.ivMute?.setImageDrawable(
                            ContextCompat.getDrawable(
                                _context, R.drawable.presentation_ic_mute_without_circle
                            )
                        )
                    }
                } else {
                    context?.let { _context ->
                        binding?.ivMute?.setImageDrawable(
                            ContextCompat.getDrawable(
                                _context, R.drawable.presentation_ic_unmute_without_circle
                            )
                        )
                        unMuteCurrentPlayingVideo()
                    }
                }
            }
        }
    }

    /**
     * A missing player, for example after onDestroy released it or when initPlayer bailed out, is
     * rebuilt. Otherwise playback resumes. The play icon is hidden in every case, even when not
     * visible.
     */
    override fun onPlayVideo() {
        if (player == null && isVisible) {
            // Init player
            initPlayer()
        } else if (isVisible) {
            // Resume player
            restartVideo()
        }
        binding?.imgPlay?.visibility = View.GONE
    }

    private val playerCallback: Player.Listener = object : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // Wraps the playback error message in a PlayerException that keeps the original stack
            // trace before reporting it with the current video.
            val playerException = PlayerException(error.message)
            playerException.stackTrace = error.stackTrace
            this@PlayerSquareFragment.videoInfo?.let { feedCallback?.onPlayerErrorReceived(playerException, it) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    // Keeps the screen on while this player's view is shown.
                    binding?.root?.keepScreenOn = true
                    this@PlayerSquareFragment.videoInfo?.let { feedCallback?.mediaReady(it) }
                    // A new focus request is built on every transition to READY, including after
                    // seeks and rebuffers. On a permanent focus loss, focus is requested again if
                    // the video is still playing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        focusRequest =
                            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                            ).setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener { focusChange: Int ->
                                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                                        player?.let { if (it.isPlaying) requestAudioFocus() }
                                    }
                                }.build()
                        requestAudioFocus()
                    }
                    binding?.thumbnail?.visibility = View.GONE
                }

                // End callbacks fire first. Then the video loops from position 0 and the restart
                // is reported, so the cell plays continuously.
                Player.STATE_ENDED -> {
                    this@PlayerSquareFragment.videoInfo?.let { feedCallback?.onVideoEnd(it) }
                    this@PlayerSquareFragment.videoInfo?.let { feedCallback?.videoWatched(it) }
                    this@PlayerSquareFragment.videoInfo?.also {
                        itemClickListener?.onVideoEndEvent(it)
                    }
                    player?.apply {
                        seekTo(0)
                        playWhenReady=true
                    }
                    this@PlayerSquareFragment.videoInfo?.let { feedCallback?.onVideoRestarted(it) }
                }
            }
        }
    }

    /**
     * Lets the host drive this fragment through the PlayPauseVideoListener interface.
     */
    fun getPlayPauseListener(): PlayPauseVideoListener {
        return this
    }

    companion object {
        /**
         * Aspect ratio thresholds compared against calculateAspectRatio's result in
         * getVideoScaling, setDynamicUI and setResizeMode.
         */
        const val horizontalRatio = 1.5
        const val squareRatio = 1
        const val verticalRatio = 0.6

        /**
         * Assigns every input straight onto the new instance's fields. isFromComment defaults to
         * false.
         */
        @JvmStatic
        fun newInstance(
            contentUrl: ContentUrl,
            itemClickListener: VideoClickListener?,videoInfo: VideoInfo,
            isFromComment: Boolean = false,
            position: Int,
            verticalFeedCallback: SquareFeedCallback?,
            isMultiSizeFeed: Boolean
        ): PlayerSquareFragment {
            val playerFragment = PlayerSquareFragment()
            playerFragment.contentUrl = contentUrl
            playerFragment.itemClickListener = itemClickListener
            playerFragment.videoInfo = videoInfo
            playerFragment.isFromComment = isFromComment
            playerFragment.tagPosition = position.toString()
            playerFragment.feedCallback = verticalFeedCallback
            playerFragment.isMultiSizeFeed = isMultiSizeFeed
            return playerFragment
        }
    }

    /**
     * Sets the mute button's bottom margin in pixels to clear any shopping overlay. It is 40 with
     * no shoppable products, 150 for a single product with only a call to action (empty name and
     * image, mrp 0), and 230 otherwise. The right margin is always 20.
     */
    private fun loadShoppingView() {
        videoInfo ?: return
        if (videoInfo?.shoppable == true && videoInfo?.products?.isNotEmpty() == true) {
            if (videoInfo?.products?.size == 1) {
                videoInfo?.products?.get(0)?.let { productInfo ->
                    if (productInfo.callToAction.isNotEmpty() && productInfo.productName.isEmpty() && productInfo.mrp == 0 && productInfo.imageUrl.isEmpty()) {
                        binding?.ivMute?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            setMargins(0, 0, 20, 150)
                        }
                    } else {
                        binding?.ivMute?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            setMargins(0, 0, 20, 230)
                        }
                    }
                }
            } else {
                binding?.ivMute?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 20, 230)
                }
            }
        } else {
            binding?.ivMute?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 20, 40)
            }
        }
    }

    /**
     * Shows the full-screen button only for ratios below 0.6. When the ratio is unknown, the
     * layout's own visibility is kept.
     */
    private fun setDynamicUI() {
        val aspectRatio = videoInfo?.contentUrl?.get(0)?.width?.let {
            videoInfo?.contentUrl?.get(0)
                ?.height?.let { height ->
                    calculateAspectRatio(it, height)
                }
        }
        if (aspectRatio != null) {
            if (aspectRatio < verticalRatio) {
                binding?.qpFeedFullScreen?.visibility = View.VISIBLE

            } else {
                binding?.qpFeedFullScreen?.visibility = View.GONE
            }
        }
    }

    /**
     * Ratios strictly between 0.6 and 1 or between 1 and 1.5 zoom, ratios up to 0.6 use fixed
     * width, and everything else fits. Examples: 1.2 zooms, 0.6 is fixed width, and exactly 1 or
     * 1.5 and above fit.
     */
    private fun setResizeMode() {
        val aspectRatio = videoInfo?.contentUrl?.get(0)?.width?.let {
            videoInfo?.contentUrl?.get(0)
                ?.height?.let { height ->
                    calculateAspectRatio(it, height)
                }
        }
        if (aspectRatio != null) {
            if (aspectRatio > squareRatio && aspectRatio < horizontalRatio) {
                videoResizeZoom()
            } else if (aspectRatio < squareRatio && aspectRatio > verticalRatio) {
                videoResizeZoom()
            } else if (aspectRatio <= verticalRatio) {
                binding?.qpFeedExoPlayer?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            } else {
                binding?.qpFeedExoPlayer?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        } else {
            binding?.qpFeedExoPlayer?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }

    }

    private fun videoResizeZoom() {
        binding?.qpFeedExoPlayer?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    override fun onDestroy() {
        // Mutes first so no sound is heard while the player is stopped and released.
        muteCurrentPlayingVideo()
        releasePlayer()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { (requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocusRequest(it) }
        }
        super.onDestroy()
        // Drops the binding and every callback and listener, so the destroyed fragment keeps no
        // references to its views or host.
        binding?.unbind()
        binding = null
        contentUrl = null
        itemClickListener = null
        videoInfo = null
        player = null
        focusRequest = null
        playerView = null
        feedCallback = null
    }

}
