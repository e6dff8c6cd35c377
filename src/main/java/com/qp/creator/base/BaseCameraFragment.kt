/*
 * Hosts a camera preview and recorder in a fragment and adds helpers for mic checks, output file
 * paths and still captures from the preview. setUpCameraView puts a fresh SampleGLView into
 * cameraFrame, and setUpCamera then builds a CameraRecorder around that view. onResume calls
 * setUpCamera and onStop calls releaseCamera, so the recorder and view are rebuilt on each return
 * to the screen. Pinch and tap gestures on the view drive zoom and focus through the recorder.
 * Still frames are read back from the GL surface on the view's queued-event thread and handed to a
 * BitmapReadyCallbacks.
 */
package com.qp.creator.base

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.opengl.GLException
import android.os.Build
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daasuu.camerarecorder.CameraRecordListener
import com.daasuu.camerarecorder.CameraRecorder
import com.daasuu.camerarecorder.CameraRecorderBuilder
import com.daasuu.camerarecorder.LensFacing
import com.qp.base.presentation.constants.DataHolder
import com.qp.creator.ui.CameraListener
import com.qp.creator.widget.Filters
import com.qp.creator.widget.SampleGLView
import com.qp.presentation.utils.extensions.getScreenHeight
import com.qp.presentation.utils.extensions.getScreenWidth
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseCameraFragment : Fragment(){
    private var glView: SampleGLView? = null
    var cameraRecorder: CameraRecorder? = null
    var filepath: String? = null
    var toggleClick = false
    var countDownTimer: CountDownTimer? = null
    var modeOfVideo: String? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    var cameraFrame: FrameLayout? = null
    var isFlashSupport = false
    var cameraListener: CameraListener? = null

    private val cameraWidth = 1280
    private val cameraHeight = 720
    private var videoWidth = 720
    /**
     * Replaced by the screen size in onCreateActivity when DataHolder.isVerticalPlayer is set;
     * otherwise the non-vertical recorder records at 720x720.
     */
    private var videoHeight = 720
    var videoRecordedTime = 60000L
    var countDownInterval = 1000L
    private var audioSampleRate = 44100

    private val minZoom = 1.0f
    private val maxZoom = 8.0f
    /**
     * Running pinch zoom factor, kept between minZoom and maxZoom by ScaleListener.
     */
    private var currentZoom = 1.0f

    companion object {
        private val recordDirName = "QP" + File.separator

        /**
         * Kept in the companion so every instance shares it and a rebuilt recorder reuses the last
         * facing; setUpCamera reads it each time it builds.
         */
        @JvmStatic
        var lensFacing = LensFacing.FRONT

        const val CAMERA_UPLOAD = "camera-upload"
        const val GALLERY_UPLOAD = "gallery-upload"
        const val FILE_TYPE = "fileType"
        const val FILE_PATH = "file_path"
        const val VIDEO_SOURCE="video_source"
    }

    /**
     * Index into Filters.values() that is re-applied after a camera rebuild; -1, and also 0, are
     * skipped by that check.
     */
    internal var selectedFilterPosition = -1

    fun initCameraListener(cameraListener: CameraListener) {
        this.cameraListener = cameraListener
    }

    /**
     * setUpCamera is reached from onResume and from a UI-thread callback, so runOnUiThread runs
     * this block at once and glView is ready before the builder receives it.
     */
    fun setUpCameraView(){
        requireActivity().runOnUiThread {
            cameraFrame?.removeAllViews()
            glView = null
            glView = SampleGLView(requireActivity())
            // Single touches move the manual focus point, in the view's own width and height.
            glView?.touchListener = object : SampleGLView.TouchListener {
                override fun onTouch(event: MotionEvent?, width: Int, height: Int) {
                    if (cameraRecorder == null) return
                    if (event != null) {
                        cameraRecorder?.changeManualFocusPoint(event.x, event.y, width, height)
                    }
                }
            }
            // Raw touches go to the scale detector and are consumed; the detector is null until
            // onCreateActivity runs, so pinch does nothing before that.
            glView?.setOnTouchListener { _, event ->
                scaleGestureDetector?.onTouchEvent(event)
                true
            }
            glView?.layoutParams?.width = activity?.getScreenWidth() ?: 0
            glView?.layoutParams?.height = activity?.getScreenHeight() ?: 0
            cameraFrame?.addView(glView)
        }
    }

    /**
     * Multiplies the zoom by each gesture step and clamps it, e.g. 4.0 times a factor of 2.5 gives
     * 10.0, which is cut to 8.0.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            currentZoom *= detector.scaleFactor
            currentZoom = max(minZoom, min(currentZoom, maxZoom))
            if (cameraRecorder != null)
                cameraRecorder!!.setGestureScale(currentZoom)
            return true
        }
    }

    /**
     * Hides the status bar through insetsController on API 30 and up, and through FLAG_FULLSCREEN
     * on older versions, before it sizes the video and creates the scale detector.
     */
    open fun onCreateActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        if (DataHolder.isVerticalPlayer) {
            activity?.let {
                videoHeight = it.getScreenHeight()
                videoWidth = it.getScreenWidth()
            }
        }
        scaleGestureDetector = ScaleGestureDetector(requireContext(), ScaleListener())
    }

    override fun onResume() {
        super.onResume()
        if (cameraRecorder == null) setUpCamera()
    }

    override fun onStop() {
        super.onStop()
        releaseCamera()
    }

    /**
     * Pauses the view, stops and releases the recorder, then detaches the view. Each field is
     * nulled, so a repeated call does nothing and the next setUpCamera starts from scratch.
     */
    open fun releaseCamera() {
        if (glView != null) {
            glView?.onPause()
        }
        if (cameraRecorder != null) {
            cameraRecorder?.stop()
            cameraRecorder?.release()
            cameraRecorder = null
        }
        if (glView != null) {
            cameraFrame?.removeView(glView)
            glView = null
        }
    }
    /**
     * Probes the microphone: it reports false if a mono MIC AudioRecord is not stopped on
     * creation, cannot start recording, or throws. The recorder is always released in finally.
     */
    open fun validateMicAvailability(): Boolean {
        var available = true
        val sampleRates = intArrayOf(
            44100,
            22050,
            11025,
            16000,
            8000
        )
        // Reset first, so it stays 0 when no rate in the list gives a positive minimum buffer
        // size.
        audioSampleRate = 0
        for (rate in sampleRates) {
            val buffer = AudioRecord.getMinBufferSize(
                rate,
                AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // The first rate that the device accepts wins, checked in list order.
            if (buffer > 0) {
                audioSampleRate = rate
                break
            }
        }
        val recorder = AudioRecord(
            MediaRecorder.AudioSource.MIC, audioSampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_DEFAULT, audioSampleRate
        )
        try {
            if (recorder.recordingState != AudioRecord.RECORDSTATE_STOPPED) {
                available = false
            }
            recorder.startRecording()
            if (recorder.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop()
                available = false
            }
            recorder.stop()
        } catch (e: java.lang.Exception) {
            available = false
            e.printStackTrace()
        } finally {
            recorder.release()
        }
        return available
    }

    fun setUpCamera() {
        setUpCameraView()
        if (DataHolder.isVerticalPlayer) {
            var width = activity?.getScreenWidth() ?: 0
            var height = activity?.getScreenHeight() ?: 0
            // Forces a 9:16 portrait size from the screen. For 1080x2400, height becomes 1080*16/9
            // = 1920. For 2400x1080, width becomes 1080*9/16 = 607, because integer division drops
            // the fraction.
            if (width > height) {
                width = height * 9 / 16
            } else {
                height = width * 16 / 9
            }
            cameraRecorder = CameraRecorderBuilder(requireActivity(), glView)
                .cameraRecordListener(object : CameraRecordListener {
                    override fun onCameraThreadFinish() {
                        // When toggleClick was set before the recorder's camera thread ended, the
                        // view and recorder are rebuilt with the current lensFacing, and the saved
                        // filter is applied again. The flag is cleared either way.
                        if (toggleClick) {
                            requireActivity().runOnUiThread {
                                setUpCamera()
                                Filters.values().also {
                                    if (selectedFilterPosition > 0 && selectedFilterPosition < it.size) {
                                        changeFilter(it[selectedFilterPosition], it[selectedFilterPosition])
                                    }
                                }

                            }
                        }
                        toggleClick = false
                    }

                    override fun onError(exception: Exception) {

                    }

                    override fun onGetFlashSupport(flashSupport: Boolean) {
                        // lifecycleScope runs on the main thread, so the flash flag and
                        // onCameraInitialized are handled there and not on the camera thread.
                        viewLifecycleOwner.lifecycleScope.launch {
                            this@BaseCameraFragment.isFlashSupport = flashSupport
                            cameraListener?.onCameraInitialized()
                        }
                    }

                    override fun onRecordComplete() {
                    }

                    override fun onRecordStart() {

                    }
                })
                .cameraSize(width, height)
                .lensFacing(lensFacing)
                .build()
        } else {
            // Non-vertical mode uses a fixed 1280x720 camera size and records at videoWidth by
            // videoHeight.
            cameraRecorder = CameraRecorderBuilder(requireActivity(), glView)
                .cameraRecordListener(object : CameraRecordListener {
                    override fun onCameraThreadFinish() {
                        if (toggleClick) {
                            requireActivity().runOnUiThread {
                                setUpCamera()
                                Filters.values().also {
                                    if (selectedFilterPosition > 0 && selectedFilterPosition < it.size) {
                                        changeFilter(it[selectedFilterPosition], it[selectedFilterPosition])
                                    }
                                }
                            }
                        }
                        toggleClick = false
                    }

                    override fun onError(exception: Exception) {

                    }

                    override fun onGetFlashSupport(flashSupport: Boolean) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            this@BaseCameraFragment.isFlashSupport = flashSupport
                            cameraListener?.onCameraInitialized()
                        }
                    }

                    override fun onRecordComplete() {
                    }

                    override fun onRecordStart() {

                    }
                })
                .videoSize(videoWidth, videoHeight)
                .cameraSize(cameraWidth, cameraHeight)
                .lensFacing(lensFacing)
                .build()
        }
    }

    /**
     * Returns the nanosecond clock as digits and serves as the unique part of file names, e.g.
     * qp_123456789.mp4.
     */
    open fun getCharacterAndNumber(): String {
        return System.nanoTime().toString()
    }

    /**
     * Resolves the app-specific external files directory for the given subfolder, creating it when
     * needed, and returns its absolute path. It returns null when the directory neither exists nor
     * can be made.
     */
    open fun getFolderDirPath(context: Context, dstDirPathToCreate: String): String? {
        val file = File("${context.getExternalFilesDir(dstDirPathToCreate)}")
        return if (file.exists() || file.mkdirs()) {
            file.absolutePath
        } else {
            null
        }
    }

    /**
     * Deletes any file already at that name, so the caller gets a free path; a null directory
     * makes File resolve the name alone.
     */
    open fun getFileDirPath(dstDirPathToCreate: String?, fileName: String): String {
        val file = File(dstDirPathToCreate, fileName)
        if (file.exists()) {
            file.delete()
        }
        return file.absolutePath
    }

    /**
     * Unlike getRecordVideoPath, a null directory is passed through to getFileDirPath here and
     * does not end the call with null.
     */
    open fun getImagePath(context: Context): String? {
        val fileName =
            "qp_" + getCharacterAndNumber() + ".png"
        return getFileDirPath(
            getRecordVideoDir(context),
            fileName
        )
    }

    open fun getRecordVideoPath(context: Context): String? {
        val fileName =
            "qp_" + getCharacterAndNumber() + ".mp4"
        val fileDirPath = getRecordVideoDir(
            context
        )
            ?: return null
        return getFileDirPath(
            fileDirPath,
            fileName
        )
    }

    open fun getRecordVideoDir(context: Context): String? {
        return getFolderDirPath(context, recordDirName)
    }

    /**
     * Writes the bitmap as PNG to filePath, replacing what is there. A null bitmap leaves an empty
     * file, and I/O errors are printed and not rethrown, so the caller is not told of a failure.
     */
    open fun saveAsPngImage(bitmap: Bitmap?, filePath: String) {
        try {
            val file = File(filePath)
            val out = FileOutputStream(file)
            bitmap?.let { bitmap ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The pixel read needs the GL context to be current, so the work is posted with queueEvent.
     * onBitmapReady is called from the thread that runs it, not from the UI thread.
     */
    open fun captureBitmap(bitmapReadyCallbacks: BitmapReadyCallbacks) {
        glView?.queueEvent { createBitmapFromGLSurface(bitmapReadyCallbacks) }
    }

    /**
     * Reads the whole view-sized frame with glReadPixels into an int array and reorders it into a
     * second array for Bitmap.createBitmap. The callback receives null when glView is null or the
     * read throws a GLException.
     */
    private fun createBitmapFromGLSurface(bitmapReadyCallbacks: BitmapReadyCallbacks) {
        val egl = EGLContext.getEGL() as EGL10
        val gl = egl.eglGetCurrentContext().gl as GL10
        var bitmap: Bitmap? = null
        glView?.let { surfaceView ->
            val bitmapBuffer = IntArray(surfaceView.measuredWidth * surfaceView.measuredHeight)
            val bitmapSource = IntArray(surfaceView.measuredWidth * surfaceView.measuredHeight)
            val intBuffer = IntBuffer.wrap(bitmapBuffer)
            intBuffer.position(0)
            try {
                gl.glReadPixels(
                    0,
                    0,
                    surfaceView.measuredWidth,
                    surfaceView.measuredHeight,
                    GL10.GL_RGBA,
                    GL10.GL_UNSIGNED_BYTE,
                    intBuffer
                )
                // Flip the rows vertically and swap the red and blue channels
                var offset1: Int
                var offset2: Int
                for (i in 0 until surfaceView.measuredHeight) {
                    offset1 = i * surfaceView.measuredWidth
                    // Row i goes to row height-1-i, because GL rows start at the bottom; with
                    // height 4, row 0 becomes row 3.
                    offset2 = (surfaceView.measuredHeight - i - 1) * surfaceView.measuredWidth
                    for (j in 0 until surfaceView.measuredWidth) {
                        val texturePixel = bitmapBuffer[offset1 + j]
                        val blue = (texturePixel shr 16) and 0xff
                        val red = texturePixel shl 16 and 0x00ff0000
                        // The mask keeps the alpha and green bytes, and the red and blue bytes are
                        // swapped by the shifts: 0xFF0000FF becomes 0xFFFF0000.
                        val pixel = texturePixel and -0xff0100 or red or blue
                        bitmapSource[offset2 + j] = pixel
                    }
                }
            } catch (e: GLException) {
                Timber.e(e, "%s%s", "createBitmapFromGLSurface: ", e.message)
                bitmapReadyCallbacks.onBitmapReady(null)
                return
            }
            bitmap = Bitmap.createBitmap(
                bitmapSource,
                surfaceView.measuredWidth,
                surfaceView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        bitmapReadyCallbacks.onBitmapReady(bitmap)
    }

    /**
     * Maps the enum to a filter instance and gives it to the recorder; it does nothing while no
     * recorder exists.
     */
    open fun changeFilter(
        filters: Filters,
        selectedFilter: Filters
    ) {
        cameraRecorder?.setFilter(Filters.getFilterInstance(filters, requireActivity()))
    }

    interface BitmapReadyCallbacks {
        fun onBitmapReady(bitmap: Bitmap?)
    }
}
