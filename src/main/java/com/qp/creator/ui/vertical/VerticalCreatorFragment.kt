/*
 * Camera screen for making vertical posts: it takes a photo or records a video, optionally with a
 * chosen soundtrack and a live filter, and can also pick media from the gallery. The record
 * button's tag holds the capture state and is compared against string resources; each tap on it
 * starts recording, stops it once the clip is long enough, or captures a photo. A recorded path is
 * kept in the inherited filepath until onCameraInitialized hands it to VerticalTrimmingFragment,
 * while gallery videos go to the trimmer directly and gallery images go to CropImageFragment. Back
 * presses, the close control and the discard dialog all end in closeScreen, which also tears down
 * playback and the countdown.
 */
package com.qp.creator.ui.vertical

import android.app.Dialog
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.daasuu.camerarecorder.LensFacing
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.config.analytics.CreatorAnalyticsCallback
import com.qp.creator.CreatorsCallback
import com.qp.creator.FilterCallback
import com.qp.creator.adapter.FilterDialogAdapter
import com.qp.creator.analytics.CreatorAnalyticsInteractor
import com.qp.creator.base.BaseCameraFragment
import com.qp.creator.ui.AddMusicFragment
import com.qp.creator.ui.CameraListener
import com.qp.creator.ui.CreatorActivity
import com.qp.creator.ui.CropImageFragment
import com.qp.creator.ui.square.PostVideoFragment
import com.qp.creator.viewModel.MusicViewModel
import com.qp.creator.widget.Filters
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorDialogBinding
import com.qp.presentation.creator.databinding.CreatorVerticalBinding
import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.TimeUtility
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.getPath
import com.qp.presentation.utils.extensions.getSoundPath
import com.qp.presentation.utils.extensions.permissionsDialog
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Registered with the base camera as its CameraListener in onActivityCreated, and passed to
 * FilterDialogAdapter and AddMusicFragment as their callback.
 */
