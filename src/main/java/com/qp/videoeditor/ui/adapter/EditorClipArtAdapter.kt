/*
 * Shows a list of sticker cover images, downloads each cover into the app's files directory and
 * reports the saved path of a tapped, downloaded sticker to StickerEditorDialogFragment. Two lists
 * that run parallel to the sticker list, downloadedFlags and filePaths, are filled on the main
 * thread once downloadImage's IO coroutine has saved the file, and read by bind and the click
 * handler. A row looks ready when its flag is set or VideoEditorUtils reports its file, but it can
 * only be selected once its flag has been set during this adapter's lifetime. selectedPosition
 * holds the highlighted row, and each selection redraws every row.
 */
package com.qp.videoeditor.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.qp.domain.entities.creator.clipart.Stickers
import com.qp.videoeditor.R
import com.qp.videoeditor.ui.main.StickerEditorDialogFragment
import com.qp.videoeditor.ui.utils.VideoEditorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

class EditorClipArtAdapter(
    clipArtList: List<Stickers>,
    context: Context,
    editorClipArtListener: StickerEditorDialogFragment
) :
    RecyclerView.Adapter<EditorClipArtAdapter.MyPostViewHolder>() {

    private val clipArts = clipArtList
    val context: Context
    /**
     * Holds one entry per sticker, indexed by adapter position. Every entry starts false each time
     * the adapter is created, even for files already on disk.
     */
    private val downloadedFlags = MutableList(clipArtList.size) { false }
    private val editorDialog: StickerEditorDialogFragment
    /**
     * Holds the absolute path of each downloaded file. An entry stays empty until downloadImage
     * stores it and is only read once the matching flag is true.
     */
    private val filePaths: MutableList<String> = MutableList(clipArtList.size) { "" }
    /**
     * -1 means no row is highlighted.
     */
    private var selectedPosition = -1;

    init {
        this.context = context
        this.editorDialog = editorClipArtListener
    }

    inner class MyPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mainView: ConstraintLayout = itemView.findViewById(R.id.mainView)!!
        var tvClipArt: SimpleDraweeView = itemView.findViewById(R.id.tv_clip_art)!!
        var downloadClipArt: SimpleDraweeView = itemView.findViewById(R.id.sticker_download)!!

        fun bind(sticker: Stickers) {

            val imageUrl = sticker.coverImage
            val fileName = sticker.coverImage.substringAfterLast("/")

            val imageRequest =
                ImageRequestBuilder
                    .newBuilderWithSource(
                        Uri.parse(
                            imageUrl
                        )
                    )
                    .build()

            val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(tvClipArt.controller)
                .build()

            tvClipArt.controller = controller


            // Only the first five rows start downloading as soon as they are bound. For example,
            // row 3 downloads when it is displayed, while row 7 waits for a tap.
            if (!downloadedFlags[position] && position < 5) {
                downloadImage(context, imageUrl, fileName, position)
            }

            // The dimmed look and download icon follow downloadedFlags or the file on disk, so a
            // file kept from earlier shows as ready.
            if (downloadedFlags[position] || VideoEditorUtils.isFileExists(context, fileName)) {
                tvClipArt.alpha = 1f
                downloadClipArt.visibility = View.GONE
            } else {
                tvClipArt.alpha = 0.25f
                downloadClipArt.visibility = View.VISIBLE
            }


            // Compared with absoluteAdapterPosition, so only the row chosen last gets the
            // highlight background.
            mainView.setBackgroundResource(
                if (selectedPosition == absoluteAdapterPosition) {
                    R.drawable.editor_filter_bg

                } else {
                    R.drawable.creator_view_bg
                }
            )

            tvClipArt.setOnClickListener {
                // Tapping a row that has not been downloaded in this adapter starts a download and
                // rebinds that row instead of selecting it.
                if (!downloadedFlags[position]) {


                    downloadImage(context, imageUrl, fileName, position)
                    notifyItemChanged(position)

                } else {
                    var filePath = filePaths[position]
                    selectedPosition = absoluteAdapterPosition
                    editorDialog.selectedClipArt(filePath, absoluteAdapterPosition)
                    // The whole list is redrawn so the previously highlighted row falls back to
                    // the plain background.
                    notifyDataSetChanged()
                }
            }


        }
    }

    override fun getItemCount(): Int {
        return clipArts.size
    }

    override fun onBindViewHolder(holder: MyPostViewHolder, position: Int) {
        holder.bind(clipArts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPostViewHolder {
        val postLayout = LayoutInflater.from(context)
            .inflate(R.layout.editor_clipart_item_view, parent, false)
        return MyPostViewHolder(postLayout)
    }

    // Downloads the sticker in the background and marks it as ready to use.
    private fun downloadImage(
        context: Context,
        imageUrl: String,
        fileName: String,
        position: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The file is named by the text after the cover URL's last slash, so a cover
                // ending in /packs/star.png is saved as star.png in filesDir.
                val file = File(context.filesDir, fileName)
                URL(imageUrl).openStream().use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                // The flag and path are set only after the whole stream has been copied. A failed
                // copy therefore leaves the row unselectable, and the next tap tries again.
                // The flag, the path and the row refresh are switched to the main thread.
                withContext(Dispatchers.Main) {
                    filePaths[position] = file.absolutePath
                    downloadedFlags[position] = true
                    notifyItemChanged(position)
                }
            } catch (e: IOException) {
                // The sticker stays marked as not downloaded.
                File(context.filesDir, fileName).delete()
            }
        }
    }
}
