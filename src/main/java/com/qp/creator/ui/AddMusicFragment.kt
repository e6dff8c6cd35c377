/*
 * Lets the user search a music catalogue, preview tracks and pick one, which is downloaded locally
 * before the screen removes itself from the back stack. Each search asks MusicViewModel for a page
 * and collects its StateFlow of MusicListViewState, which drives the shimmer, the adapter and the
 * empty or error views. Previews use one MediaPlayer plus a main-looper Handler runnable that
 * pushes progress to the adapter each second. stopPlayback tears both down before any new search,
 * selection, pause or destroy. A picked track updates the shared sound value, may send an
 * analytics event, and is reported to the host activity and the optional vertical fragment.
 */
package com.qp.creator.ui

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.config.analytics.CreatorAnalyticsCallback
import com.qp.creator.CreatorsCallback
import com.qp.creator.adapter.MusicListAdapter
import com.qp.creator.analytics.CreatorAnalyticsInteractor
import com.qp.creator.analytics.CreatorMusicAddedEvent
import com.qp.creator.analytics.MusicScreenViewedEvent
import com.qp.creator.listeners.MusicClickListener
import com.qp.creator.ui.vertical.VerticalCreatorFragment
import com.qp.creator.viewModel.MusicViewModel
import com.qp.creator.viewState.MusicListViewState
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.creator.music.MusicInfo
import com.qp.domain.entities.creator.music.MusicParams
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorFragmentAddMusicBinding
import com.qp.presentation.utils.extensions.getSoundFileName
import com.qp.presentation.utils.extensions.setStorageDir
import com.qp.presentation.utils.showLongToast
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Add-music screen, and the MusicClickListener for its own adapter rows; when a
 * VerticalCreatorFragment is given, it is told to refresh its selected-sound UI after a track is
 * added or removed.
 */
class AddMusicFragment(private val verticalFragment: VerticalCreatorFragment? = null) : Fragment(), MusicClickListener {

    private var binding: CreatorFragmentAddMusicBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: MusicListAdapter? = null
    private var mediaPlayer: MediaPlayer? = null
    private var musicList: ArrayList<MusicInfo>? = null
    private var analyticsCallback: CreatorAnalyticsCallback? = null

    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val musicViewModel by viewModel<MusicViewModel>()
    /**
     * With limit and offset fixed, every request asks for the same single page of at most 100
     * items starting at offset 1.
     */
    private val limit = 100
    private val offset = 1
    private var progressRunnable: Runnable? = null
    /**
     * Adapter index of the last preview started, or -1 when there is none; stopPlayback does not
     * reset it, so the click handlers use it to clear the old row's isPlaying flag.
     */
    private var playingPosition = -1
    /**
     * True only while a MediaPlayer is being created and prepared inside the play coroutines.
     */
    private var isFileDownloading = false

    companion object {

        fun getInstance() = AddMusicFragment()

        fun getInstance(verticalCreatorFragment: VerticalCreatorFragment) =
            AddMusicFragment(verticalCreatorFragment)

    }

    private val analyticsInteractor: CreatorAnalyticsInteractor by inject()
    /**
     * Resolved from Koin with the "config_module" qualifier; it supplies the analytics callback,
     * the FirebaseAnalytics instance and the isAnalyticsEvents switch.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val userStorage: UserStorage by inject()
    /**
     * Bound to the main looper so the progress runnable can touch views directly.
     */
    val handler = Handler(Looper.getMainLooper())


