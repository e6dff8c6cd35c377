/*
 * Lets the user choose and crop a cover image for a post, starting from a video's extracted
 * frames, a gallery image, or a default cover passed in by the caller. onCreate inflates the
 * binding and configures the crop view. loadIntentData then reads the intent extras and either
 * shows an existing cover or image directly, or asks EditCoverViewModel to extract frames, whose
 * LiveData feeds the frame strip and the default thumbnail. Picking a frame, a gallery image or
 * the default cover only changes what the crop view shows. Done starts an asynchronous crop, and
 * onCropImageComplete writes the result as a PNG and returns its path under the extra
 * "bitmapCover", while the cover position is written back to PostContentDataHolder.
 */
package com.qp.creator.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.canhub.cropper.CropImageView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.base.presentation.utils.ThumbnailType
import com.qp.creator.adapter.VideoFrameAdapter
import com.qp.creator.utils.getImagePath
import com.qp.creator.utils.saveAsPngImage
import com.qp.creator.viewModel.EditCoverViewModel
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorActivityEditCoverBinding
import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.disableButton
import com.qp.presentation.utils.extensions.enableButton
import com.qp.presentation.utils.extensions.permissionsDialog
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The crop-complete callback is implemented here, so the result of croppedImageAsync arrives in
 * onCropImageComplete on this activity.
 */
class EditCoverActivity : FragmentActivity(), CropImageView.OnCropImageCompleteListener {
    private var binding: CreatorActivityEditCoverBinding? = null
    /**
     * Tapping a frame in the strip passes that frame's bitmap to setImage.
     */
    private val adapter = VideoFrameAdapter(::setImage)
    private val viewModel: EditCoverViewModel by viewModel()
    private var fileType: String? = null
    private var defaultBitmapCover = ""
    private var defaultBitmapType = ""
    private var bitmapCover = ""
    private var filePath: String? = null
    private var imageUri: Uri? = null
    /**
     * The starting position is captured once when the activity is constructed. coverPosition is
     * the working copy: a crop window change or a granted gallery pick resets it to this value,
     * the default-cover action sets it to 0, and it is written back only when Done is clicked.
     */
    private val initialCoverPosition = PostContentDataHolder.coverPosition
    private var coverPosition = PostContentDataHolder.coverPosition
    private val configManager: ConfigManager by KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    /**
     * Registered in a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onGalleryImageSelected)

    /**
     * A null uri means the picker closed without a choice, and nothing changes.
     */
    private fun onGalleryImageSelected(uri: Uri?) {
        uri?.let {
            DataHolder.onThumbnailSelected.postValue(ThumbnailType.GALLERY)
            binding?.qpCreatorTvDefaultCover?.enableButton()
            binding?.qpCreatorImageview?.setImageUriAsync(it)
        }
    }

    /**
     * Shows a tapped frame in the crop view and enables the default-cover button so the user can
     * go back. The crop listener is registered again here as well as in loadIntentData.
     */
    private fun setImage(bitmap: Bitmap) {
        DataHolder.onThumbnailSelected.postValue(ThumbnailType.VIDEO_FRAME)
        binding?.qpCreatorTvDefaultCover?.enableButton()
        binding?.qpCreatorImageview?.setImageBitmap(bitmap)
        binding?.qpCreatorImageview?.setOnCropImageCompleteListener(this)
    }

    private fun onCloseClick(view: View) {
        ViewInstrumentation.onClick(view)
        showDiscardDialog()
    }

