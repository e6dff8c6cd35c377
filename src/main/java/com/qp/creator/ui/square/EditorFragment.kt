/*
 * Hosts the video editing step: it plays a recorded clip in a looping VideoView, lets the user
 * place text and sticker views over it in qpEditorView, and then either renders those overlays
 * into a new file through ExportEditVideo or passes the original path straight on. onCreate sets
 * the fragment up as its own text, sticker and overlay callback, and onCreateView raises a loading
 * dialog. onViewCreated reads the arguments, schedules playback and starts collecting the sticker
 * catalogue from StickersViewModel. Overlay geometry lives only in the child views, so the Done
 * handler reads it back at export time, and every finished path ends in publishVideo.
 */
package com.qp.creator.ui.square

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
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
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.showLongToast
import com.qp.videoeditor.ui.editor.StickerImageView
import com.qp.videoeditor.ui.editor.StickerTextView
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements the text dialog, export, sticker dialog and overlay callbacks itself, so every dialog
 * and overlay view created here reports back to this one instance.
 */
class EditorFragment : Fragment(), TextEditorDialogFragment.DoneCallback, ExportEditVideo.VideoExportedProcess,
    StickerEditorDialogFragment.StickerDoneCallback, IStickerOperation {

    private lateinit var binding: EditorFragmentBinding
    /**
     * Font index from the most recent text dialog result; each text view also keeps its own, which
     * the Done handler stamps on its TextModel.
     */
    private var fontPosition = 0
    /**
     * Full display size in pixels, read once in onCreate and handed to every StickerTextView
     * through windowSize.
     */
    private var screenWidth = 0
    /**
     * These three fields all hold this fragment, assigned in onCreate, and are handed to dialogs
     * and text views as their callback targets.
     */
    private lateinit var listener: EditorFragment
    private lateinit var iStickerOperation: EditorFragment
    private lateinit var stickerListener: EditorFragment
    private var screenHeight = 0
    private val TAG: String = EditorFragment::class.java.name
    /**
     * Created on first use and shared by the initial load, the export wait, and the dismissals in
     * togglePlayback, onSuccess and onFailure.
     */
    private val progressDialog by lazy { ProgressDialog() }
    /**
     * Only one request is made, for page 1 with up to 10 stickers, issued in onViewCreated.
     */
    private val pageSize = 10
    private val page = 1
    /**
     * Stays an empty list until the sticker request succeeds, so tapping the sticker button
     * earlier opens the dialog with nothing to pick.
     */
    var stickers: List<Stickers>? = emptyList()
    /**
     * This field and videoFile are both derived from the file_path argument in initViews;
     * videoFile is the export input and videoUri feeds the VideoView.
     */
    private var videoUri: Uri? = null
    private var videoFile: File? = null
    private var filePath: String? = null
    /**
     * Set from the hashtag_title argument only when arguments exist, and must be set before
     * publishVideo reads it.
     */
    private lateinit var hashtagID: String

    private val stickersViewModel: StickersViewModel by viewModel()

    companion object {
        // --- Companion object for instantiation ---
        @JvmStatic
        fun getInstance(
            filepath: String,
            fileType: String,
            hashtagTitle: String
        ) = EditorFragment().apply {
            // These keys must match the ones initViews reads: file_path and hashtag_title.
            arguments = bundleOf(
                "file_path" to filepath, "fileType" to fileType,
                "hashtag_title" to hashtagTitle
            )
        }
    }

    /**
     * Confirms leaving the editor and is used by both the layout's back button and the system back
     * callback. Starting again pops this fragment off the parent back stack immediately, dropping
     * every overlay, while cancel only closes the dialog.
     */
    private fun showDiscardConfirmDialog() {
        val videoDiscardTitleInfo = resources.getString(R.string.qp_creator_video_discard_title_message)
        val videoDiscardMessageInfo = resources.getString(R.string.qp_creator_video_discard_message)

        val dialogFragment = CommonDialogVerticalButton(
            videoDiscardTitleInfo,
            videoDiscardMessageInfo,
            true,
            true,
            "CreatorCamera","NA",
            "confirmation popup"
        )
        dialogFragment.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        dialogFragment.setPositiveButtonText(resources.getString(R.string.qp_creator_start_again))
        dialogFragment.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                dialogFragment.dismiss()
                parentFragmentManager.popBackStackImmediate()
            }
        })
        dialogFragment.setNegativeCallback(object : CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                dialogFragment.dismiss()
            }
        })
        dialogFragment.show(parentFragmentManager, TAG)
    }


    private fun initViews() {

        // Tapping the video area flips between play and pause.
        binding.videoViewWrapper.setOnClickListener {
            binding.apply {
                togglePlayback()
            }
        }

        binding.qpEditorText.setOnClickListener {
            val dialog = TextEditorDialogFragment()
            activity?.supportFragmentManager?.let {
                dialog.show(it, dialog.tag)
                // The option bar is hidden only when the activity's fragment manager exists;
                // onDismiss shows it again when the text dialog closes.
                binding.qpEditorOptionView.visibility = View.GONE
            }
            // The dialog's result comes back through onDone, which builds a new StickerTextView.
            dialog.setOnTextEditorListener(listener)
        }

        binding.qpEditorSticker.setOnClickListener {
            // No sticker dialog opens if stickers is null, but an empty list still opens it.
            stickers?.let { stickerList ->
                val fragment = StickerEditorDialogFragment(stickerList)
                activity?.supportFragmentManager?.let { fragment.show(it, TAG) }
                fragment.setDoneCallback(stickerListener)
            }
        }

        binding.qpEditorBack.setOnClickListener {
            showDiscardConfirmDialog()
        }

        binding.qpEditorDone.setOnClickListener {
            // With no overlays there is nothing to render, so zero children skips export and
            // passes the original filePath straight to publishVideo.
            if (binding.qpEditorView.children.count() > 0) {
                showLoading(true,resources.getString(R.string.qp_creator_editor_process),
                    resources.getString(R.string.qp_common_please_wait))
                val textList: MutableList<TextModel> = ArrayList()
                val imageList: MutableList<StickerModel> = ArrayList()
                // Each overlay's current on-screen geometry is copied into a model, and children
                // of any other type are skipped. Text keeps its own view size, while stickers use
                // the size of their mainView rather than the outer view.
                for (view in binding.qpEditorView.children) {
                    if (view is StickerTextView) {
                        val text = view.text
                        val textSize = view.getTextSize()
                        val rotation = view.rotation
                        val textColor = view.textColor
                        val positionX = view.x
                        val positionY = view.y
                        val width = view.width
                        val height = view.height
                        textList.add(
                            TextModel(
                                text, textSize, rotation, view.fontPosition, textColor, positionX, positionY, width,
                                height
                            )
                        )
                    } else if (view is StickerImageView) {
                        val rotation = view.rotation
                        val positionX = view.x
                        val positionY = view.y
                        val width = view.mainView.width
                        val height = view.mainView.height
                        val stickerPath = view.file_path
                        val selectedPosition = view.selected_position
                        imageList.add(
                            StickerModel(
                                rotation, stickerPath, positionX, positionY, width, height, selectedPosition, false
                            )
                        )
                    }
                }
                // Export writes output.mp4 into a videoeditor folder under the app's external
                // files directory, so every export uses the same name in the same folder.
                val mediaStorageDir =
                    File(requireContext().getExternalFilesDir(null), "videoeditor").absolutePath
                context?.let {
                    val videoEditor = ExportEditVideo.with(it)
                    // This needs the file_path argument. The result arrives in onSuccess or
                    // onFailure, and both of those close the progress dialog opened above.
                    videoEditor.inputVideo(videoFile!!)
                        .imageList(imageList)
                        .textList(textList)
                        .outputPath(mediaStorageDir)
                        .outputFileName("output.mp4")
                        .buildVideo()
                    videoEditor.processingVideoListener(this)
                }
            } else {
                publishVideo(filePath)
            }
        }

        if (arguments != null) {
            hashtagID = requireArguments().getString("hashtag_title").toString()
            filePath = requireArguments().getString("file_path")
            requireArguments().getString("video_source")
        }
        videoUri = Uri.fromFile(filePath?.let { File(it) })
        videoFile = filePath?.let {File(it) }
        // Playback setup is delayed by one second on the main thread, and prepareVideo waits
        // another second before starting, so the clip begins about two seconds after the view is
        // created.
        Handler(Looper.getMainLooper()).postDelayed({
            prepareVideo()
        }, 1000)
    }

    /**
     * Attaches the file URI to the VideoView and makes it loop by restarting the MediaPlayer
     * whenever playback completes.
     */
    private fun prepareVideo() {
        videoFile!!.length()

        binding.qpCreatorVideoView.setOnPreparedListener { mp ->
            mp.duration
        }
        binding.qpCreatorVideoView.setVideoURI(videoUri)

        // Set up MediaPlayer
        videoFile!!.length()

        binding.qpCreatorVideoView.setOnPreparedListener { mp ->
            mp.duration
        }
        binding.qpCreatorVideoView.setVideoURI(videoUri)

        // Restarting on completion keeps the clip looping. Because togglePlayback is not involved
        // here, the play icon stays hidden.
        binding.qpCreatorVideoView.setOnCompletionListener {
            startVideo(it)
        }

        // This first toggle starts playback and, through showLoading(false), closes the loading
        // dialog raised in onCreateView.
        Handler(Looper.getMainLooper()).postDelayed({
            togglePlayback()
        }, 1000)
    }


    /**
     * Besides flipping playback, every call dismisses the progress dialog if it is showing. The
     * play icon is visible only while the video is paused.
     */
    private fun togglePlayback() {
        showLoading(false,"",null)
        if (binding.qpCreatorVideoView.isPlaying) {
            binding.qpCreatorVideoView.pause()
            binding.iconVideoPlay.visibility = View.VISIBLE
        } else {
            binding.qpCreatorVideoView.start()
            // Hide play icon when playing
            binding.iconVideoPlay.visibility = View.GONE
        }
    }

    private fun startVideo(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three callback fields must be set here, before initViews, onDone and onEdit hand
        // them out.
        listener = this
        stickerListener = this
        iStickerOperation = this
        // The back callback is tied to this fragment's lifecycle, so system back shows the discard
        // dialog only while the editor is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardConfirmDialog()
            }
        })

        // Reads the default display's pixel size. If the activity is missing, both values stay 0
        // from the empty metrics.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditorFragmentBinding.inflate(inflater, container, false)
        // The loading dialog opened here stays up until the first togglePlayback, about two
        // seconds later.
        showLoading(true, getString(R.string.qp_creator_loading), resources.getString(R.string.qp_common_please_wait))
        return binding.root
    }

    /**
     * Removes the overlay whose tag matches, searching from the fragment's root view; position is
     * not used.
     */
    override fun onDelete(tag: String, position: Int) {
        binding.qpEditorView.removeView(view?.findViewWithTag(tag))
    }

    /**
     * Restores the option bar that was hidden when the text editor was opened.
     */
    override fun onDismiss() {
        binding.qpEditorOptionView.visibility = View.VISIBLE
    }


    override fun onDone(editTextModel: EditTextModel) {
        // Handle the editTextModel
        fontPosition = editTextModel.fontPosition
        val textColor = editTextModel.textColor

        // The dialog's size is divided by the scaled density before setTextSize; for example, a
        // textSize of 48 with scaledDensity 3.0 gives 16.
        val scale = context?.resources?.displayMetrics?.scaledDensity
        var textSize = editTextModel.textSize
        textSize /= scale!!
        val fontPosition = editTextModel.fontPosition
        val text = editTextModel.text

        // Use the TextStyleBuilder to apply the styles
        val styleBuilder = TextStyleBuilder()
        styleBuilder.withTextColor(textColor)
        // The font comes from Constants.defaultsFontIds at the dialog's fontPosition. If it fails
        // to load, only the colour is applied.
        val textFont = ResourcesCompat.getFont(requireContext(), Constants.defaultsFontIds[fontPosition])
        if (textFont != null) {
            styleBuilder.withTextFont(textFont)
        }
        // An edit updates the tapped overlay, found by the id it handed to onEdit, so it keeps its
        // place and rotation; new text gets a new overlay with an id of its own.
        val textInput = (if (editTextModel.isEdit) binding.qpEditorView.findViewById<StickerTextView>(editTextModel.id) else null)
            ?: StickerTextView(context).apply { id = View.generateViewId() }
        textInput.setOnSelectListener(iStickerOperation)
        textInput.windowSize(screenWidth, screenHeight)
        textInput.setText(text)
        textInput.setTextSize(textSize)
        textInput.setStyle(styleBuilder)
        textInput.setFontPosition(fontPosition)
        textInput.setSizeProgress(editTextModel.sizeProgress)
        // The tapped overlay hid itself while its dialog was open.
        textInput.visibility = View.VISIBLE

        if (textInput.parent == null) binding.qpEditorView.addView(textInput)
        // The play icon is brought back to the front so that added overlays do not cover it.
        binding.iconVideoPlay.bringToFront()
    }


    /**
     * Called by a text overlay to request editing. It reopens the text dialog seeded with the
     * overlay's current text, colour, size, font, position and rotation, and routes the result to
     * onDone, which updates that overlay by its id.
     */
    override fun onEdit(
        isEdit: Boolean,
        text: String,
        textColor: Int,
        textSize: Float,
        id: Int,
        fontPosition: Int,
        positionX: Float,
        positionY: Float,
        sizeProgress: Int,
        rotation: Float
    ) {
        val editorDialog: TextEditorDialogFragment? = activity?.let {
            TextEditorDialogFragment.show(
                it,
                EditTextModel(
                    isEdit,
                    text,
                    textColor,
                    textSize,
                    id,
                    fontPosition,
                    positionX,
                    positionY,
                    sizeProgress,
                    rotation
                )
            )
        }
        editorDialog?.setOnTextEditorListener(listener)

    }

    /**
     * Export failure only closes the progress dialog; the user stays in the editor with overlays
     * intact, and message is not shown.
     */
    override fun onFailure(message: String?) {
        showLoading(false,"",null)
    }


    /**
     * On export success the rendered file is published instead of the original recording; a null
     * path leaves nothing to publish.
     */
    override fun onSuccess(filePath: String?) {
        showLoading(false,"",null)
        filePath?.let { publishVideo(it) }
    }


    override fun onSelect(tag: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Collection runs in the view's lifecycleScope until that scope is cancelled, so every
        // later state from the StateFlow reaches onStickersListViewState.
        viewLifecycleOwner.lifecycleScope.launch {
            getStickersList(page, pageSize).collect { state ->
                onStickersListViewState(state)
            }
        }
    }

    /**
     * Triggers the request and returns the view model's StateFlow. The collector first receives
     * its current value and then any later updates.
     */
    private fun getStickersList(page: Int, pageSize: Int): StateFlow<StickersListState> {
        stickersViewModel.getStickersList(StickerParams(page, pageSize))
        return stickersViewModel.stickersListResult
    }

    /**
     * Only Success and Failure are handled, and any other state leaves stickers unchanged. Network
     * failures and all other failures both log the throwable and show the same generic toast.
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
     * Adds the chosen sticker as an image overlay; a path with no file behind it is ignored.
     * Storing the path on the view lets the Done handler copy it into StickerModel.
     */
    override fun stickerOnDone(stickerPath: String) {
        val file = File(stickerPath)
        if (file.exists()) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val imageView = StickerImageView(context)
            imageView.setImageBitmap(bitmap)
            imageView.file_path = stickerPath
            binding.qpEditorView.addView(imageView)
        }
    }

    override fun stickerDialogDismiss() {
    }

    /**
     * Casts the host to CreatorActivity, so this fragment needs that activity. When posting is
     * enabled, the path and hashtag go to PostVideoFragment through loadFragment; otherwise the
     * host, as CreatorsCallback, receives the file as a video asset and the activity finishes. A
     * null path does nothing in either branch.
     */
    private fun publishVideo(filePath: String?) {
        if ((activity as CreatorActivity).isPostingEnable()) {
            if (filePath != null) {
                val fragment = PostVideoFragment.getInstance(filePath, ContentType.VIDEO.value,hashtagID)
                fragment?.let { (activity as CreatorActivity).loadFragment(it, true) }
            }
        }else{
            if (filePath != null) {
                (activity as CreatorsCallback).onContentCreated(true, filePath, AssetType.VIDEO)
                requireActivity().finish()
            }
        }
    }

    /**
     * With isProgress true, shows a non-cancellable dialog titled message and keeps any earlier
     * body text when message2 is null. With isProgress false, it dismisses only when the dialog is
     * showing, so repeated calls do nothing extra.
     */
    private fun showLoading(isProgress: Boolean, message: String, message2: String?) {
        if(isProgress){
            progressDialog.setTitle(message)
            if (message2 != null) {
                progressDialog.setMessage(message2)
            }
            progressDialog.isCancelable = false
            progressDialog.show(childFragmentManager, TAG)
        }else{
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

}