    private fun setupListeners() {
        binding?.qpCreatorAddMusicActionSearch?.setOnClickListener {
            searchMusic()
        }
        binding?.qpCreatorAddMusicBack?.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Every non-blank change starts a full search, so each keystroke sends a request;
        // whitespace-only text such as "  " neither searches nor hides the clear button, and only
        // fully empty text hides it.
        binding?.qpCreatorAddMusicSearchHeader?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Search as soon as the text is not blank
                if (s.toString().trim().isNotBlank()) {
                    // The list is about to be replaced, so an old index would point into the new
                    // data.
                    playingPosition = -1
                    binding?.qpDiscoverAddMusicClear?.visibility = View.VISIBLE
                    searchMusic()
                } else {
                    if (s?.isEmpty() == true) {
                        binding?.qpDiscoverAddMusicClear?.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupRecyclerView() {
        // The current selection comes from CreatorActivity so the adapter can mark it; under any
        // other host the adapter gets null.
        val selectedSoundId = if (activity is CreatorActivity)
            (activity as CreatorActivity).selectedSoundId else null
        // searchMusic calls this on every search, so each search gets a fresh adapter and layout
        // manager and discards the previous rows.
        adapter = MusicListAdapter(selectedSoundId).apply {
            setListener(this@AddMusicFragment)
        }
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.qpCreatorAddMusicRecyclerview?.layoutManager = layoutManager
        binding?.qpCreatorAddMusicRecyclerview?.adapter = adapter

    }

    private fun setupClearButton() {
        binding?.let { binb ->
            binb.qpDiscoverAddMusicClear.setOnClickListener {
                // Setting empty text fires onTextChanged with an empty string, which also hides
                // the clear button; the searchMusic call below then reloads with an empty search
                // term.
                binb.qpCreatorAddMusicSearchHeader.setText(Editable.Factory.getInstance().newEditable(""))
                binb.qpDiscoverAddMusicClear.visibility = View.GONE
                binb.qpCreatorAddMusicSearchHeader.isEnabled = true
                searchMusic()
            }
        }
    }


    /**
     * Runs in this order: clear the list, stop any preview, rebuild the adapter, then collect.
     * Each call starts another collector of the same StateFlow in lifecycleScope, and earlier
     * collectors stay active until the scope ends.
     */
    private fun searchMusic() {
        musicList?.clear()
        stopPlayback()
        playingPosition = -1
        setupRecyclerView()
        val searchTerm = binding?.qpCreatorAddMusicSearchHeader?.text.toString().trim()
        lifecycleScope.launch {
            executeMusicList(searchTerm, limit, offset).collect {
                onMusicListViewState(it)
            }
        }

    }

    /**
     * Starts the request and returns the view model's shared StateFlow, so results arrive only by
     * collecting that flow. The returned value is not a per-request result.
     */
    private fun executeMusicList(search: String, limit: Int, offset: Int): StateFlow<MusicListViewState> {
        musicViewModel.getMusicList(MusicParams(search, limit, offset).apply {
            this.limit = limit
            this.offset = offset
        })
        return musicViewModel.musicListResult
    }

    private fun onMusicListViewState(state: MusicListViewState) {
        when (state) {
            is MusicListViewState.Loading -> {
                binding?.shimmerMusic?.visibility = View.VISIBLE
                binding?.shimmerMusic?.startShimmer()
            }
            is MusicListViewState.Success -> {
                binding?.shimmerMusic?.visibility = View.GONE
                binding?.shimmerMusic?.stopShimmer()
                binding?.qpCreatorAddMusicRecyclerview?.visibility = View.VISIBLE
                // The click handlers index musicList with adapter positions, so it must keep the
                // same order as the data handed to the adapter.
                musicList = state.musicList.listMusic as ArrayList<MusicInfo>
                adapter?.removeDataFromList()
                adapter?.setDataList(musicList)
            }
            is MusicListViewState.Failure -> {
                binding?.shimmerMusic?.visibility = View.GONE
                binding?.shimmerMusic?.stopShimmer()
                val throwable = state.throwable
                // Unreachable-network failures swap the main layout for the no-data image. Any
                // other failure is logged and shown as a generic toast, and the current list is
                // left in place.
                if (throwable !is UnknownHostException && throwable !is ConnectException) {
                    Timber.e(throwable)
                    showLongToast(getString(R.string.qp_common_generic_error_message))
                } else {
                    // No connection: show the empty state instead of the list
                    binding?.qpCreatorAddMusicNoDataImg?.visibility = View.VISIBLE
                    binding?.mainLayout?.visibility = View.GONE
                }
            }
            else -> Unit
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press only pops the fragment back stack.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // Passing this as the owner ties the callback to this fragment's lifecycle, so it is
        // removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        (requireActivity() as CreatorActivity).creatorAnalyticsCallBack?.let {
            analyticsCallback = it
        }
        // Assigned after the activity's callback, so a callback from config takes precedence.
        configManager.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CreatorFragmentAddMusicBinding.inflate(inflater, container, false)
        // Brings the status bar back when the screen opens. API 30 and above use the insets
        // controller; older versions clear the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            // For versions below API level 30
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopPlayback runs before mediaPlayer is nulled, so the player is released and the
        // progress runnable is unposted first.
        stopPlayback()
        binding?.unbind()
        binding = null
        layoutManager = null
        adapter = null
        mediaPlayer = null
        musicList = null
        analyticsCallback = null
        firebaseAnalytics = null
    }

    /**
     * A non-null item is downloaded before the screen closes. Null means removal: the activity is
     * told null and the screen pops without any download.
     */
    override fun onMusicAddRemove(item: MusicInfo?) {
        stopPlayback()
        if (item != null) {
            downloadMusic(item)
        } else {
            (activity as? CreatorsCallback)?.onMusicAddRemove(null)
            activity?.supportFragmentManager?.popBackStack()
            verticalFragment?.setSelectedSoundUI()
        }
    }

    /**
     * Same row as last time: a playing row stops, and a stopped row gets a new player that starts
     * from zero. Another row: the old preview stops, its flag clears and the new row starts. For
     * example, with nothing playing, tapping row 2 takes the else branch and sets playingPosition
     * to 2. Tapping it again stops it, and a third tap restarts it from the beginning.
     */
    override fun onMusicPlayPause(position: Int, item: MusicInfo?) {
        if (playingPosition == position) {
            if (musicList?.get(position)?.isPlaying == true) {
                stopPlayback()
                adapter?.notifyDataSetChanged()
            } else {
                val soundUrl = musicList?.get(position)?.soundUrl
                lifecycleScope.launch {
                    isFileDownloading = true
                    // prepareAsync() returns at once, so start() runs only once the player reports
                    // that the data source is ready.
                    mediaPlayer = MediaPlayer().apply {
                        setOnPreparedListener { player ->
                            player.start()
                            isFileDownloading = false
                            playingPosition = position
                            // Stored so that stopPlayback can remove this exact runnable from the handler.
                            progressRunnable = getRunnable(position).also { handler.post(it) }
                        }
                        setOnErrorListener { _, _, _ ->
                            isFileDownloading = false
                            true
                        }
                    }
                    try {
                        mediaPlayer?.setDataSource(soundUrl)
                        mediaPlayer?.prepareAsync()
                    } catch (e: IOException) {
                        Timber.e(e)
                        isFileDownloading = false
                    }
                }
            }
            // Flips the row's flag to match the branch just taken: false after a stop, true after
            // a restart.
            musicList?.get(position)?.isPlaying = musicList?.get(position)?.isPlaying!!.not()
        } else {
            // Another track was selected: stop the current one first
            stopPlayback()
            // Clears the previous row's flag so that only one row shows as playing.
            if (playingPosition != -1) {
                musicList?.get(playingPosition)?.isPlaying = false
                adapter?.notifyDataSetChanged()
            }
            musicList?.get(position)?.isPlaying = true
            val soundUrl = musicList?.get(position)?.soundUrl
            lifecycleScope.launch {
                isFileDownloading = true
                mediaPlayer = MediaPlayer().apply {
                    setOnPreparedListener { player ->
                        player.start()
                        isFileDownloading = false
                        playingPosition = position
                        progressRunnable = getRunnable(position).also { handler.post(it) }
                    }
                    setOnErrorListener { _, _, _ ->
                        isFileDownloading = false
                        true
                    }
                }
                try {
                    mediaPlayer?.setDataSource(soundUrl)
                    mediaPlayer?.prepareAsync()
                } catch (e: IOException) {
                    Timber.e(e)
                    isFileDownloading = false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground and does not resume on return.
        stopPlayback()
        if (playingPosition != -1) {
            musicList?.get(playingPosition)?.isPlaying = false
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In vertical-player mode the back button gets a different icon and full opacity.
        if (DataHolder.isVerticalPlayer) {
            binding?.qpCreatorAddMusicBack?.setImageResource(R.drawable.creator_back_arrow)
            binding?.qpCreatorAddMusicBack?.alpha = 1F
        }

        firebaseAnalytics = configManager.configModel.firebaseAnalytics
        lifecycleScope.launch {
            sendAnalyticsEvent(
                analyticsInteractor.execute(
                    analyticsCallback,
                    MusicScreenViewedEvent(userStorage.userDataInfo)
                )
            )
        }

        // The adapter must exist before the first state arrives; an empty search term loads the
        // unfiltered list.
        setupRecyclerView()
        setupListeners()
        lifecycleScope.launch {
            executeMusicList("", limit, offset).collect {
                onMusicListViewState(it)
            }
        }
        setupClearButton()
    }


    /**
     * Shows a blocking progress dialog and downloads soundUrl into the app's storage directory
     * under getSoundFileName(). On success the shared sound value is set, the analytics event is
     * sent and the screen pops. On error the failure is only logged and the dialog dismissed, so
     * the user stays here.
     */
    private fun downloadMusic(musicInfo: MusicInfo?) {
        stopPlayback()
        if (playingPosition != -1) {
            musicList?.get(playingPosition)?.isPlaying = false
            adapter?.notifyDataSetChanged()
        }

        CommonProgressDialog.showProgressDialog(context)
        PRDownloader.download(musicInfo?.soundUrl, activity?.setStorageDir(), getSoundFileName())
            .build().setOnStartOrResumeListener {
                onDownloadStart()
            }.setOnPauseListener {
                onDownloadPause()
            }.setOnCancelListener {
                onDownloadCancel()
            }.setOnProgressListener { progress ->
                onDownloadProgress(progress)
            }.start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    CommonProgressDialog.dismissProgressDialog()
                    // title.toString() on a null title yields the text "null", which is what gets
                    // published and sent.
                    QPConstants.soundLiveData.value = musicInfo?.title.toString()

                    sendCreatorMusicAddedEvent(musicInfo?.title.toString())

                    popBack(musicInfo)
                }

                override fun onError(error: com.downloader.Error?) {
                    Timber.d("music download error " + error?.connectionException?.message)
                    CommonProgressDialog.dismissProgressDialog()
                }
            })
    }

    /**
     * Informs the activity, pops this screen, then asks the vertical fragment to refresh its
     * selected-sound display.
     */
    private fun popBack(musicInfo: MusicInfo?) {
        (activity as? CreatorsCallback)?.onMusicAddRemove(musicInfo)
        activity?.supportFragmentManager?.popBackStack()
        verticalFragment?.setSelectedSoundUI()
    }

    private fun sendCreatorMusicAddedEvent(title: String) {
        lifecycleScope.launch {
            sendAnalyticsEvent(
                analyticsInteractor.execute(
                    analyticsCallback,
                    CreatorMusicAddedEvent(userStorage.userDataInfo, title)
                )
            )
        }
    }

    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        // Events are always built, but they reach the view model only when isAnalyticsEvents is
        // true; otherwise they are dropped.
        if (configManager.configModel.isAnalyticsEvents) {
            musicViewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    // Updates the progress of the playing item every second
    private fun getRunnable(position: Int): Runnable = object : Runnable {
        override fun run() {
            // Duration and position fall back to 0 when no player exists. The view holder is null
            // when the row is off screen, and the adapter decides from these values whether
            // playback is complete.
            val totalDuration = mediaPlayer?.duration ?: 0
            val currentPosition = mediaPlayer?.currentPosition ?: 0
            val isCompleted = adapter?.updateProgress(
                binding?.qpCreatorAddMusicRecyclerview?.findViewHolderForAdapterPosition(position),
                totalDuration,
                currentPosition
            )
            // Reposting before the completion check matters: stopPlayback's removeCallbacks then
            // cancels this just-queued run. In the reverse order the loop would keep running after
            // completion.
            handler.postDelayed(this, 1000)
            if (isCompleted == true) {
                stopPlayback()
            }
        }
    }

    private fun onDownloadStart() {

    }

    private fun onDownloadPause() {

    }

    private fun onDownloadCancel() {

    }

    private fun onDownloadProgress(progress: Progress?) {

    }

    // Function to stop existing playback
    fun stopPlayback() {
        // Does nothing to a missing player, and nulling it after release makes repeated calls
        // harmless. Row isPlaying flags and playingPosition are left for the callers to update.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        progressRunnable?.let { handler.removeCallbacks(it) }
    }
}
