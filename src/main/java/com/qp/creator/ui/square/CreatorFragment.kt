/*
 * Runs the square camera screen of the creator flow, switching between photo capture and timed
 * video recording and handing the result to trimming, cropping or posting screens. The record
 * button's tag is the screen's state: it holds the take-picture string in image mode, the
 * record-video string while video is idle, and the stop string while recording. Back presses,
 * pausing, flash, gallery picks and the record button itself all branch on that tag. Click
 * handlers are wired in onViewCreated, and the camera recorder, timer and media paths come from
 * BaseCameraFragment. Results leave through the hosting CreatorActivity, so every navigation step
 * assumes that activity hosts this fragment.
 */
package com.qp.creator.ui.square

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.conviva.instrumentation.tracker.ViewInstrumentation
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
import com.qp.creator.utils.AssetType
import com.qp.creator.utils.TimeDownView
import com.qp.creator.widget.Filters
import com.qp.data.persistence.user.UserStorage
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorDialogBinding
import com.qp.presentation.creator.databinding.CreatorSquareBinding
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.disable
import com.qp.presentation.utils.extensions.getPath
import com.qp.presentation.utils.extensions.getSoundPath
import com.qp.presentation.utils.extensions.permissionsDialog
import creator.coroutines.ContentLoadCoroutine
import creator.coroutines.FilterApplyCoroutine
import creator.coroutines.HashtagLoadCoroutine
import creator.coroutines.RecordTimerCoroutine
import creator.coroutines.SettingsLoadCoroutine
import creator.coroutines.TrimStartCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Lazy
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import java.io.File
import java.io.IOException

/**
 * Fragment of the base camera class that also receives filter-list taps from the options dialog
 * and camera callbacks.
 */
