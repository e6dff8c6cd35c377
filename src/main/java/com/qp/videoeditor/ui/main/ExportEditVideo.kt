/*
 * Burns text and image overlays into a video with FFmpegKit; the instance is configured through
 * chained setters and started by buildVideo. textList renders each text model to a PNG and adds it
 * as a sticker, and imageList supplies the sticker list. inputVideo, outputPath, outputFileName
 * and processingVideoListener set the remaining state. buildVideo reads the video's size, turns
 * each sticker into an extra input plus a scale, pad and rotate chain and an overlay step, links
 * the overlays through labelled streams, and passes the finished command to runFfmpegCommand. The
 * result arrives asynchronously through VideoExportedProcess.
 */
package com.qp.videoeditor.ui.main

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.qp.videoeditor.R
import com.qp.videoeditor.ui.model.StickerModel
import com.qp.videoeditor.ui.model.TextModel
import com.qp.videoeditor.ui.utils.Constants
import com.qp.videoeditor.ui.utils.VideoEditorUtils
import java.io.File
import timber.log.Timber

class ExportEditVideo(private val context: Context) {
    private var inputFile: File? = null
    private var outputFileName: String = ""
    private var outputPath: String = ""
    private var processCallback: VideoExportedProcess? = null
    /**
     * imageList and textList both write here. Calling imageList after textList discards the
     * rendered text stickers, while calling it before makes textList add into the caller's own
     * list.
     */
    private var stickerList: MutableList<StickerModel> = arrayListOf()
    private var ffmpegCommand = ""

    companion object {
        val tagName: String = "javaClass"
        fun with(context: Context) = ExportEditVideo(context)

        /**
         * Runs when the asynchronous session ends. processingVideoListener must have been called
         * by then, because the callback is dereferenced with !!. Both outcomes report the output
         * file path.
         */
        private val onFfmpegSessionComplete: (ExportEditVideo, File, FFmpegSession) -> Unit =
            { videoObject, file, session ->
                if (ReturnCode.isSuccess(session.returnCode)) {
                    Timber.tag(tagName).v("FFmpeg Success")
                    session.cancel()
                    videoObject.processCallback!!.onSuccess(file.path)
                } else {
                    Timber.tag(tagName).v("FFmpeg Failure")
                    session.cancel()
                    videoObject.processCallback!!.onFailure(file.path)
                }
            }
    }

    /**
     * The output file comes from outputPath and outputFileName. The final command sets the video
     * quality scale, copies the audio stream unchanged and writes to that file. Nothing runs when
     * inputFilePath is null.
     */
    fun runFfmpegCommand(ffmpegBuilder: StringBuilder, inputFilePath: String?) {
        val file = VideoEditorUtils.getConvertedFile(outputPath, outputFileName)
        ffmpegCommand = ffmpegBuilder.toString()

        if (inputFilePath != null) {
            val cmd = " $ffmpegCommand -qscale:v 5 -c:a copy \"${file.path}\""
            Log.v(tagName, cmd)
            // executeAsync returns at once; the finished session is passed to
            // onFfmpegSessionComplete together with this instance and the output file.
            FFmpegKit.executeAsync(cmd) { session -> onFfmpegSessionComplete(this, file, session) }
        }
    }

