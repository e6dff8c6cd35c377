/*
 * Captures a still photo and hands it to the post screen. When flashOn is set, flash is switched
 * on the recorder before capture, followed by a half-second delay. The bitmap callback then
 * resolves an image path and saves the bitmap as PNG. Back on the main thread it switches the
 * flash again and loads a VerticalPostVideoFragment with the IMAGE content type.
 */
package com.qp.creator.ui.vertical

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.qp.creator.base.BaseCameraFragment
import com.qp.presentation.creator.R
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.enums.ContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CaptureDelayAction(private val fragment: VerticalCreatorFragment) {
    suspend fun run() {
        if (fragment.flashOn) {
            fragment.cameraRecorder?.switchFlashMode()
        }
        delay(500)
        fragment.captureBitmap(object : BaseCameraFragment.BitmapReadyCallbacks {
            override fun onBitmapReady(bitmap: Bitmap?) {
                fragment.filepath = fragment.context?.let { fragment.getImagePath(it) }
                // A null or empty path, including one caused by a missing context, ends here with
                // a generic error toast on the main thread.
                if (fragment.filepath.isNullOrEmpty()) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        DialogUtil.showToast(
                            fragment.context,
                            fragment.getString(R.string.qp_common_generic_error_message)
                        )
                    }
                } else {
                    fragment.filepath?.let { fragment.saveAsPngImage(bitmap, it) }
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        // This second switchFlashMode call pairs with the one made before capture.
                        if (fragment.flashOn) {
                            fragment.cameraRecorder?.switchFlashMode()
                        }
                        val postVideoFragment = VerticalPostVideoFragment.getInstance(
                            fragment.filepath ?: "",
                            ContentType.IMAGE.value,
                            fragment.hashtagTitle ?: ""
                        )
                        // Arguments are set to a new Bundle whose only entry is draft_data, set to
                        // null.
                        postVideoFragment.arguments = Bundle().apply {
                            putString("draft_data", null)
                        }
                        fragment.getCreatorActivity().loadFragment(postVideoFragment)
                    }
                }
            }
        })
    }
}
