/*
 * Runs a video editing screen. It takes a video path from its arguments, plays the video on a
 * loop, and lets the user place text and image overlays on an editor container above it. Text
 * overlays come back from the text editor dialog through onDone, and image stickers come from the
 * sticker picker through stickerOnDone; both are added as children of the container. On Done, the
 * children are read into text and sticker models and passed to the export builder, whose onSuccess
 * and onFailure callbacks lead to navigateToPost; with no overlays, the original path is passed on
 * directly. The sticker list is requested once the view exists and is cached for the picker.
 * Player setup is posted one second after initViews.
 */
package com.qp.creator.ui.vertical

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.creator.CreatorsCallback
import com.qp.creator.ui.CreatorActivity
import com.qp.creator.ui.dialogs.ProgressDialog
import com.qp.creator.utils.AssetType
import com.qp.creator.viewModel.StickersViewModel
import com.qp.creator.viewState.StickersListState
import com.qp.domain.entities.creator.clipart.StickerParams
import com.qp.domain.entities.creator.clipart.Stickers
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.EditorFragmentBinding
import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.showLongToast
import com.qp.videoeditor.ui.editor.StickerImageView
import com.qp.videoeditor.ui.editor.StickerTextView
import com.qp.videoeditor.ui.interfaces.EditorTextListener
import com.qp.videoeditor.ui.interfaces.IStickerOperation
import com.qp.videoeditor.ui.interfaces.TextStyleBuilder
import com.qp.videoeditor.ui.main.ExportEditVideo
import com.qp.videoeditor.ui.main.StickerEditorDialogFragment
import com.qp.videoeditor.ui.main.TextEditorDialogFragment
import com.qp.videoeditor.ui.model.EditTextModel
import com.qp.videoeditor.ui.model.StickerModel
import com.qp.videoeditor.ui.model.TextModel
import com.qp.videoeditor.ui.utils.Constants
import java.io.File
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class VerticalEditorFragment : Fragment(), TextEditorDialogFragment.DoneCallback,
    ExportEditVideo.VideoExportedProcess, StickerEditorDialogFragment.StickerDoneCallback,
    EditorTextListener, IStickerOperation {
    /**
     * Built from filePath in initViews and handed to the video view as its source.
     */
    private var videoUri: Uri? = null
    /**
     * Comes from the same path as videoUri; exportVideo and setupVideoPlayer dereference it with
     * !!, so "file_path" must be present in the arguments.
     */
    private var videoFile: File? = null
    private var filePath: String? = null
    /**
     * Assigned only when arguments exist; toString turns a missing "hashtag_title" into the text
     * "null" rather than failing.
     */
    private lateinit var hashtagId: String
    private lateinit var binding: EditorFragmentBinding
    /**
     * Both listener fields are set to this in onCreate and passed to the sticker picker and to new
     * text overlays as their callbacks.
     */
    private lateinit var stickerListener: VerticalEditorFragment
    private lateinit var textOperationListener: VerticalEditorFragment
    /**
     * A single ProgressDialog instance is reused by every showLoading call, for both the loading
     * and the export messages.
     */
    private val progressDialogLazy by lazy { ProgressDialog() }
    /**
     * Both values are zero until setupVideoPlayer copies the video view's width and height; export
     * and edited-text wrapping use whatever was captured then.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int =0
    /**
     * Together with pageNumber, the sticker request always asks for the first page of ten items.
     */
    private val pageSize = 10
    private val pageNumber = 1
    private val stickersViewModelLazy: StickersViewModel by viewModel()
    /**
     * Replaced only on a Success state, so failures keep the previous list; the picker opens with
     * this list.
     */
    private var stickers: List<Stickers>? = emptyList()
    /**
     * When false, initViews stretches the video view to fill its parent; gallery uploads keep the
     * size from the layout.
     */
    private var isGalleryUpload: Boolean = false
    /**
     * Set to true by navigateToPost, after which togglePlayPause does nothing until a tap on the
     * video clears it.
     */
    private var isFinished: Boolean = false
    /**
     * Shared tag for the discard dialog, the progress dialog and the sticker picker.
     */
    private val fragmentTag = VerticalEditorFragment::class.java.name
    private var resumeStickersJob: Job? = null

    /**
     * Only direct children of qpEditorView are read: StickerTextView becomes a TextModel and
     * StickerImageView becomes a StickerModel, and any other child is skipped. List order follows
     * the child order, which is the order in which the overlays were added.
     */
    private fun exportVideo() {
        val allViews = binding.qpEditorView

        val texts = mutableListOf<TextModel>()
        val images = mutableListOf<StickerModel>()

        allViews.children.forEach {
            if (it is StickerTextView) {
                // Captures the view's current x, y, rotation, size and style so the export can
                // draw the text where the user left it.
                val text = TextModel(
                    text = it.getText(),
                    textSize = it.textSize,
                    rotation = it.rotation,
                    fontPosition = it.fontPosition,
                    selectedFontColor = it.textColor,
                    x = it.x,
                    y = it.y,
                    width = it.width,
                    height = it.height
                )
                texts.add(text)
            } else if (it is StickerImageView) {


                // Arguments are positional: rotation, source image path, x, y, the inner view's
                // width and height, selected_position, then false.
                val sticker = StickerModel(
                    it.rotation,
                    it.file_path,
                    it.x,
                    it.y,
                    it.mainView.width,
                    it.mainView.height,
                    it.selected_position,
                    false
                )


                images.add(sticker)
            }
        }


        // The export goes to a "videoeditor" path under the app-specific external files directory,
        // with the file name output.mp4.
        val cacheDir = requireContext().getExternalFilesDir(null)
        val outputFile = File(cacheDir, "videoeditor").absolutePath


        // If the fragment has no context, no export is built and neither onSuccess nor onFailure
        // is called.
        context?.let { ctx ->
            val exportEditVideo = ExportEditVideo.with(ctx)
            exportEditVideo
                .inputVideo(videoFile!!)
                .imageList(images)
                .textList(texts)
                .videoDimensions(videoWidth, videoHeight)
                .outputPath(outputFile)
                .outputFileName("output.mp4")
                .buildVideo()

            // Export results come back through onSuccess and onFailure on this fragment.
            exportEditVideo.processingVideoListener(this)
        }
    }

    /**
     * Starts the request and returns the view model's shared state flow. The same flow is also
     * collected in onResume and navigateToPost.
     */
    private fun getStickersList(pageNumber: Int, pageSize: Int): StateFlow<StickersListState> {
        stickersViewModelLazy.getStickersList(StickerParams(pageNumber, pageSize))
        return stickersViewModelLazy.stickersListResult
    }

    /**
     * Success replaces the cached list. Failure logs the error and shows the generic error toast,
     * the same way for network and other errors. Any other state is ignored.
     */
    private fun onStickersListViewState(state: StickersListState) {
        if (state is StickersListState.Success) {
            stickers = state.stickersList.stickers
        } else if (state is StickersListState.Failure) {
            val throwable = state.throwable
            if (throwable !is UnknownHostException && throwable !is ConnectException) {
                Timber.e(throwable)
                showLongToast(getString(R.string.qp_common_generic_error_message))
            } else {
                Timber.e(throwable)
                showLongToast(getString(R.string.qp_common_generic_error_message))
            }
        }
    }

    /**
     * Used by both the on-screen back button and system back. Positive dismisses the dialog and
     * pops the parent back stack at once, leaving the editor. Negative only dismisses.
     */
    private fun showDiscardConfirmDialog() {
        val commonDialogButton = CommonDialogButton(
            resources.getString(R.string.qp_creator_discard_the_last_clip), true,
            "CreatorCamera",
            "NA", "confirmation popup"
        )
        commonDialogButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        commonDialogButton.setPositiveButtonText(resources.getString(R.string.qp_creator_discard))
        commonDialogButton.setPositiveCallback(object : CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                commonDialogButton.dismiss()
                parentFragmentManager.popBackStackImmediate()
            }
        })
        commonDialogButton.setNegativeCallback(object : CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogButton.dismiss()
            }
        })
        commonDialogButton.show(parentFragmentManager, fragmentTag)
    }

    private fun getProgressDialog(): ProgressDialog {
        return progressDialogLazy
    }

    /**
     * Wires the click handlers, reads the arguments, sizes the video view and schedules player
     * setup.
     */
    private fun initViews() {
        binding.videoViewWrapper.setOnClickListener { onVideoViewClicked(it) }
        binding.qpEditorText.setOnClickListener { openTextEditor(it) }
        binding.qpEditorSticker.setOnClickListener { openStickerEditor(it) }
        binding.qpEditorBack.setOnClickListener { onBackClicked(it) }
        binding.qpEditorDone.setOnClickListener { onDoneClicked(it) }
        if (arguments != null) {
            hashtagId = requireArguments().getString("hashtag_title").toString()
            filePath = requireArguments().getString("file_path")
            requireArguments().getString("video_source")
            isGalleryUpload = requireArguments().getBoolean("isGalleryUpload")
        }
        // For camera recordings, the video view is given MATCH_PARENT in both directions with FILL
        // gravity.
        if (!isGalleryUpload) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.qpCreatorVideoView.setLayoutParams(layoutParams)
            binding.qpCreatorVideoView.setForegroundGravity(Gravity.FILL)
        }
        videoUri = Uri.fromFile(
            filePath?.let { File(it) }
        )
        videoFile = filePath?.let { File(it) }

        // initVideo runs one second later on the main thread, so setupVideoPlayer reads the video
        // view's size as laid out at that moment.
        Handler(Looper.getMainLooper()).postDelayed({
            initVideo()
        }, 1000)
    }

    /**
     * Each call first hides the loading dialog. It then pauses and shows the play icon if the
     * video is playing; otherwise it starts playback and hides the icon.
     */
    private fun togglePlayPause() {
        if (!isFinished) {
            showLoading(false, "", null)
            if (binding.qpCreatorVideoView.isPlaying) {
                binding.qpCreatorVideoView.pause()
                binding.iconVideoPlay.visibility = View.VISIBLE

            } else {
                binding.qpCreatorVideoView.start()
                binding.iconVideoPlay.visibility = View.GONE

            }
        }
    }

    /**
     * Registering the back callback with this fragment as owner means system back opens the
     * discard dialog instead of popping, but only while the fragment is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        listener = this
        stickerListener = this
        textOperationListener = this

        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardConfirmDialog()
            }
        })

    }

    /**
     * The loading dialog shown here is hidden by the first togglePlayPause, which onResume calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = EditorFragmentBinding.inflate(inflater, container, false)
        showLoading(
            true,
            getString(R.string.qp_creator_loading),
            resources.getString(R.string.qp_common_please_wait)
        )
        return binding.root
    }

    /**
     * The view is looked up by tag in the whole fragment view and then removed from the editor
     * container; position is not used, and an unknown tag changes nothing.
     */
    override fun onDelete(tag: String, position: Int) {
        view?.findViewWithTag<View>(tag)?.let {
            binding.qpEditorView.removeView(it)
        }
    }

    /**
     * Stops the player when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.qpCreatorVideoView.stopPlayback()
    }

    /**
     * Brings back the option bar that is hidden whenever a text editor dialog opens.
     */
    override fun onDismiss() {
        binding.qpEditorOptionView.visibility = View.VISIBLE
    }

    /**
     * When isEdit is true, the existing StickerTextView with the model's id is updated; otherwise
     * a new one is created. The dialog's pixel size is divided by scaledDensity, so 48 px at a
     * density of 3 gives 16 for setTextSize. fontPosition must index Constants.defaultsFontIds.
     */
    override fun onDone(editTextModel: EditTextModel) {
        if (editTextModel.isEdit) {
            val scaledSizeInPixels = editTextModel.textSize / context?.resources?.displayMetrics?.scaledDensity!!
            // If no overlay has this id, because it was deleted, the edit is dropped.
            val textView = binding.qpEditorView.findViewById<StickerTextView>(editTextModel.id)
            textView?.let { textV ->
                val textStyle = TextStyleBuilder()
                textStyle.withTextColor(editTextModel.textColor)
                val typeface = ResourcesCompat.getFont(
                    requireContext(),
                    Constants.defaultsFontIds[editTextModel.fontPosition]
                )
                typeface?.let {
                    textStyle.withTextFont(it)
                }
                // Edited text wraps against the stored videoWidth, while new text wraps against
                // the video view's current width.
                textV.setWrappedText(editTextModel.text, typeface,
                    scaledSizeInPixels,
                    textV.scaleX,videoWidth)
                textV.setTextSize(scaledSizeInPixels)
                textV.setSizeProgress(editTextModel.sizeProgress)
                textV.visibility = View.VISIBLE
                textV.setStyle(textStyle)
                textV.updateView()
            }
        } else {
            val textStyle = TextStyleBuilder()
            textStyle.withTextColor(editTextModel.textColor)
            val scaledSizeInPixels = editTextModel.textSize / context?.resources?.displayMetrics?.scaledDensity!!
            val typeface = ResourcesCompat.getFont(
                requireContext(), Constants.defaultsFontIds[editTextModel.fontPosition])
            typeface?.let {
                textStyle.withTextFont(it)
            }
            // A new overlay is bounded by the video view's size and reports taps and edits back
            // through textOperationListener.
            val addTextView = StickerTextView(context)
            addTextView.setWrappedText(editTextModel.text,
                typeface, scaledSizeInPixels, addTextView.scaleX,
                binding.qpCreatorVideoView.width)
            addTextView.setOnSelectListener(textOperationListener)
            addTextView.windowSize(binding.qpCreatorVideoView.width,
                binding.qpCreatorVideoView.height)
            addTextView.setTextSize(scaledSizeInPixels)
            addTextView.setFontPosition(editTextModel.fontPosition)
            addTextView.setSizeProgress(editTextModel.sizeProgress)
            addTextView.setStyle(textStyle)
            // The id is the current time truncated to Int; later edits find the overlay again
            // through this id.
            addTextView.setId(System.currentTimeMillis().toInt())
            binding.qpEditorView.addView(addTextView)
            // Keeps the play icon drawn above the newly added overlay.
            binding.iconVideoPlay.bringToFront()
        }
    }

    /**
     * Called by a text overlay when the user asks to edit it. The overlay's current values are
     * packed into a model and the editor dialog is opened; the result arrives in onDone through
     * listener.
     */
    override fun onEdit(
        isEdit: Boolean, text: String, textColor: Int, textSize: Float, id: Int, fontPosition: Int,
        positionX: Float, positionY: Float, sizeProgress: Int, rotation: Float
    ) {
        val editTextModel = EditTextModel(
            isEdit, text, textColor, textSize, id, fontPosition,
            positionX, positionY, sizeProgress, rotation
        )
        val editTextDialogFrag = activity?.let { TextEditorDialogFragment.show(it, editTextModel) }
        binding.qpEditorOptionView.visibility = View.GONE
        editTextDialogFrag?.setOnTextEditorListener(listener)
    }

    /**
     * Export callbacks are switched to the main thread before touching the UI. On failure the
     * result is still forwarded, and a null result skips both navigation branches.
     */
    override fun onFailure(result: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading(false, "", null)
            navigateToPost(result)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each resume replaces the previous resume collector in lifecycleScope with a new one. The
     * call to togglePlayPause then resumes playback unless the fragment has already navigated.
     */
    override fun onResume() {
        super.onResume()
        resumeStickersJob?.cancel()
        resumeStickersJob = lifecycleScope.launch(Dispatchers.Main) {
            stickersViewModelLazy.stickersListResult.collect { onStickersListViewState(it) }
        }
        togglePlayPause()

        // The lookup only logs when this fragment is registered under its class name tag.
        val parFragment = parentFragmentManager.findFragmentByTag(VerticalEditorFragment::class.java.name)
        if (parFragment is VerticalEditorFragment) {
            Timber.d("Current Fragment: VerticalEditorFragment")
        }

    }

    /**
     * A non-null result is the exported video path and is passed to navigateToPost; a null result
     * only dismisses the loading dialog.
     */
    override fun onSuccess(result: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading(false, "", null)

            result?.let {
                navigateToPost(result)
            }
        }
    }

    /**
     * Same flow as onEdit, but the caller already supplies the model.
     */
    override fun onTextEdit(editTextModel: EditTextModel) {
        val editTextDialogFrag = activity?.let { TextEditorDialogFragment.show(it, editTextModel) }
        binding.qpEditorOptionView.visibility = View.GONE
        editTextDialogFrag?.setOnTextEditorListener(listener)
    }

    /**
     * initViews must run before anything uses the binding-backed state; the sticker request starts
     * right after.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        lifecycleScope.launch {
            getStickersList(pageNumber, pageSize).collect { onStickersListViewState(it) }
        }

        binding.iconVideoPlay.bringToFront()
    }

    /**
     * Reopens the gate that openStickerEditor closes, so the picker can be opened again.
     */
    override fun stickerDialogDismiss() {
        stickersViewModelLazy.isStickerEnable(true)
    }

    /**
     * A path that does not exist is ignored. file_path is stored on the view so exportVideo can
     * pass it to the export.
     */
    override fun stickerOnDone(stickerPath: String) {
        val imgFile = File(stickerPath)
        if (imgFile.exists()) {
            val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
            val addImageView = StickerImageView(context)

            addImageView.setImageBitmap(bitmap)
            addImageView.file_path = stickerPath
            binding.qpEditorView.addView(addImageView)
        }
    }

    // Method to handle text editor opening
    private fun openTextEditor(view: View) {
        ViewInstrumentation.onClick(view)
        // DialogFragment.show only commits a transaction, so setting the listener right after it
        // is still in place before the user can finish editing.
        val textEditorDialogFragment = TextEditorDialogFragment()
        activity?.supportFragmentManager?.let { fragmentManager ->
            textEditorDialogFragment.show(fragmentManager, textEditorDialogFragment.tag)
            binding.qpEditorOptionView.visibility = View.GONE
        }
        textEditorDialogFragment.setOnTextEditorListener(listener)
    }

    // Opens the sticker picker only while sticker selection is enabled
    private fun openStickerEditor(view: View) {
        ViewInstrumentation.onClick(view)
        // isStickerClicked works as a gate: it is set to false when the picker opens and back to
        // true in stickerDialogDismiss, so repeated taps cannot stack pickers. A null list opens
        // nothing, while an empty list still opens the picker.
        if (stickersViewModelLazy.isStickerClicked.value) {
            val fragmentActivity = activity
            stickers?.let { stickerList ->
                val stickerEditorDialogFragment = StickerEditorDialogFragment(stickerList)
                fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                    stickerEditorDialogFragment.show(fragmentManager, fragmentTag)
                    stickersViewModelLazy.isStickerEnable(false)
                }
                stickerEditorDialogFragment.setDoneCallback(stickerListener)
            }
        }
    }

    /**
     * Any child in the editor container triggers an export. With no children, the original
     * recording path is used unchanged.
     */
    private fun onDoneClicked(view: View) {
        ViewInstrumentation.onClick(view)
        if (binding.qpEditorView.children.count() > 0) {
            showLoading(
                true,
                resources.getString(R.string.qp_creator_editor_process),
                resources.getString(R.string.qp_common_please_wait)
            )
            // The export is started from an IO coroutine that is not tied to the fragment's
            // lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                exportVideo()
            }
        } else {
            navigateToPost(filePath)
        }
    }

    private fun onVideoPreparedAgain(mediaPlayer: MediaPlayer) {
        mediaPlayer.duration

    }

    /**
     * The video view holds one prepared listener, so the second registration replaces the first,
     * and the URI is set again. The completion listener restarts the same MediaPlayer, which makes
     * playback loop.
     */
    private fun setupVideoPlayer() {
        videoFile!!.length()
        binding.qpCreatorVideoView.setOnPreparedListener { mediaPlayer -> onVideoPrepared(mediaPlayer) }
        binding.qpCreatorVideoView.setVideoURI(videoUri)

        val videoSize = videoFile!!.length()
        binding.qpCreatorVideoView.setOnPreparedListener { mediaPlayer -> onVideoPreparedAgain(mediaPlayer) }
        binding.qpCreatorVideoView.setVideoURI(videoUri)
        binding.qpCreatorVideoView.setOnCompletionListener { mediaPlayer -> restartPlayback(mediaPlayer) }
        videoWidth = binding.qpCreatorVideoView.width
        videoHeight = binding.qpCreatorVideoView.height
    }

    /**
     * Clearing isFinished lets a tap resume playback even after navigateToPost has run.
     */
    private fun onVideoViewClicked(view: View) {
        ViewInstrumentation.onClick(view)
        isFinished = false
        togglePlayPause()
    }

    private fun initVideo() {
        setupVideoPlayer()
    }

    private fun onVideoPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.duration

    }

    private fun restartPlayback(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }


    /**
     * Show sets the title, sets the message only when it is non-null, makes the dialog
     * non-cancelable and attaches it to the child fragment manager. Hide dismisses only if the
     * dialog is showing.
     */
    private fun showLoading(show: Boolean, title: String, message: String?) {
        if (show) {
            getProgressDialog().setTitle(title)
            message?.let { getProgressDialog().setMessage(it) }
            getProgressDialog().setCancelable(false)
            getProgressDialog().show(childFragmentManager, fragmentTag)
        } else {
            if (getProgressDialog().isShowing) {
                getProgressDialog().dismiss()
            }
        }
    }

    /**
     * The on-screen back button opens the same discard dialog as system back.
     */
    private fun onBackClicked(view: View) {
        ViewInstrumentation.onClick(view)
        showDiscardConfirmDialog()
    }

    /**
     * When the host allows posting, the path is pushed into VerticalPostVideoFragment together
     * with the hashtag. Otherwise it is reported through CreatorsCallback and the activity
     * finishes. A null path does neither. After that, playback is toggled and isFinished is set,
     * so later resumes stay paused.
     */
    private fun navigateToPost(videoUri: String?) {
        resumeStickersJob?.cancel()
        resumeStickersJob = lifecycleScope.launch(Dispatchers.Main) {
            stickersViewModelLazy.stickersListResult.collect { onStickersListViewState(it) }
        }
        // The host activity must be a CreatorActivity, and in the non-posting branch also a
        // CreatorsCallback, or these casts throw.
        val creatorActivity = (activity as CreatorActivity)
        if (creatorActivity.isPostingEnable()){
            videoUri?.let {
                VerticalPostVideoFragment.getInstance(
                    it, ContentType.VIDEO.value,
                    hashtagId
                )?.let {
                    (activity as CreatorActivity).addFragment(
                        it, true
                    )
                }
            }
        }else{
            videoUri?.let {
                (activity as CreatorsCallback).onContentCreated(true, it, AssetType.VIDEO)
                requireActivity().finish()
            }
        }
        if (binding.qpCreatorVideoView.isPlaying) {
            togglePlayPause()
        }
        isFinished = true
    }

    /**
     * Selecting an overlay has no effect in this fragment.
     */
    override fun onSelect(tag: String) {
    }

    /**
     * Set to this in onCreate and handed to every text editor dialog, so all text results return
     * to onDone.
     */
    lateinit var listener: TextEditorDialogFragment.DoneCallback

    companion object {
        @JvmStatic
        fun getInstance(
            filepath: String,
            fileType: String,
            hashtagTitle: String,
            isGalleryUpload: Boolean,
            ): VerticalEditorFragment {
            // initViews reads "file_path", "hashtag_title" and "isGalleryUpload" back from this
            // bundle under the same keys.
            val argument = bundleOf(
                "file_path" to filepath,
                "fileType" to fileType,
                "hashtag_title" to hashtagTitle,
                "isGalleryUpload" to isGalleryUpload
            )
            val fragmentInstance = VerticalEditorFragment()
            fragmentInstance.arguments = argument
            return fragmentInstance
        }
    }

}
