/*
 * Lets the user crop a chosen still image, or confirm a GIF unchanged, and then passes the result
 * to a posting screen or back to the activity. getInstance puts the image URI and hashtag title
 * into the arguments, and onViewCreated reads them back. It uses the file extension to decide
 * whether to show an animated Fresco view or the crop view. For a still image, tapping the crop
 * text starts an asynchronous crop. onCropImageComplete then saves the bitmap as a PNG in
 * app-specific external storage, checks its size and calls openPostScreen.
 */
package com.qp.creator.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.constants.DataHolder
import com.qp.creator.ui.square.PostVideoFragment
import com.qp.creator.ui.vertical.VerticalPostVideoFragment
import com.qp.creator.utils.AssetType
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorFragmentCropImageBinding
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.getFileExtension
import com.qp.presentation.utils.extensions.getFileSize
import com.qp.presentation.utils.extensions.getPath
import com.qp.presentation.utils.showLongToast
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class CropImageFragment : Fragment(), CropImageView.OnCropImageCompleteListener {

    /**
     * Together with fileExtension this builds names such as quickplay<nanoTime>.png in
     * onCropImageComplete.
     */
    private val fileNamePrefix = "quickplay"
    private val fileExtension = ".png"
    private val folderName = "Quickplay" + File.separator
    private var hashtagTitle: String? = ""

    /**
     * Set only in onViewCreated; it chooses which view is visible and what a tap on the crop text
     * does.
     */
    private var isGif = false
    private var binding: CreatorFragmentCropImageBinding? = null

    companion object {
        /**
         * These bundle keys must match the keys read in onViewCreated and in the crop-text click
         * listener.
         */
        fun getInstance(imageUri: String, hashtagTitle: String): CropImageFragment = CropImageFragment().apply {
            arguments =
                bundleOf("cropImageURI" to imageUri, "hashtag_title" to hashtagTitle)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreatorFragmentCropImageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no URI argument nothing is loaded, but the crop listener and click listeners are
        // still attached.
        if (arguments?.containsKey("cropImageURI") == true) {
            val imageUri = arguments?.getString("cropImageURI")
            hashtagTitle = arguments?.getString("hashtag_title")
            val uri = Uri.parse(imageUri)
            val extension = context?.let { uri.getFileExtension(it) }
            // endsWith is case-sensitive, so only a lowercase gif suffix selects the GIF path.
            isGif = extension?.endsWith("gif") == true
            binding?.qpCreatorGifImageView?.visibility = if (isGif) View.VISIBLE else View.GONE
            binding?.qpCreatorCropImageView?.visibility = if (isGif) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the layout space of this text for GIFs.
            binding?.qpCreatorFitToScreenText?.visibility = if (isGif) View.INVISIBLE else View.VISIBLE
            binding?.qpCreatorCropText?.text = getString(if (isGif) R.string.qp_creator_done else R.string.qp_creator_crop)

            if (isGif) {
                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUri)
                    .setAutoPlayAnimations(true)
                    .build()
                binding?.qpCreatorGifImageView?.controller = controller
            } else {
                binding?.qpCreatorCropImageView?.setImageUriAsync(Uri.parse(imageUri))
            }
        }
        // Crop results requested by croppedImageAsync are delivered to onCropImageComplete through
        // this registration.
        binding?.qpCreatorCropImageView?.setOnCropImageCompleteListener(this)
        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.qpCreatorRemoveCrop?.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding?.qpCreatorFitToScreenText?.setOnClickListener {
            binding?.qpCreatorCropImageView?.resetCropRect()
        }

        // For a GIF, the original file's path is posted with the GIF content type, without
        // cropping.
        binding?.qpCreatorCropText?.setOnClickListener {
            if (isGif) {
                val imageUri = arguments?.getString("cropImageURI")
                val path = context?.let { Uri.parse(imageUri).getPath(it) }
                val mediaType = ContentType.GIF.value
                openPostScreen(path ?: "", mediaType)
            }
            binding?.qpCreatorCropImageView?.croppedImageAsync()
        }
    }

    private fun openPostScreen(path: String, type: String) {
        // Pops this fragment before the next screen is loaded or the activity finishes.
        activity?.supportFragmentManager?.popBackStack()
        // The vertical and square branches differ only in which post fragment they load.
        if (DataHolder.isVerticalPlayer) {
            // If posting is disabled, the path is reported through onContentCreated as
            // AssetType.IMAGE and the creator activity closes.
            if ((requireActivity() as CreatorActivity).isPostingEnable()) {
                (activity as CreatorActivity).loadFragment(VerticalPostVideoFragment.getInstance(path, type, hashtagTitle ?: ""))
            } else {
                (activity as CreatorActivity).onContentCreated(true, path, AssetType.IMAGE)
                activity?.finish()
            }
        } else {
            if ((requireActivity() as CreatorActivity).isPostingEnable()) {
                (activity as CreatorActivity).loadFragment(PostVideoFragment.getInstance(path, type, hashtagTitle ?: ""))
            } else {
                (activity as CreatorActivity).onContentCreated(true, path, AssetType.IMAGE)
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        hashtagTitle = null
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val filePath = requireContext().getExternalFilesDir(folderName).toString()
        val folder = File(filePath)
        var folderPath: String? = null
        // mkdirs runs only when the folder is missing; folderPath stays null if that creation
        // fails.
        if (!folder.exists() && folder.mkdirs()) {
            folderPath = folder.absolutePath
        } else if (folder.exists()) {
            folderPath = folder.absolutePath
        }
        // nanoTime gives each crop a distinct file name, so a later crop does not overwrite an
        // earlier one.
        val fileName = fileNamePrefix + System.nanoTime().toString() + fileExtension
        val file = File(folderPath, fileName)
        if (file.exists()) {
            file.delete()
        }
        var out: FileOutputStream? = null
        val destination = file.absolutePath
        val uncompressedImage = result.bitmap ?: return
        try {
            out = FileOutputStream(File(destination))
            // PNG is lossless, so the quality value of 100 has no effect.
            uncompressedImage?.compress(Bitmap.CompressFormat.PNG, 100, out)
            if (out != null) {
                out.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        val fileUri = Uri.parse(destination)
        val fileSize = fileUri.getFileSize(requireActivity())
        // For example, 6,291,456 bytes / 1024 = 6144 KB, which is over 5000, so a toast is shown
        // and the user stays here. A null size counts as 0 and passes the check.
        val sizeInKb: Float = (fileSize ?: 0L) / 1024f
        if (sizeInKb > 5000f) {
            showLongToast(getString(R.string.qp_creator_post_max_file_size_upload))
        } else {
            openPostScreen(destination, ContentType.IMAGE.value)
        }
    }
}