    /**
     * Requires inputVideo first. Returns early, without calling the listener, when the dimensions
     * cannot be read. With an empty sticker list the loop never reaches a last index, so no
     * command runs and the listener is never called.
     */
    fun buildVideo() {
        // Get video dimensions from the input file
        val videoDimensions = getVideoDimensions(Uri.parse(inputFile?.path))
        if (videoDimensions == null) {
            Log.e("buildVideo", "Failed to get video dimensions.")
            return
        }
        val videoWidth = videoDimensions.first
        val videoHeight = videoDimensions.second

        // Determine whether the video is tall or not
        val isTallVideo = videoHeight > videoWidth

        // ffmpegBuilder collects the inputs, the scale buffer collects the per-sticker filter
        // chains and the overlay buffer collects the overlay chain. All three are joined into one
        // filter_complex when the last sticker is handled.
        val ffmpegBuilder = java.lang.StringBuilder()
        val ffmpegScaleTextBuilder = java.lang.StringBuilder()
        val ffmpegOverlayTextBuilder = java.lang.StringBuilder()

        // -y overwrites an existing output. The video is input 0, so sticker n becomes input n,
        // which is why stickerNumber is index + 1.
        ffmpegBuilder.append("-y -i \"${inputFile!!.path}\" ")
        // Iterate through the sticker list
        for ((index, sticker) in stickerList.withIndex()) {
            val stickerNumber = index + 1
            val imageFile = File((sticker.image)!!)
            val rotationRadians = sticker.rotation * Math.PI / 180
            val stickerWidth = sticker.scaleX
            val stickerHeight = sticker.scaleY
            val extraPadding = 20

            // Calculate the new dimensions considering the rotation angle
            val angle = rotationRadians
            // With rotation 0 the rotated box equals the sticker size: a 100x50 sticker keeps
            // rotatedWidth 100 and rotatedHeight 50.
            val rotatedWidth = Math.abs(Math.cos(angle) * stickerWidth) + Math.abs(Math.sin(angle) * stickerHeight)
            val rotatedHeight = (Math.abs(Math.cos(angle) * stickerHeight) + Math.abs(Math.sin(angle) * stickerWidth)).toInt()

            // Calculate the padding dimensions needed for the overlay
            val paddingWidth = rotatedWidth.toInt() + extraPadding
            // For that 100x50 sticker, paddingWidth is 100 + 20 = 120 and paddingHeight is 25 + 50
            // = 75, so extraPaddingX is (120 - 100) / 2 = 10, which is subtracted from sticker.x below.
            val paddingHeight = rotatedHeight / 2 + rotatedHeight

            // Calculate additional padding for centering the sticker on the rotated padding
            val extraPaddingX = (paddingWidth - sticker.scaleX) / 2
            val extraPaddingY = (paddingHeight - sticker.scaleY) / 2

            // Add the image file to the ffmpeg builder
            ffmpegBuilder.append(" -i \"${imageFile.absolutePath}\" ")

            // Overlay position corrected for the padding
            val overlayX = sticker.x - extraPaddingX
            // Set by one of the branches below; both branches append the same filter chain and
            // differ only in how this offset is chosen.
            var overlayY = 0f

            // Check if the video is tall and adjust the overlay accordingly
            if (isTallVideo) {
                // Scales the sticker input and pads it onto a transparent square of side
                // paddingWidth. It then rotates it with no fill colour and converts it to a format
                // with alpha, so the overlay keeps its transparency. The result is labelled
                // img<n>.
                ffmpegScaleTextBuilder.append(
                    "[$stickerNumber]scale=${sticker.scaleX}:${sticker.scaleY},pad=$paddingWidth:$paddingWidth:(ow-iw)/2:(oh-ih)/2:color=#00000000,rotate=$rotationRadians:c=none,format=yuva444p[img$stickerNumber];"
                )
                // Stickers in the upper half keep sticker.y unless their rotation is negative, in which
                // case they move up by extraPaddingY. Lower-half stickers move up by paddingHeight
                // plus extraPaddingY.
                if (sticker.y < videoHeight / 2) {
                    // Move to top border if the rotation is negative
                    if (sticker.rotation < 0) {
                        // Move to top border with padding
                        overlayY = sticker.y - extraPaddingY
                    } else {
                        overlayY = sticker.y
                    }
                } else {
                    // Move to bottom border with padding
                    overlayY = sticker.y - paddingHeight - extraPaddingY
                }
            } else {
                ffmpegScaleTextBuilder.append(
                    "[$stickerNumber]scale=${sticker.scaleX}:${sticker.scaleY},pad=$paddingWidth:$paddingWidth:(ow-iw)/2:(oh-ih)/2:color=#00000000,rotate=$rotationRadians:c=none,format=yuva444p[img$stickerNumber];"
                )
                if (sticker.y < videoHeight / 2) {
                    // Move to top border with padding
                    overlayY = sticker.y - extraPaddingY
                } else {
                    // Move to bottom border with padding
                    overlayY = sticker.y - extraPaddingY - (sticker.scaleY / 2)
                }
            }

            // Append overlay calculation to the overlay text builder
            if (index >= stickerList.size - 1) {
                // The last sticker ends the chain without an output label, so its result is the
                // final video. A single sticker overlays straight onto input 0; otherwise it
                // overlays onto s<index>, the label the previous step produced. For three stickers
                // the chain reads [0][img1]…[s1];[s1][img2]…[s2];[s2][img3]overlay=x:y.
                if (stickerList.size == 1) {
                    ffmpegOverlayTextBuilder.append("[$index][img$stickerNumber]overlay=$overlayX:$overlayY")
                } else {
                    ffmpegOverlayTextBuilder.append("[s$index][img$stickerNumber]overlay=$overlayX:$overlayY")
                }

                // Scale chains come before the overlays because the overlays consume the img
                // labels those chains define; the graph is quoted so it is parsed as a single
                // argument.
                ffmpegBuilder
                    .append("-filter_complex \"")
                    .append(ffmpegScaleTextBuilder)
                    .append(ffmpegOverlayTextBuilder)
                    .append("\"")

                // Run FFmpeg command
                runFfmpegCommand(ffmpegBuilder, inputFile?.path)
            } else if (index == 0) {
                // The first of several stickers reads the video directly and labels its output s1
                // for the next step.
                ffmpegOverlayTextBuilder.append("[0][img$stickerNumber]overlay=$overlayX:$overlayY[s$stickerNumber];")
            } else {
                ffmpegOverlayTextBuilder.append("[s$index][img$stickerNumber]overlay=$overlayX:$overlayY[s$stickerNumber];")
            }
        }

        val customFont: String? = null
        Timber.tag(tagName).v("FFmpeg Font File: $customFont")
    }