internal class CreatorFragment : BaseCameraFragment(), FilterCallback,
    CameraListener {
    /**
     * Set in onCreateView and cleared in onDestroy, so every view access goes through a safe call
     * and does nothing outside that window.
     */
    internal var binding: CreatorSquareBinding? = null
    /**
     * Only one of this flag and filterSelected is true at a time: the timer and filter toggles
     * each set one and clear the other before building the options dialog.
     */
    private var countdownSelected = false
    private var optionsDialog: Dialog? = null
    private var filterSelected = false
    /**
     * Built lazily on the first recording after a sound is chosen, and dropped whenever
     * soundLiveData emits so that the next recording opens the newly chosen file.
     */
    private var soundPlayer: MediaPlayer? = null
    internal var hashtagTitle: String? = null
    /**
     * True only when the launching intent carried a non-empty hashtag_title extra; openTrimmer
     * uses it to decide which title to forward.
     */
    private var hasHashtag = false
    /**
     * Records which picker was launched, so onGalleryResult can tell whether the returned Uri is a
     * video for trimming or an image for cropping.
     */
    private var pickVideoRequested = false

    /**
     * Drawable list handed to FilterDialogAdapter together with the names from Filters.values().
     */
    private val filterIcons = arrayListOf(
        R.drawable.filter1,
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
        R.drawable.filter_cgacolorspace
    )

    internal val analyticsInteractor: CreatorAnalyticsInteractor by inject()

    internal var analyticsCallback: CreatorAnalyticsCallback? = null
    internal var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Koin lazy resolved under the "config_module" qualifier; the ConfigManager is looked up on
     * the first .value read, which happens in onCreate.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    internal val userDataInfo: UserStorage by inject()

    /**
     * Holds a ContentType value string, set by showImageMode or showVideoMode, and picks the
     * action when the countdown view finishes.
     */
    internal var contentType: String? = null
    /**
     * Set by exitCreator so that onPause does not click stop on a recording that is being
     * abandoned.
     */
    private var finished = false

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED; launching later from a click is allowed.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onGalleryResult(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to this fragment's lifecycle,
        // so it handles back only while the fragment is started and is removed when it is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While recording, back asks for confirmation before discarding; otherwise it
                    // leaves immediately.
                    if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_common_stop)) {
                        showConfirmDiscardVideo()
                    } else
                        exitCreator()
                }
            })

        // This cast throws if the host is not a CreatorActivity.
        val creatorAnalyticsCallBack =
            (requireActivity() as CreatorActivity).creatorAnalyticsCallBack
        if (creatorAnalyticsCallBack != null) {
            analyticsCallback = creatorAnalyticsCallBack
        }

        // The config model's callback, when present, replaces the one taken from the activity, so
        // the activity value is only a fallback.
        configManager.value.configModel.qpAnalyticsCallback?.also {
            analyticsCallback = it
        }
        registerPermissionResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreatorSquareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding and the other references so that nothing tied to the view or the player
     * outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        optionsDialog = null
        soundPlayer?.release()
        soundPlayer = null
        hashtagTitle = null
        analyticsCallback = null
        firebaseAnalytics = null
        contentType = null
    }

    /**
     * Called by the filter adapter; the bounds check skips applying a position that has no
     * matching Filters entry, while selectedFilterPosition keeps the tapped value either way.
     */
    override fun onFilterClick(view: View?, position: Int, filterList: Array<CharSequence>) {
        selectedFilterPosition = position
        Filters.values().takeIf { it.size > position }?.also {
            val filter = Filters.values()[selectedFilterPosition]
            changeFilter(filter, filter)
            (activity as? CreatorsCallback)?.addFilter(true)
            val filterId = Filters.values()[selectedFilterPosition]
            // Launched in lifecycleScope, so the coroutine is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                FilterApplyCoroutine(this@CreatorFragment, filterId).run()
            }
        }
    }

    override fun onCameraInitialized() {
        if (!isFlashSupport) binding?.qpCreatorFlashToggleButton?.isChecked = false
        // The restarted camera gets the filter chosen before, through the normal click path.
        if (selectedFilterPosition != -1) {
            onFilterClick(null, selectedFilterPosition, emptyArray())
        }
    }


    override fun onPause() {
        // Leaving the screen mid-recording stops it through the same click path as the user would,
        // so the clip is closed and handed to the trimmer; finished skips this after exitCreator.
        if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_common_stop) && !finished) {
            binding?.qpCreatorRecordImageButton?.performClick()
        }
        // Lets the display sleep again before the camera is released; recording turns keepScreenOn
        // on.
        binding?.wrapView?.keepScreenOn = false
        releaseCamera()
        binding?.qpCreatorCountDownText?.destroy()
        super.onPause()
    }

    override fun onResume() {
        updateProgressRing()
        // Refreshes the label from the shared sound title, which stopping a recording resets to
        // the default select-sound text.
        binding?.qpCreatorSelectMusic?.text = QPConstants.SOUND_TITLE
        cameraFrame = binding?.wrapView
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCameraListener(this)
        onCreateActivity()
        setupData()

        binding?.qpCreatorTimerToggleButton?.setOnClickListener(this::onTimerToggleClick)

        // When the countdown reaches its end it hides itself and fires the current mode's shutter,
        // a photo in image mode or the record button otherwise.
        binding?.qpCreatorCountDownText?.setOnTimeDownListener(object :
            TimeDownView.DownTimeWatcher {

            override fun onTime(num: Int) {}

            override fun onLastTimeFinish(num: Int) {
                binding?.qpCreatorCountDownText?.visibility = View.GONE
                binding?.qpCreatorCountDownText?.closeDefaultAnimate()
                if (contentType == ContentType.IMAGE.value)
                    binding?.qpCreatorIvCaptureImage?.performClick()
                else
                    binding?.qpCreatorRecordImageButton?.performClick()
            }

            override fun onLastTime(num: Int) {}
        })

        binding?.qpCreatorIvCaptureImage?.setOnClickListener(this::onCaptureImageClick)

        binding?.qpCreatorRecordImageButton?.setOnClickListener(this::onRecordClick)

        binding?.qpCreatorFlashToggleButton?.setOnClickListener(this::onFlashClick)

        binding?.qpCreatorFlipToggleButton?.setOnClickListener(this::onFlipCameraClick)

        binding?.qpCreatorFilterToggleButton?.setOnClickListener(this::onFilterToggleClick)

        binding?.qpCreatorGalleryToggleButton?.setOnClickListener(this::onGalleryClick)

        binding?.qpCreatorSelectMusic?.setOnClickListener(this::onSelectMusicClick)

        binding?.qpCreatorRemoveMusic?.setOnClickListener(this::onBackActionClick)

        binding?.qpCreatorVideoText?.setOnClickListener(this::onVideoTextClick)

        binding?.qpCreatorImageText?.setOnClickListener(this::onImageTextClick)
    }


    /**
     * Switches to photo mode: the capture button replaces the record button and ring, music is
     * hidden, and the tag becomes the take-picture string.
     */
    private fun showImageMode() {
        binding?.qpCreatorImageLine?.visibility = VISIBLE
        binding?.qpCreatorImageText?.alpha = 1.0f
        binding?.qpCreatorVideoLine?.visibility = View.GONE
        binding?.qpCreatorVideoText?.alpha = 0.5f
        binding?.qpCreatorRecordImageButton?.tag =
            getString(R.string.qp_creator_take_picture)
        binding?.qpCreatorSelectMusic?.visibility = View.GONE
        binding?.qpCreatorIvCaptureImage?.visibility = VISIBLE
        binding?.qpCreatorProgressBarCircle?.visibility = View.GONE
        binding?.qpCreatorRecordImageButton?.visibility = View.GONE
        // Only calls switchFlashMode when the toggle is checked before unchecking it, keeping the
        // recorder's flash state in step with the toggle.
        if (binding?.qpCreatorFlashToggleButton?.isChecked == true)
            cameraRecorder?.switchFlashMode()
        binding?.qpCreatorFlashToggleButton?.isChecked = false
        contentType = ContentType.IMAGE.value
    }

    /**
     * Switches to video mode and sets the tag to the record-video string, the idle state that
     * onRecordClick, onFlashClick and gallery picks test for.
     */
    private fun showVideoMode() {
        binding?.qpCreatorVideoLine?.visibility = VISIBLE
        binding?.qpCreatorVideoText?.alpha = 1.0f
        binding?.qpCreatorImageLine?.visibility = View.GONE
        binding?.qpCreatorImageText?.alpha = 0.5f
        binding?.qpCreatorRecordImageButton?.tag =
            getString(R.string.qp_creator_record_video)
        binding?.qpCreatorSelectMusic?.visibility = VISIBLE
        binding?.qpCreatorFlashToggleButton?.isChecked = false
        contentType = ContentType.VIDEO.value
        binding?.qpCreatorIvCaptureImage?.visibility = View.GONE
        binding?.qpCreatorProgressBarCircle?.visibility = VISIBLE
        binding?.qpCreatorRecordImageButton?.visibility = VISIBLE
    }

    /**
     * Fills the ring: max and progress are both the number of ticks in the whole recording, e.g.
     * 15000 ms at 1000 ms ticks gives 15 of 15; onTick then lowers progress as time runs out.
     */
    private fun updateProgressRing() {
        binding?.qpCreatorProgressBarCircle?.max =
            (videoRecordedTime / countDownInterval).toInt()
        binding?.qpCreatorProgressBarCircle?.progress =
            (videoRecordedTime / countDownInterval).toInt()
    }

    /**
     * Confirmation popup shown when leaving during a recording: discard exits the creator, cancel
     * only closes the popup and recording continues.
     */
    private fun showConfirmDiscardVideo() {
        val alertdialogVerticalButton =
            CommonDialogVerticalButton(
                "", resources.getString(
                    R.string.qp_creator_confirm_discard_video
                ), true, false, "CreatorCamera", "NA", "confirmation popup"
            )
        alertdialogVerticalButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        alertdialogVerticalButton.setPositiveButtonText(resources.getString(R.string.qp_creator_discard_post))
        // Not cancelable, so the user must pick one of the two buttons.
        alertdialogVerticalButton.isCancelable = false
        alertdialogVerticalButton.setPositiveCallback(object :
            CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                alertdialogVerticalButton.dismiss()
                exitCreator()
            }
        })
        alertdialogVerticalButton.setNegativeCallback(object :
            CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                alertdialogVerticalButton.dismiss()
            }
        })
        alertdialogVerticalButton.show(childFragmentManager, "TAG")
    }

    /**
     * Called once per view creation: reads the hashtag extra, starts the loader coroutines,
     * chooses the initial mode and starts observing the chosen sound.
     */
    private fun setupData() {

        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics

        // The extra must be non-empty to count as a hashtag; the ?: keeps hashtagTitle non-null
        // whenever hasHashtag is set to true.
        if (!activity?.intent?.getStringExtra("hashtag_title").isNullOrEmpty()) {
            activity?.intent?.extras?.also {
                hashtagTitle = it.getString("hashtag_title") ?: ""
                hasHashtag = true
            }
        } else {
            hasHashtag = false
        }

        lifecycleScope.launch{
            HashtagLoadCoroutine(this@CreatorFragment).run()
        }

        lifecycleScope.launch {
            SettingsLoadCoroutine(this@CreatorFragment).run()
        }

        lifecycleScope.launch {
            ContentLoadCoroutine(this@CreatorFragment).run()
        }

        val bundle = arguments
        if (contentType.isNullOrEmpty()) {
            contentType =
                bundle?.getString("contentType", "")
                    .toString()
        }


        // Any value other than the image one, including null, opens in video mode.
        if (contentType == ContentType.IMAGE.value) {
            showImageMode()
        } else {
            showVideoMode()
        }

        // Observed with viewLifecycleOwner so the observer detaches with the view; each new title
        // clears soundPlayer so the next recording builds a player for the new file.
        QPConstants.soundLiveData.observe(viewLifecycleOwner, Observer {
            soundPlayer?.release()
            soundPlayer = null
            binding?.qpCreatorSelectMusic?.text = it
        })
    }

    /**
     * A null Uri, as when the picker is dismissed without a choice, does nothing.
     */
    private fun onGalleryResult(uri: Uri?) {
        uri?.also {
            // Videos go to the trimmer with the gallery-upload source and are reported to the
            // host; images go to the cropper with the Uri string and the hashtag title or an empty
            // one.
            if (pickVideoRequested) {
                modeOfVideo = "gallery-upload"

                activity?.let {
                    val sourcePath = "${uri.getPath(it)}"
                    openTrimmer(sourcePath)
                    (activity as? CreatorsCallback)?.uploadFromGallery(sourcePath)
                }
            } else {
                (activity as? CreatorActivity)?.loadFragment(
                    CropImageFragment.getInstance(
                        uri.toString(), hashtagTitle ?: ""
                    )
                )
            }
        }
    }

    /**
     * In the countdown variant Done only shows a toast and leaves the dialog open; in the filter
     * variant it closes the dialog and brings back the start button hidden while the dialog was
     * up.
     */
    private fun onOptionsDoneClick(view: View) {
        ViewInstrumentation.onClick(view)
        if (countdownSelected) {
            Toast.makeText(
                context,
                R.string.qp_creator_no_countdown_select_message,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            optionsDialog?.dismiss()
            binding?.qpCreatorStartButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Back closes the dialog and restores the start button; returning true consumes every key, so
     * no key reaches the dialog's default handling.
     */
    private fun onOptionsKeyDown(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            optionsDialog?.dismiss()
            binding?.qpCreatorStartButton?.visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Hands a recorded or picked clip to TrimmingFragment with its path, its source label and the
     * hashtag title.
     */
    private fun openTrimmer(sourcePath: String) {

        lifecycleScope.launch {
            TrimStartCoroutine(this@CreatorFragment).run()
        }

        // With a hashtag the stored title is forwarded; without one an empty title is sent, so the
        // trimmer always receives a string.
        if (hasHashtag) {
            if (hashtagTitle != null) {
                val creatorActivity = activity as CreatorActivity
                val fragment = TrimmingFragment()
                val bundle = Bundle()
                bundle.putString("file_path", sourcePath)
                bundle.putString("video_source", modeOfVideo)
                bundle.putString("hashtag_title", hashtagTitle)
                fragment.arguments = bundle
                creatorActivity.loadFragment(fragment)
            }
        } else {
            val creatorActivity = activity as CreatorActivity
            val fragment = TrimmingFragment()
            val bundle = Bundle()
            bundle.putString("file_path", sourcePath)
            bundle.putString("video_source", modeOfVideo)
            bundle.putString("hashtag_title", "")
            fragment.arguments = bundle
            creatorActivity.loadFragment(fragment)
        }
    }

    /**
     * Leaves the creator: back to PostVideoFragment with an empty path and type if the flow came
     * from posting (and that flag is reset), otherwise clears the shared post data and finishes
     * the activity.
     */
    private fun exitCreator() {
        if (PostContentDataHolder.isFromPost) {
            (activity as CreatorActivity).loadFragment(
                PostVideoFragment.getInstance("", "", hashtagTitle ?: "")
            )
            PostContentDataHolder.isFromPost = false
        } else {
            PostContentDataHolder.clearData()
            activity?.finish()
        }
        // Cleanup runs after navigation in both branches; setting finished keeps a following
        // onPause from stopping and trimming a recording.
        soundPlayer?.release()
        soundPlayer = null
        finished = true
        countDownTimer?.cancel()
        binding?.qpCreatorCountDownText?.destroy()
    }

    /**
     * Used when posting is disabled: reports the saved image path to the activity as an image
     * asset and closes the activity.
     */
    private fun onContentCreatedCallBack(filePath: String) {
        (activity as CreatorActivity).onContentCreated(true, filePath, AssetType.IMAGE)
        activity?.finish()
    }

    /**
     * The record button's tag decides the picker type: the record-video tag asks for video only,
     * any other tag for images only, and pickVideoRequested remembers which.
     */
    private fun onGalleryPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_creator_record_video)) {
                pickVideoRequested = true
                pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            } else {
                pickVideoRequested = false
                pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        } else {
            permissionsDialog()
        }
    }


    /**
     * Creates a new bottom-aligned dialog on each call; its content depends on which of
     * countdownSelected and filterSelected the calling toggle set.
     */
    private fun showOptionsDialog() {
        optionsDialog = context?.let { Dialog(it) }
        optionsDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This local binding shadows the fragment's field, which is why the fragment's own views
        // are reached through this.binding below.
        val binding = CreatorDialogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        optionsDialog?.setContentView(binding.root)
        optionsDialog?.setCanceledOnTouchOutside(false)
        val window = optionsDialog?.window
        val layoutParams = window?.attributes
        // Full width and content height; FLAG_DIM_BEHIND with a dimAmount of 0 plus a transparent
        // background keeps the camera preview fully visible behind the sheet.
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.flags = (layoutParams?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.setGravity(Gravity.BOTTOM)
        layoutParams?.dimAmount = 0.0f
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.color.qp_creator_transparent
            )
        )
        binding.qpCreatorDialogDone.setOnClickListener(this::onOptionsDoneClick)
        // Countdown variant: the filter list is hidden and the title set for the timer.
        if (countdownSelected) {
            binding.qpCreatorFilterLayout.visibility = View.GONE
            binding.qpCreatorDialogTitle.text = getString(R.string.qp_creator_set_timer_countdown)
            this.binding?.qpCreatorStartButton?.visibility = View.INVISIBLE
            optionsDialog?.show()
        }
        // Filter variant: names come from Filters.values() in declaration order, and the adapter
        // is given the current selection so it can mark it.
        if (filterSelected) {
            binding.qpCreatorDialogTitle.text = getString(R.string.qp_creator_add_filter)
            val mFilterList = Array<CharSequence>(Filters.values().size) {
                val filters = Filters.values()[it]
                filters.name
            }
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.qpCreatorFilterLayout.layoutManager = layoutManager
            val adapter = FilterDialogAdapter(
                mFilterList, this, filterIcons,
                selectedFilterPosition
            )
            binding.qpCreatorFilterLayout.adapter = adapter
            // The start button stays invisible while the dialog is up; Done and back restore it.
            this.binding?.qpCreatorStartButton?.visibility = View.INVISIBLE
            optionsDialog?.show()
        } else {
            binding.qpCreatorFilterLayout.visibility = View.GONE
        }
        optionsDialog?.setOnKeyListener { dialog, keyCode, event ->
            onOptionsKeyDown(dialog, keyCode, event)
        }

    }

    /**
     * Timer and filter toggles each select exactly one dialog variant before showing it.
     */
    private fun onTimerToggleClick(view: View) {
        ViewInstrumentation.onClick(view)
        countdownSelected = true
        filterSelected = false
        showOptionsDialog()
    }

    private fun onFilterToggleClick(view: View) {
        ViewInstrumentation.onClick(view)
        filterSelected = true
        countdownSelected = false
        showOptionsDialog()
    }

    /**
     * Captures a still: the button is disabled to block repeated taps, capture runs off the main
     * thread, and the result is saved as PNG before moving on.
     */
    private fun onCaptureImageClick(view: View) {

        ViewInstrumentation.onClick(view)
        // Nothing happens when no recorder exists, and the button stays enabled in that case.
        if (cameraRecorder != null) {
            binding?.qpCreatorIvCaptureImage?.isClickable = false
            binding?.qpCreatorIvCaptureImage?.isEnabled = false

            // If the flash toggle is checked, switchFlashMode is called before the capture and
            // again after saving, pairing the two calls around the shot.
            lifecycleScope.launch(Dispatchers.IO) {
                if(binding?.qpCreatorFlashToggleButton?.isChecked == true){
                    cameraRecorder?.switchFlashMode()
                }
                // Half-second pause between the flash call and grabbing the frame.
                delay(500)
                captureBitmap(object : BitmapReadyCallbacks {

                    override fun onBitmapReady(bitmap: Bitmap?) {
                        // An empty or null image path skips saving and shows the generic error
                        // toast instead.
                        filepath = getImagePath(requireContext())
                        if (!filepath.isNullOrEmpty()) {
                            filepath?.let { saveAsPngImage(bitmap, it) }

                            // Switches to the main thread because fragment transactions and view
                            // access must run there.
                            lifecycleScope.launch(Dispatchers.Main) {
                                if(binding?.qpCreatorFlashToggleButton?.isChecked == true){
                                    cameraRecorder?.switchFlashMode()
                                }
                                // With posting enabled the image goes to PostVideoFragment for
                                // posting; otherwise it is returned to the activity directly.
                                if ((requireActivity() as CreatorActivity).isPostingEnable()) {
                                    (activity as CreatorActivity).loadFragment(
                                        PostVideoFragment.getInstance(
                                            filepath ?: "",
                                            ContentType.IMAGE.value, hashtagTitle ?: ""
                                        )
                                    )
                                } else {
                                    onContentCreatedCallBack(filepath ?: "")
                                }
                            }

                        } else {
                            lifecycleScope.launch(Dispatchers.Main) {
                                DialogUtil.showToast(
                                    context,
                                    getString(R.string.qp_common_generic_error_message)
                                )
                                binding?.qpCreatorIvCaptureImage?.isClickable = true
                                binding?.qpCreatorIvCaptureImage?.isEnabled = true
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * One button both starts and stops recording, chosen by its tag: the record-video tag starts,
     * any other tag (the stop tag while recording) stops.
     */
    private fun onRecordClick(view: View) {
        ViewInstrumentation.onClick(view)
        if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_creator_record_video)) {
            if (validateMicAvailability()) {
                // Counts down the full recording length in countDownInterval steps; when it runs
                // out it clicks the button again, which takes the stop branch.
                countDownTimer = object : CountDownTimer(videoRecordedTime, countDownInterval) {
                    override fun onFinish() {
                        // Resets the interval to one second before the stop click runs
                        // updateProgressRing with it.
                        countDownInterval = 1000L
                        binding?.qpCreatorRecordImageButton?.performClick()
                    }

                    // Shows elapsed whole ticks, e.g. 15000 ms total, 1000 ms ticks and 11800 ms
                    // left gives 15 - 11 = 4, and lowers the ring to the remaining ticks, 11 here.
                    override fun onTick(millisUntilFinished: Long) {
                        binding?.qpCreatorRecordingTimeText?.visibility = VISIBLE
                        val recorded =
                            videoRecordedTime / countDownInterval - millisUntilFinished / countDownInterval
                        binding?.qpCreatorRecordingTimeText?.text = recorded.toString()
                        binding?.qpCreatorProgressBarCircle?.progress =
                            (millisUntilFinished / countDownInterval).toInt()
                    }
                }
                countDownTimer?.start()
                updateProgressRing()
                binding?.qpCreatorRecordImageButton?.let {
                    it.disable()
                }

                lifecycleScope.launch {
                    RecordTimerCoroutine(this@CreatorFragment).run()
                }


                //Video Recording
                filepath = getRecordVideoPath(requireContext())
                // The path comes from the base class's record-path helper and is kept in filepath
                // so the stop branch can pass it to the trimmer.
                cameraRecorder?.start(filepath)
                // Music plays only when a sound was chosen, which shows as SOUND_TITLE differing
                // from the default select-sound text.
                if (QPConstants.SOUND_TITLE != resources.getString(R.string.qp_creator_select_sound)) {
                    // A new player is prepared only when the sound file exists on disk; a prepare
                    // failure is printed and the player is released, so nothing plays.
                    if (soundPlayer == null) {
                        val soundFile = activity?.getSoundPath()?.let { File(it) }
                        if (soundFile?.exists() == true) {
                            soundPlayer = MediaPlayer()
                            try {
                                soundPlayer?.setDataSource(activity?.getSoundPath())
                                soundPlayer?.prepare()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                soundPlayer?.release()
                                soundPlayer = null
                            }
                        }
                        soundPlayer?.start()
                    } else {
                        soundPlayer?.start()
                    }
                }
                // From here the tag reads stop, which back presses, onPause and the next click
                // treat as recording in progress.
                binding?.qpCreatorRecordImageButton?.tag = getString(R.string.qp_common_stop)
                binding?.qpCreatorStartButton?.visibility = VISIBLE
                binding?.qpCreatorFunctionLayout?.visibility = View.INVISIBLE
                binding?.qpCreatorSelectMusic?.visibility = View.INVISIBLE
                binding?.qpCreatorContentTypeContainer?.visibility = View.INVISIBLE
                modeOfVideo = "camera-upload"
                binding?.wrapView?.keepScreenOn = true
                (activity as? CreatorsCallback)?.startRecording()

                (parentFragment as? CreatorTabFragment)?.isTabVisible(false)

            } else
                Toast.makeText(context, R.string.qp_creator_cant_record, Toast.LENGTH_LONG).show()
        } else {
            // Stopping order: recorder, timer and sound first, then the UI is restored and the
            // clip is sent to the trimmer.
            cameraRecorder?.stop()
            countDownTimer?.cancel()
            soundPlayer?.stop()
            binding?.qpCreatorRecordingTimeText?.text = ""
            updateProgressRing()
            binding?.qpCreatorRecordImageButton?.tag = getString(R.string.qp_creator_record_video)
            binding?.qpCreatorStartButton?.visibility = VISIBLE
            binding?.qpCreatorFunctionLayout?.visibility = VISIBLE
            binding?.qpCreatorSelectMusic?.visibility = VISIBLE
            // Resets the chosen sound to the default and publishes it, so the observer clears
            // soundPlayer and the label before the next recording.
            QPConstants.SOUND_TITLE = resources.getString(R.string.qp_creator_select_sound)
            QPConstants.soundLiveData.value = QPConstants.SOUND_TITLE
            binding?.qpCreatorContentTypeContainer?.visibility = VISIBLE
            modeOfVideo = "camera-upload"
            // Skipped when no path was stored, leaving the user on the camera screen.
            if (filepath != null) openTrimmer(filepath!!)

            (parentFragment as? CreatorTabFragment)?.isTabVisible(true)
            binding?.wrapView?.keepScreenOn = false
            (activity as? CreatorsCallback)?.endRecording()
        }
    }

    /**
     * Flash is switched only while video is idle; in image mode the toggle's checked state is read
     * later by onCaptureImageClick, and while recording nothing changes.
     */
    private fun onFlashClick(view: View) {
        ViewInstrumentation.onClick(view)
        val recorder = cameraRecorder
        if (recorder != null && recorder.isFlashSupport()) {
            if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_creator_record_video)) {
                recorder.switchFlashMode()
                recorder.changeAutoFocus()
            }
        } else {
            // Without a recorder or flash support the toggle is forced back to unchecked.
            binding?.qpCreatorFlashToggleButton?.isChecked = false
        }
    }

    /**
     * Releases the camera before flipping lensFacing, then sets toggleClick, a base-class flag,
     * and leaves the flash toggle unchecked.
     */
    private fun onFlipCameraClick(view: View) {
        ViewInstrumentation.onClick(view)
        releaseCamera()
        lensFacing = if (lensFacing === LensFacing.BACK) {
            LensFacing.FRONT
        } else {
            LensFacing.BACK
        }
        toggleClick = true
        if(binding?.qpCreatorFlashToggleButton?.isChecked == true){
            cameraRecorder?.switchFlashMode()
        }
        binding?.qpCreatorFlashToggleButton?.isChecked = false
    }

    private fun onGalleryClick(view: View) {
        ViewInstrumentation.onClick(view)
        val context = requireContext()
        // The picker launches only through onGalleryPermissionResult; a denied permission shows
        // the permissions dialog instead.
        context.storagePermissionsGranted {
            onGalleryPermissionResult(it)
        }
    }

    private fun onSelectMusicClick(view: View) {
        ViewInstrumentation.onClick(view)
        (activity as CreatorActivity).addFragment(AddMusicFragment.getInstance())
    }

    /**
     * Wired to the remove-music view, yet it branches exactly like the back callback: confirm
     * while recording, otherwise exit.
     */
    private fun onBackActionClick(view: View) {
        ViewInstrumentation.onClick(view)
        if (binding?.qpCreatorRecordImageButton?.tag == getString(R.string.qp_common_stop)) {
            showConfirmDiscardVideo()
        } else {
            exitCreator()
        }
    }

    private fun onVideoTextClick(view: View) {
        ViewInstrumentation.onClick(view)
        showVideoMode()
    }

    private fun onImageTextClick(view: View) {
        ViewInstrumentation.onClick(view)
        showImageMode()
    }

    /**
     * TAG names the fragment, and getInstance creates it without arguments, so setupData finds no
     * contentType in the arguments bundle.
     */
    companion object {
        const val TAG = "CreatorFragment"
        fun getInstance() = CreatorFragment()
    }

}