    /**
     * Applies the configured language before the base context is attached, so resources resolved
     * by this activity use that locale. The lazily injected configManager is first resolved here.
     */
    override fun attachBaseContext(newBase: Context) {
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.configModel.language))
        super.attachBaseContext(newBase)
    }

    private fun setupViews() {
        with(binding?.qpCreatorImageview) {
            this?.apply {
                // Vertical playback gets a 5:8 crop frame in a 246×360 dp view, and anything else
                // gets a square frame in a 290×290 dp view.
                if (DataHolder.isVerticalPlayer) {
                    layoutParams.width = resources.getDimension(R.dimen.qp_presentation_dp246).toInt()
                    layoutParams.height = resources.getDimension(R.dimen.qp_presentation_dp360).toInt()
                    setAspectRatio(5, 8)
                } else {
                    layoutParams.width = resources.getDimension(R.dimen.qp_presentation_dp290).toInt()
                    layoutParams.height = resources.getDimension(R.dimen.qp_presentation_dp290).toInt()
                    setAspectRatio(1, 1)
                }
            }
        }
        with(binding) {
            this?.apply {
                qpCreatorBtnDone.background = this@EditCoverActivity.createButtonGradientDrawable(50f)
                qpCreatorRvVideoFrame.apply {
                    layoutManager = LinearLayoutManager(this@EditCoverActivity, LinearLayoutManager.HORIZONTAL, false)
                    adapter = this@EditCoverActivity.adapter
                }
                // Any movement of the crop window restores the starting cover position and enables
                // the default-cover button.
                qpCreatorImageview.setOnCropWindowChangedListener {
                    resetCoverPosition(binding = this)
                }
                // The default-cover button starts disabled until a different image is shown or the
                // crop window moves.
                qpCreatorTvDefaultCover.disableButton()
                // This assignment replaces the background set a few lines above, so the Done
                // button ends up with the radius taken from the dimension resource.
                binding?.qpCreatorBtnDone?.background =
                    this@EditCoverActivity.createButtonGradientDrawable(resources.getDimension(R.dimen.qp_presentation_dp26))
            }
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding?.apply {
            qpCreatorBtnDone.setOnClickListener { onDoneClick(binding = this, view = it) }
            qpCreatorTvDefaultCover.setOnClickListener { onDefaultCoverClick(binding = this, view = it) }
            qpCreatorTvAddFromGallery.setOnClickListener(::onGalleryClick)
            qpCreatorClose.setOnClickListener(::onCloseClick)
        }
    }

    override fun onBackPressed() {
        showDiscardDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before setupViews and loadIntentData run, because both reach views
        // only through safe calls and would silently do nothing on null.
        binding = CreatorActivityEditCoverBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupViews()
        loadIntentData()
        registerPermissionResultLauncher()
    }

    /**
     * Runs after croppedImageAsync. If the result has no bitmap, nothing is saved and the activity
     * stays open. Otherwise the path is posted to DataHolder, the PNG is written to that path, and
     * the same path is returned to the caller with RESULT_OK.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val croppedFilePath = getImagePath()
        result.bitmap?.let {
            DataHolder.onThumbnailUpdated.postValue(croppedFilePath)
            it.saveAsPngImage(croppedFilePath)
            val intent = Intent()
            intent.putExtra("bitmapCover", croppedFilePath)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Clearing the binding drops the references to views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        filePath = null
        fileType = null
    }

    private fun loadIntentData() {
        filePath = intent.getStringExtra("filePath")
        // This uri is used only for frame extraction when the file is a video.
        val uri = Uri.fromFile(filePath?.let(::File))
        fileType = intent.getStringExtra("fileType")
        defaultBitmapCover = intent.getStringExtra("defaultBitmapCover").orEmpty()
        defaultBitmapType = intent.getStringExtra("defaultBitmapType").orEmpty()
        bitmapCover = intent.getStringExtra("bitmapCover").orEmpty()
        binding?.qpCreatorTvAddFromGallery?.enableButton()

        // An edited cover from an earlier visit takes priority. Otherwise an image file is shown
        // as it is. For a video with no cover, the progress bar stays visible and the crop view
        // waits for the view model's default thumbnail.
        if (bitmapCover.isNotEmpty()) {
            imageUri = Uri.fromFile(File(bitmapCover))
            binding?.qpCreatorProgressBar?.visibility = View.GONE
            binding?.qpCreatorImageview?.setImageUriAsync(imageUri)
            adapter.isFromEditedThumbnail = true
        } else {
            if (ContentType.IMAGE.value == fileType) {
                imageUri = Uri.fromFile(filePath?.let(::File))
                binding?.qpCreatorProgressBar?.visibility = View.GONE
                binding?.qpCreatorImageview?.setImageUriAsync(imageUri)
                adapter.isFromEditedThumbnail = false
            }
        }

        // A video default source is extracted separately, and onDefaultCoverClick later reads the
        // result from realDefaultThumbnailLiveData.
        if (ContentType.VIDEO.value == defaultBitmapType) {
            viewModel.extractVideoFrameFromDefaultVideoPath(Uri.fromFile(File(defaultBitmapCover)), this)
        }

        // The observers use this activity as their lifecycle owner, so they receive updates only
        // while it is active and are removed when it is destroyed.
        if (ContentType.VIDEO.value == fileType) {
            viewModel.extractVideoFrameFromVideoPath(uri, this)
            viewModel.bitmapLiveData.observe(this, ::onFramesLoaded)
            viewModel.defaultThumbnailLiveData.observe(this, ::onDefaultThumbnailLoaded)
        }

        binding?.qpCreatorImageview?.setOnCropImageCompleteListener(this)
    }

    private fun resetCoverPosition(binding: CreatorActivityEditCoverBinding) {
        coverPosition = initialCoverPosition
        binding.qpCreatorTvDefaultCover.enableButton()
    }

    /**
     * The crop result comes back later in onCropImageComplete, but the cover position is stored
     * right away, before the crop finishes.
     */
    private fun onDoneClick(binding: CreatorActivityEditCoverBinding, view: View) {
        ViewInstrumentation.onClick(view)
        binding.apply {
            qpCreatorImageview.croppedImageAsync()
            PostContentDataHolder.coverPosition = coverPosition
        }
    }

    /**
     * For a video default, the bitmap held in realDefaultThumbnailLiveData is restored. In every
     * other case imageUri is reloaded, which is the edited cover or image file from the intent, or
     * null if neither was set.
     */
    private fun onDefaultCoverClick(binding: CreatorActivityEditCoverBinding, view: View) {
        ViewInstrumentation.onClick(view)
        if (ContentType.VIDEO.value == defaultBitmapType) {
            binding.qpCreatorImageview.setImageBitmap(viewModel.realDefaultThumbnailLiveData.value)
            binding.qpCreatorImageview.setOnCropImageCompleteListener(this)
        } else {
            binding.qpCreatorImageview.setImageUriAsync(imageUri)
        }
        // After 500 ms the crop rect is reset, the button is disabled and coverPosition is set to
        // 0. These steps run after the image load started above, so they leave the final state at
        // the default.
        lifecycleScope.launch {
            delay(500)
            binding.qpCreatorImageview.resetCropRect()
            binding.qpCreatorTvDefaultCover.disableButton()
            coverPosition = 0
        }
        // The reset notification is posted at once, without waiting for the delayed steps.
        DataHolder.onResetThumbnail.postValue("yes")
    }

    private fun onGalleryClick(view: View) {
        ViewInstrumentation.onClick(view)
        storagePermissionsGranted(::onPermissionResult)
    }

    /**
     * The position is reset as soon as the picker launches, before the user has chosen anything. A
     * refusal shows the permissions dialog instead.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            coverPosition = initialCoverPosition
        } else {
            permissionsDialog()
        }
    }

    /**
     * An empty list keeps the progress bar visible, and any frames hide it.
     */
    private fun onFramesLoaded(frames: List<Bitmap>) {
        adapter.submitList(frames)
        binding?.qpCreatorProgressBar?.visibility = if (frames.size > 0) View.GONE else View.VISIBLE
    }

    /**
     * Skipped when an edited cover was passed in, so a late default thumbnail cannot replace the
     * cover the user already chose.
     */
    private fun onDefaultThumbnailLoaded(defaultThumbnail: Bitmap) {
        if (bitmapCover.isEmpty()) {
            binding?.qpCreatorImageview?.setImageBitmap(defaultThumbnail)
        }
    }

    /**
     * Not cancelable, so the user must pick a button. Discard finishes the activity without
     * calling setResult, which leaves the result as RESULT_CANCELED, while Cancel only dismisses
     * the dialog.
     */
    fun showDiscardDialog() {
        val dialog = CommonDialogButton(
            getString(R.string.qp_creator_discard_cover_msg),
            true,
            "CreatorCamera",
            "NA",
            "confirmation popup"
        )
        dialog.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        dialog.setPositiveButtonText(resources.getString(R.string.qp_creator_discard))
        dialog.isCancelable = false
        dialog.setPositiveCallback(object : CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                this@EditCoverActivity.finish()
            }
        })
        dialog.setNegativeCallback(object : CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "TAG")
    }

    companion object
}