    // Function to get video dimensions (width and height) of a video URI
    fun getVideoDimensions(videoUri: Uri): Pair<Int, Int>? {
        // Returns null when either metadata value is missing or reading fails; the retriever is
        // released in every case.
        val retriever = MediaMetadataRetriever()
        var videoDimensions: Pair<Int, Int>? = null

        try {
            retriever.setDataSource(context, videoUri)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()

            if (width != null && height != null) {
                videoDimensions = Pair(width, height)
            } else {
                Log.e("VideoDimensions", "Failed to retrieve video dimensions.")
            }
        } catch (e: Exception) {
            Log.e("VideoDimensions", "Error retrieving video dimensions", e)
        } finally {
            retriever.release()
        }

        return videoDimensions
    }


    // Set up text elements
    fun textList(textViewsList: List<TextModel>): ExportEditVideo {
        // Each text is drawn into textImage<index>.png under the app's external files directory
        // and added as a sticker at the text's x and y, with its rotation. A text whose bitmap
        // comes back null is skipped. Returns this for chaining.
        for ((index, textModel) in textViewsList.withIndex()) {
            val text = textModel.text
            val textSize = textModel.textSize
            val fontIndex = textModel.fontPosition
            // fontPosition indexes both Constants.defaultsFontIds and the video_fonts array, so it
            // must be valid for both. The copy must also succeed, or !! throws.
            val fontFile = VideoEditorUtils.copyFileToExternalStorage(Constants.defaultsFontIds[fontIndex], context.resources.getStringArray(R.array.video_fonts)[fontIndex], context)!!
            val xPosition = textModel.x
            val yPosition = textModel.y
            val textImageFile = VideoEditorUtils.getConvertedFile(
                File(context.getExternalFilesDir(null), "textImage").absolutePath, "${"textImage"}${index}.png"
            )
            Log.v(tagName, "view x & y: " + xPosition + " & " + yPosition + " == H & w: " + textModel.height + " & " + textModel.width)
            val bitmap = VideoEditorUtils.textToPng(
                text,
                textSize,
                textModel.selectedFontColor,
                fontFile.path,
                textImageFile.path,
                textModel.rotation,
                textModel.width,
                textModel.height
            )
            if (bitmap != null) {
                Log.v(tagName, "view x & y image: " + xPosition + " & " + yPosition + " == H & w: " + bitmap.height + " & " + bitmap.width)
                // The rendered bitmap's width and height, rather than the view's, are passed as
                // the sticker's size values.
                stickerList.add(
                    StickerModel(
                        textModel.rotation,
                        textImageFile.path,
                        xPosition,
                        yPosition,
                        (bitmap.width),
                        (bitmap.height),
                        0,
                        true
                    )
                )
            }
        }
        return this
    }


    fun command(cmd: String): ExportEditVideo {
        return this
    }

    // Set the input video to be processed
    fun inputVideo(file: File): ExportEditVideo {
        inputFile = file
        return this
    }

    fun videoDimensions(displayWidth: Int, displayHeight: Int): ExportEditVideo {
        return this
    }

    fun fontSize(textSize: Float): ExportEditVideo {
        return this
    }

    fun imageList(stickerViewsList: MutableList<StickerModel>): ExportEditVideo {
        // Keeps the caller's list itself, replacing any stickers textList added earlier.
        stickerList = stickerViewsList
        return this
    }

    fun xPosition(position: Float): ExportEditVideo {
        return this
    }

    fun yPosition(position: Float): ExportEditVideo {
        return this
    }

    fun inputText(text: String): ExportEditVideo {
        return this
    }

    fun outputPath(path: String): ExportEditVideo {
        outputPath = path
        return this
    }

    fun outputFileName(fileName: String): ExportEditVideo {
        this.outputFileName = fileName
        return this
    }

    // Add a callback to find out whether the process was successful or not
    fun processingVideoListener(processCallback: VideoExportedProcess) {
        this.processCallback = processCallback
    }

    /**
     * onFailure receives the output file path, the same value onSuccess gets, rather than an error
     * text.
     */
    interface VideoExportedProcess {
        fun onFailure(message: String?)
        fun onSuccess(filePath: String?)
    }
}