class VerticalCreatorFragment : BaseCameraFragment(), FilterCallback,
    CameraListener {

    companion object {
        const val TAG = "VerticalCreatorFragment"

        /**
         * Returns a new instance with no arguments; the screen reads its inputs from the host
         * activity's intent instead.
         */
        fun getInstance() = VerticalCreatorFragment()
    }

    /**
     * View binding; non-null only between onCreateView and onDestroy, so every view access goes
     * through a safe call.
     */
    internal var binding: CreatorVerticalBinding? = null
    private var filterDialog: Dialog? = null
    /**
     * Set only by onFilterClicked; when it is true, the filter dialog shows the filter list, and
     * cancelling the dialog restores the previous filter.
     */
    private var filterMode = false
    private var mediaPlayer: MediaPlayer? = null

    internal var hashtagTitle: String? = null
    private var hasHashtag: Boolean = false
    /**
     * Starts true so camera flips are refused until onCameraInitialized reports the first camera
     * start; onFlipClicked sets it again for each flip.
     */
    private var cameraBusy: Boolean = true // set on initial load
    internal var flashOn: Boolean = false
    /**
     * True between onPause and onResume; while it is set, onRecordClicked ignores taps.
     */
    private var paused: Boolean = false
    /**
     * Either ContentType.IMAGE.value or ContentType.VIDEO.value once one of the switch methods has
     * run.
     */
    private var contentType: String? = null
    /**
     * Set once the user backs out or closes, so that onPause does not stop and validate a
     * recording a second time.
     */
    private var recordingStopped = false
    /**
     * One debounce flag per control, indexed 0 flash, 1 flip, 2 filter, 3 gallery, 4 audio and 5
     * close; the array size must stay above the highest index used.
     */
    private val clickLocks = BooleanArray(6)
    /**
     * A constant false, so the countdown's onFinish always reaches stopRecording.
     */
    internal val isCloseClick = false

    private var analyticsCallback: CreatorAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Passed with the Filters names to FilterDialogAdapter, which receives both lists for the same
     * row positions, so the order of this list follows Filters.values().
     */
    private val filterIcons: ArrayList<Int> = arrayListOf(
        R.drawable.qp_creator_ic_no_filter,
        R.drawable.filter_barrelblur,
        R.drawable.filter_sepia,
        R.drawable.filter_hue,
        R.drawable.filter_sepia,
        R.drawable.filter_contrast,
        R.drawable.filter_grayscale,
        R.drawable.filter_blackandwhite,
        R.drawable.filter_cgacolorspace,
        R.drawable.filter_contrast,
        R.drawable.filter_invert,
        R.drawable.filter_overlay,
        R.drawable.filter_temperature,
        R.drawable.filter_cgacolorspace,
    )

    private val musicViewModel by viewModel<MusicViewModel>()
    private val analyticsInteractor: CreatorAnalyticsInteractor by inject()
    /**
     * Resolved through the "config_module" qualifier; it supplies analytics settings, the language
     * and the analytics callback.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java,
        named("config_module")
    )
    private val userStorage: UserStorage by inject()

    /**
     * Records which picker was launched, because the shared pickMediaLauncher result callback has
     * no other way to tell a video pick from an image pick.
     */
    private var galleryPick = false // true if picking video

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreatorVerticalBinding.inflate(inflater, container, false)
        // API 30 and above show the status bar through the insets controller; older versions clear
        // the fullscreen flag for the same effect.
        if (Build.VERSION.SDK_INT >= 30) {
            requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return binding?.root
    }

    /**
     * Registers itself as the camera listener before the base class starts the camera in
     * onCreateActivity, so onCameraInitialized has a receiver; initScreen then picks image or
     * video mode before any click handler can run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initCameraListener(this)
        onCreateActivity()
        initScreen()

        binding?.qpCreatorRecordImageButton?.setOnClickListener {
            onRecordClicked()
        }

        binding?.cameraFlash?.setOnClickListener {
            onFlashClicked()
        }

        binding?.creatorFlipCameraView?.setOnClickListener {
            onFlipClicked()
        }

        binding?.qpCreatorFilterView?.setOnClickListener {
            onFilterClicked()
        }

        binding?.creatorGalleryView?.setOnClickListener {
            onGalleryClicked()
        }

        binding?.qpCreatorAudioView?.setOnClickListener {
            onAudioClicked()
        }

        binding?.qpCreatorRemoveMusic?.setOnClickListener {
            onRemoveMusicClicked()
        }

        binding?.qpCreatorVideoText?.setOnClickListener {
            onVideoTextClicked()
        }

        binding?.qpCreatorImageText?.setOnClickListener {
            onImageTextClicked()
        }

    }

    /**
     * Chooses photo, start-recording or stop-recording from the button tag: the take-picture tag
     * captures, the record-video tag starts recording, and any other tag, in practice the stop
     * tag, ends the clip.
     */
    private fun onRecordClicked() {
        if (paused) return
        if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_creator_take_picture)) {
            if (cameraRecorder != null) {
                // The capture runs on the IO dispatcher so the UI thread is not blocked while it
                // runs.
                lifecycleScope.launch(Dispatchers.IO) {
                    CaptureDelayAction(this@VerticalCreatorFragment).run()
                }
            }
        } else if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_creator_record_video)) {
            binding?.creatorGalleryView?.visibility = View.GONE
            binding?.creatorFlipCameraView?.visibility = View.GONE
            binding?.qpCreatorRecordCircle?.visibility = View.GONE
            binding?.qpCreatorProgressBarCircle?.visibility = View.VISIBLE
            // If the microphone check fails, the controls hidden above stay hidden and only the
            // can't-record toast is shown.
            if (validateMicAvailability()) {
                // The path is stored in the shared filepath so that onCameraInitialized can pass
                // it to the trimmer after recording stops.
                filepath = context?.let { getRecordVideoPath(it) }
                cameraRecorder?.start(filepath)
                countDownForView()
                // The soundtrack starts only when a sound is selected and its file exists on disk;
                // an IOException from loading it is shown as a toast and recording goes on without
                // music.
                if (getCreatorActivity().isSelectedSound) {
                    val soundFile = activity?.getSoundPath()?.let { File(it) }
                    if (soundFile != null && soundFile.exists()) {
                        val player = MediaPlayer()
                        mediaPlayer?.release()
                        mediaPlayer = player
                        try {
                            player.setDataSource(activity?.getSoundPath())
                            mediaPlayer?.prepare()
                            mediaPlayer?.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .build()
                            )
                            mediaPlayer?.start()
                        } catch (e: IOException) {
                            DialogUtil.showToast(context, e.message)
                            e.printStackTrace()
                        }
                    }
                }
                // The stop tag marks the recording as active; onPause, the back callback and
                // onRemoveMusicClicked all test for it.
                binding?.qpCreatorRecordImageButton?.tag = getString(R.string.qp_common_stop)
                binding?.qpCreatorStartButton?.visibility = View.VISIBLE
                setControlsVisible(false)
                binding?.qpCreatorRecordingTimeText?.visibility = View.VISIBLE
                binding?.qpCreatorRemoveMusic?.visibility = View.GONE
                binding?.qpCreatorContentTypeContainer?.visibility = View.INVISIBLE
                // Marks the clip as a camera recording; the gallery path sets "gallery-upload"
                // instead, and both values go to the trimmer.
                modeOfVideo = "camera-upload"
                binding?.wrapView?.keepScreenOn = true
                (activity as? CreatorsCallback)?.startRecording()
            } else {
                Toast.makeText(context, R.string.qp_creator_cant_record, Toast.LENGTH_LONG).show()
            }
        } else {
            // Requires at least 6 whole seconds on the timer: if the text converts to 5, a toast
            // appears and recording continues; if it converts to 6, recording stops. A missing
            // text never stops recording.
            val timeText: String? = binding?.qpCreatorRecordingTimeText?.text?.toString()
            val longEnough = if (timeText != null) {
                val time = TimeUtility.convertToSeconds(timeText)
                if (time <= 5) {
                    DialogUtil.showToast(
                        context,
                        getString(R.string.qp_creator_video_min_length_validation)
                    )
                }
                time >= 6
            } else {
                false
            }
            if (longEnough) {
                // Stops recording through a lifecycleScope coroutine, so the stop is skipped if
                // the lifecycle has already been destroyed; the clip then goes to the trimmer.
                lifecycleScope.launch {
                    StopRecordingAction(this@VerticalCreatorFragment).run()
                }
            }
        }
    }

    /**
     * The timer runs for the base class's videoRecordedTime and ticks every countDownInterval.
     * Elapsed seconds are total minus remaining, so with a 60000 ms limit and 45000 ms left the
     * label reads 00:15. When the limit is reached, the recording stops on its own.
     */
    private fun countDownForView() {
        countDownTimer = object : CountDownTimer(videoRecordedTime, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                setRecordingTimeText((videoRecordedTime - millisUntilFinished) / 1000)
            }

            override fun onFinish() {
                if (!isCloseClick) {
                    stopRecording()
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Flash state toggles only when the device supports flash, and both the flash view and the
     * flash button mirror it. The recorder is told to switch flash and refocus only in video mode.
     */
    private fun onFlashClicked() {
        if (activity != null) {
            if (clickLocks[0]) return
            lockClickTemporarily(0)
            if (isFlashSupport) {
                flashOn = !flashOn
                binding?.cameraFlash?.isActivated = isFlashSupport && flashOn
                binding?.qpCreatorFlashBtn?.isChecked = isFlashSupport && flashOn
            }
        }
        if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_creator_record_video)) {
            cameraRecorder?.switchFlashMode()
            cameraRecorder?.changeAutoFocus()
        }
    }

    /**
     * The debounce lock is taken before the busy check, so a flip refused during camera start
     * still blocks taps for a second. The lens choice lives in the base class's shared lensFacing,
     * toggleClick is set, flash is reset, and the camera is released so it restarts facing the
     * other way.
     */
    private fun onFlipClicked() {
        if (clickLocks[1]) return
        lockClickTemporarily(1)
        if (cameraBusy) return
        cameraBusy = true
        BaseCameraFragment.lensFacing =
            if (BaseCameraFragment.lensFacing == LensFacing.BACK) LensFacing.FRONT else LensFacing.BACK
        toggleClick = true
        flashOn = false
        releaseCamera()
    }

    private fun onFilterClicked() {
        if (clickLocks[2]) return
        lockClickTemporarily(2)
        filterMode = true
        showFilterDialog()
    }

    /**
     * The permission callback decides the picker type from the current tag: video-only in
     * recording mode, image-only otherwise. galleryPick is set before launching so the result
     * callback branches the same way.
     */
    private fun onGalleryClicked() {
        if (clickLocks[3]) return
        lockClickTemporarily(3)
        requireContext().storagePermissionsGranted { granted ->
            if (granted) {
                if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_creator_record_video)) {
                    galleryPick = true
                    pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                } else {
                    galleryPick = false
                    pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            } else {
                permissionsDialog()
            }
        }
    }

    private fun onAudioClicked() {
        if (clickLocks[4]) return
        lockClickTemporarily(4)
        // Opens the music picker on top of this screen; the chosen sound is shown again by
        // setSelectedSoundUI when onResume runs.
        getCreatorActivity().addFragment(AddMusicFragment.getInstance(this))
    }

    /**
     * Behaves the same as the back callback in onCreate: it asks for confirmation while recording
     * and closes otherwise. Either way it sets recordingStopped so onPause skips its stop logic.
     */
    private fun onRemoveMusicClicked() {
        if (clickLocks[5]) return
        lockClickTemporarily(5)
        if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_common_stop)) {
            confirmDiscardVideo()
        } else {
            closeScreen()
        }
        recordingStopped = true
    }

    private fun onVideoTextClicked() {
        switchToVideoMode()
    }

    private fun onImageTextClicked() {
        switchToImageMode()
    }

    /**
     * Clears the activity-wide sound choice, so the next recording starts without playback, and
     * resets the music row to its empty state.
     */
    private fun onMusicCloseClicked() {
        getCreatorActivity().isSelectedSound = false
        binding?.qpCreatorMusicIcon?.setImageResource(R.drawable.creator_music)
        binding?.qpCreatorMusicClose?.visibility = View.GONE
        binding?.cameraSoundText?.text = getString(R.string.qp_creator_add_soundtrack)
    }

    /**
     * Runs each time the base camera finishes starting, both on first load and after a flip or a
     * stop. It restores the flash UI, reapplies any selected filter, and hands any pending
     * recorded file to the trimmer. Only then does it clear cameraBusy.
     */
    override fun onCameraInitialized() {
        binding?.cameraFlash?.isActivated = isFlashSupport && flashOn
        binding?.qpCreatorFlashBtn?.isChecked = isFlashSupport && flashOn
        // A selectedFilterPosition of -1 means no filter was chosen; otherwise the same selection
        // is applied again to the restarted camera through the normal click path.
        if (selectedFilterPosition != -1) {
            onFilterClick(null, selectedFilterPosition, emptyArray())
        }
        val path = filepath
        if (path != null) {
            if (filepath.isNullOrEmpty()) return
            // openTrimmer clears filepath, so a later camera restart will not reopen the same
            // file.
            openTrimmer(path, false)
            (activity as? CreatorsCallback)?.endRecording()
        }
        cameraBusy = false
    }

    /**
     * The camera is released before super.onDestroy; the binding, dialog, player and analytics
     * references are then dropped so nothing keeps the destroyed views or context alive.
     */
    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
        binding?.unbind()
        binding = null
        filterDialog = null
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        hashtagTitle = null
        contentType = null
        analyticsCallback = null
        firebaseAnalytics = null
    }

    /**
     * Also called from onCameraInitialized with a null view and an empty list, which this method
     * never reads. A position at or beyond the number of Filters values is ignored, and the chosen
     * filter is passed as both arguments of changeFilter.
     */
    override fun onFilterClick(view: View?, position: Int, filterList: Array<CharSequence>) {
        selectedFilterPosition = position
        val filter = Filters.values()
        if (filter.size > position) {
            val selectedFilter = filter[position]
            changeFilter(selectedFilter, selectedFilter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops handling back presses
        // once the fragment is destroyed. While recording it asks before discarding the clip;
        // otherwise it closes the screen straight away.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_common_stop)) {
                        confirmDiscardVideo()
                    } else {
                        closeScreen()
                    }
                    recordingStopped = true
                }
            }
        )

        binding?.creatorGalleryView?.visibility = View.VISIBLE
        binding?.creatorFlipCameraView?.visibility = View.VISIBLE

        (requireActivity() as CreatorActivity).creatorAnalyticsCallBack?.let {
            analyticsCallback = it
        }

        configManager.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it
        }

        registerPermissionResultLauncher()

    }

    /**
     * Leaving the screen mid-recording stops the recorder, unless the user already closed it. A
     * clip shorter than 6 seconds has its path cleared, so onCameraInitialized will not open the
     * trimmer for it.
     */
    override fun onPause() {
        if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_common_stop) &&
            !recordingStopped
        ) {
            stopRecording()
            val timeText: String? = binding?.qpCreatorRecordingTimeText?.text?.toString()
            val longEnough = if (timeText != null) {
                val time = TimeUtility.convertToSeconds(timeText)
                if (time <= 5) {
                    DialogUtil.showToast(
                        context,
                        getString(R.string.qp_creator_video_min_length_validation)
                    )
                }
                time >= 6
            } else {
                false
            }

            if (!longEnough) {
                filepath = null
            }
        }
        // The paused flag is set only after super.onPause returns, so record taps are blocked
        // until onResume clears it.
        binding?.wrapView?.keepScreenOn = false
        super.onPause()
        paused = true
    }

    override fun onResume() {
        // Refreshes the music row first, so a sound chosen in AddMusicFragment shows as soon as
        // the screen comes back; the camera frame is then attached before super.onResume.
        setSelectedSoundUI()
        cameraFrame = binding?.wrapView
        super.onResume()
        paused = false
    }

    fun setSelectedSoundUI() {
        if (getCreatorActivity().isSelectedSound) {
            binding?.qpCreatorMusicIcon?.setImageURI(getCreatorActivity().selectedSoundThumbnail)
            binding?.qpCreatorMusicClose?.visibility = View.VISIBLE
            // For Arabic the title comes before the singer name; every other language shows the
            // singer first, joined by " . ".
            if (configManager.configModel.language != "ar") {
                binding?.cameraSoundText?.text =
                    "${getCreatorActivity().selectedSoundSingerName} . ${getCreatorActivity().selectedSoundTitle}"
            } else {
                binding?.cameraSoundText?.text = "${getCreatorActivity().selectedSoundTitle} . ${getCreatorActivity().selectedSoundSingerName}"
            }
        } else {
            binding?.qpCreatorMusicIcon?.setImageResource(com.qp.presentation.creator.R.drawable.creator_music)
            binding?.qpCreatorMusicClose?.visibility =
                View.GONE
            binding?.cameraSoundText?.text = getString(R.string.qp_creator_add_soundtrack)
        }
        // The close listener is attached again on every call, which covers both states of the row.
        binding?.qpCreatorMusicClose?.setOnClickListener { onMusicCloseClicked() }
    }

    /**
     * Image mode underlines neither label and dims the video label to 0.5 alpha. It turns off a
     * lit flash through the recorder and sets the record button tag to take-picture, which
     * onRecordClicked and onGalleryClicked test for.
     */
    fun switchToImageMode() {

        binding?.qpCreatorImageLine?.visibility = View.GONE
        binding?.qpCreatorImageText?.alpha = 1f

        binding?.qpCreatorVideoLine?.visibility = View.GONE
        binding?.qpCreatorVideoText?.alpha = 0.5f

        if (flashOn) {
            cameraRecorder?.switchFlashMode()
            flashOn = false
        }

        binding?.qpCreatorRecordImageButton?.tag = getString(R.string.qp_creator_take_picture)
        contentType = ContentType.IMAGE.value

    }

    /**
     * Besides the label styling, this sets the record button tag to record-video, which is the
     * state onRecordClicked and onGalleryClicked test for.
     */
    fun switchToVideoMode() {

        binding?.qpCreatorVideoLine?.visibility = View.GONE
        binding?.qpCreatorVideoText?.alpha = 1f

        binding?.qpCreatorImageLine?.visibility = View.GONE
        binding?.qpCreatorImageText?.alpha = 0.5f

        binding?.qpCreatorRecordImageButton?.tag = getString(R.string.qp_creator_record_video)
        flashOn = false

        contentType = ContentType.VIDEO.value

    }

    /**
     * Throws if the fragment is not attached to a CreatorActivity.
     */
    fun getCreatorActivity() = activity as CreatorActivity

    /**
     * Reads the hashtag and content type from the host activity's intent and picks the initial
     * mode. It then clears, opens and tags analytics data in three separate coroutines, whose
     * completion order is not fixed.
     */
    fun initScreen() {

        firebaseAnalytics = configManager.configModel.firebaseAnalytics

        setSelectedSoundUI()
        QPConstants.soundLiveData.value = QPConstants.SOUND_TITLE

        // hasHashtag is true only when the intent carries a non-empty "hashtag_title"; openTrimmer
        // relies on it to pass the title on.
        if (activity?.intent?.getStringExtra("hashtag_title").isNullOrEmpty().not()) {
            activity?.intent?.extras?.let {
                hashtagTitle = it.getString("hashtag_title") ?: ""
                hasHashtag = true
            }
        } else {
            hasHashtag = false
        }

        var bundle = activity?.intent?.extras

        // A contentType not yet set is filled from the extras; without one, video mode is used below.
        if (contentType.isNullOrEmpty()) {
            contentType = bundle?.getString("contentType", "").toString()
        }

        if (contentType == ContentType.IMAGE.value) {
            switchToImageMode()
        } else {
            switchToVideoMode()
        }

        QPConstants.soundLiveData.observe(viewLifecycleOwner) { }

        lifecycleScope.launch {
            analyticsInteractor.clearAllData()
        }

        lifecycleScope.launch {
            sendAnalyticsEvent(analyticsInteractor.getCreatorOpenEvent())
        }

        lifecycleScope.launch {
            analyticsInteractor.setUserInfo(userStorage)
        }
    }

    /**
     * Events are sent through MusicViewModel only when the config turns analytics events on;
     * otherwise they are dropped.
     */
    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.configModel.isAnalyticsEvents) {
            musicViewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    // Shows elapsed recording time as mm:ss
    internal fun setRecordingTimeText(seconds: Long) {
        // For example, 75 seconds gives minutes 1 and remainder 15, shown as 01:15. The English
        // locale keeps the digits Western in every app language.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        binding?.qpCreatorRecordingTimeText?.text =
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * A session that started from the post screen returns to PostVideoFragment with the hashtag
     * and resets the isFromPost flag; any other session clears the post data and finishes the
     * activity. In both cases the player and countdown are torn down.
     */
    fun closeScreen() {
        if (PostContentDataHolder.isFromPost) {
            getCreatorActivity().loadFragment(
                PostVideoFragment.getInstance(
                    "",
                    "",
                    hashtagTitle ?: ""
                )
            )
            PostContentDataHolder.isFromPost = false
        } else {
            PostContentDataHolder.clearData()
            activity?.finish()
        }

        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        recordingStopped = true
        countDownTimer?.cancel()
    }

    /**
     * The countdown is cancelled first so its onFinish cannot call this method again. The tag goes
     * back to record-video so the next tap starts a new clip, and the shared sound title is reset
     * to its select-sound prompt.
     */
    fun stopRecording() {
        countDownTimer?.cancel()
        cameraRecorder?.stop()
        mediaPlayer?.stop()
        binding?.qpCreatorRecordingTimeText?.visibility = View.GONE
        binding?.qpCreatorRemoveMusic?.visibility = View.VISIBLE
        binding?.qpCreatorRecordImageButton?.tag =
            getString(R.string.qp_creator_record_video)
        binding?.qpCreatorStartButton?.visibility = View.VISIBLE
        setControlsVisible(true)
        QPConstants.SOUND_TITLE =
            resources.getString(com.qp.presentation.creator.R.string.qp_creator_select_sound)
        QPConstants.soundLiveData.value = QPConstants.SOUND_TITLE
        modeOfVideo = "camera-upload"
        binding?.wrapView?.keepScreenOn = false
    }

    /**
     * Builds a new bottom dialog on every call, so listeners from an earlier dialog are never
     * reused. Filter taps in the list apply at once through onFilterClick; Done keeps the current
     * choice, and Cancel restores the one that was active when the dialog opened.
     */
    fun showFilterDialog() {
        setControlsVisible(false)
        filterDialog = context?.let { Dialog(it) }
        filterDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding =
            CreatorDialogBinding.inflate(LayoutInflater.from(context))
        filterDialog?.setContentView(dialogBinding.root)
        filterDialog?.setCanceledOnTouchOutside(true)
        val window = filterDialog?.window
        val wlp = window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp?.height =
            WindowManager.LayoutParams.WRAP_CONTENT
        wlp?.flags = (wlp?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.setGravity(Gravity.BOTTOM)
        wlp?.dimAmount = 0.0f
        window?.setBackgroundDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    com.qp.presentation.creator.R.color.qp_creator_transparent
                )
            }
        )
        // Holds the selection from when the dialog opened, and is set just before show. Cancel
        // maps -1 to index 0 through max, so "no filter" restores the first Filters value.
        var filterPosition = -1
        dialogBinding.qpCreatorDialogCancel.setOnClickListener {
            selectedFilterPosition = filterPosition
            val filterValues = Filters.values()
            changeFilter(
                filterValues[max(
                    0,
                    filterPosition
                )], filterValues[max(0, filterPosition)]
            )
            filterDialog?.dismiss()
            binding?.qpCreatorStartButton?.visibility = View.VISIBLE
            setControlsVisible(true)
        }
        // Touching outside cancels the dialog; in filter mode that acts like the Cancel button and
        // undoes the preview.
        filterDialog?.setOnCancelListener {
            if (filterMode) {
                dialogBinding.qpCreatorDialogCancel.performClick()
            } else {
                binding?.qpCreatorStartButton?.visibility = View.VISIBLE
                setControlsVisible(true)
            }
        }

        dialogBinding.qpCreatorDialogDone.setOnClickListener {
            // Analytics are recorded only when a filter has actually been selected; the controls
            // come back either way.
            if (selectedFilterPosition >= 0) {
                (activity as? CreatorsCallback)?.addFilter(true)
                val filter = Filters.values()[selectedFilterPosition]
                lifecycleScope.launch {
                    analyticsInteractor.setFilterAnalyticsData(filter)
                }
            }
            setControlsVisible(true)
            filterDialog?.dismiss()
            binding?.qpCreatorStartButton?.visibility = View.VISIBLE
        }
        if (filterMode) {
            dialogBinding.qpCreatorDialogTitle.text = getString(R.string.qp_creator_add_effect)
            val filterValues = Filters.values()
            val filters = Array<CharSequence>(filterValues.size) { filterValues[it].name }
            val layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            dialogBinding.qpCreatorFilterLayout.layoutManager = layoutManager
            dialogBinding.qpCreatorFilterLayout.adapter = FilterDialogAdapter(
                filters, this,
                filterIcons, selectedFilterPosition
            )
            binding?.qpCreatorStartButton?.visibility = View.INVISIBLE
            // Filter mode is the only path that shows the dialog; otherwise the list is hidden and
            // the dialog is never shown.
            filterPosition = selectedFilterPosition
            filterDialog?.show()
        } else {
            dialogBinding.qpCreatorFilterLayout.visibility = View.GONE
        }
        // Returns true for every key, so the dialog consumes all key events. Back calls dismiss,
        // not cancel, so the cancel listener does not run and the previewed filter stays applied.
        filterDialog?.setOnKeyListener { _, keyCode: Int, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                setControlsVisible(true)
                filterDialog?.dismiss()
                binding?.qpCreatorStartButton?.visibility = View.VISIBLE
            }
            true
        }
    }

    /**
     * Switches the function row, the audio control and the flash control together; recording and
     * the filter dialog hide them, and stopping or closing shows them again.
     */
    fun setControlsVisible(visible: Boolean) {
        binding?.qpCreatorFunctionLayout?.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding?.qpCreatorAudioView?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.cameraFlash?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Passes the path, the recording source in modeOfVideo, the hashtag title (or an empty string)
     * and the gallery flag to the trimmer. It clears filepath so onCameraInitialized does not open
     * the file a second time.
     */
    fun openTrimmer(path: String, isFromGallery: Boolean) {
        lifecycleScope.launch {
            analyticsInteractor.getEventSoundData()
        }

        if (hasHashtag) {
            hashtagTitle?.let {
                getCreatorActivity().loadFragment(
                    VerticalTrimmingFragment.getInstance(
                        path,
                        modeOfVideo,
                        it,
                        isFromGallery
                    )
                )
            }
        } else {
            getCreatorActivity().loadFragment(
                VerticalTrimmingFragment.getInstance(
                    path,
                    modeOfVideo,
                    "",
                    isFromGallery
                )
            )
        }
        filepath = null
    }

    // Blocks repeated taps on the same control for one second
    fun lockClickTemporarily(index: Int) {
        clickLocks[index] = true
        lifecycleScope.launch {
            delay(1000L)
            clickLocks[index] = false
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only the discard button closes the
     * screen, and cancel just closes the dialog.
     */
    fun confirmDiscardVideo() {
        val dialog = CommonDialogButton(
            resources.getString(com.qp.presentation.creator.R.string.qp_creator_confirm_discard_video),
            true,
            "CreatorCamera",
            "NA",
            "confirmation popup"
        )
        dialog.setNegativeButtonText(resources.getString(com.qp.presentation.creator.R.string.qp_common_cancel))
        dialog.setPositiveButtonText(resources.getString(com.qp.presentation.creator.R.string.qp_creator_discard))
        dialog.setCancelable(false)
        dialog.setPositiveCallback(PositiveDiscardCallback(dialog, this))
        dialog.setNegativeCallback(NegativeDiscardCallback(dialog))
        dialog.show(childFragmentManager, "TAG")
    }

    /**
     * Registered when the field is initialised, before the fragment is created, as the Activity
     * Result API requires. A null uri means the picker was closed without a choice, and nothing
     * happens.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            if (galleryPick) { // video
                modeOfVideo = "gallery-upload"
                activity?.let { myActivity ->
                    val videoPath = uri.getPath(myActivity).toString()
                    val file = File(videoPath)
                    // This is the file size in whole megabytes from integer division, not a
                    // playing time: 52428800 bytes gives 50 and passes, while 51 MB or more is
                    // rejected with the size toast.
                    val fileSizeMb = Integer.parseInt((file.length() / (1024 * 1024)).toString())

                    // Unsupported extensions are rejected before the size check, and return@let
                    // leaves only the activity block.
                    if (!isValidVideoFile(file)) {
                        DialogUtil.showToast(
                            context,
                            getString(R.string.qp_creator_video_format_validation)
                        )
                        return@let
                    }

                    if (fileSizeMb > 50) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.qp_creator_video_size_validation),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        openTrimmer(videoPath, true)
                        (activity as? CreatorsCallback)?.uploadFromGallery(videoPath)
                    }
                }
            } else { // image
                (activity as? CreatorActivity)?.loadFragment(
                    CropImageFragment.getInstance(uri.toString(), hashtagTitle ?: "")
                )
            }
        }
    }

    /**
     * Accepts only a lowercase-normalised mp4 or mov suffix, so "clip.MOV" passes, while a path
     * without a dot gives an empty extension and fails.
     */
    fun isValidVideoFile(file: File): Boolean {
        val fileExtension = file.absolutePath.substringAfterLast('.', "").lowercase()
        return (fileExtension == "mp4" || fileExtension == "mov")
    }

}
