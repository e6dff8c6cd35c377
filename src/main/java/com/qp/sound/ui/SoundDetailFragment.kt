/*
 * Shows one sound's detail screen. It reads a sound id from the hosting activity's intent, loads
 * the sound's metadata and a paged grid of videos that use it through SoundDetailViewModel, and
 * lets the user preview the audio with a MediaPlayer. onViewCreated wires the listeners, builds
 * the RecyclerView and starts both flows: the detail flow feeds bindSoundDetail, which creates the
 * player, and the video flow fills SoundVideoAdapter page by page as PageScrollListener asks for
 * more. The fields page, totalPages and isLoading are shared by the scroll listener,
 * swipe-to-refresh and the video flow, while isPlaying is shared by the play button, the lifecycle
 * callbacks and the seek bar tracker. Tapping a video, or using the sound after login checks and a
 * PRDownloader download, leaves the screen through deep-link intents.
 */
package com.qp.sound.ui

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.appbar.AppBarLayout
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.soundDetail.SoundDetailItem
import com.qp.domain.entities.soundDetail.SoundDetailParams
import com.qp.domain.entities.soundDetail.SoundVideoParams
import com.qp.presentation.listeners.PageScrollListener
import com.qp.presentation.networkImage.FrescoInitializer
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.enums.UGCType
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.dialogVerifyPhoneNumber
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.extensions.isEnableDisableVerticalCreator
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.presentation.utils.extensions.setStorageDir
import com.qp.presentation.utils.extensions.getSoundFileName
import com.qp.presentation.utils.ui.DynamicHeightItemDecoration
import com.qp.sound.R
import com.qp.sound.adapter.SoundVideoAdapter
import com.qp.sound.databinding.FragmentSoundDetailBinding
import com.qp.sound.listeners.SoundVideoListener
import com.qp.sound.viewmodel.SoundDetailViewModel
import com.qp.sound.viewstate.SoundDetailViewState
import com.qp.sound.viewstate.SoundVideoViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SoundDetailFragment : Fragment(), SoundVideoListener {

    /**
     * Resolved through Koin and scoped to this fragment; both the detail flow and the paged video
     * flow come from it.
     */
    private val viewModel: SoundDetailViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every safe-call access after the view
     * is gone does nothing; the non-null assertions in onViewCreated and the app bar listener rely
     * on the view still being alive.
     */
    private var binding: FragmentSoundDetailBinding? = null

    /**
     * Filled from the activity intent's "soundId" extra in bindClickListeners and read by both
     * loaders as the request id.
     */
    private var soundId: String? = null

    /**
     * Set only by bindSoundDetail; until then onUseSound returns early and the app bar listener
     * leaves the use controls untouched.
     */
    private var soundDetail: SoundDetailItem? = null

    private var adapter: SoundVideoAdapter? = null

    /**
     * Zero until page one succeeds, and loadMoreItems compares page against it, so no further page
     * is requested before the first arrives.
     */
    private var totalPages: Int = 0

    /**
     * Raised by loadMoreItems and lowered when a page succeeds or fails, which keeps the scroll
     * listener from firing another request in between.
     */
    private var isLoading = false

    private var soundVideosJob: Job? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Records whether the user wants playback, unlike mediaPlayer.isPlaying, which reports the
     * player's actual state; onPause pauses the player but leaves this true so onResume can
     * restart it.
     */
    private var isPlaying = false

    /**
     * Three states: null before the first attempt or while loading, true after success, false
     * after failure; swipe-to-refresh retries the detail only on false.
     */
    private var soundDetailLoaded: Boolean? = null

    private val userStorage: UserStorage by inject()

    /**
     * Sent with every video request and used to turn the reported total into a page count.
     */
    private val pageSize = 10

    /**
     * One-based page number; page 1 shows the shimmer, sets totalPages and replaces the grid,
     * later pages append.
     */
    private var page = 1

    /**
     * Looked up through KoinJavaComponent on the first value access, which happens when a page of
     * videos is filtered.
     */
    private val blockedUserStorage: Lazy<BlockedUserStorage> =
        KoinJavaComponent.inject(BlockedUserStorage::class.java)

    /**
     * Resolved lazily under the "config_module" qualifier; its configModel supplies the app
     * context for deep-link redirection and is passed to the login and phone dialogs.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(
            ConfigManager::class.java,
            qualifier = named("config_module")
        )

    private val configStorage: ConfigStorage by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Initialize Fresco if nothing has done so yet.
        val app = activity?.application ?: return
        // The guard keeps Fresco from being initialized again when the fragment is attached a
        // second time.
        if (!Fresco.hasBeenInitialized()) {
            FrescoInitializer.initialize(WeakReference(app), false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = FragmentSoundDetailBinding.inflate(inflater, container, false)

        configManager.value.configModel.qpAnalyticsCallback

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and dropping the binding lets the view hierarchy be collected while the
        // fragment instance lives on.
        binding?.unbind()
        binding = null
        soundId = null
        adapter = null
        // The player is tied to the view because bindSoundDetail creates a new one each time the
        // detail binds to a fresh view.
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
        isPlaying = false
    }

    override fun onPause() {
        super.onPause()
        // Only the player is paused here; isPlaying stays true so onResume knows playback was on.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts only when the player is paused but the user had playback on: playing, then
        // backgrounded, onPause pauses, and onResume finds isPlaying true and
        // mediaPlayer.isPlaying false, so it starts again and launches a seek bar tracker.
        if (mediaPlayer?.isPlaying == false && isPlaying) {
            mediaPlayer?.start()
            CoroutineScope(Dispatchers.Main).launch {
                trackPlaybackProgress()
            }
        }
    }

    /**
     * Handles click events for videos within the Sound Detail screen.
     *
     * Upon clicking a video:
     * - Creates an intent to open the video in a paginated format.
     * - If [DataHolder.isVerticalPlayer] is true, opens the vertical timeline:
     *   Otherwise, opens the standard timeline layout.
     * - Passes the video list, selected position, video ids, and metadata
     *   to the destination activity via intent extras.
     * - Starts the activity from the fragment's context with new task flag.
     */
    override fun onSoundVideoClick(position: Int, videoInfo: VideoInfo) {
        // A copy of the adapter's current list goes into the extras; when the adapter is gone this
        // is null, so video_item is null and VIDEO_ID becomes an empty list.
        val videos = adapter?.let { ArrayList(it.getAllVideos()) }
        val context = context ?: return
        // setPackage limits the view intent to this app's own handlers, and the deep-link scheme
        // chosen by DataHolder.isVerticalPlayer picks which timeline opens.
        val intent = Intent(Intent.ACTION_VIEW)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    if (DataHolder.isVerticalPlayer) context.getString(R.string.qp_presentation_scheme_timeline_vertical)
                        ?.getRedirectionUri(configManager.value.configModel.appContext)
                    else context.getString(R.string.qp_presentation_scheme_timeline)
                        ?.getRedirectionUri(configManager.value.configModel.appContext)
                )
            ).putExtra("video_item", videos)
                .putExtra("VIDEO_POSITION", position)
                .putStringArrayListExtra(
                    "VIDEO_ID",
                    ArrayList(videos?.map { video -> video.videoId }.orEmpty())
                ).putExtra("CONTENT_ID", videoInfo.videoId)
                .putExtra("CONTENT_TITLE", videoInfo.title)
                .putExtra(
                    "CONTENT_OWNER_NAME",
                    videoInfo.videoOwnerName
                )
        context.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full-screen layout
        context?.let { ctx ->
            ctx.enableFullScreen(view,
                binding!!.toolbarLayout)
        }
        // Must run first because it reads soundId, which loadSoundDetail and observeSoundVideos
        // both send to the view model.
        bindClickListeners()
        bindAppBarListener()
        // The adapter has to exist before observeSoundVideos delivers page one, since results are
        // written through it.
        setupRecyclerView()
        // The detail flow is collected in a child of lifecycleScope, so it is cancelled with the
        // fragment's lifecycle; the video flow starts alongside it, and neither waits for the
        // other.
        lifecycleScope.launch {
            loadSoundDetail()
        }
        observeSoundVideos()
    }

    /**
     * Sets up the RecyclerView for displaying sound videos.
     *
     * This function initializes the RecyclerView by:
     * 1. Creating an instance of [SoundVideoAdapter] and setting the [SoundVideoListener].
     * 2. Configuring the RecyclerView with a [GridLayoutManager] for a 2-column grid.
     * 3. Adding a [DynamicHeightItemDecoration] to manage spacing between grid items.
     * 4. Setting the adapter to the RecyclerView.
     * 5. Adding a scroll listener for pagination (loading more items as the user scrolls).
     *
     * The [PageScrollListener] is used to load more videos when the user scrolls to the end of the list.
     */
    private fun setupRecyclerView() {
        // The fragment is the adapter's listener, so taps on grid items arrive at
        // onSoundVideoClick.
        adapter = SoundVideoAdapter().apply {
            setListener(this@SoundDetailFragment)
        }

        binding?.qpSoundRecyclerView?.let {
            val mGridLayoutManager = GridLayoutManager(context, 2)
            it.layoutManager = mGridLayoutManager
            // The span argument of two matches the two-column grid manager set just above.
            it.addItemDecoration(
                DynamicHeightItemDecoration(
                    2, resources.getDimensionPixelSize(com.qp.presentation.hashtag.R.dimen.qp_presentation_dp12)
                )
            )
            it.adapter = adapter
            // The cast holds because a GridLayoutManager is assigned to this RecyclerView two
            // statements earlier.
            it.addOnScrollListener(object : PageScrollListener(it.layoutManager as GridLayoutManager) {
                // The end of paging is enforced in loadMoreItems by page < totalPages rather than
                // here.
                override fun isLastPage(): Boolean {
                    return false
                }

                override fun isLoading(): Boolean {
                    return this@SoundDetailFragment.isLoading
                }

                override fun loadMoreItems() {
                    // With totalPages 3, reaching the end requests page 2, then page 3; at page 3
                    // the check fails and nothing more is asked for. isLoading is raised before
                    // the request so the listener stays quiet until that page's Success or Failure
                    // clears it.
                    if (page < totalPages) {
                        this@SoundDetailFragment.isLoading = true
                        page++
                        observeSoundVideos()
                    }
                }

                override fun onItemIsFirstVisibleItem(index: Int) {
                }
            })
        }
    }

    /**
     * Opens the Creator module with the currently selected sound.
     *
     * This function:
     * 1. Constructs an intent to navigate to the creator screen using the app's package name.
     * 2. Configures the intent with the app's redirection scheme for creator.
     * 3. Sets flags to launch in a new task stack.
     * 4. Packs the selected sound's details (id, title, thumbnail, and artist)
     *    into the intent extras for use in the Creator module.
     * 5. Starts the Creator screen.
     */
    private fun openCreatorWithSound() {
        val intent =
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                    Uri.parse(
                        getString(com.qp.presentation.hashtag.R.string.qp_presentation_scheme_creator)?.getRedirectionUri(
                            configManager.value.configModel.appContext
                        )
                    )
                )
        intent.putExtra(QPConstants.SOUND_ID, soundDetail?.soundId.toString())
        intent.putExtra(QPConstants.SOUND_TITLE, soundDetail?.title.toString())
        intent.putExtra(QPConstants.SOUND_THUMBNAIL, soundDetail?.thumbnail.toString())
        intent.putExtra(QPConstants.SINGER_NAME, soundDetail?.artist.toString())
        intent.putExtra(QPConstants.IS_SELECTED_SOUND, true)
        startActivity(intent)
    }

    /**
     * Binds click listeners and refresh listener to the UI views.
     *
     * This function:
     * - Extracts the `soundId` passed via the activity's intent extras.
     * - Sets a refresh listener to the swipe-to-refresh layout to reload the data.
     * - Sets click listeners on "Use Sound" image and button to trigger sound usage.
     * - Sets click listeners on the back buttons to navigate back.
     */
    private fun bindClickListeners() {
        // A missing extra becomes an empty string, which both loaders then send as the id.
        soundId = activity?.intent?.extras?.getString("soundId").orEmpty()
        binding?.qpSoundSwipeRefresh?.setOnRefreshListener {
            // A refresh starts over: totalPages, isLoading and page are reset and the grid emptied
            // before page one is requested again.
            if (ensureNetworkAvailable()) {
                totalPages = 0
                isLoading = false
                page = 1
                adapter?.resetDataList(emptyList())
                observeSoundVideos()
                // retry detail if it previously failed
                if (soundDetailLoaded == false) {
                    lifecycleScope.launch { loadSoundDetail() }
                }
            } else {
                // With no network no request runs, so the spinner is stopped here instead of by
                // the video flow.
                binding?.qpSoundSwipeRefresh?.isRefreshing = false
            }
        }
        // Both use controls call onUseSound; the app bar listener shows at most one of them at a
        // time.
        binding?.qpSoundUseImg?.setOnClickListener {
            onUseSound()
        }
        binding?.qpSoundUseBtn?.setOnClickListener {
            onUseSound()
        }
        // Both back controls go through the activity's back dispatcher, so any registered back
        // callbacks still run.
        binding?.qpBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.qpBackToolbar?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Attaches an [AppBarLayout.OnOffsetChangedListener] to the AppBarLayout.
     *
     * This listener observes vertical scroll offset changes of the AppBarLayout (used for
     * collapsing toolbars and scroll effects) and updates the visibility of views accordingly.
     *
     * ### Behavior:
     * - When the AppBarLayout is **fully collapsed** (offset == collapsed height difference):
     *   - The toolbar (`qpMainToolBar`) becomes visible.
     * - Otherwise the toolbar is **hidden**.
     * - If a valid `soundUrl` is available:
     *   - In case of [UGCType.FULL_UGC]:
     *     - While collapsed, **shows** the sound use image (`qpSoundUseImg`) and **hides** the use button (`qpSoundUseBtn`).
     *     - While expanded, **hides** the use image and **shows** the use button.
     *   - In any other type:
     *     - **Hides both** the use image and use button.
     *
     * This helps dynamically transition between expanded and collapsed views without duplicate UI elements.
     *
     * ### Related UI Elements:
     * - `qpMainToolBar` - Main toolbar shown in collapsed state.
     * - `qpAppBarLayout` - Parent AppBarLayout.
     * - `qpSoundUseImg` - Image to trigger "use sound" while collapsed (only for full UGC).
     * - `qpSoundUseBtn` - Button to trigger "use sound" while expanded (only for full UGC).
     */
    private fun bindAppBarListener() {
        binding?.qpAppBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { it, i ->
            it.run {
                // Offsets run from 0 when expanded down to a negative value when collapsed; with a
                // 600 px app bar and a 150 px toolbar, the bar counts as collapsed only at offset
                // -450.
                val isCollapsed = i == binding!!.qpMainToolBar.height - binding!!.qpAppBarLayout.height
                binding?.qpMainToolBar?.isVisible = isCollapsed
                // With no sound URL the use controls are left at their current visibility.
                if (!soundDetail?.soundUrl.isNullOrBlank()) {
                    // The UGC type is recomputed on every offset change from config and user
                    // storage; only FULL_UGC makes either control visible.
                    binding?.qpSoundUseImg?.isVisible = when (isEnableDisableVerticalCreator(configStorage.configResponse, configManager.value.configModel, userStorage)) {
                        UGCType.FULL_UGC -> {
                            isCollapsed
                        }
                        else -> false
                    }
                    binding?.qpSoundUseBtn?.isVisible = when (isEnableDisableVerticalCreator(configStorage.configResponse, configManager.value.configModel, userStorage)) {
                        UGCType.FULL_UGC -> {
                            !isCollapsed
                        }
                        else -> false
                    }
                }
            }
        })
    }

    /**
     * Returns whether the network is available. When it is not, or there is no context, shows
     * the network error toast and returns false.
     */
    private fun ensureNetworkAvailable(): Boolean {
        return context?.isNetworkAvailable()?.takeIf { it } ?: run {
            DialogUtil.showToast(
                activity,
                activity?.resources?.getString(com.qp.feed.R.string.qp_common_network_error)
            )
            false
        }
    }

    /**
     * Loads the sound details and binds them to the screen, showing a toast on failure.
     */
    private fun CoroutineScope.loadSoundDetail() {
        // An empty id is sent when no soundId extra was present.
        val currentSoundId = soundId.orEmpty()
        viewModel.getSoundDetail(SoundDetailParams(currentSoundId)).onEach {
            when (it) {
                is SoundDetailViewState.Initial -> Unit
                is SoundDetailViewState.Loading -> {
                    // Setting null while loading means a refresh during this request does not
                    // start a second detail load.
                    soundDetailLoaded = null
                }
                is SoundDetailViewState.Success -> {
                    // Marked loaded before binding, so a refresh afterwards skips the detail
                    // reload even if binding hit its catch branch.
                    soundDetailLoaded = true
                    bindSoundDetail(it.soundDetailData.data)
                }
                is SoundDetailViewState.Failure -> {
                    // False lets the next swipe-to-refresh retry this load.
                    soundDetailLoaded = false
                    DialogUtil.showToast(context, it.throwable.message)
                }
            }
        }.launchIn(this)
    }

    /**
     * Observes and handles the state of sound videos from the [SoundDetailViewModel].
     *
     * This function:
     * - Collects a flow of [SoundVideoViewState] from the `getSoundVideos` API call.
     * - Manages state transitions between loading, success, and failure.
     *
     * ### States handled:
     * - **Loading**:
     *   - On `page == 1`, show the shimmer layout.
     * - **Success**:
     *   - On `page == 1`, update total pages and the post count text.
     *   - Hide and stop shimmer animation.
     *   - Filter out videos from blocked users using [BlockedUserStorage].
     *   - Either reset the adapter (first page) or append (subsequent pages).
     *   - Stop loading indicator and end swipe-to-refresh.
     * - **Failure**:
     *   - Hide and stop shimmer animation.
     *   - End swipe-to-refresh indicator.
     */
    private fun observeSoundVideos() {
        // The page number is captured here, when the request is built.
        val soundVideoParams = SoundVideoParams(soundId.orEmpty(), pageSize, page)
        // Each call cancels the previous collection and starts its own in lifecycleScope,
        // cancelled along with the fragment's lifecycle.
        soundVideosJob?.cancel()
        soundVideosJob = lifecycleScope.launch {
            viewModel.getSoundVideos(soundVideoParams).onEach {
                when (it) {
                    is SoundVideoViewState.Initial -> Unit
                    is SoundVideoViewState.Loading -> {
                        if (page == 1) {
                            binding?.qpSoundShimmerLayout?.visibility = View.VISIBLE
                        }
                    }
                    is SoundVideoViewState.Success -> {
                        if (page == 1) {
                            // The page count is taken from the first page only; later pages reuse
                            // it.
                            totalPages =
                                it.videoInfo.total.getTotalPages(pageSize)
                            binding?.qpSoundBits?.text =
                                it.videoInfo.total.toString() + " " + getString(R.string.qp_common_post)
                        }
                        binding?.qpSoundShimmerLayout?.visibility = View.GONE
                        binding?.qpSoundShimmerLayout?.stopShimmer()
                        it.videoInfo.listVideo?.let { listVideos ->
                            val blockedUserIds =
                                blockedUserStorage.value.blockedByUserIds
                            val filteredVideos = ArrayList<VideoInfo>()
                            listVideos.forEach { video ->
                                if (!blockedUserIds.contains(video.userId)) {
                                    filteredVideos.add(video)
                                }
                            }
                            // Replacing on page one is what makes refresh show a fresh list
                            // instead of appending to the old one.
                            if (page == 1) {
                                adapter?.resetDataList(filteredVideos)
                            } else {
                                adapter?.addDataList(filteredVideos)
                            }
                        }
                        // Clearing the flag lets the scroll listener request the next page, and
                        // stopping the refresh spinner ends a pull-to-refresh.
                        isLoading = false
                        binding?.qpSoundSwipeRefresh?.isRefreshing = false
                    }
                    is SoundVideoViewState.Failure -> {
                        if (page > 1) page--
                        isLoading = false
                        binding?.qpSoundShimmerLayout?.visibility = View.GONE
                        binding?.qpSoundShimmerLayout?.stopShimmer()
                        binding?.qpSoundSwipeRefresh?.isRefreshing = false
                    }
                }
            }.launchIn(this)
        }
    }


    /**
     * Handles the logic for using a selected sound.
     *
     * This function:
     * 1. Checks if `soundUrl` is valid (not null or empty).
     * 2. Ensures the network is available by calling [ensureNetworkAvailable].
     * 3. Retrieves user information from [UserStorage].
     * 4. Based on login and phone verification status:
     *    - If the user is **logged in**:
     *      - If phone verification is **not enabled** (`inviteOnlyCreation == false`),
     *        shows the verify phone number dialog.
     *      - If phone verification is **enabled** (`inviteOnlyCreation == true`),
     *        downloads the sound.
     *    - If the user is **not logged in**, shows the "login/signup" dialog.
     *
     * This helps ensure that only logged-in and eligible users can use sounds.
     */
    private fun onUseSound() {
        // Returns before the network check, so no toast appears when no sound is bound.
        if (soundDetail?.soundUrl.isNullOrEmpty()) return
        if (!ensureNetworkAvailable()) return
        // A missing userDataInfo counts as logged out.
        val isUserLoggedIn = userStorage.userDataInfo?.isUserLoggedIn == true
        if (isUserLoggedIn) {
            if (!userStorage.inviteOnlyCreation) {
                activity?.dialogVerifyPhoneNumber(configManager, "SoundDetail")
            } else {
                downloadSound()
            }
        } else {
            activity?.dialogInLoginSignupCase(configManager, "SoundDetail")
        }
    }

    /**
     * Downloads the selected sound from its `soundUrl` and saves it to the app's storage.
     *
     * This function:
     * - Shows a progress dialog while downloading.
     * - Uses [PRDownloader] to fetch the sound file from the given URL.
     * - Sets the storage path using `setStorageDir`.
     * - Saves the file with the name provided by `getSoundFileName`.
     *
     * The start/resume, pause, cancel and progress callbacks are left empty.
     *
     * After successful download:
     * - Dismisses the progress dialog.
     * - Calls [openCreatorWithSound] to navigate the user with the downloaded sound.
     *
     * On error:
     * - Dismisses the progress dialog without further action.
     */
    private fun downloadSound() {
        // The dialog is shown before the download starts and dismissed in both terminal callbacks.
        CommonProgressDialog.showProgressDialog(context)
        val soundUrl = soundDetail?.soundUrl
        val storageDir = activity?.setStorageDir()
        val fileName = getSoundFileName()
        PRDownloader
            .download(soundUrl, storageDir, fileName)
            .build()
            .setOnStartOrResumeListener {
            }
            .setOnPauseListener {
            }
            .setOnCancelListener {
            }
            .setOnProgressListener {
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    CommonProgressDialog.dismissProgressDialog()
                    if (!isAdded) return
                    // The creator opens only once the file is on disk, and openCreatorWithSound
                    // passes the bound soundDetail's id, title, thumbnail and artist, which
                    // onUseSound required to exist.
                    openCreatorWithSound()
                }

                override fun onError(error: com.downloader.Error?) {
                    // On error the dialog closes and the user stays on this screen.
                    CommonProgressDialog.dismissProgressDialog()
                }
            })
    }

    /**
     * Binds the provided [SoundDetailItem] data to the corresponding UI components.
     *
     * This function:
     * - Updates the sound's title and artist text views.
     * - Loads the sound's thumbnail image if available.
     * - Initializes a [MediaPlayer] instance to play the sound from the remote URL.
     * - Configures the [MediaPlayer] with audio attributes, volume, looping, and prepared listener.
     *
     * Error handling:
     * - If any exception occurs during binding (e.g. invalid URL or media player failure),
     * hides the progress bar and the "Use Sound" buttons.
     */
    private fun bindSoundDetail(model: SoundDetailItem) {

        try {
            // Stored first so that, even if player setup throws, onUseSound and the app bar
            // listener still see the detail.
            soundDetail = model
            binding?.qpSoundTitle?.text = model.name
            binding?.qpSoundTitleToolbar?.text = model.name
            binding?.qpSoundArtist?.text = model.artist
            binding?.qpSoundThumbnail?.let {
                if (model.thumbnail.isNotEmpty()) {
                    it.setImageURI(model.thumbnail)
                }
            }

            // A new player is created for each successful detail load.
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(model.soundUrl)
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer?.prepareAsync()
            mediaPlayer?.isLooping = false
            mediaPlayer?.setVolume(1f, 1f)
            // setupMediaPlayer runs only once preparation finishes, so the seek bar length and
            // play button wiring wait for it and qpSoundProgress stays visible until then.
            mediaPlayer?.setOnPreparedListener {
                setupMediaPlayer()
            }
        } catch (e: Exception) {
            binding?.qpSoundProgress?.visibility = View.GONE
            binding?.qpSoundUseImg?.visibility = View.GONE
            binding?.qpSoundUseBtn?.visibility = View.GONE
        }
    }

    /**
     * Keeps the seek bar in step with the playback position while the sound is playing.
     */
    private suspend fun trackPlaybackProgress() {
        // The loop checks isPlaying every 100 ms, so it ends within one tick of a pause or
        // completion, and returns at once if the player has been released.
        while (isPlaying) {
            val player = mediaPlayer ?: return
            // currentPosition is in milliseconds, the same unit setupMediaPlayer uses for the seek
            // bar's max.
            binding?.qpSoundSeekBar?.progress = player.currentPosition
            delay(100)
        }
    }

    /**
     * Sets up and controls the behavior of the [MediaPlayer] used to play a sound.
     *
     * This function:
     * - Configures the [SeekBar] (`qpSoundSeekBar`) length based on the sound's total duration.
     * - Sets up a [SeekBar.OnSeekBarChangeListener] to seek to the position the user picks.
     * - Adds a completion listener:
     * - On completion, resets playback position to 0 and simulates a play button click.
     * - Resets the seekbar to the beginning.
     * - Adds a click listener on the play toggle button (`qpSoundPlay`):
     * - If currently playing, it pauses the sound and updates the icon to "play"
     *      (`presentation_ic_baseline_play`).
     * - If not playing, it starts the sound and updates the icon to "pause"
     *      (`qp_sound_ic_pause`).
     * - Toggles the `isPlaying` state and starts the playback progress tracker
     *      (`trackPlaybackProgress`) on the main thread via coroutine.
     * - Hides the progress bar (`qpSoundProgress`) since it is no longer needed.
     */
    private fun setupMediaPlayer() {
        // A 30-second sound gives a max of 30000, so a tick at 12.5 s sets progress to 12500; with
        // no player the max is 0.
        binding?.qpSoundSeekBar?.max = mediaPlayer?.duration ?: 0
        binding?.qpSoundSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The tracker also sets progress; without the fromUser check every tick would seek
                // the player to where it already is.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // At completion isPlaying is still true, so performClick runs the play listener's pause
        // branch: the icon returns to play, isPlaying turns false and the tracker loop ends; the
        // earlier seekTo(0) makes the next play start from the beginning.
        mediaPlayer?.setOnCompletionListener {
            mediaPlayer?.seekTo(0)
            binding?.qpSoundPlay?.performClick()
            // Zeroed after the click so the bar shows the start once playback has stopped.
            binding?.qpSoundSeekBar?.progress = 0
        }
        binding?.qpSoundPlay?.setOnClickListener {

            if (isPlaying) {
                mediaPlayer?.pause()
                binding?.qpSoundPlay?.setImageResource(R.drawable.presentation_ic_baseline_play)
            } else {
                mediaPlayer?.start()
                binding?.qpSoundPlay?.setImageResource(R.drawable.qp_sound_ic_pause)
            }
            // The flag flips only after acting on its old value, so it always matches the icon
            // just set.
            isPlaying = !isPlaying
            if (isPlaying) {
                // A tracker starts on each play and runs on the main dispatcher because it writes
                // to views.
                CoroutineScope(Dispatchers.Main).launch {
                    trackPlaybackProgress()
                }
            }
        }
        // Hidden only once the player is prepared and its controls are wired.
        binding?.qpSoundProgress?.visibility = View.GONE
    }
}
